package cz.jalmevel.cityguide

import androidx.lifecycle.MutableLiveData
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.model.RemoteConfigModel
import cz.jalmevel.cityguide.model.RemoteUIConfigModel

/**
 * The parsed remote configuration's app part; like RemoteConfig.remoteConfigPackage, it throws
 * when read before RemoteConfig.parseConfig.
 */
val RC: RemoteConfigModel<String>
    get() = RemoteConfig.remoteConfigPackage.remoteConfig

/** True once RemoteConfig.parseConfig has run: RC and RC_UI can be read from then on. */
val rcParsed = MutableLiveData<Boolean>()

/**
 * The parsed remote configuration's UI part.
 */
val RC_UI: RemoteUIConfigModel<String>
    get() = RemoteConfig.remoteConfigPackage.remoteUIConfig
