/*
 * An edit text that records every watcher added through it, so all of them can be removed at once
 * without holding their references. setTextChangedListener replaces whatever watchers are present
 * with at most one.
 */
package cz.jalmevel.cityguide.fragment

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextEternal : TextInputEditText {

    /**
     * Stays in step with the framework's watchers through the add and remove overrides.
     */
    private val mListeners = ArrayList<TextWatcher>()

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle)


    override fun addTextChangedListener(watcher: TextWatcher) {
        mListeners.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        mListeners.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

    /**
     * A null watcher only clears the existing ones.
     */
    fun setTextChangedListener(watcher: TextWatcher?) =
            clearTextChangedListeners().also {
                watcher?.also(this::addTextChangedListener)
            }

    fun clearTextChangedListeners() {
        for (watcher in mListeners)
            // Calls super directly, since the override would remove from mListeners while this
            // loop iterates it.
            super.removeTextChangedListener(watcher)
        mListeners.clear()
    }
}
