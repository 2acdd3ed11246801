package cz.jalmevel.cityguide

import android.app.Application
import cz.jalmevel.et_kutils.appContext

/**
 * The application: gives et_kutils its context and opens the content database at start.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        database = AppDatabase.create(this)
    }

    companion object {
        lateinit var database: AppDatabase
    }
}
