/*
 * Shows the newest visible items of the whole guide, newest first, as heading and text rows. The
 * list is read straight from the Item table and redrawn on every database change.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.sqlite.db.SimpleSQLiteQuery
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The noticeboard: the newest items of the whole guide, newest first.
 */
class PinpointFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionTitle = getString(R.string.noticeboard)
        // Items without a releaseDate are left out, a null hidden flag counts as visible, and the
        // bound parameter caps the list at NEWEST_COUNT rows.
        DB.itemDao().loadBySearchTextRaw(
            SimpleSQLiteQuery(
                "SELECT * FROM Item WHERE releaseDate IS NOT NULL AND (hidden IS NULL OR hidden = 0) ORDER BY releaseDate DESC LIMIT ?",
                arrayOf<Any>(NEWEST_COUNT)
            )
        ).observe(viewLifecycleOwner) { items ->
            w.adapter?.updateData(MyDynamicWidgetListModel().apply { addItems(items ?: emptyList()) })
        }
    }

    companion object {
        private const val NEWEST_COUNT = 20
    }
}
