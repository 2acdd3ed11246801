/*
 * Shows one defect passed in the arguments. It shows a heading with the defect's title, then its
 * category, time, address and description as text, then its photo. Fields that are blank are left
 * out. newInstance is how the defect gets into the arguments.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.defects.Defect
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget

/**
 * Defect reports: a reported defect (from a notification about it, or the list of the user's
 * defects) with its category, time, place, description and photo.
 */
class DefectsFragment : BaseDynamicWidgetFragmentV2() {

    /**
     * Read from the arguments on every access. A missing argument, or a value that is not a
     * Defect, gives null.
     */
    private val defect get() = arguments?.getSerializable(DEFECT) as? Defect

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.report_defect)
        super.onCreate(savedInstanceState)
    }

    /**
     * Without a defect the model stays empty, so the list is cleared.
     */
    override fun showData() {
        val model = MyDynamicWidgetListModel()
        defect?.let { d ->
            model.add(headingWidget(d.title))
            // Null or blank fields are skipped and the rest keep this order. For example, a defect
            // with no address shows category, time and description.
            listOf(d.category, d.time, d.address, d.desc).filter { !it.isNullOrBlank() }
                .forEach { model.add(textWidget(it)) }
            // The photo is loaded from imagePath as a URL; if there is no path, no image row is
            // added.
            d.imagePath?.let { model.add(ImageWidget().apply { url = it }) }
        }
        w.adapter?.updateData(model)
    }

    companion object {
        private const val DEFECT = "DEFECT"

        fun newInstance(defect: Defect): DefectsFragment = DefectsFragment().apply {
            // The defect is stored serialized, so the screen can be recreated with it.
            arguments = Bundle().apply { putSerializable(DEFECT, defect) }
        }
    }
}
