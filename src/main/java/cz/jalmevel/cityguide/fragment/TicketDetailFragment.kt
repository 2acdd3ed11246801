/*
 * Shows one ticket as a scrolling list of dynamic widgets, with extra edit, close and
 * internal-comment controls in profi mode. The ticket comes from the fragment arguments, either
 * whole or as an id, and goes into TicketDetailViewModel; the ticket observer then calls showData,
 * which rebuilds the whole widget model and hands it to the adapter on every emission. A status
 * change goes through sendStatus to TicketRepository. On success it writes the returned ticket
 * back into the arguments and the view model, renders again and asks an enclosing
 * TicketProfiMapFragment to refresh. Navigation and toolbar handling are skipped when the fragment
 * is hosted inside that map fragment.
 */
package cz.jalmevel.cityguide.fragment

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.cityguide.viewModel.MPError
import cz.jalmevel.cityguide.viewModel.TicketDetailViewModel
import cz.jalmevel.cityguide.widgets.SlideWidget
import cz.jalmevel.cityguide.widget.TicketCommentWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_gallery.PhotoPagerFragment
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.lets
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.showYesNoDialog
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraft
import cz.jalmevel.et_kutils.tickets.TicketStatus
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

import org.jetbrains.anko.selector

/**
 * Acts as an embedded pane when its parent fragment is a TicketProfiMapFragment, and as a full
 * screen with its own toolbar setup otherwise.
 */
class TicketDetailFragment : BaseDynamicWidgetFragmentV2(false) {

    /**
     * Set in onActivityCreated, and null unless the parent is the map fragment; sendStatus uses it
     * to refresh the map's data after a status change.
     */
    var mapParrentFragment: TicketProfiMapFragment? = null

    var item : Ticket? = null

    /**
     * Only runs the toolbar and bottom-navigation setup for the standalone case, so an embedded
     * detail leaves the map screen's chrome untouched; the toolbar is hidden and shown again to
     * reapply the section colour and title.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        if (parentFragment !is TicketProfiMapFragment) {
            super.prepareNavigation(activity)

            (activity as? MainActivity)?.hideToolbar()
            (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)

            (activity as MainActivity).supportActionBar?.apply {
                // The generic "detail" title replaces whatever title showToolbar set; showData
                // writes the same title again on each render.
                title = appContext.getString(R.string.detail)
            }

            // Bottom navigation is turned off for the standalone detail screen.
            activity.handleBottomNavigation(false)
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the ticket and loading state
     * survive configuration changes but are not shared with other fragments.
     */
    val ticketDetailViewModel by lazy {
        ViewModelProvider(this).get(TicketDetailViewModel::class.java)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Resolved here instead of in the property initializer because parentFragment is only
        // reliable once the fragment is attached.
        mapParrentFragment = this.parentFragment as? TicketProfiMapFragment

        // The section colour is set before super.onActivityCreated runs; the darker variant
        // (darkened by 12) is computed only when the config flag asks for it.
        sectionColor = appContext.getETColor(R.color.defaultSectionColor)
        if (c.computeStatusBarColorDetail)
            sectionColorDark = ColorsUtils.darken(sectionColor, 12)

        super.onActivityCreated(savedInstanceState)

        // Every ticket emitted by the view model rebuilds the whole widget list through showData.
        ticketDetailViewModel
            .ticket
            ?.observe(viewLifecycleOwner) { t ->
                showData(t)
            }

        // Starting by id hands the id to the view model; when only an id is given, the ticket to
        // render must arrive through the view model's ticket LiveData.
        arguments?.getString(TICKET_ID)?.let {
            ticketDetailViewModel.ticketId.postValue(it)
        }

        // The view model's loading flag is mirrored onto showLoading and hideLoading for the
        // lifetime of the view.
        ticketDetailViewModel.loading.observe(viewLifecycleOwner) {
            if (it)
                w.showLoading()
            else
                w.hideLoading()
        }

        // When a full Ticket was passed in, it is posted straight into the view model so the
        // screen renders without waiting. Its id is also posted so the view model knows which
        // ticket it holds. postValue delivers on the main thread later, to the observers
        // registered above.
        val t = arguments?.getParcelable<Parcelable>(TICKET)

        if (t is Ticket) {
            ticketDetailViewModel.ticket?.postValue(t)
            ticketDetailViewModel.ticketId.postValue(t.id)

        }

        // Null errors are ignored; each non-null one opens an OK dialog.
        ticketDetailViewModel.error?.observe(viewLifecycleOwner) {
            it?.let { error -> showError(error) }
        }

    }

