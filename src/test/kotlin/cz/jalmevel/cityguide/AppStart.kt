package cz.jalmevel.cityguide

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import cz.jalmevel.et_kutils.appContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ReplacementServer
import stubserver.serveRating
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the replacement server with the content (and Remote Config
 * values) given, launches MainActivity in Robolectric, runs it until idle, prints the screen shown
 * and writes a PNG of it. Not a test (its name keeps it out of the suite); run it with
 * mvn -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.content=<dir> [...]
 * - start.content: a folder served as /content/ (the app reads /content/output/content.xml)
 * - start.config: a folder of Remote Config values, each file's name (without extension) its key
 * - start.link: a link the app is opened with (an ACTION_VIEW intent)
 * - start.extras: intent extras, name=value,... (value long:N or int:N for numbers)
 * - start.profi: login:password, the professional's account the ticket server signs in
 * - start.png: where the PNG goes (target/start.png)
 * - start.data: where the app's preferences are kept between runs, as a device keeps them
 *   (target/start-data; delete it to start as a new install)
 * The tests use its steps too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Without start.content the run stops at once with this message.
        val server = serve(File(System.getProperty("start.content") ?: error("-Dstart.content=<dir> is needed")),
            System.getProperty("start.config")?.let { File(it) })
        server.serveRating()
        // Split at the first colon, so the password may hold colons; with no colon, both the login
        // and the password are the whole value.
        System.getProperty("start.profi")?.let { server.profiAccounts[it.substringBefore(':')] = it.substringAfter(':') }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            System.getProperty("start.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
            // Entries without '=' are skipped, and commas cannot be part of a value. Each entry is
            // split at its first '=', so "a=long:5" puts the Long 5 under "a", and the value may
            // itself hold '='.
            System.getProperty("start.extras")?.split(",")?.filter { it.contains("=") }?.forEach {
                val (name, value) = it.split("=", limit = 2)
                when {
                    // A malformed number throws NumberFormatException before the app is launched.
                    value.startsWith("long:") -> intent.putExtra(name, value.removePrefix("long:").toLong())
                    value.startsWith("int:") -> intent.putExtra(name, value.removePrefix("int:").toInt())
                    else -> intent.putExtra(name, value)
                }
            }
            val data = File(System.getProperty("start.data") ?: "target/start-data", "shared_prefs")
            val prefs = File(RuntimeEnvironment.getApplication().dataDir, "shared_prefs")
            // Stored preferences are copied in before launch so the app reads them on start.
            data.takeIf { it.isDirectory }?.copyRecursively(prefs, overwrite = true)
            val activity = launch(intent).get()
            println("Screen: " + (activity.navigator.lastFragment?.javaClass?.name ?: "(splash)"))
            texts(activity.window.decorView).forEach { println("  $it") }
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            png(activity.window.decorView, png)
            println("PNG: ${png.absolutePath}")
            // Waits for pending SharedPreferences writes to reach their files before they are
            // copied back.
            android.app.QueuedWork.waitToFinish()
            prefs.takeIf { it.isDirectory }?.copyRecursively(data, overwrite = true)
        } finally {
            // The server is stopped even when launching or drawing fails.
            server.stop()
        }
    }

    companion object {
        /** The replacement server with the content folder as /content/ and the config folder's values ([serveConfig] unless it gives its own); the app pointed at it. */
        fun serve(content: File, config: File? = null): ReplacementServer {
            val server = ReplacementServer().serveDirectory("content", content)
            // The bundled values go in first, so files in the config folder override them by name.
            serveConfig(server)
            config?.listFiles()?.filter { it.isFile }?.forEach { server.remoteConfig[it.nameWithoutExtension] = it.readText().trim() }
            // Set before the app launches, which is the only time it can be read on start.
            System.setProperty("cityguide.server", server.baseUrl)
            return server.start()
        }

        /** Remote Config: the bundled values with the services' URLs on the server (the serve* prefixes). */
        fun serveConfig(server: ReplacementServer) {
            fun raw(id: Int) = RuntimeEnvironment.getApplication().resources.openRawResource(id).reader().readText()
            server.remoteConfig["ui_config"] = raw(R.raw.default_ui_config)
            // Only empty values are filled in: "rating_base_url": "" becomes "rating_base_url":
            // "${server}/rating", where ${server} stays literal text. Values that are already set
            // are left alone.
            server.remoteConfig["mpp_config"] = listOf("rating_base_url\": \"" to "rating", "editor_base_url\": \"" to "editor",
                "\"reservation\": { \"base_url\": \"" to "reservation", "service_provider_base_url\": \"" to "eshop",
                "\"mpla\": { \"base_url\": \"" to "mpla", "payment_url\": \"" to "mpla/payments")
                .fold(raw(R.raw.default_mpp_config)) { json, (key, path) -> json.replace(key + "\"", key + "\${server}/$path\"") }
        }

        /** [serve] with a copy of the tests' sample content as [content]/output/content.xml. */
        fun serveSample(content: File): ReplacementServer {
            File(content, "output").mkdirs()
            AppStart::class.java.getResource("/content/sample.xml")!!.openStream().use { s -> File(content, "output/content.xml").outputStream().use { s.copyTo(it) } }
            return serve(content)
        }

        /** Stops the server and unpoints the app. */
        fun stop(server: ReplacementServer) {
            server.stop()
            System.clearProperty("cityguide.server")
        }

        /** Launches MainActivity with the intent and runs it until its screen stays the same (at most [seconds]). */
        fun launch(intent: Intent, seconds: Int = 30): ActivityController<MainActivity> {
            // A WorkManager of this application: one kept from an earlier test (and its constraint trackers)
            // would watch that test's network.
            val configuration = Configuration.Builder().build()
            // The tracker singleton is cleared so new trackers are created for this application
            // context.
            Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(WorkManagerImpl(appContext, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            runUntilIdle(controller.get(), seconds)
            return controller
        }

        fun runUntilIdle(activity: MainActivity, seconds: Int = 30) {
            val end = System.currentTimeMillis() + seconds * 1000L
            var last = ""
            var stableSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // The screen's signature is the top fragment's class plus its shown texts.
                val now = (activity.navigator.lastFragment?.javaClass?.name ?: "") + texts(activity.window.decorView)
                if (now != last) { last = now; stableSince = System.currentTimeMillis() }
                else if (activity.navigator.lastFragment != null && System.currentTimeMillis() - stableSince > 1500) return
                Thread.sleep(20)
            }
        }

        /** The texts of the shown text views, in layout order. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            // Blank texts are left out.
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The texts of the activity's screen. */
        fun texts(activity: MainActivity) = texts(activity.window.decorView)

        /** The view and all views under it. */
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The first shown view under [v] that passes [test]. */
        fun find(v: View, test: (View) -> Boolean): View? = when {
            v.isShown && test(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
            else -> null
        }

        /** Clicks the clickable view that holds the text. */
        fun click(root: View, text: String) {
            var v = find(root) { it is TextView && it.text.toString() == text }
            // Walks up from the text to the first clickable ancestor; with no such ancestor, the
            // !! below throws.
            while (v != null && !v.isClickable) v = v.parent as? View
            v!!.performClick()
        }

        /** The first edit field under the view. */
        fun editText(v: View): EditText? = when (v) {
            is EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editText(v.getChildAt(it)) }
            else -> null
        }

        /** Draws the screen into a PNG with Robolectric's native graphics. */
        fun png(root: View, file: File) {
            // At least 1×1, because createBitmap rejects a zero width or height, as a view that
            // was never laid out has.
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // absoluteFile gives a bare file name a parent folder to create.
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
