package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.ListItem
import cz.jalmevel.cityguide.ListItemResolver
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.widgets.SearchWidget
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * Search in the whole guide: the items and sections the view model's search finds for what is
 * typed; a row opens the item's detail or the section.
 */
class SearchListFragment : BaseDynamicWidgetFragmentV2() {

    private val searchWidget = SearchWidget().apply {
        onTextChanged = { search(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.search)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        show(emptyList())
        // Removed first, so calling showData again does not add a second observer of the same
        // results.
        viewModel.mediatorLiveData.removeObservers(viewLifecycleOwner)
        // Null rows are dropped before they are resolved to widgets.
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) { rows -> show(rows.orEmpty().filterNotNull()) }
    }

    private fun search(text: String) {
        // Blank text clears the rows without searching. The last search text stays in the view
        // model.
        if (text.isBlank()) show(emptyList()) else viewModel.searchText.value = text
    }

    private fun show(rows: List<ListItem>) {
        val model = MyDynamicWidgetListModel()
        model.add(searchWidget)
        model += ListItemResolver.resolve(rows, navigator, activity)
        w.adapter?.updateData(model)
    }
}
