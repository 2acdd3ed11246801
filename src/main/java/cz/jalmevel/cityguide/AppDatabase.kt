package cz.jalmevel.cityguide

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.AttributeDao
import cz.jalmevel.cityguide.preparator.Contact
import cz.jalmevel.cityguide.preparator.ContactDao
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.ControlDao
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.DateDao
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.cityguide.preparator.ItemDao
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.cityguide.preparator.OptionDao
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.preparator.SectionDao
import cz.jalmevel.et_importer.Content
import cz.jalmevel.et_importer.ContentDao
import cz.jalmevel.et_importer.ContentDao_Impl
import cz.jalmevel.et_importer.WtfDao
import cz.jalmevel.et_importer.WtfDao_Impl
import cz.jalmevel.et_preparator.PreparatorConverter

/**
 * The imported content. Content's and the raw-query DAOs are the library's own classes
 * (ContentDao_Impl, WtfDao_Impl), made here rather than by Room.
 */
@Database(
    entities = [Section::class, Item::class, Control::class, Option::class, Attribute::class, Date::class, Contact::class, Content::class],
    version = 79,
    exportSchema = false
)
/**
 * Lets Room store the entity field types that PreparatorConverter converts.
 */
@TypeConverters(PreparatorConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sectionDao(): SectionDao
    abstract fun itemDao(): ItemDao
    abstract fun controlDao(): ControlDao
    abstract fun optionDao(): OptionDao
    abstract fun attributeDao(): AttributeDao
    abstract fun dateDao(): DateDao
    abstract fun contactDao(): ContactDao

    /**
     * One instance per database, made on first use. Kotlin's lazy is synchronized by default, so
     * concurrent first calls get the same object.
     */
    private val contentDao by lazy { ContentDao_Impl(this) }
    private val wtfDao by lazy { WtfDao_Impl(this) }

    fun contentDao(): ContentDao = contentDao
    fun wtfDao(): WtfDao = wtfDao

    /**
     * Empties every table, so the next start imports the content from the default URL again, and
     * restarts the app from its launcher activity.
     */
    fun cleanDatabase(fragment: Fragment) {
        // The tables are emptied before the context is checked, so they are cleared even when a
        // detached fragment means no restart follows.
        clearAllTables()
        val context = fragment.context ?: return
        // Without a launch intent for the package, the tables are still cleared but nothing is
        // restarted.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // CLEAR_TASK ends the current task, so the launcher activity starts alone. It only
            // works together with NEW_TASK.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
    }

    companion object {
        /**
         * The database file name. Changing it opens a new, empty database. With
         * fallbackToDestructiveMigration, raising the version without a migration drops every
         * table, so the content is imported again.
         */
        const val NAME = "cityguide.db"

        /**
         * Queries may run on the main thread: the screens read counts and guids synchronously.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}

/**
 * The database under its short name.
 */
val DB: AppDatabase get() = App.database
