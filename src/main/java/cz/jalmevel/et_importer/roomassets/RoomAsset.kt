package cz.jalmevel.et_importer.roomassets

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

/**
 * Room builder factory that first seeds the database file from a bundled asset via
 * SQLiteAssetHelper, then returns an ordinary Room builder for the same name.
 */
class RoomAsset {
    companion object {

        private val TAG = RoomAsset::class.java.simpleName

        // Copies the bundled asset database on first run only, then marks it as done in the preferences
        private fun openDb(
            context: Context,
            name: String,
            storageDirectory: String? = null,
            factory: SQLiteDatabase.CursorFactory? = null,
            version: Int,
        ) {
            val prefs = context.getDefaultSharedPreferences()
            // The flag is global to the app, not per database name, so a second database name
            // would never be seeded once any one has been.
            if (!prefs.getBoolean("instantiated", false)) {
                SQLiteAssetHelper(context, name, storageDirectory, factory, version).apply {
                    // Forced upgrade lets the asset copy replace an older file instead of
                    // requiring upgrade scripts.
                    this.setForcedUpgrade()
                    // Opening the writable database is what triggers the asset copy; it is closed
                    // at once so Room can open the file itself.
                    this.writableDatabase
                    this.close()
                }

                // Set only after the copy succeeded; if opening throws, the flag stays false and
                // the copy is retried on the next build.
                prefs.edit().putBoolean("instantiated", true).apply()

                Log.w(TAG, "RoomAsset is ready ")
            }
        }

        @JvmStatic
        fun <T : RoomDatabase?> databaseBuilder(
            context: Context,
            klass: Class<T>,
            name: String,
            version: Int,
        ): RoomDatabase.Builder<T> = databaseBuilder(context, klass, name, null, null, version)

        @JvmStatic
        fun <T : RoomDatabase?> databaseBuilder(
            context: Context,
            klass: Class<T>,
            name: String,
            storageDirectory: String?,
            version: Int,
        ): RoomDatabase.Builder<T> = databaseBuilder(context,klass, name, storageDirectory, null, version)

        @JvmStatic
        fun <T : RoomDatabase?> databaseBuilder(
            context: Context,
            klass: Class<T>,
            name: String,
            storageDirectory: String? = null,
            factory: SQLiteDatabase.CursorFactory? = null,
            version: Int,
        ): RoomDatabase.Builder<T> {

            openDb(context, name, storageDirectory, factory, version)

            // Room opens the file the asset was copied to: in the storage directory when one is
            // given. Destructive fallback means a Room schema version mismatch wipes the copied
            // data rather than failing.
            return Room.databaseBuilder(context, klass, storageDirectory?.let { "$it/$name" } ?: name).fallbackToDestructiveMigration()
        }


    }

}
