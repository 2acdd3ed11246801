/*
 * Renders one survey question as a collapsible list of radio buttons and saves the picked answer
 * per item in CityguidePrefs. Each bind reloads the stored answer for itemGuid, rebuilds the
 * buttons from questionWitAnswers, tints them, and checks the one whose text matches. Checking a
 * button writes that text back to prefs under the question text. The expanded flag lives on the
 * widget, so a rebind shows the same open or closed state.
 */
package cz.jalmevel.cityguide.widgets

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat

import cz.jalmevel.cityguide.QuestionWithAnswers
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.collapse
import cz.jalmevel.et_kutils.expand
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

class SurveyQuestionWidget() : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_survey_question
    var expanded: Boolean = false
    /**
     * When null, bind restores nothing and checked answers are never saved.
     */
    var itemGuid: Long? = null
    var questionWitAnswers: QuestionWithAnswers? = null
    /**
     * Matched to an answer by exact text; a bind with itemGuid set overwrites it from prefs, or
     * sets it to null if nothing is stored.
     */
    var selectedAnswer: String? = null

    @ColorInt
    var tintColor: Int? = null

    /**
     * When false, the buttons are disabled and both checked and unchecked states are grey.
     */
    var isEnable: Boolean = true

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val itemView = holder.itemView

        itemGuid?.let {
            selectedAnswer = CityguidePrefs.getSurveyForGuid(it)?.get(questionWitAnswers?.question)
        }

        itemView.findViewById<TextView>(R.id.titleTextView).setText(questionWitAnswers?.question)
        tintColor?.let {
            itemView.findViewById<TextView>(R.id.titleTextView).setTextColor(it)
        }

        // A recycled view still holds the previous row's buttons, so without this the answers
        // would pile up.
        itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).removeAllViews()

        // Order must match the colors array: index 0 is unchecked, index 1 is checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked)  // checked
        )

        // When enabled and no tintColor is set, the checked state takes the primary colour.
        val colors = if (isEnable) (tintColor ?: getAppContext().getETColor(R.color.colorPrimary)).let {
            intArrayOf(
                getAppContext().getETColor(R.color.gray_darker),
                it
            )
        } else intArrayOf(
            getAppContext().getETColor(R.color.gray_darker),
            getAppContext().getETColor(R.color.gray_darker)
        )

        // For example, enabled with no tintColor gives gray_darker when unchecked and colorPrimary
        // when checked.
        val colorList = ColorStateList(states, colors)

        questionWitAnswers?.answers?.forEach {
            val rb = RadioButton(itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).context).apply {
                setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                CompoundButtonCompat.setButtonTintList(this, colorList)
                text = it
                isEnabled = isEnable

                // Set before the restore below, so checking the saved answer fires this listener
                // and writes the same value to prefs again.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        itemGuid?.let {
                            selectedAnswer = buttonView?.text.toString()
                            // A null question is stored under an empty key.
                            CityguidePrefs.addSurvayForGuid(it, questionWitAnswers?.question ?: "", buttonView.text.toString())
                        }
                    }
                }
            }

            itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).addView(rb)

            // Runs after addView, so the RadioGroup can keep this the only checked button.
            if (it == selectedAnswer) {
                rb.isChecked = true
            }
        }

        // The first layout is applied instantly; only a title click animates. The up arrow takes
        // tintColor, while the down arrow stays untinted.
        if (expanded) {
            itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getAppContext().getETDrawable(R.drawable.ic_arrow_up, tintColor))
            itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).visibility = View.VISIBLE
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getAppContext().getETDrawable(R.drawable.ic_arrow_down))
            itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).visibility = View.GONE
        }

        itemView.findViewById<LinearLayout>(R.id.titleLinearLayout).setOnClickListener {
            expanded = !expanded

            if (expanded) {
                itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getAppContext().getETDrawable(R.drawable.ic_arrow_up, tintColor))
                itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).expand()
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getAppContext().getETDrawable(R.drawable.ic_arrow_down))
                itemView.findViewById<RadioGroup>(R.id.itemsRadioGroup).collapse()
            }

        }
    }

}
