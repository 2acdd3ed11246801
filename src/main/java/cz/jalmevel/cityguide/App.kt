package cz.jalmevel.cityguide

import android.app.Application
import com.google.firebase.FirebaseApp
import cz.jalmevel.et_kutils.appContext

/**
 * The application: gives et_kutils its context, opens the content database and sets up Firebase
 * (push, analytics) from its settings in the resources at start.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so the setup steps below, and code they call, can already read appContext.
        appContext = this
        database = AppDatabase.create(this)
        FirebaseApp.initializeApp(this)
    }

    companion object {
        /**
         * Set in onCreate. Reading it earlier throws.
         */
        lateinit var database: AppDatabase

        /** The app's static configuration, c. */
        val config get() = c
    }
}
