/*
 * Contract by which an implementer supplies a table name, a Long guid and a query string part.
 */
package cz.jalmevel.cityguide.preparator

interface Updatable {
    fun getUpdatableTableName(): String
    fun getUpdatableGuid(): Long
    fun getUpdateQueryPart(): String

}
