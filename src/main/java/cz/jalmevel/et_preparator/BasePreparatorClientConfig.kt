/*
 * Builds the HTTP, XML and Retrofit stack for the preparator data service as lazily created,
 * overridable properties. retrofit depends on tikXml and httpClient, and tikXml depends on
 * httpClient, so a single OkHttp client is created on first use and shared by all three.
 * Subclasses customise the builders through interceptTikXml and interceptRetrofit, which run after
 * the defaults are set and before build.
 */
package cz.jalmevel.et_preparator

import com.android.example.github.util.LiveDataCallAdapterFactory
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.converter.htmlescape.HtmlEscapeStringConverter
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import cz.jalmevel.et_importer.StringPath
import cz.jalmevel.et_importer.type_converters.BooleanConverter
import cz.jalmevel.et_importer.type_converters.DateTypeConverter
import cz.jalmevel.et_importer.type_converters.FloatConverter
import cz.jalmevel.et_importer.type_converters.IntConverter
import cz.jalmevel.et_importer.type_converters.LongConverter
import cz.jalmevel.et_importer.type_converters.StringPathTypeConverter
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BasePreparatorClientConfig {
    open val httpClient by lazy {
        OkHttpClient.Builder()
                .addNetworkInterceptor(StethoInterceptor())
                .build();
    }

    open val tikXml:TikXml by lazy{
        val builder = TikXml.Builder()
            .exceptionOnUnreadXml(false)
                .addTypeConverter(String::class.java, HtmlEscapeStringConverter())
                .addTypeConverter(Float::class.javaObjectType, FloatConverter())
                .addTypeConverter(Date::class.java, DateTypeConverter())
                .addTypeConverter(Long::class.javaObjectType, LongConverter())
                .addTypeConverter(Long::class.java, LongConverter())
                .addTypeConverter(Int::class.javaObjectType, IntConverter())
                .addTypeConverter(Int::class.java, IntConverter())
                .addTypeConverter(Boolean::class.javaObjectType, BooleanConverter())
                .addTypeConverter(Boolean::class.java, BooleanConverter())
            .addTypeConverter(StringPath::class.java,StringPathTypeConverter(httpClient))

        interceptTikXml(builder)

        builder.build()
    }

    open fun interceptTikXml(builder: TikXml.Builder)
    {

    }

    open val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
                .baseUrl("http://preparator.example/data/")
                .addConverterFactory(TikXmlConverterFactory.create(tikXml))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(httpClient)

        // An override can add factories or replace the client or base URL before the instance is
        // built.
        interceptRetrofit(builder)

        builder.build()
    }

    open fun interceptRetrofit(builder: Retrofit.Builder)
    {

    }
}
