/*
 * Works in two modes chosen by whether a TICKET argument exists. Without it, a TicketDraftLocal is
 * filled field by field from widgets whose callbacks write straight into it. Position comes
 * through DefectsViewModel.position and photos through an image picker; each change redraws via
 * showData. sendNew validates and then sends, keeping the report as a local draft on a connection
 * error. With a ticket, only edited fields go into a TicketDraft sent by send(), and unchanged
 * fields fall back to the ticket's values.
 */
package cz.jalmevel.cityguide.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.preparator.DefectsViewModel
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.cityguide.utils.RC_READEXTERNAL
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraft
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import org.jetbrains.anko.selector
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * A new ticket (a defect report, or a kept draft finished): its category, title, description,
 * the device's position, photos and, as Remote Config's ticketing asks, the reporter's e-mail and
 * phone; sent to the ticket server, or kept as a draft while offline. Or a professional's change
 * of a ticket: its title, description and category, sent as a draft of the fields changed.
 */
class TicketCreateFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    /**
     * Read from the arguments on each access; the !! fails when there is no TICKET, so it is used
     * only in edit mode.
     */
    private val ticket get() = requireArguments().getParcelable<Ticket>(TICKET)!!

    /**
     * Holds only the fields edited in this session; a null field means the ticket's own value is
     * kept.
     */
    private val draft = TicketDraft()

    /**
     * Lazy so every redraw edits the same object: the draft passed in, or a fresh one when DRAFT
     * is null.
     */
    private val newTicket by lazy { arguments?.getSerializable(DRAFT) as? TicketDraftLocal ?: TicketDraftLocal() }

    /**
     * The position lives in a view model scoped to this fragment, so usePosition and the observer
     * below share it.
     */
    private val defects by lazy { ViewModelProvider(this).get(DefectsViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey(TICKET) != true) {
            sectionTitle = getString(R.string.report_defect)
            // Each new position is copied into the report and the form is redrawn to show it.
            defects.position.observe(viewLifecycleOwner) {
                newTicket.latitude = it.latitude
                newTicket.longitude = it.longitude
                showData()
            }
            // showData is called once right away, so the form appears before any position arrives.
            return showData()
        }
        sectionTitle = "Upravit ticket"
        showData()
    }

    override fun showData() {
        // In new-report mode the edit form is never built, so the ticket getter is never reached.
        if (arguments?.containsKey(TICKET) != true) return showNewTicket()
        // Without CATS the category line is blank and the picker lists nothing.
        val cats = requireArguments().getParcelableArrayList<TicketCategory>(CATS) ?: arrayListOf()
        val model = MyDynamicWidgetListModel()
        model.add(EditTextWidget().apply {
            hint = "Název"
            // The draft's value comes first, so text typed before a redraw (after picking a
            // category) survives it.
            textValue = draft.title ?: ticket.title
            textChangedDelegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    draft.title = textNew
                }
            }
        })
        model.add(EditTextWidget().apply {
            hint = "Popis"
            textValue = draft.description ?: ticket.description
            textChangedDelegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    draft.description = textNew
                }
            }
        })
        // The category shown is the draft's choice, or else the ticket's current one.
        val category = cats.firstOrNull { it.id == (draft.categoryId ?: ticket.category?.id) }
        model.add(textWidget("Kategorie: ${category?.name ?: ""}").apply {
            setOnClickListener {
                requireContext().selector("Kategorie", cats.map { it.name ?: "" }) { _, i ->
                    draft.categoryId = cats[i].id
                    showData()
                }
            }
        })
        model.add(RoundedButtonWidget().apply {
            text = "Uložit"
            setOnClickListener { send() }
        })
        w.adapter?.updateData(model)
    }

    private fun send() {
        // Only the fields changed in the draft are sent for this ticket's id; on success the
        // screen leaves the back stack.
        TicketRepository.editProfiTickets(ticket.id, draft).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    parentFragmentManager.popBackStack()
                }
                else -> {
                    hideLoading()
                    context?.showOkDialog("Chyba", res.data?.msg ?: "Ticket se nepodařilo uložit")
                }
            }
        }
    }

    private fun showNewTicket() {
        // Categories come from the repository's offline copy, so the form can be filled without a
        // connection.
        val cats = TicketRepository.offlineCategories.orEmpty()
        val model = MyDynamicWidgetListModel()
        RC.ticketing.infoText?.let { model.add(textWidget(it)) }
        model.add(textWidget("Kategorie: ${cats.firstOrNull { it.id == newTicket.categoryId }?.name ?: ""}").apply {
            setOnClickListener {
                requireContext().selector("Kategorie", cats.map { it.name ?: "" }) { _, i ->
                    newTicket.categoryId = cats[i].id
                    showData()
                }
            }
        })
        // Each field writes into newTicket on every change, so a redraw refills it with what was
        // typed.
        model.add(field("Název", newTicket.title) { newTicket.title = it })
        model.add(field("Popis", newTicket.description) { newTicket.description = it })
        if (RC.ticketing.hasEmail)
            model.add(field("E-mail", newTicket.email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) { newTicket.email = it })
        if (RC.ticketing.hasPhoneNumber)
            model.add(field(if (RC.ticketing.phoneNumberRequired) "Telefon (povinný)" else "Telefon", newTicket.phone, InputType.TYPE_CLASS_PHONE) { newTicket.phone = it })
        // Tapping the position line fetches the device position again.
        model.add(textWidget(if (newTicket.latitude != null) "Poloha: ${newTicket.latitude}, ${newTicket.longitude}" else "Poloha: nezadána").apply {
            setOnClickListener { usePosition() }
        })
        // Each stored path is shown with an image widget.
        newTicket.imagesPath?.forEach { model.add(ImageWidget().apply { url = it }) }
        model.add(RoundedButtonWidget().apply {
            text = "Přidat fotografii"
            setOnClickListener {
                // Any image can be picked; the choice comes back in onActivityResult under
                // RC_READEXTERNAL.
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_READEXTERNAL)
            }
        })
        model.add(RoundedButtonWidget().apply {
            text = "Odeslat"
            setOnClickListener { sendNew() }
        })
        w.adapter?.updateData(model)
    }

    /**
     * Builds an EditTextWidget with a hint, a starting value and an input type (plain text unless
     * given) that reports each change through changed.
     */
    private fun field(hint: String, value: String?, type: Int = InputType.TYPE_CLASS_TEXT, changed: (String) -> Unit) = EditTextWidget().apply {
        this.hint = hint
        textValue = value
        inputTypeEditText = type
        textChangedDelegate = object : IEditTextDelegate {
            override fun afterTextChanged(textNew: String, valid: Boolean) = changed(textNew)
        }
    }

    /** The device's last known position becomes the ticket's, once the location permission is given. */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(RC_LOCATION_DEFECTS)
    fun usePosition() {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the user grants the permission, EasyPermissions calls usePosition again through
        // its AfterPermissionGranted annotation.
        if (!EasyPermissions.hasPermissions(requireContext(), *perms))
            return EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), RC_LOCATION_DEFECTS, *perms)
        val locationManager = requireContext().getSystemService(LocationManager::class.java)
        // The newest fix among the enabled providers wins: a GPS fix older than a network fix
        // loses to it.
        val location = locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (location == null) requireContext().showOkDialog("Poloha", "Poloha zařízení zatím není známa.")
        else defects.position.value = LatLng(location.latitude, location.longitude)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what triggers the annotated method after a
        // grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /** A picked photo is copied beside the drafts, so the draft keeps it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled picker or a missing URI leave the draft as it is.
        if (requestCode != RC_READEXTERNAL || resultCode != Activity.RESULT_OK || uri == null) return
        // A random name under filesDir/tickets keeps photos from overwriting each other; the
        // folder is created if needed.
        val file = File(File(requireContext().filesDir, "tickets").apply { mkdirs() }, "${java.util.UUID.randomUUID()}.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The path is appended, so earlier photos stay in the report.
        newTicket.imagesPath = newTicket.imagesPath.orEmpty() + file.path
        showData()
    }

    /** Sends the new ticket when its required fields are filled; offline it is kept as a draft. */
    private fun sendNew() {
        // Only the first missing field is reported, checked in this order; the title is never
        // required. With neither a category nor a description, only "Vyberte kategorii." appears.
        val missing = when {
            newTicket.categoryId == null -> "Vyberte kategorii."
            newTicket.description.isNullOrBlank() -> "Vyplňte popis závady."
            // A phone number is demanded only when Remote Config marks it as required.
            RC.ticketing.phoneNumberRequired && newTicket.phone.isNullOrBlank() -> "Vyplňte telefon."
            else -> null
        }
        if (missing != null) {
            requireContext().showOkDialog("Chyba", missing)
            return
        }
        TicketRepository.sendTicket(newTicket).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // A finished draft is removed by its id, so it leaves the drafts list once it
                    // has been sent.
                    TicketRepository.removeDraft(newTicket.id)
                    parentFragmentManager.popBackStack()
                }
                Status.ERROR_CONNECTION -> {
                    hideLoading()
                    // On a connection error the report is stored as a draft and the screen closes,
                    // so it can be finished later.
                    TicketRepository.saveDraft(newTicket)
                    requireContext().showOkDialog("Koncept", "Závadu nelze bez připojení k internetu odeslat. Uložili jsme ji jako koncept, najdete ji pod tlačítkem vpravo nahoře.")
                    parentFragmentManager.popBackStack()
                }
                else -> {
                    hideLoading()
                    // Other failures keep the form open with the server's message or a generic
                    // one.
                    context?.showOkDialog("Chyba", res.data?.msg ?: "Závadu se nepodařilo odeslat")
                }
            }
        }
    }

    companion object {
        private const val TICKET = "TICKET"
        private const val CATS = "CATS"
        private const val DRAFT = "DRAFT"

        /** A new ticket, or the [draft] kept before, to finish and send. */
        fun newInstance(draft: TicketDraftLocal? = null): TicketCreateFragment =
            TicketCreateFragment().apply {
                // A null draft is stored as null, so newTicket starts empty.
                arguments = Bundle().apply { putSerializable(DRAFT, draft) }
            }

        /**
         * The ticket and the categories to choose from both go into the arguments, which puts the
         * screen in edit mode.
         */
        fun newInstanceForProfiEdit(item: Ticket, cats: List<TicketCategory>): TicketCreateFragment =
            TicketCreateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TICKET, item)
                    putParcelableArrayList(CATS, ArrayList(cats))
                }
            }
    }
}
