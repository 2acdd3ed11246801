/*
 * Setting eshopId drives a switchMap that fetches the shop detail from NiaRepository. Two
 * mediators derive from that single resource stream: eshopItem takes the loaded item once loading
 * ends, and refreshing reports whether the fetch is still loading. The repository is only called
 * while one of these is observed.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.model.EshopDetailRes
import cz.jalmevel.cityguide.model.EshopItem
import cz.jalmevel.cityguide.repository.NiaRepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Status

class EshopDetailViewModel : ViewModel() {

    val eshopId by lazy {
        MutableLiveData<String>()
    }

    val eshopRes by lazy {
        // Each new id switches to a fresh repository call and drops the previous stream. A null id
        // gives an absent stream and makes no request.
        Transformations.switchMap(eshopId) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                NiaRepository.eshopDetail(it)
            }
        }
    }

    val eshopItem by lazy {
        MediatorLiveData<EshopItem>().apply {
            addSource(eshopRes) {
                // Any result that is not loading is forwarded, errors included. A missing payload
                // posts null and clears the item.
                if (it.status != Status.LOADING) postValue(it.data?.eshopItem)
            }
        }
    }


    val refreshing by lazy {
            MediatorLiveData<Boolean>().apply {
                addSource(eshopRes) {
                    // Posts true only while loading. Any other status, or a null resource, posts
                    // false.
                    postValue(it?.status == Status.LOADING)
                }
            }
        }

}
