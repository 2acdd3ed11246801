package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.cityguide.viewModel.TicketViewModel
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

/**
 * The user's tickets (defect reports) of the checked categories, each with its description; a
 * ticket's title opens its detail. A new report starts from the button above them, the categories
 * shown are chosen below it, and the toolbar's button switches to the drafts kept on the device
 * (a draft opens to be finished and sent).
 */
class TicketListFragment : BaseDynamicWidgetFragmentV2() {

    private val ticketsModel by lazy { ViewModelProvider(this).get(TicketViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.tickets)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When drafts is null, the tickets are shown with the category filter; otherwise the kept
        // drafts are shown.
        ticketsModel.allTickets.observe(viewLifecycleOwner) { (tickets, drafts) ->
            val model = MyDynamicWidgetListModel()
            model.add(RoundedButtonWidget().apply {
                text = getString(R.string.report_defect)
                setOnClickListener { navigator.navigate(TicketCreateFragment.newInstance()) }
            })
            if (drafts == null) {
                val cats = ticketsModel.offlineCats.value.orEmpty()
                // Only the checked categories are named, joined with ", "; with none checked the
                // line is just "Kategorie: ".
                model.add(textWidget("Kategorie: " + cats.filter { it.checked }.joinToString { it.name ?: "" }).apply {
                    setOnClickListener { chooseCategories() }
                })
            }
            tickets?.forEach { ticket ->
                model.add(headingWidget(ticket.title).apply { setOnClickListener { navigator.navigate(TicketDetailFragment.newInstance(ticket)) } })
                ticket.description?.let { model.add(textWidget(it)) }
            }
            drafts?.forEach { draft ->
                model.add(W.ticketWidgetFromTicketDraft(draft) { navigator.navigate(TicketCreateFragment.newInstance(draft)) })
            }
            w.adapter?.updateData(model)
        }
        ticketsModel.error.observe(viewLifecycleOwner) { error ->
            // Shown once, when it comes: a view made again later doesn't show it again.
            error?.let { context?.showOkDialog(it.title ?: "", it.subtitle ?: ""); ticketsModel.error.value = null }
        }
    }

    /** The toolbar, with the screen's title and the drafts switch. */
    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)
    }

    /** Loads the tickets again (shown again, pulled down). */
    override fun showData() {
        // Setting the same value again notifies its observers without switching between tickets
        // and drafts.
        ticketsModel.showUncomplete.value = ticketsModel.showUncomplete.value
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item names the other list: "Koncepty" while tickets show, "Podněty" while drafts
        // show.
        createCapitalTextMenuItem(if (ticketsModel.showUncomplete.value == true) "Podněty" else "Koncepty") {
            // null counts as false, so the first tap shows the drafts.
            ticketsModel.showUncomplete.value = ticketsModel.showUncomplete.value != true
            // The menu is rebuilt so the item's label follows the switch.
            activity?.invalidateOptionsMenu()
        }
    }

    /** The categories to show, checked or not; the choice is kept and filters the list at once. */
    private fun chooseCategories() {
        // There is nothing to choose until the categories are loaded.
        val cats = ticketsModel.offlineCats.value ?: return
        // The taps change only this copy; only OK stores it, so dismissing the dialog keeps the
        // old choice.
        val checked = cats.map { it.checked }.toBooleanArray()
        AlertDialog.Builder(requireContext())
            .setTitle("Kategorie")
            .setMultiChoiceItems(cats.map { it.name ?: "" }.toTypedArray(), checked) { _, i, isChecked -> checked[i] = isChecked }
            .setPositiveButton("OK") { _, _ -> TicketRepository.checkCategories(cats.mapIndexed { i, cat -> cat.copy(checked = checked[i]) }) }
            .show()
    }

    companion object {
        fun newInstance(): TicketListFragment = TicketListFragment()
    }
}
