/*
 * Puts a chosen image path at position i of the editor's pending path list, replacing whatever
 * path was there.
 */
package cz.jalmevel.cityguide.fragment

internal class ImagesChosenHandler(private val fragment: EditorItemFragment
) : (Int, String) -> Unit {
    override fun invoke(i: Int, path: String) {
        if (fragment.imagePickerPaths.size > i) {
            fragment.imagePickerPaths?.removeAt(i)
        }
        fragment.imagePickerPaths?.add(i, path)
    }
}
