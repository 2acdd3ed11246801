/*
 * Renders a card that summarizes one survey question and its answer. The bind method reads the
 * mutable properties question, answer, withIcon and isRequiredAndFilled, so they must be set
 * before a holder is bound. The choices, the checked other text, the free text and the number are
 * joined into one string, one entry per line. Depending on the question type and on whether that
 * string is blank, the rating bar, the answers text view or the info text view is then shown.
 */
package cz.jalmevel.cityguide.widget

import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.tickets.Question
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class Survey2SumaryWidget(id: String) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(-1, id) {
    override val viewLayoutId = R.layout.widget_survey2_sumary

    override fun bind(holder: DynamicViewHolder) {
        holder.itemView.apply {
            findViewById<CardView>(R.id.cardView).setOnClickListener(onClickListener)

            val icon = findViewById<AppCompatImageView>(R.id.iconImageView)
            icon.visible(withIcon)
            findViewById<TextView>(R.id.questionTextView).text = """${question?.title}${if (question?.isRequired == true) "*" else ""}"""
            var text = ""
            val choices = answer?.choices
            choices?.let {
                for (choice in it) {
                    // A newline goes in before every entry except the first, so there is no
                    // trailing break; choices ["A", "B"] give "- A\n- B".
                    if (text.isNotBlank()) text += "\n"
                    text += "- $choice"
                }
            }

            val otherText = answer?.otherText
            // Other text is listed only when it was also checked.
            if (otherText != null && answer?.otherTextChecked == true) {
                if (text.isNotBlank()) text += "\n"
                text += "- $otherText"
            }
            var answerText = answer?.text
            if (answerText != null && answerText.isNotBlank()) {
                if (text.isNotBlank()) text += "\n"
                // Free text is wrapped in quotes instead of getting a dash prefix.
                text += "\"$answerText\""
            }
            var number = answer?.number
            // A number sets up the rating bar, with 0.5 steps when halfValue is set and maxRating
            // stars, or 5 stars if that is null. The number is also added to the text, so a rating
            // counts as content.
            if (number != null) {
                findViewById<RatingBar>(R.id.ratingBar)?.stepSize = if (question?.halfValue == true) 0.5f else 1f
                findViewById<RatingBar>(R.id.ratingBar)?.numStars = question?.maxRating ?: 5
                findViewById<RatingBar>(R.id.ratingBar)?.rating = number
                if (text.isNotBlank()) text += "\n"
                text += "- $number"
            }
            // With content, a "rating" question shows the bar and any other type shows the text
            // view. With no content, only the info view is visible.
            findViewById<RatingBar>(R.id.ratingBar)?.visible(question?.questionType == "rating" && text.isNotBlank())
            findViewById<TextView>(R.id.andswersTextView)?.visible(question?.questionType != "rating" && text.isNotBlank())
            findViewById<TextView>(R.id.infoTextView)?.visible(text.isBlank())
            // Both messages are set whether or not the info view is visible. The false case gets
            // rotherRed and the true case gets gray_darker.
            if (!isRequiredAndFilled) {
                findViewById<TextView>(R.id.infoTextView).text = "Tato otázka je nevyplněná a povinná."
                findViewById<TextView>(R.id.infoTextView).setTextColor(getAppContext()?.getETColor(R.color.rotherRed)!!)
            }
            else {
                findViewById<TextView>(R.id.infoTextView).text = "Nevyplněná otázka."
                findViewById<TextView>(R.id.infoTextView).setTextColor(getAppContext()?.getETColor(R.color.gray_darker)!!)
            }
            findViewById<TextView>(R.id.andswersTextView).text = text
        }
    }

    /**
     * These four fields are read only by bind.
     */
    var question: Question? = null
    var answer: Survey2AnswerData? = null
    var withIcon: Boolean = true
    var isRequiredAndFilled = false
}
