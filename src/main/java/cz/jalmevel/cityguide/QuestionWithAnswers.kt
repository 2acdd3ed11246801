package cz.jalmevel.cityguide

/**
 * A survey question of an item with the answers offered; the chosen answer is kept per item in
 * CityguidePrefs under the question's text.
 */
data class QuestionWithAnswers(
    val question: String? = null,
    val answers: List<String>? = null
)
