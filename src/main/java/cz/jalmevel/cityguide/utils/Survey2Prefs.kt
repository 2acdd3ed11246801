package cz.jalmevel.cityguide.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.et_kutils.SharedPreferenceLiveData
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData

/**
 * The answers of surveys the user left unsent, kept per survey id until the survey is sent; an
 * empty list clears them.
 */
object Survey2Prefs {
    /**
     * Each survey's key is this prefix followed by its id.
     */
    private const val INCOMPLETE_SURVEY = "INCOMPLETE_SURVEY2_"

    val prefs: SharedPreferences by lazy { createPrefs() }

    /**
     * The parameterized type keeps the element type of the list, which would otherwise be lost to
     * erasure.
     */
    private val answersAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<Survey2AnswerData>>(Types.newParameterizedType(List::class.java, Survey2AnswerData::class.java))

    /** The kept answers of the survey, or null when none are kept. */
    fun getInCompleteSurvey2(surveyId: String?): List<Survey2AnswerData>? =
        surveyId?.let { prefs.getString(INCOMPLETE_SURVEY + it, null) }?.let { answersAdapter.fromJson(it) }

    fun setInCompleteSurvey2(surveyId: String, answers: List<Survey2AnswerData>) = prefs.edit {
        // An empty list removes the key rather than storing "[]", so the getter then gives null.
        if (answers.isEmpty()) remove(INCOMPLETE_SURVEY + surveyId)
        else putString(INCOMPLETE_SURVEY + surveyId, answersAdapter.toJson(answers))
    }

    /** The kept answers of the survey, an empty list when none are kept. */
    fun getInCompleteSurvey2LiveData(surveyId: String): LiveData<List<Survey2AnswerData>> =
        object : SharedPreferenceLiveData<List<Survey2AnswerData>>(prefs, INCOMPLETE_SURVEY + surveyId, emptyList()) {
            // Decoding goes through getInCompleteSurvey2 so both getters read the JSON alike;
            // nothing kept becomes the empty default.
            override fun getValueFromPreferences(key: String, defValue: List<Survey2AnswerData>) =
                getInCompleteSurvey2(surveyId) ?: defValue
        }
}
