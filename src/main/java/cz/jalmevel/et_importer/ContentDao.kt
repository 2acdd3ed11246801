package cz.jalmevel.et_importer

/**
 * The Content table's DAO under this package's name, as ContentDao_Impl implements it.
 */
interface ContentDao : cz.jalmevel.et_preparator.ContentDao
