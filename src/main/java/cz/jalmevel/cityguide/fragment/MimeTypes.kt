package cz.jalmevel.cityguide.fragment

import android.webkit.MimeTypeMap

/** The MIME type that a file's extension stands for (e.g. "a/b.pdf" gives "application/pdf"); null when unknown. */
fun getMimeType(path: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase())
