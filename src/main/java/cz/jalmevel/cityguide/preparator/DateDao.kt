/*
 * Room access to Date rows, with only the inherited BaseDao methods.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Dao
import cz.jalmevel.et_preparator.BaseDao

@Dao
interface DateDao : BaseDao<Date>
