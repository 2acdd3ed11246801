package cz.jalmevel.et_kutils

import android.content.Context

/**
 * The application's Context, for code that has no Context of its own. The app's Application class
 * sets it in onCreate, before any screen or service runs.
 */
lateinit var appContext: Context
