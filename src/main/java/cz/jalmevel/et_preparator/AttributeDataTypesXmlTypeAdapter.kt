/*
 * Maps an attributeDataTypes XML element to AttributeDataTypesXml and back for TikXml. Reading
 * skips or rejects attributes and routes each child element through childElementBinders. Only
 * "attribute" is known there, and it is parsed by the registered AttributeXml adapter. Reading
 * stops once neither an element nor text remains. Writing emits each list entry as an "attribute"
 * child through the same AttributeXml adapter.
 */
package cz.jalmevel.et_preparator

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import cz.jalmevel.et_importer.AttributeXml
import java.io.IOException

class `AttributeDataTypesXml$$TypeAdapter` : TypeAdapter<AttributeDataTypesXml> {

	/**
	 * Keyed by child tag name; fromXml looks up every element here, so supporting a new tag means
	 * adding an entry.
	 */
	private val childElementBinders = HashMap<String, ChildElementBinder<AttributeDataTypesXml>>()

	init {
		childElementBinders["attribute"] = object : ChildElementBinder<AttributeDataTypesXml> {
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, xml: AttributeDataTypesXml) {
				// The attributes list starts as null and is created lazily, so a document with no
				// attribute children leaves it null rather than empty.
				if (xml.attributes == null)
					xml.attributes = ArrayList()
				xml.attributes!!.add(config.getTypeAdapter(AttributeXml::class.java).fromXml(reader, config))
			}
		}
	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, config: TikXmlConfig): AttributeDataTypesXml {

		val instance = AttributeDataTypesXml()
		while (reader.hasAttribute()) {
			val attributeName = reader.nextAttributeName()
			// Namespace declarations, whose names start with xmlns, are tolerated even in strict
			// mode; any other attribute fails only when strict mode is on.
			if (config.exceptionOnUnreadXml() && !attributeName!!.startsWith("xmlns")) {
				throw IOException(
						"Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() +
								" to java class. Have you annotated such a field in your java class to map this xml attribute?" +
								" Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			}
			reader.skipAttributeValue()
		}

		// elements and text content may alternate, so keep reading until neither is left
		while (true) {
			if (reader.hasElement()) {
				reader.beginElement()
				val elementName = reader.nextElementName()
				val childBinder = childElementBinders[elementName]
				if (childBinder != null) {
					childBinder.fromXml(reader, config, instance)
					// The child adapter reads the element's content, and endElement then closes
					// the element opened by beginElement above.
					reader.endElement()
				} else {
					if (config.exceptionOnUnreadXml()) {
						throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() +
								"' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
								"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
					}
					reader.skipRemainingElement()
				}
				continue
			}

			// Reaching this point means no child element is pending; if there is no text either,
			// the element is exhausted and the instance is complete.
			if (!reader.hasTextContent()) {
				return instance
			}
			if (!config.exceptionOnUnreadXml()) {
				reader.skipTextContent()
			} else {
				throw IOException("Could not map the xml element's text content at path '" + reader.getPath() +
						" to java class. Have you annotated such a field in your java class to map the xml element's text content?" +
						" Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			}
		}
	}

	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: AttributeDataTypesXml?, name: String?) {
		if (value == null) {
			return
		}
		if (name == null)
			writer.beginElement("attributeDataTypes")
		else
			writer.beginElement(name)

		if (value.attributes != null) {
			for (attribute in value.attributes!!) {
				config.getTypeAdapter(AttributeXml::class.java).toXml(writer, config, attribute, "attribute")
			}
		}

		writer.endElement()
	}

}
