/*
 * Loads the survey list with offline data each time reload is written, and derives a loading flag
 * and the published list from that one resource stream.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.repository.Survey2Repository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.Survey2

class Survey2ViewModel : ViewModel(){

    val reload by lazy {
        MutableLiveData<Boolean>()
    }

    val offlineSurvey2List by lazy {
        // The Boolean value is ignored, so any post to reload, even the same value, starts a new
        // load.
        Transformations.switchMap(reload) {
            Survey2Repository.loadSurvey2ListWithOfflineData()
        }
    }

    val loading by lazy {
        val mediator = MediatorLiveData<Boolean>()

        // A null resource counts as not loading.
        mediator.addSource(offlineSurvey2List) { res ->
            mediator.postValue(res?.status == Status.LOADING)
        }

        mediator
    }

    val allSurve2List by lazy {
        val mediator = MediatorLiveData<List<Survey2>>()

        // Data is published only once loading ends, and only when there is some; a null payload
        // leaves the last list in place.
        mediator.addSource(offlineSurvey2List) { res ->
            if (res?.status !== Status.LOADING) {
                res?.data?.let { dat ->
                    mediator.postValue(dat)
                }
            }
        }

        mediator
    }
}
