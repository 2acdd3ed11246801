package cz.jalmevel.cityguide.preparator

import androidx.room.Dao
import androidx.room.Query
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface ControlDao : BaseDao<Control> {

    /**
     * The further content files that the controls name, each once.
     */
    @Query("SELECT DISTINCT stackUrl FROM Control WHERE stackUrl IS NOT NULL AND stackUrl <> ''")
    fun getNewStackUrls(): List<String>
}
