package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.cityguide.widget.ImagePickWidget2
import cz.jalmevel.et_kutils.appContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImagePickerDelegateTest {

    @Test
    fun picksReplaceAndRemovalsKeepThePhotoLists() {
        appContext = RuntimeEnvironment.getApplication()
        val fragment = EditorItemFragment.newInstance(EditorItem(photos = listOf("url1", "url2")), null)
        val chosen = ImagesChosenHandler(fragment)
        chosen(0, "a.jpg")
        chosen(1, "b.jpg")
        chosen(0, "c.jpg")
        assertEquals(listOf("c.jpg", "b.jpg"), fragment.imagePickerPaths)

        // widgets: the two photos kept, then the picked ones; the fourth is b.jpg
        ImagePickerDelegate(ImagePickWidget2(), fragment, 3).photoChanged("", "")
        assertEquals(listOf("c.jpg"), fragment.imagePickerPaths)
        ImagePickerDelegate(ImagePickWidget2().apply { imageUrl = "url1" }, fragment, 0).photoChanged("", "")
        assertEquals(listOf("url1"), fragment.removedImageUrls)
    }
}
