package cz.jalmevel.cityguide.widget

/** One photo of an edited item: one it already has ([imageUrl]), or one newly picked (no URL). */
class ImagePickWidget2 {
    var imageUrl: String? = null
}
