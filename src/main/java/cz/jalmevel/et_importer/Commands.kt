/*
 * Binds the <commands> XML element but reads none of its attributes or children.
 */
package cz.jalmevel.et_importer

import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "commands")
class Commands
