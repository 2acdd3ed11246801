package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.SharedPreferenceLiveData
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal

/** The ticket categories with the user's choice: the kept ones, then the server's. */
fun loadOfflineCats(): LiveData<List<TicketCategory>> =
    Transformations.map(TicketRepository.loadCategoriesWithOfflineData()) { it.data ?: listOf() }

/** The drafts of tickets the user hasn't sent. */
fun loadUncompleteTickets(): SharedPreferenceLiveData<List<TicketDraftLocal>> = TicketRepository.uncompleteTickets()
