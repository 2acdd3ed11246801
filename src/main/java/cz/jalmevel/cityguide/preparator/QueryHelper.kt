package cz.jalmevel.cityguide.preparator

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Section queries for the raw-query DAO methods.
 */
object QueryHelper {

    /**
     * The section and every section under it, at any depth (a recursive query, which SQLite runs
     * from API 21; SectionDao.loadFullPre21 reads one level), the section first, then by sortIndex.
     */
    fun getSectionsForSection(guid: Long): SupportSQLiteQuery = SimpleSQLiteQuery(
        "WITH RECURSIVE tree(g) AS (SELECT ? UNION SELECT Section.guid FROM Section JOIN tree ON Section.sectionSection = tree.g) " +
            "SELECT * FROM Section WHERE guid IN tree ORDER BY CASE WHEN guid = ? THEN 0 ELSE 1 END, sortIndex",
        arrayOf<Any>(guid, guid)
    )

    /**
     * The section and the sections directly under it, the section first, then by sortIndex.
     */
    fun getSections(guid: Long): SupportSQLiteQuery = SimpleSQLiteQuery(
        "SELECT * FROM Section WHERE guid = ? OR sectionSection = ? ORDER BY CASE WHEN guid = ? THEN 0 ELSE 1 END, sortIndex",
        arrayOf<Any>(guid, guid, guid)
    )
}
