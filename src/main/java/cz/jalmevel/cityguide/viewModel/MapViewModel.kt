/*
 * Holds map state: a GPX path, a list of item ids and an optional filtered section list. A
 * switchMap turns the ids into full items loaded from the app database. Changing itemGuids
 * replaces the running query.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.et_kutils.network.util.AbsentLiveData

class MapViewModel : ViewModel() {

    var gpxPath: MutableLiveData<String> = MutableLiveData()

    val itemGuids by lazy {
        MutableLiveData<List<Long>>()
    }

    /**
     * Stays null until a caller assigns it, because nothing in this class sets it.
     */
    var filteredStaff: LiveData<List<SectionFull>>? = null


    /**
     * Eager [ItemFull] loading.
     */
    val itemsEager by lazy {
        Transformations.switchMap(itemGuids)
        {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                // Loads the whole id list in one query, so every new list posted restarts the
                // load.
                App.database.itemDao().loadByGuids(it)
            }
        }
    }

}
