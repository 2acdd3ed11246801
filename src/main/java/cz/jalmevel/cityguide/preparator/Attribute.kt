package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.et_importer.StringPath
import java.io.Serializable

/**
 * A typed value of an item (attributeItem), by type (cz.jalmevel.cityguide.constant.AttributeType).
 * path is the file that the value's URL was downloaded to.
 */
@Xml(name = "attribute")
@Entity(tableName = "Attribute", indices = [Index("attributeItem"), Index("type")])
open class Attribute : Serializable {
    /**
     * Primary key: an imported attribute with a guid already stored replaces that row on save.
     */
    @PrimaryKey @JvmField @com.tickaroo.tikxml.annotation.Attribute var guid: Long = 0
    /**
     * Indexed, as attributes are matched to their items by this column, e.g. in extractItemsFull.
     */
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var attributeItem: Long? = null
    /**
     * Indexed for AttributeDao.getAttributesByType.
     */
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var type: Int? = null
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var name: String? = null
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var value: String? = null
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var url: String? = null
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var path: StringPath? = null
    /** The value's label (a button's or attachment's title). */
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var text: String? = null
    /** Position among attributes of the same type, as a number. */
    @JvmField @com.tickaroo.tikxml.annotation.Attribute var order: String? = null
}
