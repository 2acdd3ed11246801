/*
 * Shared Room write operations for entity DAOs. insert replaces conflicting rows, while
 * insertIgnore and updateIgnore skip them and return a row id or a count.
 */
package cz.jalmevel.et_preparator

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(obj: T):Long

    @Update()
    fun update(vararg obj: T)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateIgnore(obj: T):Int

    @Delete
    fun delete(vararg obj: T)
}
