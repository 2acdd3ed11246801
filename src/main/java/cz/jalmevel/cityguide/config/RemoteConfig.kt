/*
 * Reads two JSON documents, mpp_config and ui_config, from Firebase Remote Config, parses them
 * with Moshi into remoteConfigPackage and then posts true to rcParsed. Creating the object applies
 * the fetch settings and starts an asynchronous fetchAndActivate; parseConfig reads whatever
 * values are active when it runs. If either document fails to parse, both bundled raw defaults are
 * used and defaultConfigInUse is set. remoteConfigPackage is lateinit, so reading it before the
 * first parseConfig throws.
 */
package cz.jalmevel.cityguide.config

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.rcParsed
import cz.jalmevel.cityguide.model.RemoteConfigModel
import cz.jalmevel.cityguide.model.RemoteConfigPackage
import cz.jalmevel.cityguide.model.RemoteUIConfigModel
import cz.jalmevel.cityguide.model.TileType
import cz.jalmevel.cityguide.utils.ConfigWorker
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.FileUtils

object RemoteConfig {

    lateinit var remoteConfigPackage: RemoteConfigPackage
    var defaultConfigInUse = false
    val config = Firebase.remoteConfig

    val configSettings = remoteConfigSettings {
        // One second lets almost every fetch go to the server instead of reusing cached values.
        minimumFetchIntervalInSeconds = 1
    }

    val moshi: Moshi = Moshi.Builder().apply {
        add(KotlinJsonAdapterFactory())
        // Unknown tile type strings decode as TileType.SIMPLE instead of failing the whole parse.
        add(TileType::class.java, EnumJsonAdapter.create(TileType::class.java).withUnknownFallback(TileType.SIMPLE))
    }.build()

    init {
        config.setConfigSettingsAsync(configSettings)
        // Not awaited, so fetched values only reach parseConfig calls made after activation
        // completes.
        config.fetchAndActivate()
    }

    fun parseConfig() {
        defaultConfigInUse = false
        val defaultMPPconfig = FileUtils.getJsonFromRaw(R.raw.default_mpp_config)
        val defaultUIconfig = FileUtils.getJsonFromRaw(R.raw.default_ui_config)
        val adapter = moshi.adapter<RemoteConfigModel<String>>(Types.newParameterizedType(RemoteConfigModel::class.java, String::class.java))
        val adapterUI = moshi.adapter<RemoteUIConfigModel<String>>(Types.newParameterizedType(RemoteUIConfigModel::class.java, String::class.java))
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var configModel: RemoteConfigModel<String>? = null
        var configUI: RemoteUIConfigModel<String>? = null
        val data = Data.Builder()

        val configDataMpp = config.getString("mpp_config")
        try {
            configModel = adapter.fromJson(configDataMpp)
        } catch (e: Exception) {
            // When both documents fail, the ui_config entries written below overwrite these keys.
            data.putString("CONFIG_ERROR", e.message)
            data.putString("CONFIG", configDataMpp)
            defaultConfigInUse = true
        }

        val configDataUI = config.getString("ui_config")
        try {
            configUI = adapterUI.fromJson(configDataUI)
        } catch (e: Exception) {
            data.putString("CONFIG_ERROR", e.message)
            data.putString("CONFIG", configDataUI)
            defaultConfigInUse = true
        }

        // Both models are replaced, even if only one document failed.
        if (defaultConfigInUse) {
            configModel = adapter.fromJson(defaultMPPconfig)
            configUI = adapterUI.fromJson(defaultUIconfig)
        }

        data.putString("CONFIG_VERSION", config.getLong("config_version").toString())

        val configWorkerRequest = OneTimeWorkRequest.Builder(ConfigWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data.build())
            .build()

        // Enqueued after every parse, not only on failure. REPLACE drops any still-pending request
        // under this name, and the worker waits until the network is connected.
        WorkManager
            .getInstance(appContext)
            .enqueueUniqueWork(
                "config_error_work",
                ExistingWorkPolicy.REPLACE,
                configWorkerRequest
            )


        // A null result from fromJson falls back to an empty default instance.
        remoteConfigPackage = RemoteConfigPackage(
            configModel ?: RemoteConfigModel(),
            configUI ?: RemoteUIConfigModel()
        )
        rcParsed.postValue(true)
    }

}
