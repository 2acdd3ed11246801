package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.widgets.SearchWidget
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * Search in the whole guide: the items whose title or search text holds what is typed.
 */
class SearchListFragment : BaseDynamicWidgetFragmentV2() {

    private val searchWidget = SearchWidget().apply {
        onTextChanged = { search(it) }
    }

    private var results: LiveData<List<ItemFull>?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.search)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        show(emptyList())
    }

    private fun search(text: String) {
        results?.removeObservers(viewLifecycleOwner)
        if (text.isBlank()) return show(emptyList())
        results = DB.itemDao().loadBySearchTextRaw(
            SimpleSQLiteQuery(
                "SELECT * FROM Item WHERE title LIKE ? OR searchText LIKE ? ORDER BY title",
                arrayOf<Any>("%$text%", "%$text%")
            )
        ).also { it.observe(viewLifecycleOwner) { items -> show(items ?: emptyList()) } }
    }

    private fun show(items: List<ItemFull>) {
        val model = MyDynamicWidgetListModel()
        model.add(searchWidget)
        model.addItems(items)
        w.adapter?.updateData(model)
    }
}
