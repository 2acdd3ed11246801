package cz.jalmevel.cityguide.preparator

import androidx.sqlite.db.SimpleSQLiteQuery
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.AppDatabase
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.normalize
import cz.jalmevel.et_importer.ContentDao
import cz.jalmevel.et_importer.data.PreparatorRepository
import pl.gumyns.retrofit_progress.ProgressListener

/**
 * The app's content import: content files read by CityguideClient and stored in App.database.
 */
class CityguidePreparatorRepository : PreparatorRepository<CityguidePreparatorResponse>() {

    override val defaultUrl: String
        get() = c.preparatorUrl

    override val contentDao: ContentDao
        get() = App.database.contentDao()

    /**
     * Without a listener the shared client is reused; a listener needs its own client carrying the
     * progress interceptor.
     */
    override suspend fun importSync(url: String, progressListener: ProgressListener?): CityguidePreparatorResponse =
        (if (progressListener == null) CityguideClient.instance else CityguideClient.create(progressListener)).importSync(url)

    /**
     * Stores a file's rows in one transaction, each replacing the row of the same guid. A file with
     * a Content element replaces the stored one, and so the URL of the next update.
     */
    override fun saveResponseToDB(response: CityguidePreparatorResponse) {
        val db = App.database
        // One transaction, so an insert that throws leaves the stored content as it was before the
        // file.
        db.runInTransaction {
            response.content?.let {
                // Content keeps a single row. The old one is deleted first, so the new one's guid
                // need not match it.
                db.wtfDao().delete(SimpleSQLiteQuery("DELETE FROM Content"))
                db.contentDao().insert(it)
            }
            response.entities?.let { e ->
                e.section?.let { db.sectionDao().insert(*it.toTypedArray()) }
                e.item?.let { items ->
                    items.forEach { it.titleNormalized = it.title?.let(::normalizeTitle) }
                    db.itemDao().insert(*items.toTypedArray())
                }
                e.control?.let { db.controlDao().insert(*it.toTypedArray()) }
                e.option?.let { db.optionDao().insert(*it.toTypedArray()) }
                e.attribute?.let { db.attributeDao().insert(*it.toTypedArray()) }
                e.date?.let { db.dateDao().insert(*it.toTypedArray()) }
                e.contact?.let { db.contactDao().insert(*it.toTypedArray()) }
            }
        }
    }

    companion object {
        /**
         * Only these names ever reach the SQL, since a table name cannot be bound as a parameter.
         */
        private val TABLES = listOf("Section", "Item", "Control", "Option", "Attribute", "Date", "Contact")

        /**
         * A delete command of a content file: removes the row with this guid from the named table.
         * Names of no content table are refused.
         */
        fun deleteRow(db: AppDatabase, table: String, guid: Long) {
            // Matched ignoring case, but the spelling from this list is what goes into the query.
            val name = TABLES.firstOrNull { it.equals(table, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown table $table")
            db.wtfDao().delete(SimpleSQLiteQuery("DELETE FROM `$name` WHERE guid = ?", arrayOf<Any>(guid)))
        }

        /**
         * Lower case without diacritics, as searches compare titles.
         */
        @Suppress("DEPRECATION")
        fun normalizeTitle(title: String): String = title.normalize().lowercase()
    }
}
