package cz.jalmevel.cityguide.repository

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.squareup.moshi.Types
import cz.jalmevel.cityguide.utils.createPrefs
import cz.jalmevel.et_kutils.SharedPreferenceLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketComment
import cz.jalmevel.et_kutils.tickets.TicketDraft
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal
import cz.jalmevel.et_kutils.tickets.TicketRes
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import android.util.Base64
import java.io.File

/**
 * The city's ticket server: tickets, one ticket, a professional's change of a ticket, the
 * categories, a new ticket, the professional's login. The last tickets and categories loaded are
 * kept for offline use, with the user's category choice, and so are the drafts of unsent tickets.
 */
object TicketRepository {
    private const val TICKETS = "TICKETS"
    private const val CATEGORIES = "CATEGORIES"
    private const val DRAFTS = "DRAFTS"

    private val prefs by lazy { createPrefs() }

    private val ticketsAdapter = CityServer.moshi.adapter<List<Ticket>>(Types.newParameterizedType(List::class.java, Ticket::class.java))
    private val categoriesAdapter = CityServer.moshi.adapter<List<TicketCategory>>(Types.newParameterizedType(List::class.java, TicketCategory::class.java))
    private val draftsAdapter = CityServer.moshi.adapter<List<TicketDraftLocal>>(Types.newParameterizedType(List::class.java, TicketDraftLocal::class.java))

    /**
     * Paths are relative to CityServer's base URL at c.server.
     */
    internal interface Api {
        @GET("tickets")
        fun tickets(): Call<List<Ticket>>

        @GET("tickets/{id}")
        fun ticket(@Path("id") id: String): Call<TicketRes>

        @PUT("tickets/{id}")
        fun edit(@Path("id") id: String, @Body draft: TicketDraft): Call<TicketRes>

        // close goes as the query parameter close=true or close=false.
        @POST("tickets/{id}/comments")
        fun comment(@Path("id") id: String, @Body comment: TicketComment, @Query("close") close: Boolean): Call<TicketRes>

        @GET("ticket-categories")
        fun categories(): Call<List<TicketCategory>>

        @POST("tickets")
        fun create(@Body draft: TicketDraft): Call<TicketRes>

        // The body is a JSON object with login and password fields.
        @POST("profi/login")
        fun profiLogin(@Body login: Map<String, String>): Call<TicketRes>
    }

    /**
     * Built on each access, so it follows c.server's current value.
     */
    private val api get() = CityServer.service(Api::class.java)

    /**
     * Null when no list has been kept yet.
     */
    private val offlineTickets: List<Ticket>?
        get() = prefs.getString(TICKETS, null)?.let { ticketsAdapter.fromJson(it) }

    val offlineCategories: List<TicketCategory>?
        get() = prefs.getString(CATEGORIES, null)?.let { categoriesAdapter.fromJson(it) }

    /**
     * A success replaces the kept tickets (an empty list for an empty body); an error leaves them
     * as they were.
     */
    fun loadTicketsWithOfflineData(): LiveData<Resource<List<Ticket>>> =
        CityServer.resource(offlineTickets, { tickets -> prefs.edit { putString(TICKETS, ticketsAdapter.toJson(tickets ?: listOf())) } }) {
            api.tickets()
        }

    fun loadTicket(id: String): LiveData<Resource<TicketRes>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, TicketRes::class.java) }) { api.ticket(id) }

    fun editProfiTickets(id: String, draft: TicketDraft): LiveData<Resource<TicketRes>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, TicketRes::class.java) }) { api.edit(id, draft) }

    /** Adds the comment to the ticket; with [close] the ticket is closed too. */
    fun addComment(id: String, comment: TicketComment, close: Boolean): LiveData<Resource<TicketRes>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, TicketRes::class.java) }) { api.comment(id, comment, close) }

    /** The categories from the server, each keeping the user's choice; the kept ones while offline. */
    fun loadCategoriesWithOfflineData(): LiveData<Resource<List<TicketCategory>>> =
        CityServer.resource(offlineCategories, { cats -> cats?.let { setOfflineCategories(it) } }) {
            // Unlike tickets, an empty body saves nothing, so the kept categories stay.
            api.categories()
        }

    /** The kept categories with the user's choice, current while observed. */
    fun offlineCategoriesLive(): SharedPreferenceLiveData<List<TicketCategory>> =
        object : SharedPreferenceLiveData<List<TicketCategory>>(prefs, CATEGORIES, listOf()) {
            // Parsed again on each change of the key. With no kept list, observers get an empty
            // list.
            override fun getValueFromPreferences(key: String, defValue: List<TicketCategory>) =
                sharedPrefs.getString(key, null)?.let { categoriesAdapter.fromJson(it) } ?: defValue
        }

    /** Keeps the user's choice of categories (their checked flags). */
    fun checkCategories(categories: List<TicketCategory>) =
        prefs.edit { putString(CATEGORIES, categoriesAdapter.toJson(categories)) }

    /** Keeps the categories; each keeps the choice the user made for it before. */
    private fun setOfflineCategories(categories: List<TicketCategory>) {
        val old = offlineCategories
        // Copies each kept checked flag onto the server's category of the same id, changing those
        // objects. E.g. kept [1 checked, 2 unchecked] and new [1, 3] store 1 checked and 3 with
        // the server's flag; 2 is dropped.
        categories.forEach { cat -> old?.firstOrNull { it.id == cat.id }?.let { cat.checked = it.checked } }
        prefs.edit { putString(CATEGORIES, categoriesAdapter.toJson(categories)) }
    }

    /** The drafts of tickets not sent yet. */
    fun uncompleteTickets(): SharedPreferenceLiveData<List<TicketDraftLocal>> =
        object : SharedPreferenceLiveData<List<TicketDraftLocal>>(prefs, DRAFTS, listOf()) {
            override fun getValueFromPreferences(key: String, defValue: List<TicketDraftLocal>) =
                sharedPrefs.getString(key, null)?.let { draftsAdapter.fromJson(it) } ?: defValue
        }

    /** Keeps the draft (replacing one of the same id). */
    fun saveDraft(draft: TicketDraftLocal) = prefs.edit {
        // Reads the stored drafts straight from prefs, drops any with the draft's id and appends
        // the draft, so a saved draft moves to the end.
        putString(DRAFTS, draftsAdapter.toJson(uncompleteTickets().getValueFromPreferences(DRAFTS, listOf()).filter { it.id != draft.id } + draft))
    }

    fun removeDraft(id: String) = prefs.edit {
        // An unknown id writes the list unchanged.
        putString(DRAFTS, draftsAdapter.toJson(uncompleteTickets().getValueFromPreferences(DRAFTS, listOf()).filter { it.id != id }))
    }

    /** Sends the new ticket with the photos at its paths. */
    fun sendTicket(draft: TicketDraftLocal): LiveData<Resource<TicketRes>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, TicketRes::class.java) }) {
            // Runs inside CityServer's call lambda, so the photos are read on the pool thread. A
            // file that can't be read turns into an error result. Each photo is Base64 without
            // line breaks.
            api.create(TicketDraft(draft.title, draft.description, null, draft.categoryId, draft.latitude, draft.longitude,
                draft.email, draft.phone, draft.imagesPath?.map { Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP) }))
        }

    /** Signs the professional in at the ticket server; a refused login is ERROR_AUTHORIZATION. */
    fun profiLogin(login: String, password: String): LiveData<Resource<TicketRes>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, TicketRes::class.java) }) {
            api.profiLogin(mapOf("login" to login, "password" to password))
        }
}
