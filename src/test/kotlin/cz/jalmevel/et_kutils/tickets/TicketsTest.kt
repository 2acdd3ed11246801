/*
 * Checks that Survey2.sortedQuestion puts questions that have an order first, in ascending order,
 * and a question without one after them.
 */
package cz.jalmevel.et_kutils.tickets

import org.junit.Assert.assertEquals
import org.junit.Test

class TicketsTest {

    @Test
    fun questionsSortByOrderAndUnorderedOnesComeLast() {
        val survey = Survey2(questions = listOf(Question("b", order = 2), Question("x"), Question("a", order = 1)))
        assertEquals(listOf("a", "b", "x"), survey.sortedQuestion!!.map { it.id })
    }
}
