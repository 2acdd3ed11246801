package cz.jalmevel.cityguide.fragment

import android.net.Uri
import android.os.Bundle
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The list of an online editor's section: the items the editor's server holds for the section's
 * slug (its link's "slug"), each opening its detail, which carries the item's editor record.
 */
class ListEditorFragmentFinal : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = argSection?.title ?: ""
        // A missing or unparsable colour leaves the base's sectionColor as it is.
        ColorsUtils.colorFromRGB(argSection?.color)?.let { sectionColor = it }
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val section = argSection ?: return
        // No section, no url, or a url without a slug shows nothing. For example, a url ending in
        // "?slug=abc" asks for the items of "abc".
        val slug = section.url?.let { Uri.parse(it).getQueryParameter("slug") } ?: return
        // Tied to the view's lifecycle, so an answer that comes after the view is gone is not
        // shown.
        CityguideClient.editorInstance.items(slug).observe(viewLifecycleOwner) { res ->
            val model = MyDynamicWidgetListModel()
            (res as? ApiSuccessResponse<List<EditorItem>>)?.body?.forEach { editorItem ->
                model.add(headingWidget(editorItem.title).apply {
                    // The detail is built from the editor item itself, not loaded by guid.
                    setOnClickListener { navigator?.navigateToDetail(itemFull(editorItem, section), sectionColor = sectionColor) }
                })
                // A missing or blank text adds no text row.
                editorItem.text?.takeIf { it.isNotBlank() }?.let { model.add(textWidget(it)) }
            }
            // An answer that is not a success still updates the list, so it shows empty.
            w.adapter?.updateData(model)
        }
    }

    /** The editor's item as an item of the section (no guid: the detail shows it as it is). */
    private fun itemFull(editorItem: EditorItem, section: SectionBrief) = ItemFull().apply {
        guid = -1L
        itemSection = section.guid
        title = editorItem.title
        text = editorItem.text
        // Photos become slider images with guids 1, 2, 3 and so on; no photos give no attributes.
        attributes = editorItem.photos.orEmpty().mapIndexed { i, photo ->
            Attribute().apply { guid = i + 1L; type = AttributeType.SLIDER_IMAGE.value; url = photo }
        }
        parentSectionBrief = section
        originaEditorItem = editorItem
    }

    companion object {
        fun newInstance(section: SectionBrief?): ListEditorFragmentFinal = ListEditorFragmentFinal().apply {
            arguments = sectionArguments(section)
        }
    }
}
