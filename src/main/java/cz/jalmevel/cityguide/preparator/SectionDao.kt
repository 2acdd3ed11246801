package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface SectionDao : BaseDao<Section> {

    @Transaction
    @Query("SELECT * FROM Section WHERE guid = :guid")
    fun loadBriefByGuid(guid: Long): LiveData<SectionBrief?>

    @Transaction
    @Query("SELECT * FROM Section WHERE guid = :guid")
    fun loadFullByGuid(guid: Long): LiveData<SectionFull>

    /**
     * Runs on the calling thread, not through LiveData. With several sections of the same url,
     * LIMIT 1 picks one in no defined order.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE url = :url LIMIT 1")
    fun loadFullByUrl(url: String): SectionFull?

    /**
     * The section and the sections under it, in their sort order.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE guid = :guid OR sectionSection = :guid ORDER BY CASE WHEN guid = :guid THEN 0 ELSE 1 END, sortIndex")
    fun loadFullPre21(guid: Long): LiveData<List<SectionFull>>

    /**
     * Room can't parse a raw query, so only the tables listed here make the LiveData deliver
     * again. A table the query or SectionFull reads that isn't listed won't refresh it.
     */
    @Transaction
    @RawQuery(observedEntities = [Section::class, Control::class, Option::class, Item::class, Date::class, Attribute::class, Contact::class])
    fun loadFullByQuery(query: SupportSQLiteQuery): LiveData<List<SectionFull>?>

    /**
     * The rows must carry Section's columns, since Room maps them to SectionFull by column name.
     */
    @Transaction
    @RawQuery(observedEntities = [Section::class, Control::class, Option::class, Item::class, Date::class, Attribute::class, Contact::class])
    fun loadBySearchTextRaw(query: SupportSQLiteQuery): LiveData<List<SectionFull>?>

    /**
     * The sections of type DASHBOARD, in their sort order.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE type = 1 AND (hidden IS NULL OR hidden = 0) ORDER BY sortIndex")
    fun loadDashboard(): LiveData<List<SectionBrief>>

    /**
     * The section a link names by its guid or its url, for the link's handling off the main
     * thread.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE guid = :guid OR url = :url LIMIT 1")
    fun loadBriefByGuidOrUrl(guid: Long, url: String): SectionBrief?

    /**
     * The shown sections of one type, in their sort order.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE type = :type AND (hidden IS NULL OR hidden = 0) ORDER BY sortIndex")
    fun loadBriefByType(type: Int): LiveData<List<SectionBrief>>

    /**
     * The shown sections of one type with their controls, in their sort order.
     */
    @Transaction
    @Query("SELECT * FROM Section WHERE type = :type AND (hidden IS NULL OR hidden = 0) ORDER BY sortIndex")
    fun loadWithControlsByType(type: Int): LiveData<List<SectionWithControls>>
}
