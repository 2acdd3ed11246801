package cz.jalmevel.cityguide.repository

import com.android.example.github.util.LiveDataCallAdapterFactory
import cz.jalmevel.cityguide.model.mpMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit for the city's JSON services (e-shop, marketplace, parking). They are at the address the
 * setting "cityguide.server" (system property, or environment variable CITYGUIDE_SERVER) gives, e.g.
 * the replacement server, read at call time, so every call takes its full URL.
 */
internal val jsonRetrofit: Retrofit by lazy {
    Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(MoshiConverterFactory.create(mpMoshi))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .client(OkHttpClient())
        .build()
}

internal val cityServerUrl: String
    get() = (System.getProperty("cityguide.server") ?: System.getenv("CITYGUIDE_SERVER") ?: "").trimEnd('/')
