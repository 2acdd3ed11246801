package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml
import java.io.Serializable

/**
 * One entry of a contact card (contactContactCard): a phone, e-mail, web or data box by type,
 * with its value.
 */
@Xml(name = "contact")
@Entity(tableName = "Contact", indices = [Index("contactContactCard")])
open class Contact : Serializable {
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    /**
     * Not unique to one item: every item with this itemContactCard shows the same contacts.
     */
    @JvmField @Attribute var contactContactCard: Long? = null
    @JvmField @Attribute var type: Int? = null
    @JvmField @Attribute var name: String? = null
    @JvmField @Attribute var value: String? = null
    /** The label shown instead of the value. */
    @JvmField @Attribute var title: String? = null
}
