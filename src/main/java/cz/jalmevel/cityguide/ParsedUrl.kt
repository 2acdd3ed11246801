package cz.jalmevel.cityguide

import android.net.UrlQuerySanitizer

/**
 * A link as SchemeHandler reads it: the original string, its scheme (e.g. cityguide), its
 * authority (e.g. survey2, the section type) and its query parameters.
 */
class ParsedUrl(
    val orig: String,
    val scheme: String?,
    val authority: String?,
    val params: UrlQuerySanitizer
) {
    /**
     * String templates and logs show the link exactly as it was received.
     */
    override fun toString() = orig
}
