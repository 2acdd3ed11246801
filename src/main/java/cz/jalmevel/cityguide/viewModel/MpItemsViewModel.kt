/*
 * Loads map-point items through MPItemsRepository when either slugname or customUrl is set, and
 * derives screen state from both responses: a loading flag, the first basic configuration, the
 * latest filter configuration, a filtered item list and an error message. Every derived
 * MediatorLiveData listens to both response streams. filteredItems also re-filters the cached
 * response each time filterConf emits. All derived values are sent with postValue, so observers
 * receive them asynchronously.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cz.jalmevel.cityguide.model.BasicConf
import cz.jalmevel.cityguide.model.Cat
import cz.jalmevel.cityguide.model.Category
import cz.jalmevel.cityguide.model.FilterConf
import cz.jalmevel.cityguide.model.MPItem
import cz.jalmevel.cityguide.model.MPItemsResponse
import cz.jalmevel.cityguide.repository.MPItemsRepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status

/**
 * isForUser reaches only the slug-based fetch; the custom-URL fetch ignores it.
 */
class MpItemsViewModel(isForUser: Boolean = false) : ViewModel() {

    val slugname by lazy { MutableLiveData<String>() }
    val customUrl by lazy { MutableLiveData<String>() }

    val mpResponseSlugName: LiveData<Resource<MPItemsResponse>> by lazy {
        // Each new slug replaces the previous repository source. A null slug switches to
        // AbsentLiveData.create() instead of fetching.
        Transformations.switchMap(slugname) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                MPItemsRepository.fetchMpItems(it, isForUser)
            }
        }
    }

    val mpResponseCustomUrl: LiveData<Resource<MPItemsResponse>> by lazy {
        Transformations.switchMap(customUrl) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                MPItemsRepository.fetchMpItemsCustomUrl(it)
            }
        }
    }


    /**
     * Both sources post into the same flag, so it reflects whichever response emitted last.
     */
    val loading: MediatorLiveData<Boolean> by lazy {
        val data = MediatorLiveData<Boolean>()
        data.addSource(mpResponseSlugName) { data.postValue(it.status == Status.LOADING) }
        data.addSource(mpResponseCustomUrl) { data.postValue(it.status == Status.LOADING) }
        data
    }

    /**
     * Keeps the first basic configuration from a finished response. If that response carried no
     * basicConf, the value stays null, so a later response can still fill it.
     */
    private fun updateBasicConf(
        data: MediatorLiveData<BasicConf>,
        resource: Resource<MPItemsResponse>
    ) {
        // načtíme z responsu jen první verzi basic conf
        if (resource.status == Status.LOADING || data.value != null) {
            // basic conf už mame
            return
        } else {
            data.postValue(resource.data?.basicConf)
        }
    }

    /**
     * Every finished response reposts its filterConf, even an unchanged one, because each emission
     * makes filteredItems filter the items again.
     */
    private fun updateFilterConf(
        data: MediatorLiveData<FilterConf>,
        resource: Resource<MPItemsResponse>
    ) {
        if (resource.status == Status.LOADING) {
            // response still loading
            return
        }

        if (data.value == null) {
            // load first filter conf
            data.postValue(resource.data?.filterConf)
        } else {
            // update filter, also when it is the same: the items loaded are filtered again
            data.postValue(resource.data?.filterConf)
        }
    }


    val basicConf: MediatorLiveData<BasicConf> by lazy {
        val data = MediatorLiveData<BasicConf>()
        data.addSource(mpResponseSlugName) { updateBasicConf(data, it) }
        data.addSource(mpResponseCustomUrl) { updateBasicConf(data, it) }
        data
    }

    val filterConf: MediatorLiveData<FilterConf> by lazy {
        val data = MediatorLiveData<FilterConf>()
        data.addSource(mpResponseSlugName) { updateFilterConf(data, it) }
        data.addSource(mpResponseCustomUrl) { updateFilterConf(data, it) }
        data
    }

    val ITEMS_BASIC = "ITEMS_BASIC"

    /**
     * ITEMS_BASIC is set to true the first time items arrive. It is never removed here.
     */
    val shouldZoomeMap = HashMap<String, Boolean>()

    val filteredItems: MediatorLiveData<List<MPItem>> by lazy {


        val data = MediatorLiveData<List<MPItem>>()
        data.addSource(mpResponseSlugName) { resource ->
            if (resource.status == Status.LOADING) {
                return@addSource
            }
            // The containsKey check means a value already stored under ITEMS_BASIC is not
            // overwritten, including one set to false.
            if (!shouldZoomeMap.containsKey(ITEMS_BASIC)) {
                shouldZoomeMap[ITEMS_BASIC] = true
            }
            data.postValue(resource.data?.items)
        }
        data.addSource(mpResponseCustomUrl) { resource ->
            if (resource.status == Status.LOADING) {
                // Do not post
                return@addSource
            }
            if (!shouldZoomeMap.containsKey(ITEMS_BASIC)) {
                shouldZoomeMap[ITEMS_BASIC] = true
            }
            data.postValue(resource.data?.items)
        }
        data.addSource(filterConf) { inputFilterConf ->
            if (inputFilterConf == null) {
                // Do not post
                return@addSource
            }
            // Reads the current filterConf.value rather than the lambda argument.
            val filterConfCategories = filterConf.value?.categories

            val subcategories = if (filterConf.value == null || filterConfCategories == null) {
                null
            } else {
                // Get checked subcategories from filter conf
                filterConfCategories
                    .map { it.subCategories ?: emptyList() }
                    .flatten()
                    .filter { it.checked }

            }

            val topcategories = if (filterConf.value == null || filterConfCategories == null) {
                null
            } else {

                // Get checked top-level categories
                filterConfCategories.mapNotNull { it.main }.filter { it.checked }

            }
            // The slug response takes precedence whenever it holds a value, even if the custom-URL
            // response is newer.
            val items = mpResponseSlugName.value ?: mpResponseCustomUrl.value

            // filter it and return data, null when there are no items
            val filtered = items?.data?.items?.filter {
                it.categories?.forEach {
                    // The return@filter exits the forEach early with true on the first match.
                    if (subcategories?.find { c -> c.id == it } != null) return@filter true
                    if (topcategories?.find { c -> c.id == it } != null) return@filter true
                }
                return@filter false
            }


            data.postValue(filtered)
        }
        data
    }

    val error: MediatorLiveData<MPError> by lazy {
        val data = MediatorLiveData<MPError>()
        data.addSource(mpResponseCustomUrl) {
            updateStatus(data, it)
        }
        data.addSource(mpResponseSlugName) {
            updateStatus(data, it)
        }
        data
    }

    /**
     * Clears the error while loading or after a success with at least one item. A success with
     * null or empty items posts nothing, so any previous error remains. Any status not listed in
     * the when also leaves the value unchanged.
     */
    private fun updateStatus(data: MediatorLiveData<MPError>, resource: Resource<MPItemsResponse>) {

        when {
            resource.status == Status.LOADING -> data.postValue(null)
            resource.status == Status.SUCCESS && !(resource.data?.items.isNullOrEmpty()) -> data.postValue(
                null
            )
            resource.status == Status.ERROR -> data.postValue(MPError("Chyba", "Neznámá chyba"))
            resource.status == Status.ERROR_AUTHORIZATION -> data.postValue(
                MPError(
                    "Chyba",
                    "Chyba autorizace"
                )
            )
            resource.status == Status.ERROR_CONNECTION -> data.postValue(
                MPError(
                    "Chyba",
                    "Chyba připojení"
                )
            )
        }
    }
}
