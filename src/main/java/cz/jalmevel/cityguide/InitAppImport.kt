/*
 * Wraps the database import as a no-argument function so it can be passed as importAction. When
 * invoked, it starts importer.import with a completion callback. That callback downloads each new
 * stack URL, saves the responses, reports any error code and message to the activity, and finally
 * calls initAfterImport.
 */
package cz.jalmevel.cityguide

import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.cityguide.preparator.CityguidePreparatorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@kotlinx.coroutines.ExperimentalCoroutinesApi
class InitAppImport(
    private val importer: CityguidePreparatorRepository,
    private val activity: MainActivity,
    private val initAfterImport: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        importer.import(
            activity,
            { code: Int?, message: String? ->
                runBlocking {
                    // All responses are collected before any is saved, and each is saved through a
                    // new repository instance.
                    val deffer: MutableList<CityguidePreparatorResponse> = mutableListOf()
                    App.database.controlDao().getNewStackUrls().forEach {
                        // A URL whose download throws is skipped, so the remaining stacks still
                        // import.
                        try {
                            deffer += CityguideClient.instance.importSync(it)
                        } catch (e: Exception) {
                        }
                    }
                    withContext(Dispatchers.IO) {
                        deffer.forEach {
                            CityguidePreparatorRepository().saveResponseToDB(it)
                        }
                    }
                }
                // Runs only after runBlocking returns, so errors are reported once every collected
                // stack is saved.
                activity.handleXmlError(code, message)
                initAfterImport.invoke()
            },
            { activity.dbImpoted = true },
            activity.getImporterProgressListener()
        )
    }
}
