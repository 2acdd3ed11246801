/*
 * Runs the content import end to end under Robolectric: a temporary folder holds the sample XML
 * and a small PDF, the replacement server serves that folder over HTTP, and the import writes into
 * an in-memory Room database. Each test calls CityguidePreparatorRepository through the import
 * helper, which polls the main looper until onFinished reports, then reads rows back through the
 * DAOs. Files made with write land in the served folder, so a test must write them after setUp and
 * before the import that fetches them. The dev-mode tests check how a value of the wrong type is
 * handled in each mode.
 */
package cz.jalmevel.cityguide.preparator

import android.os.Looper
import androidx.room.Room
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.AppDatabase
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.viewModel.await
import cz.jalmevel.et_importer.type_converters.LongConverter
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.network.api.ApiErrorResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentImportTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Built in memory, so each test starts empty and nothing survives db.close in tearDown;
        // main-thread queries are allowed because the DAO checks run on the test thread.
        db = Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).allowMainThreadQueries().build()
        // The import writes through App.database, so this must be set before any import runs.
        App.database = db
        val content = dir.newFolder("content")
        // Copies the sample from the test resources into the served folder; the non-null assertion
        // fails setUp at once if the resource is absent.
        javaClass.getResource("/content/sample.xml")!!.openStream().use { s -> File(content, "sample.xml").outputStream().use { s.copyTo(it) } }
        File(content, "program.pdf").writeText("%PDF-1.4 program")
        // The folder is served under the content path, so server.url of content/x fetches the file
        // x in it.
        server = ReplacementServer().serveDirectory("content", content).start()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    private val PROMO = "PROMO1"

    /**
     * Writes into the same served folder, so a file written mid-test is fetched by the next
     * import.
     */
    private fun write(name: String, xml: String) = File(dir.root, "content/$name").writeText(xml)

    /** Runs an import, from the URL or else as the app starts one, and returns what its onFinished got. */
    private fun import(url: String?): Pair<Int?, String?> {
        // Stays null until onFinished runs; a success reports null to null, and a failure reports
        // an HTTP code or null, together with a message.
        var result: Pair<Int?, String?>? = null
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        if (url == null) CityguidePreparatorRepository().import(activity, { code, msg -> result = code to msg }, {})
        else CityguidePreparatorRepository().importCustomUrl(url, activity, { code, msg -> result = code to msg }, {})
        // Waits at most ten seconds, idling the main looper on each pass so callbacks posted to it
        // can run; if onFinished never ran, result!! throws.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun importedContentIsReadBackThroughTheDaos() {
        assertEquals(null to null, import(server.url("content/sample.xml")))

        // Section 10 and its child 11 come back in that order, with the controls and options of
        // section 10 attached.
        val sections = db.sectionDao().loadFullByQuery(QueryHelper.getSectionsForSection(10)).await()!!
        assertEquals(listOf(10L, 11L), sections.map { it.guid })
        assertEquals(listOf(20L, 21L), sections[0].controls.map { it.guid })
        assertEquals("Hudba", sections[0].controls[0].options.single().name)

        val item = db.itemDao().loadByGuid(100).await()!!
        assertEquals("koncert na namesti", item.titleNormalized)
        assertEquals(13.9f, item.longitude)
        assertEquals(listOf(300L), item.dates.map { it.guid })
        assertEquals("+420 123 456 789", item.contacts.single().value)
        assertEquals("Akce", item.parentSectionBrief?.title)

        // The PDF attribute's path resolves to a local copy made during the import, which holds
        // the text setUp wrote.
        val pdf = item.attributes.first { it.type == AttributeType.ATTACHMENT_PDF.value }.path!!.value
        assertEquals("%PDF-1.4 program", PreparatorUtils.getLocalFileFromPath(pdf)!!.readText())

        assertEquals(100L, db.itemDao().loadItemGuid("cityguide://item/100"))
        // A link to an item that is not stored gives 0 rather than null.
        assertEquals(0L, db.itemDao().loadItemGuid("cityguide://item/999"))
        assertEquals(1, db.itemDao().getNewItemCount(10, java.util.Date(0)))
        assertEquals(PROMO, db.attributeDao().getAttributesByType(AttributeType.PROMO_CODE.value).single().value)
        assertEquals(listOf(server.url("content/stack.xml")), db.controlDao().getNewStackUrls())
        // This stored update address is what a later import with no URL fetches.
        assertEquals(server.url("content/update.xml"), CityguidePreparatorRepository().updateContentUrlLiveData.await())
        assertEquals(listOf(100L), db.sectionDao().loadFullByUrl("cityguide://events")!!.items.map { it.guid })
    }

    @Test
    fun theNextImportReadsTheUpdateWhichDeletesByCommandAndReplacesRows() {
        import(server.url("content/sample.xml"))
        // Written after the first import, which stored the update.xml address, so import(null)
        // fetches this file; the non-numeric delete and the unknown element do not fail the
        // import.
        write("update.xml", """<preparator><commands><item delete="101"/><item delete="x"/><nothing delete="1"/><date reason="old" delete="300"/></commands>
            <entities><item guid="100" itemSection="10" title="Koncert v parku"/></entities></preparator>""")

        assertEquals(null to null, import(null))

        assertNull(db.itemDao().loadByGuid(101).await { true })
        assertEquals("Koncert v parku", db.itemDao().loadByGuid(100).await()!!.title)
        // The date delete command leaves item 100 with no dates.
        assertEquals(emptyList<Long>(), db.itemDao().loadByGuid(100).await()!!.dates.map { it.guid })
        // the file had no Content element, so the next update is read from the same place
        assertEquals(server.url("content/update.xml"), db.contentDao().getContent().updateContentUrl)
    }

    @Test
    fun clientCallsReportTheirOutcomeAsApiResponses() {
        // CityguideClient is called directly here, without the repository, and its LiveData gives
        // the parsed document.
        val ok = CityguideClient.instance.import(server.url("content/sample.xml")).await()
        assertEquals(PROMO, ((ok as ApiSuccessResponse).body.entities!!.attribute!!.first().value))

        // Started and at once stopped, so nothing listens at its URL and the request fails without
        // an HTTP status.
        val closed = ReplacementServer().also { it.start(); it.stop() }
        val offline = CityguideClient.instance.import(closed.url("content/sample.xml")).await() as ApiErrorResponse
        assertEquals(null to true, offline.errorCode to offline.isNetworkUnavailable)
    }

    @Test
    fun aMissingFileReportsItsHttpStatus() {
        val (code, msg) = import(server.url("content/none.xml"))
        assertEquals(404, code)
        assertTrue(msg!!.contains("none.xml"))

        // a file of the content that the server doesn't have is not saved
        val pdf = server.url("content/none.pdf")
        // The attribute points at a file the server lacks; the import still succeeds but keeps no
        // local copy.
        write("pdf.xml", """<preparator><entities><item guid="9" title="A"/><attribute guid="202" attributeItem="9" type="2" path="$pdf"/></entities></preparator>""")
        assertEquals(null to null, import(server.url("content/pdf.xml")))
        assertNull(PreparatorUtils.getLocalFileFromPath(pdf))
    }

    @Test
    fun inDevModeAValueOfTheWrongTypeFailsTheImportAndNamesTheLastGuids() {
        DevPrefs.setDevMode(true)
        // Item 7 is valid, while item 8 has a non-numeric value for a Long field.
        write("bad.xml", """<preparator><entities><item guid="7" title="A"/><item guid="8" itemSection="ten"/></entities></preparator>""")

        val (code, msg) = import(server.url("content/bad.xml"))

        assertNull(code)
        assertTrue(msg, msg!!.contains("ten"))
        // After its first line, lastConverted lists the most recently converted guids first: 8,
        // then 7.
        assertTrue(LongConverter.lastConverted.lines().drop(1).take(2) == listOf("8", "7"))
        // Item 7 came before the failing row yet is not stored, so the failed import keeps none of
        // its rows.
        assertNull(db.itemDao().loadByGuid(7).await { true })
    }

    @Test
    fun outsideDevModeAValueOfTheWrongTypeIsLeftEmpty() {
        write("bad.xml", """<preparator><entities><item guid="8" itemSection="ten"/></entities></preparator>""")

        assertEquals(null to null, import(server.url("content/bad.xml")))

        // await with a condition that is always true takes the first value even if it is null,
        // which the default condition would keep waiting out.
        val item = db.itemDao().loadByGuid(8).await { true }
        assertNotNull(item)
        assertNull(item!!.itemSection)
    }
}
