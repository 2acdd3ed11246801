/*
 * Builds one pager page from the parent's Survey2DetailViewModel, choosing by argument flags:
 * intro, summary, or the question at INDEX. Answer widgets edit the Survey2AnswerData objects in
 * place and then re-set survey2Answers, so observers of that LiveData learn about the change. Only
 * summary pages observe the answers, so a question page isn't rebuilt while its own fields are
 * being typed into.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.Survey2DetailViewModel
import cz.jalmevel.cityguide.widget.Survey2SumaryWidget
import cz.jalmevel.et_kutils.tickets.Question
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * One page of a survey (Survey2Fragment's pager): the intro (title and description), one question
 * with its answer fields, or the summary of all answers, whose rows lead to their questions. The
 * survey and its answers are the parent's Survey2DetailViewModel.
 */
class Survey2PageFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    /**
     * Lazy because the parent fragment is only reachable once this page is attached.
     */
    private val surveyModel by lazy {
        ViewModelProvider(requireParentFragment()).get(Survey2DetailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        surveyModel.survey2.observe(viewLifecycleOwner) { showData() }
        // Question pages skip this observer: answerChanged fires on every keystroke, and
        // rebuilding the page would recreate the field being edited.
        if (requireArguments().getBoolean(SUMMARY)) surveyModel.survey2Answers.observe(viewLifecycleOwner) { showData() }
    }

    override fun showData() {
        // Until the survey has loaded, the page stays as it is.
        val survey = surveyModel.survey2.value ?: return
        // Without sorted questions, summary and question pages show nothing.
        val questions = survey.sortedQuestion ?: listOf()
        val args = requireArguments()
        val model = MyDynamicWidgetListModel()
        // INTRO is checked before SUMMARY. Otherwise the page is the question at INDEX; getInt
        // returns 0 when newInstance had no index, and an index past the list leaves the page
        // empty.
        when {
            args.getBoolean(INTRO) -> {
                model.add(headingWidget(survey.title))
                model.add(textWidget(survey.description))
            }
            args.getBoolean(SUMMARY) -> questions.forEachIndexed { i, question ->
                model.add(Survey2SumaryWidget(question.id ?: "$i").apply {
                    this.question = question
                    answer = answerOf(question)
                    // Checked by position in the sorted list, the same index the pager uses for
                    // the question page minus the intro.
                    isRequiredAndFilled = surveyModel.isRequiredAndFilled(i)
                    // a row leads to its question's page (the intro is page 0)
                    setOnClickListener { requireParentFragment().view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = i + 1 }
                })
            }
            else -> questions.getOrNull(args.getInt(INDEX))?.let { question ->
                model.add(headingWidget(question.title + if (question.isRequired == true) "*" else ""))
                // A question with no matching answer object shows only its heading and no fields.
                answerOf(question)?.let { model.add(AnswerWidget(question, it)) }
            }
        }
        w.adapter?.updateData(model)
    }

    /**
     * Answers are matched by id to the first one found; a question with a null id matches an
     * answer whose id is also null.
     */
    private fun answerOf(question: Question) = surveyModel.survey2Answers.value?.firstOrNull { it.id == question.id }

    /** Tells the parent that an answer changed, so it checks the required questions again. */
    private fun answerChanged() {
        // LiveData's setValue notifies observers even when given the same list, so re-setting it
        // is enough for the summary pages and the parent to re-check.
        surveyModel.survey2Answers.value = surveyModel.survey2Answers.value
    }

    /** The answer fields of a question: a text, the choices with an "other" text, or a rating. */
    private inner class AnswerWidget(val question: Question, val answer: Survey2AnswerData) :
        MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
        override val viewLayoutId = R.layout.widget_survey2_answer

        override fun bind(holder: DynamicViewHolder) {
            val layout = holder.itemView.findViewById<LinearLayout>(R.id.answerLinearLayout)
            // A rebound holder would otherwise keep the previous question's fields under the new
            // ones.
            layout.removeAllViews()
            // Any status other than "answered", including null, leaves the answers editable.
            val editable = surveyModel.survey2.value?.answerStatus != "answered"
            when (question.questionType) {
                "text" -> layout.addView(textField(answer.text, editable) { answer.text = it })
                "checkbox" -> {
                    question.choices?.forEach { choice ->
                        layout.addView(CheckBox(layout.context).apply {
                            text = choice
                            isEnabled = editable
                            // The checked state is set before the listener is attached, so drawing
                            // the saved answer doesn't count as a change.
                            isChecked = answer.choices?.contains(choice) == true
                            setOnCheckedChangeListener { _, checked ->
                                answer.choices = (answer.choices ?: listOf()).minus(choice).let { if (checked) it + choice else it }
                                answerChanged()
                            }
                        })
                    }
                    layout.addView(CheckBox(layout.context).apply {
                        text = "Jiné"
                        isEnabled = editable
                        // "Other" is its own flag, kept apart from the choices list.
                        isChecked = answer.otherTextChecked
                        setOnCheckedChangeListener { _, checked ->
                            answer.otherTextChecked = checked
                            answerChanged()
                        }
                    })
                    // The other-text field is shown whether or not "Other" is checked.
                    layout.addView(textField(answer.otherText, editable) { answer.otherText = it })
                }
                "rating" -> layout.addView(RatingBar(layout.context).apply {
                    // Five stars when the question gives no maximum.
                    numStars = question.maxRating ?: 5
                    // With half values, a tap can give 3.5 of 5; otherwise only whole stars.
                    stepSize = if (question.halfValue == true) 0.5f else 1f
                    rating = answer.number ?: 0f
                    // As an indicator the bar only shows the saved rating and takes no touch
                    // input.
                    setIsIndicator(!editable)
                    setOnRatingBarChangeListener { _, value, fromUser ->
                        if (fromUser) {
                            answer.number = value
                            answerChanged()
                        }
                    }
                    // A RatingBar honours numStars only with wrap_content width; a wider bar could
                    // show more stars than maxRating.
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                })
            }
        }

        /**
         * The text is set before the watcher is attached, so the initial value isn't reported as
         * an edit.
         */
        private fun textField(value: String?, editable: Boolean, changed: (String) -> Unit) = EditText(requireContext()).apply {
            setText(value)
            isEnabled = editable
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each keystroke writes the whole text into the answer and notifies observers.
                    changed(s.toString())
                    answerChanged()
                }
            })
        }
    }

    companion object {
        private const val INDEX = "INDEX"
        private const val INTRO = "INTRO"
        private const val SUMMARY = "SUMMARY"

        /** The page of the question at [index], or the intro or the summary page. */
        fun newInstance(index: Int?, intro: Boolean = false, summary: Boolean = false): Survey2PageFragment =
            Survey2PageFragment().apply {
                arguments = Bundle().apply {
                    // A null index leaves INDEX out of the bundle, which the page later reads as
                    // 0.
                    index?.let { putInt(INDEX, it) }
                    putBoolean(INTRO, intro)
                    putBoolean(SUMMARY, summary)
                }
            }
    }
}
