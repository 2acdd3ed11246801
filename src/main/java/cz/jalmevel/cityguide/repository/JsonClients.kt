package cz.jalmevel.cityguide.repository

import com.android.example.github.util.LiveDataCallAdapterFactory
import cz.jalmevel.cityguide.model.mpMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit for the city's JSON services (e-shop, marketplace, parking, rating). Their URLs come from
 * Remote Config, read at call time, so every call takes its full URL.
 */
internal val jsonRetrofit: Retrofit by lazy {
    // Retrofit needs a base URL even when a call passes a full @Url; a full @Url replaces it.
    Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(MoshiConverterFactory.create(mpMoshi))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .client(OkHttpClient())
        .build()
}
