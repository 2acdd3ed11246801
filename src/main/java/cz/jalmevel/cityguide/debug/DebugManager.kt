/*
 * Holds two constant flags, both false, and reports whether either is set.
 */
package cz.jalmevel.cityguide.debug

object DebugManager {
    val debugMode: Boolean = false

    val developerMode: Boolean = false

    fun debugOrDeveloperMode(): Boolean {
        return debugMode || developerMode;
    }
}