    /**
     * Does nothing once the fragment is detached (context is null); a missing title or subtitle is
     * shown as an empty string.
     */
    fun showError(error : MPError) {
        context?.let {
            it.showOkDialog(error.title ?: "", error.subtitle ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the indeterminate spinner with the section colour using SRC_IN, so only the
        // drawable's shape keeps its alpha.
        view.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable?.setColorFilter(sectionColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds a click listener that opens the full-screen gallery at selectedPhotoId. Each listener
     * captures the same photos list, so the cover and every slider item open one gallery, each
     * starting at its own photo.
     */
    fun getOpenGalleryClickListener(photos: ArrayList<PhotoPagerFragment.Photo>, selectedPhotoId: Long): View.OnClickListener {
        return View.OnClickListener {
            (activity as? MainActivity)?.hideToolbar()
            // Replaces the main container and adds the transaction to the back stack, so Back
            // returns to this detail. commitAllowingStateLoss avoids an exception when the click
            // lands after the activity has saved its state, at the cost of the transaction
            // possibly not being restored.
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.addToBackStack("PhotoPagerFragment")
                ?.replace(
                    R.id.container,
                    PhotoPagerFragment.newInstance(photos, selectedPhotoId, true),
                    "PhotoPagerFragment"
                )
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Rebuilds the complete widget model from the given ticket and replaces the adapter data in
     * one step, so repeated calls never duplicate widgets. A null ticket only refreshes the
     * toolbar title. Profi mode is read from the arguments and defaults to false when the PROFI
     * key is absent, as with newInstance(ticketId).
     */
    fun showData(item: Ticket?) {

        val isProfi = arguments?.getBoolean(PROFI) ?: false

        if (parentFragment !is TicketProfiMapFragment) {
            val supportActionBar = (activity as MainActivity).supportActionBar
            supportActionBar?.title = appContext.getString(R.string.detail)

        }
        if (item != null) {

            w.apply {

                val model = MyDynamicWidgetListModel()

                // Photo ids are the image indices. With images [a, b, c] the photos get ids 0, 1
                // and 2, and the cover (a) opens the gallery at id 0.
                var cover = item.images?.firstOrNull()
                val photos = arrayListOf<PhotoPagerFragment.Photo>()

                item.images?.forEachIndexed { i, s ->
                    val p = PhotoPagerFragment.Photo()
                    p.id = i.toLong()
                    p.url = s
                    photos.add(p)
                }

                cover?.let { image ->
                    val imageWidget =
                        W.detailImageWidget(image, scaling = ImageView.ScaleType.CENTER_CROP)
                    imageWidget.setOnClickListener(getOpenGalleryClickListener(photos, 0))
                    imageWidget.setAccessibilityClickText(getString(R.string.access_show_gallery))

                    model.add(imageWidget)
                }

                // ---------------------------------------------------------------------------------

                val iw = TextWidget()
                // Untitled tickets fall back to the generic detail string, and the title widget is
                // marked as an accessibility header.
                iw.setText(item.title ?: appContext.getString(R.string.detail))
                iw.textSizePx =
                    appContext.resources.getDimension(R.dimen.text_biggest)
                iw.setAccessibilityIsHeader(true)
                model.add(iw)
                // ---------------------------------------------------------------------------------
                val createdw = TextWidget()
                createdw.setPaddingTopPx(0)
                // The creation date is rendered with the EEEE d.M.yyyy-style formatter constant,
                // bold and at 18dp.
                createdw.setText(item.created.toString(FormatterUtils.FMT_EEEE_D_M_YYYY))
                createdw.setTypeface(Typeface.BOLD)
                createdw.setTextSizePx(getDp(18F))

                model.add(createdw)
                // ---------------------------------------------------------------------------------

                // ---------------------------------------------------------------------------------
                if (isProfi) {

                    // The profi edit button opens TicketCreateFragment with this ticket and the
                    // categories passed through the arguments, or with an empty list when no
                    // categories were supplied.
                    val w = W.basicButtonWidget()
                    w.setIconUrl("assets://edit")
                    w.setHideArrow(false)
                    w.tintColor = w.etColor(R.color.primaryEtColor)
                    w.setTextColor(EtColorRes(R.color.gray_darker))
                    w.setTitle("Upravit ticket")
                    w.setOnClickListener {
                        val cats = arguments?.getParcelableArrayList<TicketCategory>(CATS)
                        navigator?.navigate(  TicketCreateFragment.newInstanceForProfiEdit(item, cats ?: listOf() ) )
                    }
                    model.add(w)

                    // The close button is offered only while the ticket is not already CLOSED.
                    if (item.ticketStatus() != TicketStatus.CLOSED) {
                        val closeTicketBtn = W.basicButtonWidget()
                        closeTicketBtn.setIconUrl("assets://zatrzeno2")
                        closeTicketBtn.setHideArrow(false)
                        closeTicketBtn.tintColor = closeTicketBtn.etColor(R.color.primaryEtColor)

                        closeTicketBtn.setTextColor(EtColorRes(R.color.gray_darker))
                        closeTicketBtn.setTitle("Uzavřít ticket")
                        closeTicketBtn.setOnClickListener {
                            // When the remote config demands a comment on closing, the comment
                            // dialog is opened with that flag instead of the confirmation.
                            // Otherwise a yes/no dialog sends CLOSED, and a ticket without an id
                            // makes the confirmation do nothing.
                            if (RC.ticketing.profi.closeOnComment){
                                TicketCommentDialogFragment.showDialog(childFragmentManager, RC.ticketing.profi.closeOnComment)
                            } else {
                                context?.showYesNoDialog("Uzavření závady", "Opravdu chcete uzavřít závadu?", { _, _ ->
                                    item.id?.let { id -> sendStatus(id, TicketStatus.CLOSED) }
                                })
                            }

                        }
                        model.add(closeTicketBtn)
                    }
                }

                val statusw = W.basicButtonWidget()
                // Icon, tint and text all come from ticketStatus(); a null status leaves the row
                // with an empty title.
                statusw.setIconUrl(item.ticketStatus()?.geIcon())
                statusw.setHideArrow(true)
                statusw.tintColor = item.ticketStatus()?.getColor()
                statusw.setTextColor(EtColorRes(R.color.gray_darker))

                statusw.setTextColor(EtColorRes(R.color.gray_darker))
                statusw.setTitle(item.ticketStatus()?.text ?: "")

                model.add(statusw)

                val categoryw = W.basicButtonWidget()
                categoryw.setIconUrl("assets://kategorie")
                categoryw.setHideArrow(true)
                categoryw.tintColor = categoryw.etColor(R.color.primaryEtColor)
                categoryw.setTextColor(EtColorRes(R.color.gray_darker))

                // A ticket without a category shows an empty title.
                categoryw.setTitle(item.category?.name ?: "")
                model.add(categoryw)

                // ---------------------------------------------------------------------------------

                if (item.longitude != null && item.latitude != null) {
                    val btnTitle = appContext.getString(R.string.show_on_map)
                    // The map marker title falls back to a generic target string, independent of
                    // the detail title fallback above.
                    val title = item.title ?: appContext.getString(R.string.target_kutils)

                    val w = W.basicButtonWidget()
                    w.setIconUrl("assets://pin")
                    w.tintColor = w.etColor(R.color.primaryEtColor)
                    w.setTextColor(EtColorRes(R.color.gray_darker))
                    w.setTitle(btnTitle)
                    w.setAccessibilityClickText(getString(R.string.access_show_map))
                    w.setOnClickListener {
                        lets(item.latitude, item.longitude) { latitude, longitude ->
                            navigator?.navigate(MapFragment.newInstance(latitude, longitude, title))
                        }
                    }
                    model.add(w)
                }

                // ---------------------------------------------------------------------------------
                val descriptionw = TextWidget()
                descriptionw.setText(item.description ?: "")
                descriptionw.setTextSizePx(getDp(18F))

                model.add(descriptionw)

                // The slider holds every photo except the cover. With 3 photos it gets items for
                // indices 1 and 2, each opening the gallery at its own id. With a single photo
                // sliderItems stays empty and no slider is added.
                if (photos.isNotEmpty()) {
                    var sliderItems = ArrayList<SlideWidget.SliderItem>()

                    // the first photo is already shown as the cover image
                    for (i in 1 until photos.size) {
                        sliderItems.add(
                            SlideWidget.SliderItem(
                                "", "",
                                null,
                                photos[i].url,
                                null,
                                getOpenGalleryClickListener(
                                    photos,
                                    photos[i].id!!
                                )
                            )
                        )
                    }

                    if (sliderItems.isNotEmpty()) {
                        val sliderw = W.slideWidget(sliderItems)
                        sliderw.setPaddingTopPx(Defaults.paddingTop)
                        sliderw.setPaddingBottomPx(Defaults.paddingBottom)

                        sliderw.heightPx = getDp(100)
                        sliderw.cornerRadiusPx = getDp(10F)
                        sliderw.setSpaceBetwenImagesPx(Defaults.paddingRight)
                        model.add(sliderw)
                    }
                }

                model.add(W.detailHeaderSeparatorWidget())

                // comments without the public flag set are left out of both lists
                val internalComments = item.comments?.filter { it.public == false }
                val publicComments = item.comments?.filter { it.public == true }
                // In profi mode the internal section always shows its header, with a placeholder
                // text when there are no internal comments.
                if (isProfi) {
                    model.add(W.detailHeaderWidget("Interní komentáře"))

                    if (internalComments.isNullOrEmpty()) {
                        val w = TextWidget()
                        w.setText("Zatím zde nejsou žádné komentáře")
                        model.add(w)
                    }
                }

                // Exactly one "add comment" button is shown in profi mode. It sits under the
                // internal header when public comments are disabled in the remote config, and
                // under the public header when they are enabled.
                if (isProfi && !RC.ticketing.profi.hasPublicComments) {
                    val w = RoundedButtonWidget()
                    w.fillColor = context?.let { it1 -> it1.getETColor(R.color.colorPrimary) }
                    w.textColorRes = R.color.white
                    w.heightPx = getDp(50)
                    w.paddingTopPx = getDp(4)
                    w.widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    w.roundRadiusPx = getDp(30F)
                    w.paddingBottomPx = getDp(8)
                    w.text = "Přidat komentář"
                    w.setOnClickListener {
                        TicketCommentDialogFragment.showDialog(this@TicketDetailFragment.childFragmentManager)
                    }
                    model.add(w)
                }

                if (isProfi) {
                    internalComments?.let {
                        // asReversed walks the list from the end without copying it, so comments
                        // [a, b, c] render as c, b, a. Returning true from the long-click listener
                        // consumes the gesture.
                        it.asReversed().forEach { c ->
                            val cw = TicketCommentWidget(c.id)
                            cw.setLongClickListener { true }
                            cw.setPaddingTopPx(getDp(4))
                            cw.setPaddingBottomPx(getDp(2))
                            cw.setBackgroundColor(appContext.getETColor(R.color.commentMainBackground))
                            cw.setComment(c)
                            model.add(cw)
                        }
                    }

                    // Separates the internal block from the public comments that follow.
                    model.add(W.detailHeaderSeparatorWidget())
                }

                // The public comment section is shown in every mode, with the same empty
                // placeholder when there are none.
                model.add(W.detailHeaderWidget("Komentáře"))

                if (publicComments.isNullOrEmpty()) {
                    val w = TextWidget()
                    w.setText("Zatím zde nejsou žádné komentáře")
                    model.add(w)
                }

                // This is the counterpart of the button above, used when public comments are
                // enabled.
                if (isProfi && RC.ticketing.profi.hasPublicComments) {
                    val w = RoundedButtonWidget()
                    w.fillColor = context?.let { it1 -> it1.getETColor(R.color.colorPrimary) }
                    w.textColorRes = R.color.white
                    w.heightPx = getDp(50)
                    w.paddingTopPx = getDp(4)
                    w.widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    w.roundRadiusPx = getDp(30F)
                    w.paddingBottomPx = getDp(8)
                    w.text = "Přidat komentář"
                    w.setOnClickListener {
                        TicketCommentDialogFragment.showDialog(this@TicketDetailFragment.childFragmentManager)
                    }
                    model.add(w)
                }

                // Public comments are rendered newest-first, the same way as the internal ones.
                publicComments?.let {
                    it.asReversed().forEach { c ->
                        val cw = TicketCommentWidget(c.id)
                        cw.setLongClickListener { true }
                        cw.setPaddingTopPx(getDp(4))
                        cw.setPaddingBottomPx(getDp(2))
                        cw.setBackgroundColor(appContext.getETColor(R.color.commentMainBackground))
                        cw.setComment(c)
                        model.add(cw)
                    }
                }

                val sw = W.detailHeaderSeparatorWidget()
                // The final separator gets a 10dp top margin before the full model is handed to
                // the adapter.
                sw.setMarginTopPx(getDp(10))

                model.add(sw)

                adapter?.updateData(model)
            }
        }
    }

    /**
     * Builds a "new comment" dialog around an inflated EditText layout with send and cancel
     * buttons.
     */
    fun showCommentDialog(itemId: Long?, commentId: Long?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Nový komentář")

        // The fragment's root view is passed only so the layout parameters resolve. With
        // attachToRoot false, the dialog adds the view itself through setView.
        val dialogLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_edittext,
            view as ViewGroup?, false
        )
        val input = dialogLayout.findViewById<View>(R.id.input) as EditText

        builder.setView(dialogLayout)


        builder.setPositiveButton("Odeslat") { _: DialogInterface, _: Int ->

        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    /**
     * Sends a draft that carries only the new status. The result is observed with
     * viewLifecycleOwner so the callbacks stop when the view is destroyed.
     */
    fun sendStatus(id: String, stat : TicketStatus) {

        val ticketDraft = TicketDraft()
        ticketDraft.status = stat.status


        TicketRepository
            .editProfiTickets(id, ticketDraft)
            .observe(viewLifecycleOwner) { res ->

                if (res.status == Status.LOADING) {
                    w.showLoading()
                } else {
                    w.hideLoading()
                    if (res.status == Status.SUCCESS) {
                        // The returned ticket is saved into the arguments so later reads see the
                        // new state. It is also posted to the view model, whose observer renders
                        // it again once the post is delivered.
                        val ticket = res.data?.body?.ticket
                        if (ticket != null) {
                            arguments?.putParcelable(TICKET, ticket)
                            ticketDetailViewModel.ticket.postValue(ticket)
                        }

                        // Renders from the arguments, so if the response carried no ticket the
                        // previously stored ticket is shown again.
                        showData(arguments?.getParcelable<Ticket>(TICKET))
                        // Lets the enclosing map fragment reload, so the pin reflects the new
                        // status; it does nothing when not embedded.
                        mapParrentFragment?.refreshRefreshableData()
                    } else {
                        // Failures show the server's message, or a generic "could not update
                        // status" text when none is provided.
                        context?.let {
                            it.showOkDialog(
                                "Chyba", res.data?.msg ?: "Nepodařilo se aktualizovat stav"
                            )
                        }
                    }
                }
            }
    }

    /**
     * Offers every TicketStatus by its text and maps the chosen index back through the same
     * values() order. For example, picking index 2 sends TicketStatus.values()[2].
     */
    private fun selectStatus(id: String) {
        val items = TicketStatus.values().map { s -> s.text ?: "" }
        activity?.selector("Stav", items) { _, i ->
            sendStatus(id, TicketStatus.values()[i])
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys: TICKET holds a Parcelable Ticket, TICKET_ID a String, PROFI a Boolean and
         * CATS an ArrayList of TicketCategory.
         */
        const val TICKET = "TICKET"
        const val TICKET_ID = "TICKET_ID"
        const val PROFI = "PROFI"
        const val CATS = "CATS"
        /**
         * The id-only variant leaves PROFI unset, so showData treats the screen as non-profi.
         */
        fun newInstance(ticketId: String): TicketDetailFragment {
            val f = TicketDetailFragment()
            val bundle = Bundle()
            bundle.putString(TICKET_ID, ticketId)
            f.arguments = bundle
            return f
        }

        fun newInstance(item : Ticket, isProfi : Boolean = false, cats : List<TicketCategory>? = null): TicketDetailFragment {
            val f = TicketDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(TICKET, item)
            bundle.putBoolean(PROFI, isProfi)
            if (cats != null) {
                // The categories are copied into an ArrayList because Bundle stores parcelable
                // lists only as ArrayList; when omitted, the edit button later falls back to an
                // empty list.
                bundle.putParcelableArrayList(CATS, ArrayList(cats))
            }
            f.arguments = bundle
            return f
        }
    }
}
