package cz.jalmevel.et_importer

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runs a query written at run time (WtfDao_Impl): a DELETE or UPDATE by table name and guid.
 */
interface WtfDao {
    /**
     * Both take the whole statement; nothing here adds a table name or guid.
     */
    fun delete(sql: SupportSQLiteQuery): Int

    fun update(sql: SupportSQLiteQuery): Int
}
