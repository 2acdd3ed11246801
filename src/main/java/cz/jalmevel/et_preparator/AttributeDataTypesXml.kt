package cz.jalmevel.et_preparator

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * Root element name for reading and writing; the adapter writes it when no name is given.
 */
@Xml(name = "attributeDataTypes")
class AttributeDataTypesXml{

    @Element
    var attributes: MutableList<AttributeXml>? = null

}
