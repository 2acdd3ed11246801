/*
 * Room queries on the Content table, each reading at most one row; getUpdateContentUrl is
 * observable LiveData and may emit null.
 */
package cz.jalmevel.et_preparator

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import cz.jalmevel.et_importer.Content

@Dao
abstract interface ContentDao:  BaseDao<Content> {

    @Query("SELECT updateContentUrl from " + t_content + " LIMIT 1")
    fun getUpdateContentUrl(): LiveData<String?>

    @Query("SELECT * from " + t_content + " LIMIT 1")
    fun getContent(): Content

}

internal const val t_content = "Content"
