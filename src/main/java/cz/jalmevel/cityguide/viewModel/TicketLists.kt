package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.SharedPreferenceLiveData
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal

/**
 * The ticket categories with the user's choice: the kept ones, then the server's once loaded, and
 * again whenever the user's choice changes.
 */
fun loadOfflineCats(): LiveData<List<TicketCategory>> = MediatorLiveData<List<TicketCategory>>().apply {
    val load = TicketRepository.loadCategoriesWithOfflineData()
    // The load is observed only until it stops loading, whether it succeeds or fails; its result
    // is not emitted.
    addSource(load) { if (it.status != Status.LOADING) removeSource(load) }
    // Every emission is the kept list, so the server's categories show only once they reach it.
    addSource(TicketRepository.offlineCategoriesLive()) { value = it }
}

/** The drafts of tickets the user hasn't sent. */
fun loadUncompleteTickets(): SharedPreferenceLiveData<List<TicketDraftLocal>> = TicketRepository.uncompleteTickets()
