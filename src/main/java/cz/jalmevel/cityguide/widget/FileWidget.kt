/*
 * Shows a file-picking form row: a text field with the chosen file's name and a hint, a pick
 * button wired to the inherited click listener, and an optional delete icon. Callers set uri,
 * name, hint and the listeners before bind. getFile turns the uri into a java.io.File. Content
 * URIs are copied into the cache directory under their display name, and other URIs are converted
 * directly.
 */
package cz.jalmevel.cityguide.widget

import android.net.Uri
import android.provider.OpenableColumns
import android.view.View

import androidx.core.net.toFile

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget.DynamicViewHolder

import kotlinx.android.synthetic.main.widget_file.view.*

import java.io.File
import java.io.FileOutputStream

class FileWidget(idString: String = "") : MyDynamicWidget<DynamicViewHolder>(-1, idString) {
    var hint: String? = null
    var uri: Uri? = null
    var name: String? = null
    override val viewLayoutId: Int
        get() = R.layout.widget_file
    var textValue: String? = null
    var onCloseClickListener: View.OnClickListener? = null
    override fun bind(holder: DynamicViewHolder) {
        uri?.let {
            // An explicit name overrides the display name from the resolver.
            textValue = name ?: fileName(it)
            holder.itemView.textInputEditText.setText(textValue)
        } ?: run {
            textValue = null
            holder.itemView.textInputEditText.setText(textValue)
        }
        holder.itemView.textInputEditText.hint = hint
        // A null listener hides the icon and also clears any listener left by a previous bind.
        visible(holder.itemView.deleteImageView, onCloseClickListener != null)
        holder.itemView.deleteImageView.setOnClickListener(onCloseClickListener)
        visible(holder.itemView.button, true)
        holder.itemView.button.setOnClickListener(onClickListener)
    }

    /**
     * Only DISPLAY_NAME is projected, so column 0 of the first row is the name; the finally block
     * closes the cursor even on the early return, and a null cursor or empty result returns an
     * empty string.
     */
    fun fileName(uri: Uri): String {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        val cursor = appContext.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0)
                }
            } finally {
                cursor.close()
            }
        }
        return ""
    }

    fun getFile(): File? {
        return uri?.let {
            val returnFile: File
            // A null scheme fails this check and goes to toFile, which accepts only file URIs.
            if (it.scheme.equals("content")) {
                // The whole content is read into memory; if the stream cannot be opened,
                // fileContent is null, the write below throws, and the catch returns null.
                val fileContent: ByteArray? = appContext.contentResolver?.openInputStream(it)?.use { stream -> stream.readBytes() }
                // Content URIs are copied into the cache directory to get a real file
                val file = File(appContext.cacheDir, File(fileName(it)).name)

                try {
                    // A name such as ".." resolves to the cache directory's parent, so the check
                    // fails and nothing is written.
                    if (file.canonicalFile.parentFile == appContext.cacheDir.canonicalFile) {
                        // Deleting first replaces an older copy with the same name.
                        if (file.exists()) file.delete()
                        FileOutputStream(file.path).use { fos -> fos.write(fileContent) }
                    }
                } catch (e: Exception) {
                    // A copy that failed gives no file.
                    return null
                }
                // The File is returned even if writing was skipped, so callers cannot assume it
                // exists.
                returnFile = file
            } else {
                returnFile = it.toFile()
            }
            returnFile
        }
    }
}
