/*
 * Debug screen that lists every stored item with a non-empty text, ordered by guid. Each item
 * shows as a heading with its title and a text widget with its raw text. The raw query is observed
 * for the lifetime of the view, so the list is rebuilt whenever the result changes.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.sqlite.db.SimpleSQLiteQuery
import cz.jalmevel.cityguide.DB
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * Debug view of the content's text blocks: each item's text as it came in the content (HTML).
 */
class DebugHtmlFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before onActivityCreated runs, because that is when BaseFragment.prepareNavigation
        // copies sectionTitle into the toolbar.
        sectionTitle = "Debug text blocks"
        // Rows whose text is NULL or the empty string are excluded, so every entry shown has a
        // body.
        DB.itemDao().loadBySearchTextRaw(
            SimpleSQLiteQuery("SELECT * FROM Item WHERE text IS NOT NULL AND text <> '' ORDER BY guid")
        ).observe(viewLifecycleOwner) { items ->
            val model = MyDynamicWidgetListModel()
            // A null result leaves the model empty, which clears the list.
            items?.forEach { item ->
                model.add(headingWidget(item.title))
                model.add(textWidget(item.text))
            }
            // Each emission replaces the whole list rather than appending to it.
            w.adapter?.updateData(model)
        }
    }
}
