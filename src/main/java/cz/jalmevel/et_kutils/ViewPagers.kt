package cz.jalmevel.et_kutils

import androidx.viewpager.widget.ViewPager

/** Moves to the next page, animated; nothing on the last one. */
fun ViewPager.next() {
    // Without an adapter there is no page count, so nothing moves. With 3 pages, page 2 is the
    // last.
    val count = adapter?.count ?: return
    if (currentItem < count - 1) setCurrentItem(currentItem + 1, true)
}

/** Moves to the previous page, animated; nothing on the first one. */
fun ViewPager.previous() {
    if (currentItem > 0) setCurrentItem(currentItem - 1, true)
}
