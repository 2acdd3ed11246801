/*
 * Loads a survey from the replacement server, restores answers saved as incomplete for it, checks
 * the required-answer rule and sends answers for a survey the server does not know. The list view
 * model fetches once reload is set, and the detail view model takes the chosen survey and offers
 * the saved answers through uncompleteAnswers.
 */
package cz.jalmevel.cityguide.viewModel

import cz.jalmevel.cityguide.repository.Survey2Repository
import cz.jalmevel.cityguide.utils.Survey2Prefs
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.BaseError
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class Survey2ViewModelTest {
    /**
     * Each test instance starts its own server, and setUp points the app at it.
     */
    private val server = ReplacementServer().start()

    @Before
    fun setUp() {
        System.setProperty("cityguide.server", server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cityguide.server")
    }

    @Test
    fun unsentAnswersComeBackABlankAnswerIsNoAnswerAndAnUnknownSurveyIsRefused() {
        // The questions are listed out of order; q1 is the required text question.
        server.surveys += ReplacementServer.jsonObject(
            """{"id": "s1", "title": "Parky", "questions": [
                {"id": "q2", "questionType": "rating", "order": 2},
                {"id": "q1", "questionType": "text", "isRequired": true, "order": 1}]}"""
        )
        val viewModel = Survey2ViewModel()
        viewModel.reload.value = true
        // Exactly one survey must come back from the server.
        val survey = viewModel.allSurve2List.await().single()

        // answers left unsent come back for the same survey
        Survey2Prefs.setInCompleteSurvey2("s1", listOf(Survey2AnswerData(id = "q1", text = " ")))
        val detail = Survey2DetailViewModel()
        detail.survey2.value = survey
        val answers = detail.uncompleteAnswers.await { it.isNotEmpty() }
        // isRequiredAndFilled reads the answers set here, so changing answers[0] changes its
        // result.
        detail.survey2Answers.value = answers
        assertFalse(detail.isRequiredAndFilled(0))
        answers[0].text = "Více laviček"
        assertTrue(detail.isRequiredAndFilled(0))

        // s9 is not on the server, which refuses it with an error body carried in data.
        val refused = Survey2Repository.sendAnswer(answers, "s9").await { it.status != Status.LOADING }
        assertEquals("Anketa s9 neexistuje", (refused.data as BaseError).msg)
    }
}
