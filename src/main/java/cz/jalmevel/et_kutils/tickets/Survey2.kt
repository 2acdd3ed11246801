package cz.jalmevel.et_kutils.tickets

import java.util.Date

/** A survey (anketa) with its questions. */
data class Survey2(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var dateRange: DateRange? = null,
    /** Answering needs the user to be at the survey's place first. */
    var isGeolocated: Boolean? = null,
    /** Whether the place check has already been passed. */
    var geolocationUnlocked: Boolean = false,
    /** "answered" once the user has sent answers. */
    var answerStatus: String? = null,
    var questions: List<Question>? = null
) : SerializableParcelable() {
    /** [questions] in their [Question.order]; those without an order last, in their given order. */
    val sortedQuestion: List<Question>?
        get() = questions?.sortedBy { it.order ?: Int.MAX_VALUE }

    /**
     * Serializable because it travels inside a serialized Survey2.
     */
    data class DateRange(
        var fromDate: Date? = null,
        var toDate: Date? = null
    ) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR = serializableCreator<Survey2>()
    }
}

/** A survey question: "text", "checkbox" (choices, maybe an "other" text) or "rating". */
data class Question(
    var id: String? = null,
    var title: String? = null,
    var questionType: String? = null,
    var isRequired: Boolean? = null,
    var order: Int? = null,
    var choices: List<String>? = null,
    /** Rating: whether half stars can be given. */
    var halfValue: Boolean? = null,
    /** Rating: the number of stars. */
    var maxRating: Int? = null
) : java.io.Serializable

/** The user's answer to the question with the same [id]. */
data class Survey2AnswerData(
    var id: String? = null,
    var choices: List<String>? = null,
    var otherTextChecked: Boolean = false,
    /** The "other" text as typed. */
    var otherText: String? = null,
    /** The "other" text that is sent; set from [otherText] when it is checked. */
    var otherTextAns: String? = null,
    var number: Float? = null,
    var text: String? = null
) : SerializableParcelable() {
    /**
     * A static CREATOR field, as Parcelable requires; see Survey2.
     */
    companion object {
        @JvmField
        val CREATOR = serializableCreator<Survey2AnswerData>()
    }
}
