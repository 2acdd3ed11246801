/*
 * Reads a <Content> XML element into a row of the Room table Content, with the element's guid
 * attribute as the row's key.
 */
package cz.jalmevel.et_importer

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "Content")
@Entity(tableName = "Content")
data class Content(
        @PrimaryKey @Attribute val guid: Long,
        @Attribute var updateContentUrl: String? = null
)
