/*
 * Handles a photo change in one picker widget of the editor, then rebuilds the editor's widgets. A
 * widget without an image URL holds a newly picked local path, which is dropped from the pending
 * paths; otherwise its stored photo URL is queued as removed.
 */
package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.utils.AttachmentBase64
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.cityguide.widget.IImagePicker2Delegate
import cz.jalmevel.cityguide.widget.ImagePickWidget2

internal class ImagePickerDelegate(
        private val widget: ImagePickWidget2,
        private val fragment: EditorItemFragment,
        private val index: Int) : IImagePicker2Delegate {
    override fun photoChanged(path: String, thumbnailPath: String) {
        // For example, widget index 4 with 3 stored photos, 1 of them removed, maps to pending
        // path 2 (4 - 3 + 1).
        if (widget.imageUrl == null) {
            // Widget index minus the existing photos still shown gives the position among newly picked paths
            fragment.imagePickerPaths.removeAt(
                    index - (fragment.item?.photos?.size
                    ?: 0) + fragment.removedImageUrls.size
            )

        } else {
            fragment.removedImageUrls.add(widget.imageUrl!!)
        }
        fragment.showData()
    }
}
