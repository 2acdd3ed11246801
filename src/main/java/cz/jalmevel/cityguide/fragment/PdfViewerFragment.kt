/*
 * Renders a PDF into a vertical column of page images at screen width, inside a ScrollView. The
 * path is used as given, or first resolved to a downloaded local file when LOCAL is set. Every
 * page is rendered during onCreateView, and any failure adds an error text instead.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.dp
import java.io.File

/**
 * A PDF shown page under page: the content's downloaded file of a path (local) or a file path,
 * with the toolbar in the section's colour.
 */
class PdfViewerFragment : BaseFragment() {

    companion object {
        private const val PATH = "PATH"
        private const val SECTION_COLOR = "SECTION_COLOR"
        private const val LOCAL = "LOCAL"

        fun newInstance(path: String, sectionColor: Int, local: Boolean) = PdfViewerFragment().apply {
            arguments = Bundle().apply {
                putString(PATH, path)
                putInt(SECTION_COLOR, sectionColor)
                putBoolean(LOCAL, local)
            }
        }
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        // A missing argument reads as 0, and 0 means the action bar keeps its background.
        val color = arguments?.getInt(SECTION_COLOR) ?: 0
        if (color != 0) (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(color))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pages = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val path = arguments?.getString(PATH) ?: ""
        // When resolution yields null, file stays null and the requireNotNull below fails into the
        // error text.
        val file = (if (arguments?.getBoolean(LOCAL) == true) PreparatorUtils.getLocalFilePath(path) else path)?.let { File(it) }
        try {
            // A null file or a file that can't be opened throws, and the exception is caught by
            // the outer catch.
            val renderer = PdfRenderer(ParcelFileDescriptor.open(requireNotNull(file), ParcelFileDescriptor.MODE_READ_ONLY))
            try {
                val width = inflater.context.resources.displayMetrics.widthPixels
                for (i in 0 until renderer.pageCount) {
                    val page = renderer.openPage(i)
                    // Keeps the page's aspect ratio with integer math; for example, width 1080 and
                    // a 612×792 page give 1080·792/612 = 1397 pixels.
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    // Painted white first, because rendering only draws the page content onto the
                    // bitmap.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows one open page at a time, so each page is closed before
                    // the next one opens.
                    page.close()
                    pages.addView(ImageView(inflater.context).apply {
                        setImageBitmap(bitmap)
                        adjustViewBounds = true
                        setPadding(0, 0, 0, 4.dp)
                    })
                }
            } finally {
                // Runs even when a page fails, so the renderer and its file descriptor are
                // released.
                renderer.close()
            }
        } catch (e: Exception) {
            pages.addView(TextView(inflater.context).apply {
                setText(R.string.failed_to_open_target)
                setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            })
        }
        return ScrollView(inflater.context).apply { addView(pages) }
    }
}
