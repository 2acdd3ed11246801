/*
 * Holds the name and dataType attributes of an <attribute> XML element; each is null when the
 * attribute is absent.
 */
package cz.jalmevel.et_importer

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "attribute")
data class AttributeXml(
        @Attribute var name: String? = null,
        @Attribute var dataType: Int? = null
)
