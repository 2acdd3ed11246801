package cz.jalmevel.et_importer

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * The element name is matched with a capital C; guid is required, URL optional.
 */
@Xml(name = "Content")
data class Content(
        @Attribute val guid: Long,
        @Attribute var updateContentUrl: String? = null
)
