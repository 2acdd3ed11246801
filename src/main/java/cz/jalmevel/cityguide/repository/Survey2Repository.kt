/*
 * Loads and sends surveys through CityServer. The list call gives CityServer.resource the stored
 * JSON as its LOADING data and a callback that rewrites the store on success. The answer call
 * gives no offline data and parses an error body as BaseError.
 */
package cz.jalmevel.cityguide.repository

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.squareup.moshi.Types
import cz.jalmevel.cityguide.utils.createPrefs
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.tickets.BaseError
import cz.jalmevel.et_kutils.tickets.Survey2
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The city's survey server: the surveys (the last list loaded is kept for offline use) and the
 * sending of a survey's answers; a refused sending carries the server's BaseError as its data.
 */
object Survey2Repository {
    private const val SURVEYS = "SURVEYS"

    private val prefs by lazy { createPrefs() }

    /**
     * The full List<Survey2> type is built because Moshi cannot get the element type from
     * List::class alone.
     */
    private val surveysAdapter = CityServer.moshi.adapter<List<Survey2>>(Types.newParameterizedType(List::class.java, Survey2::class.java))

    internal interface Api {
        @GET("surveys")
        fun surveys(): Call<List<Survey2>>

        @POST("surveys/{id}/answers")
        fun sendAnswers(@Path("id") id: String, @Body answers: List<Survey2AnswerData>): Call<Any>
    }

    /**
     * Each access builds a new Retrofit service whose relative paths resolve against c.server +
     * "/".
     */
    private val api get() = CityServer.service(Api::class.java)

    /**
     * An empty success stores "[]", so the next offline read is an empty list, not null; an error
     * keeps the stored list as its data.
     */
    fun loadSurvey2ListWithOfflineData(): LiveData<Resource<List<Survey2>>> =
        CityServer.resource(prefs.getString(SURVEYS, null)?.let { surveysAdapter.fromJson(it) }, { surveys ->
            prefs.edit { putString(SURVEYS, surveysAdapter.toJson(surveys ?: listOf())) }
        }) { api.surveys() }

    /**
     * The error data is null when the error text is not BaseError JSON.
     */
    fun sendAnswer(answers: List<Survey2AnswerData>, surveyId: String): LiveData<Resource<Any>> =
        CityServer.resource(errorData = { CityServer.errorJson(it, BaseError::class.java) }) { api.sendAnswers(surveyId, answers) }
}
