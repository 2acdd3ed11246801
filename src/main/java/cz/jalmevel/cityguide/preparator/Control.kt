package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.cityguide.utils.IconManager
import java.io.Serializable

/**
 * A control of a section (controlSection): filter, sort, search, map switch and the like, by type
 * (cz.jalmevel.cityguide.constant.ControlType). stackUrl names a further content file to import.
 */
@Xml(name = "control")
@Entity(tableName = "Control", indices = [Index("controlSection")])
open class Control() : Serializable {
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    /**
     * Null for the app's own controls, which ControlDao.loadRootByType selects.
     */
    @JvmField @Attribute var controlSection: Long? = null
    @JvmField @Attribute var type: Int? = null
    @JvmField @Attribute var title: String? = null
    @JvmField @Attribute var value: String? = null
    @JvmField @Attribute var url: String? = null
    @JvmField @Attribute var iconUrl: String? = null
    /** The icon's name, from an "assets://<name>" iconUrl (IconManager.icon reads it before iconId). */
    val iconName get() = IconManager.iconName(iconUrl)
    /** Icons are named by iconUrl: there is no numeric icon id. */
    val iconId: Int? get() = null
    /**
     * Collected by ControlDao.getNewStackUrls, where an empty string counts as none.
     */
    @JvmField @Attribute var stackUrl: String? = null

    /**
     * Ignored by Room, which builds rows through the no-argument constructor.
     */
    @Ignore
    constructor(guid: Long) : this() {
        this.guid = guid
    }
}
