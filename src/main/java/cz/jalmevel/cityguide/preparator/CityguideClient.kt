package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tickaroo.tikxml.TikXml
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.repository.jsonRetrofit
import cz.jalmevel.cityguide.model.NotificationUpdateReq
import cz.jalmevel.cityguide.utils.AttachmentBase64
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.et_importer.Commands
import cz.jalmevel.et_importer.type_converters.BooleanConverter
import cz.jalmevel.et_importer.type_converters.DateTypeConverter
import cz.jalmevel.et_importer.type_converters.FloatConverter
import cz.jalmevel.et_importer.type_converters.IntConverter
import cz.jalmevel.et_importer.type_converters.LongConverter
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_preparator.BasePreparatorClientConfig
import cz.jalmevel.et_preparator.typeadapters.CommandsTypeAdapter
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import pl.gumyns.retrofit_progress.ProgressListener
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.Date

/**
 * The content server's API: content files (full, update or stack) and the booking calls, all read
 * as content XML through TikXml.
 */
interface CityguideClient {

    @GET
    fun import(@Url url: String): LiveData<ApiResponse<CityguidePreparatorResponse>>

    /**
     * The same request, suspended until parsed; a failed call or parse throws instead of giving an
     * ApiResponse.
     */
    @GET
    suspend fun importSync(@Url url: String): CityguidePreparatorResponse

    /**
     * poboId may be null; Retrofit then leaves that part out of the multipart body.
     */
    @Multipart
    @POST
    fun getBookingDates(
        @Url url: String,
        @Part("cinnostId") cinnostId: RequestBody,
        @Part("poboId") poboId: RequestBody?,
        @Part("attributeItem") attributeItem: RequestBody
    ): LiveData<ApiResponse<CityguidePreparatorResponse>>

    @Multipart
    @POST
    fun getBookingTerms(
        @Url url: String,
        @Part("cinnostId") cinnostId: RequestBody,
        @Part("poboId") poboId: RequestBody?,
        @Part("date") date: RequestBody,
        @Part("attributeItem") attributeItem: RequestBody
    ): LiveData<ApiResponse<CityguidePreparatorResponse>>

    /**
     * Only poboId and phone may be left out; every other part is always sent.
     */
    @Multipart
    @POST
    fun sendBooking(
        @Url url: String,
        @Part("cinnostId") cinnostId: RequestBody,
        @Part("poboId") poboId: RequestBody?,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody?,
        @Part("date") date: RequestBody,
        @Part("time") time: RequestBody,
        @Part("attributeItem") attributeItem: RequestBody
    ): LiveData<ApiResponse<CityguidePreparatorResponse>>

    /**
     * The push-token upload, sent as JSON to the content server.
     */
    interface NotificationClient {
        // A relative path, so it is appended to the base URL of notificationInstance.
        @POST("notifications/token")
        fun updateToken(@Body req: NotificationUpdateReq): Call<ResponseBody>
    }

    /**
     * The online editor's items (RC.editorBaseUrl, else <c.server>/editor), JSON: a section's
     * items (by its slug); an item is changed or deleted only for its creator (the push id that
     * made it).
     */
    interface EditorClient {
        @GET("items")
        fun items(@Query("slug") slug: String): LiveData<ApiResponse<List<EditorItem>>>

        /** A new item of the type in the section with the slug. */
        @POST("items")
        fun createItem(@Body req: ItemReq): LiveData<ApiResponse<EditorErrorResponse>>

        @PUT("items/{id}")
        fun updateItem(@Path("id") id: Long, @Body req: ItemReq): LiveData<ApiResponse<EditorErrorResponse>>

        /**
         * A DELETE carries no body, so the creator goes as a query parameter; a null one is left
         * out.
         */
        @DELETE("items/{id}")
        fun deleteItem(@Path("id") id: Long, @Query("creator") creator: String?): LiveData<ApiResponse<EditorErrorResponse>>

