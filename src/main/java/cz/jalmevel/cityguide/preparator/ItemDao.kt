package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface ItemDao : BaseDao<Item> {

    /**
     * Room reads the ItemFull relations in further queries. The transaction makes them all see the
     * same state.
     */
    @Transaction
    @Query("SELECT * FROM Item WHERE guid = :guid")
    fun loadByGuid(guid: Long): LiveData<ItemFull?>

    @Transaction
    @Query("SELECT * FROM Item WHERE guid IN (:guids)")
    fun loadByGuids(guids: List<Long>): LiveData<List<ItemFull>?>

    /**
     * url is indexed for this lookup and for loadItemGuid.
     */
    @Transaction
    @Query("SELECT * FROM Item WHERE url IN (:urls)")
    fun loadByUrls(urls: List<String>): LiveData<List<ItemFull>?>

    /**
     * The guid of the item with this URL, 0 when there is none.
     */
    @Query("SELECT guid FROM Item WHERE url = :url LIMIT 1")
    fun loadItemGuid(url: String): Long

    /**
     * How many items of the section were released after the given date.
     */
    @Query("SELECT COUNT(*) FROM Item WHERE itemSection = :sectionGuid AND releaseDate > :since AND (hidden IS NULL OR hidden = 0)")
    fun getNewItemCount(sectionGuid: Long, since: java.util.Date): Int

    /**
     * Local only: a later import of the item replaces the row, and this flag with it.
     */
    @Query("UPDATE Item SET hidden = :hidden WHERE guid = :guid")
    fun setHidden(guid: Long, hidden: Boolean)

    /**
     * Lists every table the raw query or ItemFull may read, so the LiveData refreshes when any of
     * them changes.
     */
    @Transaction
    @RawQuery(observedEntities = [Item::class, Date::class, Attribute::class, Contact::class, Section::class, Control::class, Option::class])
    fun loadBySearchTextRaw(query: SupportSQLiteQuery): LiveData<List<ItemFull>?>

    /**
     * The guid of the item a link names by its guid or its url; null when there is none.
     */
    @Query("SELECT guid FROM Item WHERE guid = :guid OR url = :url LIMIT 1")
    fun loadItemGuidByGuidOrUrl(guid: Long, url: String): Long?

    /**
     * The shown items with a release date, the newest first.
     */
    @Transaction
    @Query("SELECT * FROM Item WHERE releaseDate IS NOT NULL AND (hidden IS NULL OR hidden = 0) ORDER BY releaseDate DESC LIMIT :limit")
    fun loadNewestReleased(limit: Int): LiveData<List<ItemFull>>

    /**
     * The items that have dates (events).
     */
    @Transaction
    @Query("SELECT * FROM Item WHERE guid IN (SELECT dateItem FROM Date)")
    fun loadWithDates(): LiveData<List<ItemFull>>

    /**
     * How many shown items were released after the date.
     */
    @Query("SELECT COUNT(*) FROM Item WHERE releaseDate > :since AND (hidden IS NULL OR hidden = 0)")
    fun countReleasedAfter(since: java.util.Date): LiveData<Int?>
}
