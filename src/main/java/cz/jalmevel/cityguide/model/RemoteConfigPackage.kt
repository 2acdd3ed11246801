package cz.jalmevel.cityguide.model

/**
 * The parsed remote configuration: the app part (read through RC) and the UI part (read through
 * RC_UI).
 */
class RemoteConfigPackage(
    val remoteConfig: RemoteConfigModel<String>,
    val remoteUIConfig: RemoteUIConfigModel<String>
)
