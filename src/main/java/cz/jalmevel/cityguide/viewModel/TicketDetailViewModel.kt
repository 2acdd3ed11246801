/*
 * Loads one ticket by the id posted to ticketId. The ticket, loading and error views each observe
 * the same resource stream and map its status in their own way. All of them use postValue, so
 * several posts made before dispatch collapse into the last one.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketRes

class TicketDetailViewModel : ViewModel() {


    val ticketId by lazy { MutableLiveData<String>() }

    val ticketRes by lazy {
        // A null id yields an absent LiveData, so no request is made.
        Transformations.switchMap(ticketId) { tid ->
            if (tid == null) {
                AbsentLiveData.create<Resource<TicketRes>>()
            }
            else {
                TicketRepository.loadTicket(tid)
            }
        }
    }

    val ticket by lazy {
        val mediator = MediatorLiveData<Ticket>()

        mediator.addSource(ticketRes) { res ->
            if (res.status != Status.LOADING) {
                val resource = res.data
                // If any link in the chain is null, for example after an error, null is posted and
                // the shown ticket is cleared.
                mediator.postValue(resource?.body?.ticket)
            }
        }

        mediator
    }

    val loading by lazy {
        val mediator = MediatorLiveData<Boolean>()

        mediator.addSource(ticketRes) { res ->
            mediator.postValue(res.status == Status.LOADING)
        }

        mediator
    }

    val error by lazy {
        val mediator = MediatorLiveData<MPError>()

        mediator.addSource(ticketRes) { res ->
            if (res.status != Status.LOADING) {
                // A SUCCESS that carries no ticket matches none of the branches below, so the
                // previous error value stays in place.
                if (res.status == Status.SUCCESS && res.data?.body?.ticket != null) {
                    mediator.postValue(null)
                    return@addSource
                }
                // Each error status maps to a fixed MPError title and message. The return stops
                // any later check from overwriting it.
                if (res.status == Status.ERROR) {
                    mediator.postValue(
                        MPError(
                            "Chyba",
                            "Neznámá chyba"
                        )
                    )
                    return@addSource
                }
                if (res.status == Status.ERROR_AUTHORIZATION) {
                    mediator.postValue(
                        MPError(
                            "Chyba",
                            "Chyba autorizace"
                        )
                    )
                    return@addSource
                }
                if (res.status == Status.ERROR_CONNECTION) {
                    mediator.postValue(
                        MPError(
                            "Chyba",
                            "Chyba připojení"
                        )
                    )
                }
            } else {
                // Clears any old error while a new load runs.
                mediator.postValue(null)
            }
        }

        mediator
    }
}
