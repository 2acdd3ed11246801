package cz.jalmevel.cityguide

import android.app.Application

/**
 * The application: opens the content database at start.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        database = AppDatabase.create(this)
    }

    companion object {
        lateinit var database: AppDatabase
    }
}
