/*
 * Shows the newest log lines. showData runs logcat on an IO thread, then switches to the main
 * thread and replaces the list with one text row per line, newest first.
 */
package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The logger: the app's latest log lines, read from the device's log; pulling the list down
 * reads them again.
 */
class LoggerFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        sectionTitle = getString(R.string.logger_fragment_title)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        GlobalScope.launch(Dispatchers.IO) {
            val lines = try {
                // -d dumps the log and exits instead of following it, and -t keeps only the last
                // LINES lines, so readLines reaches the end of the stream.
                val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", LINES.toString()))
                process.inputStream.bufferedReader().readLines()
            } catch (e: Exception) {
                // A failure to start or read logcat shows as a single row with the exception's
                // text.
                listOf(e.toString())
            }
            withContext(Dispatchers.Main) {
                w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                    // asReversed puts the newest line at the top without copying the list.
                    lines.asReversed().forEach { add(textWidget(it)) }
                })
            }
        }
    }

    companion object {
        private const val LINES = 500
    }
}
