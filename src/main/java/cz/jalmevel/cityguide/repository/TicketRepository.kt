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

/**
 * The city's ticket server: tickets, one ticket, a professional's change of a ticket, the
 * categories. The last tickets and categories loaded are kept for offline use, with the user's
 * category choice, and so are the drafts of unsent tickets.
 */
object TicketRepository {
    private const val TICKETS = "TICKETS"
    private const val CATEGORIES = "CATEGORIES"
    private const val DRAFTS = "DRAFTS"

    private val prefs by lazy { createPrefs() }

    private val ticketsAdapter = CityServer.moshi.adapter<List<Ticket>>(Types.newParameterizedType(List::class.java, Ticket::class.java))
    private val categoriesAdapter = CityServer.moshi.adapter<List<TicketCategory>>(Types.newParameterizedType(List::class.java, TicketCategory::class.java))
    private val draftsAdapter = CityServer.moshi.adapter<List<TicketDraftLocal>>(Types.newParameterizedType(List::class.java, TicketDraftLocal::class.java))

    internal interface Api {
        @GET("tickets")
        fun tickets(): Call<List<Ticket>>

        @GET("tickets/{id}")
        fun ticket(@Path("id") id: String): Call<TicketRes>

        @PUT("tickets/{id}")
        fun edit(@Path("id") id: String, @Body draft: TicketDraft): Call<TicketRes>

        @POST("tickets/{id}/comments")
        fun comment(@Path("id") id: String, @Body comment: TicketComment, @Query("close") close: Boolean): Call<TicketRes>

        @GET("ticket-categories")
        fun categories(): Call<List<TicketCategory>>
    }

    private val api get() = CityServer.service(Api::class.java)

    private val offlineTickets: List<Ticket>?
        get() = prefs.getString(TICKETS, null)?.let { ticketsAdapter.fromJson(it) }

    val offlineCategories: List<TicketCategory>?
        get() = prefs.getString(CATEGORIES, null)?.let { categoriesAdapter.fromJson(it) }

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
            api.categories()
        }

    /** Keeps the categories; each keeps the choice the user made for it before. */
    private fun setOfflineCategories(categories: List<TicketCategory>) {
        val old = offlineCategories
        categories.forEach { cat -> old?.firstOrNull { it.id == cat.id }?.let { cat.checked = it.checked } }
        prefs.edit { putString(CATEGORIES, categoriesAdapter.toJson(categories)) }
    }

    /** The drafts of tickets not sent yet. */
    fun uncompleteTickets(): SharedPreferenceLiveData<List<TicketDraftLocal>> =
        object : SharedPreferenceLiveData<List<TicketDraftLocal>>(prefs, DRAFTS, listOf()) {
            override fun getValueFromPreferences(key: String, defValue: List<TicketDraftLocal>) =
                sharedPrefs.getString(key, null)?.let { draftsAdapter.fromJson(it) } ?: defValue
        }
}
