package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.constant.ItemType
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget

/**
 * An online editor's item being edited ([item]), or a new item of a type in the section with a
 * slug: its title, its photos (the ones kept, then the newly picked [imagePickerPaths]) and the
 * editor's categories.
 */
class EditorItemFragment : BaseDynamicWidgetFragmentV2() {

    val item: EditorItem? get() = arguments?.getSerializable(ITEM) as? EditorItem

    /** Paths of the photos picked for the item, in their order. */
    val imagePickerPaths = ArrayList<String>()

    /** URLs of the item's photos the user removed. */
    val removedImageUrls = ArrayList<String>()

    @Suppress("UNCHECKED_CAST")
    private val categories get() = arguments?.getSerializable(CATEGORIES) as? HashMap<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = item?.title ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(item?.title))
        item?.photos?.filter { it !in removedImageUrls }?.forEach { model.add(ImageWidget().apply { url = it }) }
        imagePickerPaths.forEach { model.add(ImageWidget().apply { url = it }) }
        categories?.values?.forEach { model.add(textWidget(it)) }
        w.adapter?.updateData(model)
    }

    companion object {
        private const val ITEM = "ITEM"
        private const val CATEGORIES = "CATEGORIES"
        const val ITEM_TYPE = "ITEM_TYPE"
        const val SECTION_SLUG = "SECTION_SLUG"

        fun newInstance(item: EditorItem, categories: HashMap<String, String>?): EditorItemFragment =
            EditorItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ITEM, item)
                    putSerializable(CATEGORIES, categories)
                }
            }

        fun newInstance(itemType: ItemType, sectionSlug: String, categories: HashMap<String, String>?): EditorItemFragment =
            EditorItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ITEM_TYPE, itemType.value)
                    putString(SECTION_SLUG, sectionSlug)
                    putSerializable(CATEGORIES, categories)
                }
            }
    }
}
