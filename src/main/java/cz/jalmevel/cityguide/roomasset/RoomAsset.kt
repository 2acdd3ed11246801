/*
 * Builds a Room database that starts from a database bundled in the app's assets. databaseBuilder
 * first runs openDb, which on the first run copies the asset through SQLiteAssetHelper and sets a
 * preferences flag, then returns a Room builder for the same path. Later calls see the flag and go
 * straight to Room.
 */
package cz.jalmevel.cityguide.roomasset

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

import kotlin.jvm.JvmStatic

class RoomAsset {

    companion object {

        private val TAG = RoomAsset::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String, storageDirectory: String? = null, factory: SQLiteDatabase.CursorFactory? = null): RoomDatabase.Builder<T> {
            // The asset copy must finish before Room opens the same file (in storageDirectory when given).
            openDb(context, name, storageDirectory, factory)
            // With storageDirectory "/data/x" and name "a.db" Room opens "/data/x/a.db"; with null
            // it gets "a.db". Missing migrations make Room drop and recreate tables.
            return Room.databaseBuilder(context, klass, storageDirectory?.let { "$it/$name" } ?: name).fallbackToDestructiveMigration()
        }

        // Copies the bundled asset database once, then remembers that in the preferences.
        private fun openDb(context: Context, name: String, storageDirectory: String?, factory: SQLiteDatabase.CursorFactory?) {

            val sharedPref = context.defaultSharedPreferences

            // One key covers every name, so after the first database any later name is not copied
            // here.
            val instantiated = sharedPref.getBoolean("instantiated", false);


            if (!instantiated) {

                // 26 is passed to the helper as its database version.
                val db = SQLiteAssetHelper(context, name, storageDirectory, factory, 26)
                db.setForcedUpgrade()
                // Reading writableDatabase performs the copy; close releases the file before Room
                // opens it.
                db.writableDatabase
                db.close()
                // Set only after the copy returns, so a throw leaves it false and the next call
                // retries.
                sharedPref.edit().putBoolean("instantiated", true).apply()
                Log.w(TAG, "RoomAsset is ready ");
            }
        }
    }
}
