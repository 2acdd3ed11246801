/*
 * Lists a slug's marketplace items. Setting the view model's slugname starts loading, and every
 * change of basicConf or filteredItems rebuilds the whole list from the current values: a heading
 * with the title, then one button per item that opens its detail.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.MpItemsViewModel
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The marketplace items of a slug, under the title the link gives; a row opens the item's detail.
 */
class MPListFragment : BaseDynamicWidgetFragmentV2() {

    private val itemsViewModel by lazy { ViewModelProvider(this).get(MpItemsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = arguments?.getString(TITLE) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers call showData, so the list is redrawn whichever of the two values arrives
        // or changes.
        itemsViewModel.basicConf.observe(viewLifecycleOwner) { showData() }
        itemsViewModel.filteredItems.observe(viewLifecycleOwner) { showData() }
        // The slug comes only from the arguments; a null slug is passed on as it is.
        itemsViewModel.slugname.value = arguments?.getString(SLUG)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        // Null before the items arrive, which leaves only the heading.
        itemsViewModel.filteredItems.value?.forEach { item ->
            model.add(W.basicButtonWidget().apply {
                // An item without a title shows a button with an empty title.
                title = item.title ?: ""
                setOnClickListener {
                    navigator?.navigate(MpItemDetailFragment.newInstance(item, itemsViewModel.basicConf.value, itemsViewModel.filterConf.value))
                }
            })
        }
        w.adapter?.updateData(model)
    }

    companion object {
        const val SLUG = "SLUG"
        private const val TITLE = "TITLE"

        fun newInstance(the_slug: String?, title: String?): MPListFragment = MPListFragment().apply {
            arguments = Bundle().apply {
                putString(SLUG, the_slug)
                putString(TITLE, title)
            }
        }
    }
}
