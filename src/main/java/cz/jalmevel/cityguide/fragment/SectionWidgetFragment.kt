/*
 * Base fragment for section screens that takes a section from its arguments to set the screen's
 * title and colours and to add the section's toolbar actions. The section is read in
 * onActivityCreated before the base class's version runs. When the options menu is created, its
 * controls become menu items, and tapping one opens its url through navigator.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.ControlFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor

abstract class SectionWidgetFragment(accessibilityIsList: Boolean = true):
    BaseDynamicWidgetFragmentV2(accessibilityIsList) {

    var section: SectionBrief = SectionBrief()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            arguments?.getSerializable("BUNDLE_KEY_SECTION")?.let {
                // A value that is not a SectionBrief keeps the empty default.
                section = (it as? SectionBrief) ?: section
                section.title?.let {
                    sectionTitle = it
                }

                section.color?.let {
                    // The colour is stored without '#'. A string that parseColor rejects throws
                    // into the empty catch, which leaves the title set but the colours unchanged.
                    sectionColor = Color.parseColor("#$it")
                    sectionColorDark = ColorsUtils.darken(sectionColor, 12)
                }
            }
        } catch (ex: Exception) {}

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        handleControlsToolbar(section.controls)
    }

    open fun handleControlsToolbar(controls: List<ControlFull>) {
        controls.filter { it.type == ControlType.ACTION_BAR_ICON.value }.forEach {
            // A blank or null icon url gives a text item.
            if (it.iconUrl.isNullOrBlank()) {
                createCapitalTextMenuItem(it.value ?: "") {
                    it.url?.let { url -> navigator?.navigate(url) }
                }
            } else createMenuItem(
                it.value ?: "",
                Icon(it.iconUrl, appContext.getETColor(R.color.toolbarMenuItemTint)).drawable
            ) {
                it.url?.let { url -> navigator?.navigate(url) }
            }
        }
    }
}
