/*
 * Prepares a Room database from a database file bundled in the app's assets. databaseBuilder first
 * calls openDb, which on the first run has SQLiteAssetHelper copy the asset to the target path. It
 * then returns a Room builder that opens that same path.
 */
package cz.jalmevel.cityguide.roomassets

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class RoomAsset {
    companion object {
        private val TAG = RoomAsset::class.java.simpleName
        @JvmStatic
        @JvmOverloads
        fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String, storageDirectory: String? = null, factory: SQLiteDatabase.CursorFactory? = null): RoomDatabase.Builder<T>{
            // This must run before the builder is used, so that Room finds the copied file instead
            // of creating an empty database.
            this.openDb(context, name, storageDirectory, factory)
            // The path is storageDirectory and name joined with a slash, which matches the
            // helper's arguments. If Room has no migration for a version change, it drops and
            // rebuilds the tables.
            return Room.databaseBuilder(context, klass, storageDirectory?.let { "$it/$name" } ?: name).fallbackToDestructiveMigration()
        }

        // Copies the bundled asset database only on the first run
        private fun openDb(context: Context, name: String, storageDirectory: String?, factory: SQLiteDatabase.CursorFactory?) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            if (!sharedPref.getBoolean("instantiated", false)) {
                val assetDb = SQLiteAssetHelper(context, name, storageDirectory, factory, 16)
                assetDb.setForcedUpgrade()
                // Opening the database for writing is what makes the helper do its copy. The
                // handle is closed right away.
                assetDb.writableDatabase
                assetDb.close()

                // The key does not include name, so after one copy every later call skips copying
                // for any database name.
                sharedPref.edit().putBoolean("instantiated", true).apply()

                Log.w(TAG, "RoomAsset is ready ")
            }
        }
    }
}
