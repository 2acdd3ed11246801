package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.cityguide.utils.IconManager
import java.io.Serializable

/**
 * An option of a control (optionControl): a filter value, a sort or a map style, by type
 * (cz.jalmevel.cityguide.constant.OptionType).
 */
@Xml(name = "option")
@Entity(tableName = "Option", indices = [Index("optionControl")])
open class Option : Serializable {
    /**
     * Primary key: a later option with the same guid replaces this row.
     */
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    /**
     * Indexed, as a control's options are looked up by it.
     */
    @JvmField @Attribute var optionControl: Long? = null
    @JvmField @Attribute var type: Int? = null
    @JvmField @Attribute var name: String? = null
    @JvmField @Attribute var value: String? = null
    @JvmField @Attribute var iconUrl: String? = null
    /** The icon's name, from an "assets://<name>" iconUrl (IconManager.icon reads it before iconId). */
    val iconName get() = IconManager.iconName(iconUrl)
    /** Icons are named by iconUrl: there is no numeric icon id. */
    val iconId: Int? get() = null
    @JvmField @Attribute var iosPredicate: String? = null
}
