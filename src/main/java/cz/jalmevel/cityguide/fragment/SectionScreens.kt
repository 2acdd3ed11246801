package cz.jalmevel.cityguide.fragment

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

// What the section screens that links open share: the section they get in their arguments (under
// the key the general list uses too) and the rows of its items, loaded from the database.

internal const val BUNDLE_KEY_SECTION = "BUNDLE_KEY_SECTION"

/**
 * A null section is stored as null, so argSection reads null and the screens show nothing.
 */
internal fun sectionArguments(section: SectionBrief?) = Bundle().apply {
    putSerializable(BUNDLE_KEY_SECTION, section)
}

/**
 * Null when the key is missing or holds another type.
 */
internal val Fragment.argSection: SectionBrief?
    get() = arguments?.getSerializable(BUNDLE_KEY_SECTION) as? SectionBrief

/** A bold heading row. */
internal fun headingWidget(text: String?) = TextWidget().apply {
    this.text = text
    typeface = Typeface.BOLD
    // Announced as a heading by accessibility services.
    accessibilityIsHeader = true
}

/** A plain text row. */
internal fun textWidget(text: String?) = TextWidget().apply { this.text = text }

/** One row per item: its title, then its description or text when it has one. */
internal fun MyDynamicWidgetListModel.addItems(items: List<ItemFull>) {
    items.forEach { item ->
        add(headingWidget(item.title))
        (item.description ?: item.text)?.takeIf { it.isNotBlank() }?.let { add(textWidget(it)) }
    }
}

/**
 * Takes the section's title and colour for the screen, then shows [rows] of the section as the
 * database holds it (its items in their order), again whenever the section changes.
 */
internal fun BaseDynamicWidgetFragmentV2.showSectionFromDb(
    section: SectionBrief?,
    rows: MyDynamicWidgetListModel.(List<ItemFull>) -> Unit = { addItems(it) }
) {
    // Without a section nothing is observed.
    section ?: return
    sectionTitle = section.title ?: ""
    ColorsUtils.colorFromRGB(section.color)?.let { sectionColor = it }
    DB.sectionDao().loadFullByGuid(section.guid).observe(viewLifecycleOwner) { full ->
        val model = MyDynamicWidgetListModel()
        // Hidden items are left out, and a null hidden counts as shown. A missing section gives an
        // empty list.
        model.rows(full?.items?.filter { it.hidden != true } ?: emptyList())
        w.adapter?.updateData(model)
    }
}
