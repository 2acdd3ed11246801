/*
 * Open base class with default flags: not selected, not seen, marked news.
 */
package cz.jalmevel.cityguide.models

open class Filter(

        val selected: Boolean = false,

        val seen: Boolean = false,

        val news: Boolean = true
)
