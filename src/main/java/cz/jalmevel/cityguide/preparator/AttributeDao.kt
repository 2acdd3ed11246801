/*
 * Room access to Attribute rows: the inherited BaseDao calls plus a lookup by type.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Dao
import androidx.room.Query
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface AttributeDao : BaseDao<Attribute> {

    /**
     * Rows whose type is null never match this comparison.
     */
    @Query("SELECT * FROM Attribute WHERE type = :type")
    fun getAttributesByType(type: Int): List<Attribute>
}
