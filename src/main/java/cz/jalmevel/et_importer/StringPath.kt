package cz.jalmevel.et_importer

import java.io.Serializable

/**
 * A file URL from the content XML; reading it through StringPathTypeConverter downloads the file,
 * which PreparatorUtils then finds by this value.
 */
data class StringPath(var value: String) : Serializable
