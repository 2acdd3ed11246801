package cz.jalmevel.et_kutils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/** The app's Glide module: Glide's annotation processor makes [GlideApp] from it. */
@GlideModule
class EtGlideModule : AppGlideModule() {
    /** No manifest-declared modules are used, so Glide doesn't parse the manifest for them. */
    override fun isManifestParsingEnabled(): Boolean = false
}
