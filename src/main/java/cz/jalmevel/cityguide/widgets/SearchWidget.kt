/*
 * Binds a search field. Tapping its container enables and focuses the field and raises the soft
 * keyboard. Typing reports each text change through onTextChanged and shows the cancel button only
 * while the text is non-blank. The cancel button and the IME search action both hide the keyboard
 * and drop focus. The text watcher is kept in a view tag so that a rebind can find and remove it.
 */
package cz.jalmevel.cityguide.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlinx.android.synthetic.main.widget_search.view.*

class SearchWidget() : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(321568, "321568") {

    override val viewLayoutId: Int = R.layout.widget_search

    var cursorColor: Int? = null
    var onTextChanged: ((text: String) -> Unit)? = null


    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.run {
            // The field may be disabled, so it is enabled before focus is requested.
            searchContainer?.setOnClickListener {
                editSearch?.isEnabled = true
                editSearch?.requestFocus()
                showSoftKeyboard(editSearch)
            }

            // Sets the cancel button from the text already present at bind time, before any edit
            // fires the watcher.
            btnCancel?.visible(!editSearch?.text.toString().isBlank())

            btnCancel?.setOnClickListener {
                // Clearing the text goes through the watcher, so onTextChanged receives an empty
                // string and the cancel button hides.
                editSearch?.setText("")
                hideKeyboardAndClearFocus(editSearch)
            }

            editSearch?.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_search_black_24dp
                ), null, null, null
            )

            // The view keeps the listener of its last bind, which a rebind replaces, so each edit
            // fires onTextChanged once.
            (editSearch?.getTag(R.id.editSearch) as? TextWatcher)?.let { editSearch?.removeTextChangedListener(it) }
            editSearch?.addTextChangedListener((object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Only a null sequence skips the callback. Whitespace-only text is still reported,
                // but it hides the cancel button.
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    s?.let { editable ->
                        onTextChanged?.invoke(editable.toString())
                    }
                    btnCancel?.visible(s != null && !s.isBlank())
                }

            }).also { editSearch?.setTag(R.id.editSearch, it) })

            editSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                    var handled = false;
                    // Other actions return false, so the field's default handling still runs for
                    // them.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboardAndClearFocus(editSearch)
                        handled = true
                    }
                    return handled
                }
            })
        }

    }

    // Uses the view's window token with no flags, then clears focus so the field no longer holds
    // the cursor.
    private fun hideKeyboardAndClearFocus(view: View) {
        ContextCompat.getSystemService(
            getAppContext(),
            InputMethodManager::class.java
        )?.hideSoftInputFromWindow(view.getWindowToken(), 0)

        view.clearFocus()
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view actually took focus; with SHOW_IMPLICIT, the
        // system may decline to show it.
        if (view.requestFocus()) {
            val imm =
                ContextCompat.getSystemService(getAppContext(), InputMethodManager::class.java)
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
