package cz.jalmevel.et_kutils.tickets

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @Test
    fun ticketTravelsThroughFragmentArgumentsWhole() {
        val ticket = Ticket(
            id = "T-7", title = "Díra v chodníku", status = "closed",
            category = TicketCategory("c1", "Chodníky"), latitude = 49.3, longitude = 14.1,
            images = listOf("http://127.0.0.1/1.jpg"), comments = listOf(TicketComment("k1", "Opraveno", public = true))
        )
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("TICKET", ticket) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Ticket::class.java.classLoader }
            .getParcelable<Ticket>("TICKET")
        parcel.recycle()

        assertEquals(ticket, back)
        assertEquals(TicketStatus.CLOSED, back!!.ticketStatus())
    }

    @Test
    fun unknownStatusHasNoStateAndQuestionsSortByOrder() {
        assertNull(Ticket(status = "archived").ticketStatus())
        val survey = Survey2(questions = listOf(Question("b", order = 2), Question("x"), Question("a", order = 1)))
        assertEquals(listOf("a", "b", "x"), survey.sortedQuestion!!.map { it.id })
    }
}
