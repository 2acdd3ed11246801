/*
 * Holds one survey and the user's answers to it, and checks whether a question's answer meets its
 * required rule. Setting survey2 makes uncompleteAnswers switch to the saved incomplete answers
 * for that survey's id, taken from Survey2Prefs. isRequiredAndFilled reads survey2 and
 * survey2Answers, so both should be set before it is called.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.utils.Survey2Prefs
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.tickets.Survey2
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData

class Survey2DetailViewModel : ViewModel(){


    val survey2 by lazy {
        MutableLiveData<Survey2>()
    }

    val survey2Answers by lazy {
        MutableLiveData<List<Survey2AnswerData>>()
    }

    val uncompleteAnswers by lazy {
        // Each new survey2 value swaps the source, and the previous survey's saved answers stop
        // being observed. A survey without an id yields an absent LiveData.
        Transformations.switchMap(survey2) {
            if (it.id != null) {
                Survey2Prefs.getInCompleteSurvey2LiveData(it.id!!)
            } else {
                AbsentLiveData.create<List<Survey2AnswerData>>()
            }
        }
    }

    // Returns false only when a required question has an answer that is not filled in.
    fun isRequiredAndFilled(index: Int): Boolean {
        // When no survey is set, the question is null, so the check falls through to true.
        val question = survey2.value?.sortedQuestion?.get(index)

        if (question?.isRequired == true) {
            val answers = survey2Answers.value ?: return true
            // Answers are matched to the question by id, and the first match wins if ids repeat.
            val answer = answers.firstOrNull { it.id == question.id }

            if (answer != null && question.isRequired == true) {
                // Any question type other than text, checkbox or rating falls through to true.
                when(question.questionType) {
                    "text" -> {
                        // For example, a text answer of only spaces fails.
                        return answer.text != null && answer.text!!.isNotBlank()
                    }
                    "checkbox" -> {
                        // A checkbox answer passes with at least one choice. Otherwise it passes
                        // only if "other" is checked and its text is not blank.
                        if (answer.choices != null && !answer.choices!!.isEmpty()) {
                            return true
                        }
                        if (!answer.otherTextChecked) {
                            return false
                        }
                        else {
                            return answer.otherTextChecked && answer.otherText != null && answer.otherText!!.isNotBlank()
                        }
                    }
                    "rating" -> return answer.number != null
                }
            } else if (answer == null) {
                return true
            }
        }

        return true
    }


}
