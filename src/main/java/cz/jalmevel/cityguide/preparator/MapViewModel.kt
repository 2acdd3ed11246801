/*
 * ViewModel holding section data for the map, null until assigned, and an observable GPX path
 * string.
 */
package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MapViewModel : ViewModel() {

    var filteredStaff: LiveData<List<SectionPojo>>? = null
    var gpxPath: MutableLiveData<String> = MutableLiveData()

}
