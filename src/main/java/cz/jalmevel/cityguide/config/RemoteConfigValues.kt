package cz.jalmevel.cityguide.config

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext

/**
 * Builds older than this must be updated before use; 0 (no value) lets every build run.
 */
val RemoteConfig.minimalVersionCode: Long
    get() = config.getLong("minimal_version_code")

class NewVersionTexts(val title: String, val text: String)

/**
 * The update dialog's texts; a text the remote config leaves blank comes from the resources.
 */
fun RemoteConfig.newVersionTexts() = NewVersionTexts(
    config.getString("new_version_title").ifBlank { appContext.getString(R.string.new_version_title) },
    config.getString("new_version_text").ifBlank { appContext.getString(R.string.new_version_text) }
)

/**
 * Read from the current configuration on every call.
 */
fun RemoteConfig.getConfigVersion(): Long = config.getLong("config_version")
