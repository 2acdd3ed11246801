/*
 * Both flags are constant false, so debugOrDeveloperMode always returns false.
 */
package cz.jalmevel.et_kutils.debug

object DebugManager {
    val developerMode = false
    val debugMode = false

    fun debugOrDeveloperMode(): Boolean {
        return debugMode || developerMode
    }
}
