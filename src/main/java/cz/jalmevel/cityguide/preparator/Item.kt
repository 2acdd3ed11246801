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
 * An item of a section (itemSection), read from an <item> element. Its contacts are those whose
 * contactContactCard equals itemContactCard. titleNormalized is made from title on import.
 */
@Xml(name = "item")
@Entity(tableName = "Item", indices = [Index("itemSection"), Index("url")])
open class Item() : Serializable {
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    @JvmField @Attribute var itemSection: Long? = null
    /**
     * Not unique: items sharing a card share its contacts.
     */
    @JvmField @Attribute var itemContactCard: Long? = null
    @JvmField @Attribute var type: Int? = null
    @JvmField @Attribute var title: String? = null
    @JvmField var titleNormalized: String? = null
    @JvmField @Attribute var description: String? = null
    @JvmField @Attribute var text: String? = null
    @JvmField @Attribute var place: String? = null
    @JvmField @Attribute var url: String? = null
    @JvmField @Attribute var iconUrl: String? = null
    /** The icon's name, from an "assets://<name>" iconUrl (IconManager.icon reads it before iconId). */
    val iconName get() = IconManager.iconName(iconUrl)
    /** Icons are named by iconUrl: there is no numeric icon id. */
    val iconId: Int? get() = null
    @JvmField @Attribute var thumbnailUrl: String? = null
    @JvmField @Attribute var thumbnailPath: StringPath? = null
    @JvmField @Attribute var latitude: Float? = null
    @JvmField @Attribute var longitude: Float? = null
    @JvmField @Attribute var releaseDate: java.util.Date? = null
    @JvmField @Attribute var userSort: Int? = null
    @JvmField @Attribute var sectionIsAfter: Int? = null
    @JvmField @Attribute var searchText: String? = null
    /**
     * Null counts as shown in the ItemDao counts and lists that filter on hidden.
     */
    @JvmField @Attribute var hidden: Boolean? = null
    /** The detail's text as block JSON, or as HTML; used before text when present. */
    @JvmField @Attribute var textBlocks: String? = null
    @JvmField @Attribute var textHtml: String? = null
    /** Opening hours, as text. */
    @JvmField @Attribute var time: String? = null

    /**
     * Ignored by Room, which builds rows through the no-argument constructor.
     */
    @Ignore
    constructor(guid: Long) : this() {
        this.guid = guid
    }

    /**
     * Sort keys for the default ordering: a missing value sorts last.
     */
    val notNullUserSort: Int get() = userSort ?: Int.MAX_VALUE
    /**
     * Int.MAX_VALUE puts a missing value after any real one, e.g. 3, then 7, then unset.
     */
    val notNullSectionIsAfter: Int get() = sectionIsAfter ?: Int.MAX_VALUE
}
