package cz.jalmevel.et_kutils

import android.content.Context

/** The same Context as [appContext], for callers that ask for it as a function. */
fun getAppContext(): Context = appContext
