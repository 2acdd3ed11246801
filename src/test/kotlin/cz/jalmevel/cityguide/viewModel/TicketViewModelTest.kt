/*
 * Runs the ticket repository and view models under Robolectric against a ReplacementServer whose
 * address goes into the cityguide.server system property before each test. Before each test the
 * server's lists are seeded with one road category, c1, and one new ticket, t1. One test closes t1
 * as a professional and checks both the returned ticket and the server's stored copy, then asks a
 * detail view model for an unknown id. The other loads the tickets once, stops the server, and
 * checks that a fresh view model reports a connection error but still lists the ticket loaded
 * before.
 */
package cz.jalmevel.cityguide.viewModel

import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.TicketDraft
import cz.jalmevel.et_kutils.tickets.TicketStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class TicketViewModelTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own server here, which
     * tearDown stops.
     */
    private val server = ReplacementServer().start()

    @Before
    fun setUp() {
        System.setProperty("cityguide.server", server.baseUrl)
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Silnice"}""")
        server.tickets += ReplacementServer.jsonObject(
            """{"id": "t1", "title": "Díra v silnici", "status": "new", "created": "2026-12-01T10:00:00Z",
                "category": {"id": "c1", "name": "Silnice"}}"""
        )
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cityguide.server")
    }

    @Test
    fun aProfessionalClosesATicketAndAnUnknownTicketShowsAnError() {
        val closed = TicketRepository.editProfiTickets("t1", TicketDraft(status = TicketStatus.CLOSED.status))
            .await { it.status != Status.LOADING }
        assertEquals(TicketStatus.CLOSED, closed.data?.body?.ticket?.ticketStatus())
        // The server's stored ticket is checked as well, so the new status must have reached the
        // server and not only the response.
        assertEquals("closed", server.tickets[0]["status"])

        val detail = TicketDetailViewModel()
        // t9 is not among the seeded tickets, so the lookup fails and error carries the generic
        // message.
        detail.ticketId.value = "t9"
        assertEquals(MPError("Chyba", "Neznámá chyba"), detail.error.await())
    }

    @Test
    fun offlineTicketsStayWithConnectionError() {
        // Loads the list once while the server still answers; the assertion at the end expects the
        // same ticket from a new view model after the server is stopped.
        TicketViewModel().allTickets.await { it.first?.isNotEmpty() == true }
        server.stop()
        val viewModel = TicketViewModel()
        assertEquals(Status.ERROR_CONNECTION, viewModel.offlineTickets.await { it.status != Status.LOADING }.status)
        assertEquals("Díra v silnici", viewModel.allTickets.await { it.first?.isNotEmpty() == true }.first!!.single().title)
    }
}
