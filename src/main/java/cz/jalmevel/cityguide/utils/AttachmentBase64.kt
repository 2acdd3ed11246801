package cz.jalmevel.cityguide.utils

/** A file sent with an edited item, its content in Base64. */
data class AttachmentBase64(
    val fileName: String,
    val data: String
)
