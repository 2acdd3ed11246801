/*
 * Immutable value pairing a settings key with one categories string.
 */
package cz.jalmevel.cityguide.config

data class SettingsCategory (
    val key: String,
    val categories: String
) {}
