/*
 * Reads a commands XML block for TikXml only for its side effects: each child element names a
 * table, and each delete attribute on it calls deleteFnc with that table and the attribute value
 * parsed as Long. Other attributes are skipped, and an empty Commands object is returned.
 */
package cz.jalmevel.et_preparator.typeadapters

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import cz.jalmevel.et_importer.Commands

class CommandsTypeAdapter(val deleteFnc: (String, Long) -> Unit) : TypeAdapter<Commands> {
    override fun fromXml(reader: XmlReader?, config: TikXmlConfig?): Commands {
        // With a null reader nothing is parsed, and an empty Commands object is still returned.
        reader?.run {
            while (hasElement()) {
                beginElement()
                val tableName = nextElementName()
                while (hasAttribute()) {
                    // For example, <orders delete="42"/> calls deleteFnc("orders", 42).
                    if (nextAttributeName() == "delete") {
                        val guid = nextAttributeValue()
                        // Invalid ids and failed deletions are ignored
                        try {
                            deleteFnc.invoke(tableName, guid.toLong())
                        } catch (e: Exception) {
                        }
                    } else {
                        skipAttributeValue()
                    }
                }
                endElement()
            }
        }
        return Commands()
    }

    override fun toXml(
        writer: XmlWriter?,
        config: TikXmlConfig?,
        value: Commands?,
        overridingXmlElementTagName: String?
    ) {
        TODO("not implemented")
    }
}
