/*
 * Dialog listing a section's filter tree as widgets in a RecyclerView. The section guid, the
 * filter usage and an optional width come in through the arguments. onViewCreated loads the
 * section by guid and turns it into FilterTree LiveData. It renders the tree for the usage every
 * time the tree changes. onStart sizes the dialog's window.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.cityguide.filters.FilterUsage
import cz.jalmevel.cityguide.preparator.QueryHelper
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext

/**
 * The filter tree of a section, one row per filter. A change is saved to the section's filter
 * preferences at once, so the list behind the dialog follows it.
 */
class FilterDialogFragmentFinal : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing usage falls back to REGULAR; a name that matches no constant makes valueOf
        // throw.
        val usage = FilterUsage.valueOf(args.getString(ARG_USAGE) ?: FilterUsage.REGULAR.name)
        val adapter = MyDynamicWidgetRecyclerAdapter(requireContext(), MyMapperContext())
        view.findViewById<RecyclerView>(R.id.filterRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The query that QueryHelper builds for the guid selects the section that the tree is
        // built from.
        val sections = App.database.sectionDao().loadFullByQuery(QueryHelper.getSections(args.getLong(ARG_SECTION_GUID)))
        // switchMap moves to a new tree source every time the sections change. A null result
        // becomes an empty list.
        Transformations.switchMap(sections) { FilterTree.asLiveData(it.orEmpty()) }
            .observe(viewLifecycleOwner, Observer { tree ->
                adapter.updateData(MyDynamicWidgetListModel().apply { addAll(tree.renderToWidgets(usage)) })
            })
    }

    override fun onStart() {
        super.onStart()
        // getInt gives -1 when no width was passed, and -1 or any value up to 0 means full width.
        // For example, 320 becomes 320.dp pixels.
        val width = arguments?.getInt(ARG_WIDTH_DP, -1)?.takeIf { it > 0 }?.dp ?: WindowManager.LayoutParams.MATCH_PARENT
        // Done in onStart because the dialog window exists by then; the height wraps the content.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val ARG_SECTION_GUID = "section_guid"
        private const val ARG_USAGE = "filter_usage"
        private const val ARG_WIDTH_DP = "width_dp"

        /**
         * The width goes into the arguments only when it is given.
         */
        fun newInstance(sectionColor: Int, sectionGuid: Long, filterUsage: FilterUsage, widthDp: Int?) =
            FilterDialogFragmentFinal().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SECTION_GUID, sectionGuid)
                    putString(ARG_USAGE, filterUsage.name)
                    widthDp?.let { putInt(ARG_WIDTH_DP, it) }
                }
            }
    }
}
