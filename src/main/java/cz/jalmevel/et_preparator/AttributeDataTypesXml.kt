package cz.jalmevel.et_preparator

import com.tickaroo.tikxml.annotation.Element
import cz.jalmevel.et_importer.AttributeXml

/**
 * Read and written by the hand-written AttributeDataTypesXml$$TypeAdapter, which TikXml finds by
 * name; the root element is attributeDataTypes.
 */
class AttributeDataTypesXml{

    @Element
    var attributes: MutableList<AttributeXml>? = null

}
