/*
 * Builds the ticket list screen state as lazily created LiveData chains that all hang off the
 * showUncomplete flag. When the flag is false, offlineTickets takes tickets from TicketRepository,
 * and loading, filteredTickets and error each observe that one stream. filteredTickets also
 * observes the offline categories and keeps tickets whose category id matches a checked category.
 * allTickets combines that list with the locally stored drafts into a pair whose other side is
 * always null, chosen by the flag. Every value is delivered with postValue, so updates arrive
 * asynchronously.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.SharedPreferenceLiveData
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal

class TicketViewModel : ViewModel() {
    /**
     * Starts false, so offlineTickets reads repository data on first observation; setting it true
     * switches that source to an absent LiveData.
     */
    val showUncomplete : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val offlineTickets : LiveData<Resource<List<Ticket>>> by lazy {
        // switchMap drops the previous source on each flag change, so the repository call is made
        // again each time the flag goes back to false.
        Transformations.switchMap(showUncomplete) { uncomplete ->
            if (!uncomplete)
                TicketRepository.loadTicketsWithOfflineData()
            else AbsentLiveData.create()
        }
    }
    val offlineCats : LiveData<List<TicketCategory>> by lazy { loadOfflineCats() }
    val loading : MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(offlineTickets) {
                // This is true only while the status is LOADING, and a null resource counts as not
                // loading.
                postValue(it?.status == Status.LOADING)
            }
        }
    }
    val uncompleteTickets : SharedPreferenceLiveData<List<TicketDraftLocal>> by lazy { loadUncompleteTickets() }
    // Keeps only tickets whose category is one of the checked categories
    val filteredTickets : MediatorLiveData<List<Ticket>?> by lazy {
        MediatorLiveData<List<Ticket>?>().apply {
            // Recomputed from the last ticket value when categories change; e.g. with category 1
            // checked and 2 unchecked, tickets in categories 1, 2, 1 give two tickets, and tickets
            // without a category are dropped.
            addSource(offlineCats) { cats ->
                postValue(offlineTickets.value?.data?.filter { ticket ->
                    cats?.filter { it.checked }?.firstOrNull { it.id == ticket.category?.id } != null
                })
            }
            addSource(offlineTickets) {
                // Null or loading resources are skipped, so the last filtered list stays until
                // data arrives; if categories are still null, the result is an empty list.
                if (it != null && it.status != Status.LOADING) {
                    it.data?.let { data ->
                        postValue(data.filter { ticket ->
                            offlineCats.value?.filter { cat -> cat.checked }?.firstOrNull { cat -> cat.id == ticket.category?.id } != null
                        })
                    }
                }
            }
        }
    }

    val allTickets : MediatorLiveData<Pair<List<Ticket>?, List<TicketDraftLocal>?>> by lazy {
        MediatorLiveData<Pair<List<Ticket>?, List<TicketDraftLocal>?>>().apply {
            // All three sources apply the same flag rule, so the pair matches the current flag
            // whichever input changed.
            addSource(filteredTickets) {
                if (showUncomplete.value == true)
                    postValue(Pair(null, uncompleteTickets.value))
                else
                    postValue(Pair(filteredTickets.value, null))
            }
            addSource(uncompleteTickets) {
                if (showUncomplete.value == true)
                    postValue(Pair(null, uncompleteTickets.value))
                else
                    postValue(Pair(filteredTickets.value, null))
            }
            addSource(showUncomplete) {
                if (it) postValue(Pair(null, uncompleteTickets.value))
                else postValue(Pair(filteredTickets.value, null))
            }
        }
    }

    val error : MediatorLiveData<MPError?> by lazy {
        MediatorLiveData<MPError?>().apply {
            addSource(offlineTickets) { response ->
                run {
                    when {
                        // A null response leaves the error unchanged, while a LOADING status
                        // clears it.
                        response == null -> return@run
                        response.status != Status.LOADING -> {}
                        else -> {
                            postValue(null)
                            return@run
                        }
                    }

                    when {
                        // A successful response with null or empty data, or any status not listed
                        // here, posts nothing.
                        response.status == Status.SUCCESS && !response.data.isNullOrEmpty() -> postValue(null)
                        response.status == Status.ERROR -> postValue(MPError("Chyba","Neznámá chyba"))
                        response.status == Status.ERROR_AUTHORIZATION -> postValue(MPError("Chyba","Chyba autorizace"))
                        response.status == Status.ERROR_CONNECTION -> postValue(MPError("Chyba", "Pro stažení aktuálních dat je vyžadováno připojení k internetu.\n\nV offline režimu je možné uložit rozpracovanou závadu jako koncept. Seznam konceptů naleznete pod tlačítkem vpravo nahoře."))
                        else -> {}
                    }
                }
            }
        }
    }
}
