package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import cz.jalmevel.et_preparator.BaseDao

/**
 * Root controls are those with a null controlSection. An empty stackUrl counts as a missing one.
 */
@Dao
interface ControlDao : BaseDao<Control> {

    /**
     * The further content files that the controls name, each once.
     */
    @Query("SELECT DISTINCT stackUrl FROM Control WHERE stackUrl IS NOT NULL AND stackUrl <> ''")
    fun getNewStackUrls(): List<String>

    /**
     * The controls of one type that belong to no section (the app's own).
     */
    @Query("SELECT * FROM Control WHERE type = :type AND controlSection IS NULL")
    fun loadRootByType(type: Int): LiveData<List<Control>>
}
