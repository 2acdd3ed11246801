package cz.jalmevel.cityguide.widget

/** Hears when the photo of an image picker widget was changed (replaced or removed). */
interface IImagePicker2Delegate {
    /**
     * ImagePickWidget2's remove icon passes two empty strings.
     */
    fun photoChanged(path: String, thumbnailPath: String)
}
