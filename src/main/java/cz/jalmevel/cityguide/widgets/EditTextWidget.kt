package cz.jalmevel.cityguide.widgets

import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Text input row; an optional overlay button turns it into a clickable field.
 */
class EditTextWidget: MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_edit_text


    var text: String? = null
    var hint: String? = null
    var editable: Boolean = true
    var clikable: Boolean = false
    var textWacher: TextWatcher? = null
    var lastHolder: MyDynamicWidget.DynamicViewHolder? = null

    /**
     * Pushes text into the last bound view without re-binding listeners; does nothing before the
     * first bind or once that view is recycled.
     */
    fun refresh(){
        this.lastHolder?.apply {
            val editText = itemView.findViewById<TextInputEditText>(R.id.textInputEditText)
            editText?.let {
                it.setText(text)
            }
        }
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        this.lastHolder = holder
        val viewHolder = holder.itemView
        // setText runs before the watcher is attached so the bound value does not fire the
        // watcher.
        viewHolder.findViewById<TextInputEditText>(R.id.textInputEditText).setText(this.text)
        textWacher?.let {
            // Each bind adds the watcher again, removed first so a rebind in place adds no
            // duplicate; onViewRecycled removes it when the view goes to another row.
            viewHolder.findViewById<TextInputEditText>(R.id.textInputEditText).removeTextChangedListener(it)
            viewHolder.findViewById<TextInputEditText>(R.id.textInputEditText).addTextChangedListener(it)
        }
        viewHolder.findViewById<TextInputLayout>(R.id.textInputLayout).isEnabled = editable

        // The overlay button is shown only when clikable, taking clicks through onClickListener.
        if(clikable) {
            viewHolder.findViewById<FrameLayout>(R.id.button).visibility = View.VISIBLE
            viewHolder.findViewById<FrameLayout>(R.id.button).setOnClickListener(this.onClickListener)
        }else{
            viewHolder.findViewById<FrameLayout>(R.id.button).visibility = View.GONE

        }


        viewHolder.findViewById<TextInputLayout>(R.id.textInputLayout).hint = hint

    }

    override fun onViewRecycled(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView
        textWacher?.let {
            // Must use the same watcher instance added in bind, or the removal finds nothing.
            viewHolder.findViewById<TextInputEditText>(R.id.textInputEditText).removeTextChangedListener(it)
        }
        // The recycled view now belongs to another row, so refresh no longer writes into it.
        if (lastHolder === holder) lastHolder = null
        super.onViewRecycled(holder)
    }

}
