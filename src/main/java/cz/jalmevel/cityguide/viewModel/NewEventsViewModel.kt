/*
 * Holds a list of event items that reloads from the database whenever itemsGuids gets a new value,
 * plus a filtered copy of that list. Setting itemsGuids drives items through switchMap, and
 * itemsFiltered is derived again from items through ItemsFilteredMapper, which is given this view
 * model.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.et_kutils.network.experimental.switchMap
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import java.util.TreeMap

class NewEventsViewModel: ViewModel() {

    // keeps actual loaded data
    val itemsGuids: MutableLiveData<List<Long>> by lazy { MutableLiveData<List<Long>>() }
    val items: LiveData<List<ItemFull>> by lazy {
        Transformations.switchMap(itemsGuids) { itemsGuids ->
            if (itemsGuids == null) {
                // A null guid list maps to AbsentLiveData instead of running a database query.
                AbsentLiveData.create<List<ItemFull>>()
            } else {
                // A null query result becomes an empty list, so this branch never hands null to
                // observers of items.
                App.database.itemDao()
                    .loadByGuids(itemsGuids).map { it.orEmpty() }
            }
        }
    }

    // keeps data also after filtering
    val itemsFiltered: LiveData<List<ItemFull>> by lazy { items.switchMap(ItemsFilteredMapper(this)) }

    //filters current
    val filters: MutableLiveData<TreeMap<String, Set<String>>> by lazy { MutableLiveData<TreeMap<String, Set<String>>>() }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sectionVM: SectionViewModel
}
