package cz.jalmevel.cityguide

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * A new instance of the fragment class whose full name the string resource [classNameRes] gives
 * (so a build chooses its dashboard, list or profile screen), with [arguments]; null when the
 * class can't be made.
 */
fun getFragmentX(context: Context, @StringRes classNameRes: Int, arguments: Bundle? = null): Fragment? =
    try {
        (Class.forName(context.getString(classNameRes)).getDeclaredConstructor().newInstance() as Fragment).also {
            // Set right after creation, before the fragment is added, which is when setArguments
            // is allowed.
            if (arguments != null) it.arguments = arguments
        }
    } catch (e: Exception) {
        // Covers a missing class, a class without a no-argument constructor, and a class that
        // isn't a Fragment (ClassCastException). All of these return null.
        Timber.e(e, "Fragment from resource $classNameRes couldn't be created")
        null
    }

/**
 * Without a different JVM name, this extension would compile to the same getFragmentX(Context,
 * int, Bundle) signature as the function above.
 */
@JvmName("getFragmentXOf")
fun Context.getFragmentX(@StringRes classNameRes: Int, arguments: Bundle? = null): Fragment? =
    getFragmentX(this, classNameRes, arguments)
