/*
 * ViewModel holding an observable map position as a LatLng, empty until posted.
 */
package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.mapboxsdk.geometry.LatLng

class DefectsViewModel: ViewModel() {

    var position: MutableLiveData<LatLng> = MutableLiveData()

}