        /**
         * An item's fields as saved; [removedPhotos] are URLs of its photos to drop, [photos] the
         * photos added.
         */
        data class ItemReq(
            val creator: String?,
            val title: String?,
            val text: String?,
            val category: String?,
            val removedPhotos: List<String> = emptyList(),
            val photos: List<AttachmentBase64> = emptyList(),
            val slug: String? = null,
            val type: Int? = null
        )
    }

    /**
     * The TikXml setup of the library, with the commands of a file run against the database and,
     * when strict, strict converters: a value of the wrong type fails the import with a
     * message naming it, and the last guids read are kept for the error report.
     */
    class Config(
        private val progressListener: ProgressListener? = null,
        private val strict: Boolean = false
    ) : BasePreparatorClientConfig() {

        /**
         * Built once on top of the library's client. The progress interceptor is added only when a
         * listener was given.
         */
        override val httpClient: OkHttpClient by lazy {
            val builder = super.httpClient.newBuilder()
            // As a network interceptor it sees the body before transparent gzip decoding, so the
            // counted bytes and contentLength are on the same scale.
            progressListener?.let { builder.addNetworkInterceptor(ProgressInterceptor(it)) }
            builder.build()
        }

        override fun interceptTikXml(builder: TikXml.Builder) {
            // Delete commands run while the file is parsed. This is before saveResponseToDB stores
            // its rows and outside that transaction.
            builder.addTypeAdapter(Commands::class.java, CommandsTypeAdapter { table, guid ->
                CityguidePreparatorRepository.deleteRow(App.database, table, guid)
            })
            if (strict) {
                // Boxed (javaObjectType) and primitive classes are both registered, as nullable
                // and non-null fields map to different Java types.
                builder.addTypeConverter(Float::class.javaObjectType, FloatConverter(true))
                    .addTypeConverter(Date::class.java, DateTypeConverter(true))
                    .addTypeConverter(Long::class.javaObjectType, LongConverter(true))
                    .addTypeConverter(Long::class.java, LongConverter(true))
                    .addTypeConverter(Int::class.javaObjectType, IntConverter(true))
                    .addTypeConverter(Int::class.java, IntConverter(true))
                    .addTypeConverter(Boolean::class.javaObjectType, BooleanConverter(true))
                    .addTypeConverter(Boolean::class.java, BooleanConverter(true))
            }
        }
    }

    companion object {
        /**
         * Each client is built on first use. Switching dev or debug mode picks the other without
         * rebuilding.
         */
        private val lenient by lazy { create(strict = false) }
        private val strict by lazy { create(strict = true) }

        /**
         * The client, strict while dev or debug mode is on.
         */
        val instance: CityguideClient
            get() = if (DevPrefs.isDevOrDebug()) strict else lenient

        /**
         * Renamed on the JVM, as the getter of instance already has the signature getInstance().
         */
        @JvmName("getClientInstance")
        fun getInstance(): CityguideClient = instance

        /**
         * A client whose downloads report their progress to the listener.
         */
        fun create(progressListener: ProgressListener? = null, strict: Boolean = DevPrefs.isDevOrDebug()): CityguideClient =
            Config(progressListener, strict).retrofit.create(CityguideClient::class.java)

        /**
         * Not cached: built on each access, so a changed RC.editorBaseUrl or server takes effect.
         * Retrofit needs a trailing '/', and trimEnd then adding one gives exactly one, e.g.
         * "x/editor//" becomes "x/editor/".
         */
        val editorInstance: EditorClient
            get() = jsonRetrofit.newBuilder()
                .baseUrl(RC.editorBaseUrl.ifBlank { "${c.server}/editor" }.trimEnd('/') + "/")
                .build()
                .create(EditorClient::class.java)

        val notificationInstance: NotificationClient by lazy {
            // Built once from the folder of the default content URL, dropping the query and then
            // the last segment, e.g. "h/a/full.xml?v=2" gives "h/a/".
            Retrofit.Builder()
                .baseUrl(CityguidePreparatorRepository().defaultUrl.substringBefore('?').substringBeforeLast('/') + "/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .client(Config().httpClient)
                .build()
                .create(NotificationClient::class.java)
        }
    }
}
