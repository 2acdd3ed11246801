package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.cityguide.utils.IconManager
import cz.jalmevel.et_importer.StringPath
import java.io.Serializable

/**
 * A section of the guide, read from a <section> element whose attributes are named like the columns.
 * sectionSection is the guid of the section it belongs under, if any.
 */
@Xml(name = "section")
@Entity(tableName = "Section", indices = [Index("sectionSection")])
open class Section() : Serializable {
    /**
     * Primary key: an imported section with the same guid replaces this row as a whole.
     */
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    @JvmField @Attribute var type: Int? = null
    /**
     * Null for top-level sections; QueryHelper walks the tree through this column.
     */
    @JvmField @Attribute var sectionSection: Long? = null
    @JvmField @Attribute var sortIndex: Int? = null
    @JvmField @Attribute var title: String? = null
    @JvmField @Attribute var subtitle: String? = null
    @JvmField @Attribute var url: String? = null
    @JvmField @Attribute var color: String? = null
    @JvmField @Attribute var iconUrl: String? = null
    /** The icon's name, from an "assets://<name>" iconUrl (IconManager.icon reads it before iconId). */
    val iconName get() = IconManager.iconName(iconUrl)
    /** Icons are named by iconUrl: there is no numeric icon id. */
    val iconId: Int? get() = null
    @JvmField @Attribute var thumbnailUrl: String? = null
    @JvmField @Attribute var thumbnailPath: StringPath? = null
    @JvmField @Attribute var searchText: String? = null
    @JvmField @Attribute var hidden: Boolean? = null

    /**
     * Ignored by Room, which builds rows through the no-argument constructor.
     */
    @Ignore
    constructor(guid: Long) : this() {
        this.guid = guid
    }

    /**
     * Copies every column but the guid from the other section.
     */
    fun updateFrom(other: Section) {
        // guid is never copied, so this row keeps its identity. A new column has to be added here
        // too, or it keeps its old value.
        type = other.type
        sectionSection = other.sectionSection
        sortIndex = other.sortIndex
        title = other.title
        subtitle = other.subtitle
        url = other.url
        color = other.color
        iconUrl = other.iconUrl
        thumbnailUrl = other.thumbnailUrl
        thumbnailPath = other.thumbnailPath
        searchText = other.searchText
        hidden = other.hidden
    }
}
