/*
 * Fetches comments for the item whose id is posted to itemId. A switchMap calls MPItemsRepository
 * for each new id. The comments mediator passes on only successful payloads without an error code,
 * so it keeps the last good value. loading has no sources and only changes when a caller posts to
 * it.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.model.MpCommentsRes
import cz.jalmevel.cityguide.repository.MPItemsRepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Status

class MpItemViewModel : ViewModel() {

    val itemId by lazy {
        MutableLiveData<Long>()
    }

    val commentsRes by lazy {
        Transformations.switchMap(itemId) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                MPItemsRepository.fetchComments(it)
            }
        }
    }

    val comments by lazy {
        MediatorLiveData<MpCommentsRes>().apply {
            addSource(commentsRes) {
                // A SUCCESS status is not enough on its own. The payload's errorCode must also be
                // null, so errors reported inside the payload are dropped.
                if (it.status == Status.SUCCESS && it.data?.errorCode == null) {
                    postValue(it?.data)
                }
            }
        }
    }


    val loading by lazy {
        MediatorLiveData<Boolean>()
    }
}
