/*
 * Serializable pair of a nullable Item and its dates.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Item

import java.io.Serializable

class ItemWithDatePojo: Serializable {
    var item: Item? = null
    var dates: List<Date> = emptyList()
}
