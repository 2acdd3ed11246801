/*
 * Binds one text field widget, with hint, error and an optional button, to a view holder. The
 * widget keeps its own text and error, and each bind writes them back into the view. When a
 * delegate is set, a watcher copies each edit back into those fields, runs the validator and
 * reports the text with its validity. Listeners are cleared before the stored text is set, so
 * restoring it fires no watcher, including one left by an earlier bind of the same holder.
 */
package cz.jalmevel.cityguide.fragment

import android.text.Editable
import android.text.TextWatcher
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_edit_text_booking.view.*

class EditTextWidgetBooking : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    var text: String? = null
    var error: String? = null
    var hint: String? = null
    var editable: Boolean = true
    // Returns an error message, or null when the text is fine; a blank message also counts as
    // valid.
    var validator: ((text: String) -> String?)? = null
    var textChangedDelegate: IEditTextDelegate? = null
    // When true the button is shown and gets onClickListener; when false it is hidden and its
    // listener removed.
    var clickable: Boolean = false

    override val viewLayoutId = R.layout.widget_edit_text_booking

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val itemView = holder.itemView

        // the watcher is only attached when somebody listens for changes
        val textWatcher: TextWatcher? = if (textChangedDelegate != null) {
            object : TextWatcher {

                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    text?.let {
                        this@EditTextWidgetBooking.text = it.toString()

                        // With no validator, errorText stays null, so the text counts as valid.
                        val errorText = validator?.invoke(this@EditTextWidgetBooking.text!!)

                        val isValid = errorText.isNullOrBlank()
                        // A valid result clears the stored and shown error, so no old message stays
                        // or comes back on a later rebind.
                        error = if (isValid) null else errorText
                        itemView.textInputEditText.error = error

                        textChangedDelegate?.afterTextChanged(this@EditTextWidgetBooking.text!!, isValid)
                    }
                }
            }
        } else null

        // Clearing first means setText below triggers neither an old watcher nor the new one,
        // which is attached only afterwards.
        itemView.textInputEditText.clearTextChangedListeners()
        itemView.textInputEditText.setText(text)
        itemView.textInputEditText.setTextChangedListener(textWatcher)
        itemView.textInputLayout.isEnabled = editable
        itemView.textInputLayout.hint = hint
        itemView.textInputLayout.error = error


        itemView.button.visible(clickable)
        itemView.button.setOnClickListener(if (clickable) onClickListener else null)
    }
}
