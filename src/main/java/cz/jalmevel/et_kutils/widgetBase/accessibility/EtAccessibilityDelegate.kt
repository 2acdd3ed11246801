package cz.jalmevel.et_kutils.widgetBase.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Tells a screen reader what a tap on the view does: [clickText] replaces the generic "activate"
 * of the click action. Rows of a widget list also get their place in the list ([listIndex]) and
 * whether they are a heading.
 */
class EtAccessibilityDelegate(
    private val clickText: String?,
    private val isHeader: Boolean = false,
    private val listIndex: Int? = null
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Without clickText, the click action keeps its default label.
        if (clickText != null) {
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK, clickText
                )
            )
        }
        if (isHeader) info.isHeading = true
        // Rows that don't count as list items (headers, separators, filters) get no list place.
        info.setCollectionItemInfo(
            listIndex?.let {
                // Place listIndex, one row high, in column 0, one column wide. A header marks the
                // item as a heading.
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(it, 1, 0, 1, isHeader)
            }
        )
    }
}
