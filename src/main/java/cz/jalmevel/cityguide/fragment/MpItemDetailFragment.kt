/*
 * Builds the detail screen for one MPItem as a MyDynamicWidgetListModel and hands it to the
 * adapter; showData rebuilds the whole list each time it runs. The item comes from saved state, or
 * else from the arguments bundle that newInstance fills, and BasicConf.actionsAvailable decides
 * which optional parts appear: comments, rating, reporting, and the delete and edit floating
 * buttons. Comments load when the item id is posted to MpItemViewModel.itemId, and every change of
 * the observed comments LiveData calls showData again. Editing adds MpItemCreateFragment as a
 * child fragment, and changed() pops it, shows the buttons again and redraws.
 */
package cz.jalmevel.cityguide.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.model.BasicConf
import cz.jalmevel.cityguide.model.FilterConf
import cz.jalmevel.cityguide.model.MPActionType
import cz.jalmevel.cityguide.model.MPAuthorizationType
import cz.jalmevel.cityguide.model.MPItem
import cz.jalmevel.cityguide.model.MpCommentReq
import cz.jalmevel.cityguide.model.MpDates
import cz.jalmevel.cityguide.model.Parent
import cz.jalmevel.cityguide.repository.MPItemsRepository
import cz.jalmevel.cityguide.utils.CityguideDateUtils
import cz.jalmevel.cityguide.utils.FirebaseAuthUtils
import cz.jalmevel.cityguide.viewModel.MpItemViewModel
import cz.jalmevel.cityguide.widget.CommentWidget
import cz.jalmevel.cityguide.widget.MpBusinessCardWidget
import cz.jalmevel.cityguide.widget.MpRatingWidget
import cz.jalmevel.cityguide.widgets.SlideWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_gallery.PhotoPagerFragment
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.lets
import cz.jalmevel.et_kutils.toast
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.observeOnceWhenFinished
import cz.jalmevel.et_kutils.showOkCancelDialog
import cz.jalmevel.et_kutils.html.parser.HTMLParser
import cz.jalmevel.et_kutils.html.utils.BlockRenderer
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab

import java.util.ArrayList

/**
 * changed() is the IItemChangedDelegate callback. The false passed to the base constructor is kept
 * as given.
 */
class MpItemDetailFragment : BaseDynamicWidgetFragmentV2(false), IItemChangedDelegate {

    companion object {

        /**
         * These are the argument keys used by newInstance. MP_ITEM is also the key under which
         * onSaveInstanceState stores the current item.
         */
        const val MP_BASIC_CONF = "MP_BASIC_CONF"
        const val MP_FILTER_CONF = "MP_FILTER_CONF"
        const val MP_ITEM = "MP_ITEM"
        const val SHOW_LOCATION = "SHOW_LOCATION"

        /**
         * Packs the item, both configs and the location flag into arguments. Null configs are
         * stored as null parcelables, so basicConf and filterConf read back as null and every
         * action check fails. showLocation defaults to true.
         */
        fun newInstance(item: MPItem, basicConfig: BasicConf?, filterConf: FilterConf?, showLocation: Boolean = true): MpItemDetailFragment {
            return MpItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MP_ITEM, item)
                    putParcelable(MP_BASIC_CONF, basicConfig)
                    putParcelable(MP_FILTER_CONF, filterConf)
                    putBoolean(SHOW_LOCATION, showLocation)
                }
            }
        }
    }

    /**
     * The item currently shown. It stays null after a first creation until showData falls back to
     * the arguments, and changed() can replace it with an edited copy.
     */
    var item: MPItem? = null
    var basicConf: BasicConf? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so one instance is shared by
     * refreshComments, the comments observer and showCommentDialog. It is created on first access.
     */
    val mpItemViewModel: MpItemViewModel by lazy {
        ViewModelProvider(this).get(MpItemViewModel::class.java)
    }
    var filterConf: FilterConf? = null

    /**
     * Shows the toolbar in the section colour, then overrides the action bar title with the
     * generic detail string.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)
        (activity as MainActivity).supportActionBar?.title = appContext.getString(
            R.string.detail
        )
        // The unconditional cast two lines above smart-casts activity to MainActivity, which is
        // what lets handleBottomNavigation resolve here.
        activity.handleBottomNavigation(false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is read only from saved state. On a first creation it is null, and showData
        // later takes it from the arguments.
        item = savedInstanceState?.getParcelable(MP_ITEM)
        basicConf = arguments?.getParcelable(MP_BASIC_CONF)
        filterConf = arguments?.getParcelable(MP_FILTER_CONF)

        // The comment id is posted only when a COMMENT action is configured. The discussion part
        // of showData is built only when the comments LiveData holds a value.
        if (basicConf?.actionsAvailable?.find { it.actionType == MPActionType.COMMENT } != null) {
            refreshComments()
        }
    }

    fun refreshComments() {
        // The id is always taken from the arguments item, not from an edited item. postValue may
        // be called from any thread, and the value reaches observers later on the main thread.
        mpItemViewModel.itemId.postValue((arguments?.getParcelable(MP_ITEM) as? MPItem)?.id)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The section colours are assigned before super.onActivityCreated, so anything that runs
        // there sees them.
        sectionColor = appContext.getETColor(R.color.defaultSectionColor)
        // When the flag is set, the dark variant is sectionColor darkened by 12 through
        // ColorsUtils.darken. Otherwise sectionColorDark keeps its previous value.
        if (c.computeStatusBarColorDetail) {
            sectionColorDark = ColorsUtils.darken(sectionColor, 12)
        }
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each emission rebuilds the full widget list.
        mpItemViewModel.comments?.observe(viewLifecycleOwner) {
            showData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SRC_IN keeps only the shape of the spinner drawable and paints it in sectionColor.
        view.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable?.setColorFilter(
            sectionColor,
            PorterDuff.Mode.SRC_IN
        )

        // Loading stays visible until showData reaches hideLoading. If no item is ever found, it
        // stays visible.
        w.showLoading()
    }

    /**
     * Returns a listener that hides the toolbar and replaces the container with the photo pager,
     * opened at selectedPhotoId. Because the transaction goes on the back stack, Back returns to
     * this detail. commitAllowingStateLoss lets the commit run even after state has been saved,
     * and the transaction may then be lost on restore.
     */
    fun getOpenGalleryClickListener(photos: ArrayList<PhotoPagerFragment.Photo>, selectedPhotoId: Long): OnClickListener {
        return OnClickListener {
            (activity as? MainActivity)?.hideToolbar()
            activity?.run {
                supportFragmentManager
                    .beginTransaction()
                    .addToBackStack("PhotoPagerFragment")
                    .replace(
                        R.id.container,
                        PhotoPagerFragment.newInstance(photos, selectedPhotoId, true),
                        "PhotoPagerFragment"
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The possibly edited item is saved, and onCreate restores it ahead of the arguments copy.
        outState.putParcelable(MP_ITEM, item)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the widget list in a fixed order: header image, title, dates, body text, price,
     * location, extra-image slider, contacts, rating, discussion and report button. The finished
     * model replaces the adapter data in one step.
     */
    override fun showData() {
        (activity as MainActivity).supportActionBar?.title = appContext.getString(R.string.detail)
        // The saved or edited item takes priority. The arguments item is used only when nothing
        // has been set yet.
        if (item == null) {
            item = arguments?.getParcelable(MP_ITEM)
        }
        if (item != null) {
            val model = MyDynamicWidgetListModel()

            // The first image becomes the header picture. The gallery list below still holds all
            // images, the first one included, so gallery positions match item.images.
            val image = item?.images?.firstOrNull()

            val images = arrayListOf<PhotoPagerFragment.Photo>()
            item?.images?.forEach {
                images.add(PhotoPagerFragment.Photo().apply {
                    id = it.id
                    url = it.url
                })
            }
            if (image != null) {
                model.add(W.detailImageWidget(image.url ?: "", scaling = ImageView.ScaleType.CENTER_CROP).apply {
                    // Tapping the header opens the gallery at the first image's id, or at -1 if
                    // that id is missing.
                    onClickListener = getOpenGalleryClickListener(images, image.id ?: -1)
                    accessibilityClickText = getString(R.string.access_show_gallery)
                })
            }

            model.add(
                TextWidget().apply {
                    // A missing title falls back to the generic detail string, so the header is
                    // never empty.
                    text = item?.title ?: appContext.getString(R.string.detail)
                    textSizePx = appContext.resources.getDimension(R.dimen.text_biggest)
                    accessibilityIsHeader = true
                }
            )

            // Each date gets its own button. Tapping it passes that date to showDateToCalendar.
            item?.dates?.forEach { date ->
                W.basicButtonWidget().apply {
                    iconUrl = "assets://time"
                    tintColor = sectionColor
                    title = CityguideDateUtils.getFormattedDate(date)
                    textColor = EtColorRes(R.color.gray_darker)
                    accessibilityClickText = getString(R.string.access_save_calendar)
                    onClickListener = OnClickListener {
                        showDateToCalendar(date)
                    }
                }.let { model.add(it) }
            }

            // Only one body source is shown. JSON textBlocks win, then HTML, which HTMLParser
            // first turns into a string for the same BlockRenderer, then plain text. Blank values
            // count as missing at each step.
            if (!item?.textBlocks.isNullOrBlank()) {
                val textBlocks = item?.textBlocks
                val widgets = textBlocks?.let { BlockRenderer.getWidgetsFromJson(it) }
                widgets?.let { model.addAll(widgets) }
            } else if (!item?.textHtml.isNullOrBlank()) {
                val parser = HTMLParser()
                val renderText = item?.textHtml?.let { parser.parseToString(it) }
                val widgets = renderText?.let { BlockRenderer.getWidgetsFromJson(it) }
                widgets?.let { model.addAll(widgets) }
            } else {
                if (item?.text.isNullOrBlank().not()) {
                    TextWidgetWithChromeTab().apply {
                        text = item?.text ?: appContext.getString(R.string.text)
                        linkColor = sectionColor
                        textSizePx = DisplayUtils.spToPx(14f)
                        toolbarColor = sectionColor
                        linespacingMultiplier = 1.5f
                        // Link taps are handled by UrlClickLambda, which wraps this widget.
                        setOnLinkClick(UrlClickLambda(this))
                    }.let {
                        model.add(it)
                    }
                }
            }

            // The price is shown verbatim with " Kč" appended, so a price of 150 reads "150 Kč".
            // The arrow is hidden.
            item?.price?.let { price ->
                W.basicButtonWidget().apply {
                    iconUrl = "assets://penize"
                    tintColor = etColor(R.color.primaryEtColor)
                    textColor = EtColorRes(R.color.gray_darker)
                    title = "$price Kč"
                    hideArrow = true
                }.let {
                    model.add(it)
                }
            }

            // getBoolean returns false for a missing key, and null arguments skip the section, so
            // the map button appears only when SHOW_LOCATION was stored as true. Both coordinates
            // must be present.
            if (arguments?.getBoolean(SHOW_LOCATION) == true) {
                if (item?.location?.longitude != null && item?.location?.latitude != null) {
                    // The place is used, trimmed, only when it is non-blank and differs from the
                    // title. The comparison uses the untrimmed place. For example, place " Old
                    // Town " with title "Cafe" gives "Old Town", while a place equal to the title,
                    // or a blank or null place, gives the show_on_map string.
                    val title = item?.location?.place?.let {
                        if (it.isBlank().not()) {
                            if (it != item?.title) it.trim() else appContext.getString(R.string.show_on_map)
                        } else {
                            appContext.getString(R.string.show_on_map)
                        }
                    } ?: appContext.getString(R.string.show_on_map)

                    // mapTitle is passed to MapLetsAction with the coordinates. It falls back to
                    // the target_kutils string when the item has no title.
                    val mapTitle = item?.title ?: appContext.getString(R.string.target_kutils)

                    W.basicButtonWidget().apply {
                        iconUrl = "assets://poi"
                        tintColor = etColor(R.color.primaryEtColor)
                        textColor = EtColorRes(R.color.gray_darker)
                        this.title = title
                        accessibilityClickText = getString(R.string.access_show_map)
                        onClickListener = OnClickListener {
                            // The coordinates are read again at tap time, so they reflect the item
                            // held when the button is tapped.
                            lets(item?.location?.latitude, item?.location?.longitude, MapLetsAction(this@MpItemDetailFragment, mapTitle))
                        }
                    }.let {
                        model.add(it)
                    }
                }
            }

            val sliderItems = arrayListOf<SlideWidget.SliderItem>()
            // The slider starts at index 1 because index 0 is already the header. With 4 images it
            // gets 3 items, each opening the gallery at its own photo. With 0 or 1 image it is
            // left out.
            for (i in 1 until images.size) {
                val url = images[i].url
                // A missing image id is passed as -1, as for the header picture, so the gallery
                // opens at its first photo.
                val clickListener = getOpenGalleryClickListener(images, images[i].id ?: -1)
                sliderItems.add(
                    SlideWidget.SliderItem("", "", null, url, null, clickListener)
                )
            }
            if (sliderItems.isNotEmpty()) {
                sliderItems.let {
                    model.add(W.slideWidget(it).apply {
                        paddingTopPx = Defaults.paddingTop
                        paddingBottomPx = Defaults.paddingBottom
                        heightPx = getDp(100)
                        cornerRadiusPx = getDp(10f)
                        spaceBetwenImagesPx = Defaults.paddingRight
                    })
                }
            }

            // Each contact is framed by a separator above and below, so two contacts in a row have
            // two separators between them. The card padding is zeroed.
            item?.contacts?.forEach { contact ->
                model.add(W.separatorWidget())
                model.add(
                    MpBusinessCardWidget().apply {
                        businessCard = contact
                        paddingLeftPx = 0
                        paddingRightPx = 0
                        paddingTopPx = 0
                        paddingBottomPx = 0
                        inicialsBgColor = etColor(R.color.businessCardInitialsBackgroundColor)
                        inicialsTextColor = etColor(R.color.businessCardInitialsColor)
                        nameTextColor = etColor(R.color.listItemTitleColor)
                        tintColor = etColor(R.color.defaultSectionColor)
                    })
                model.add(W.separatorWidget())
            }

            // The rating block needs a RATING action. It shows the current value, or 0 when there
            // is no rating, and the vote count. A tap opens the rating dialog with the item id, or
            // -1, and a MpRatingRefreshAction bound to this fragment.
            if (basicConf?.actionsAvailable?.find { it.actionType == MPActionType.RATING } != null) {
                model.add(W.detailHeaderSeparatorWidget())
                val title = appContext.getString(R.string.rating)
                model.add(W.detailHeaderWidget(title).apply { paddingBottomPx = getDp(0) })

                val ratingWidget = MpRatingWidget().apply {
                    rating = item?.rating?.currentValue?.toFloat() ?: 0f
                    count = item?.rating?.voteNumber ?: 0
                    onClickListener = OnClickListener {
                        navigator?.navigateToMpRatingDialogFragment(item?.id ?: -1, MpRatingRefreshAction(this@MpItemDetailFragment))
                    }
                }
                if (basicConf?.actionsAvailable?.find { it.actionType == MPActionType.RATING } != null) {
                    model.add(ratingWidget)
                }
            }

            // The discussion appears only once the comments LiveData holds a value. Its first
            // button starts a top-level comment by passing the item id and no parent comment.
            mpItemViewModel.comments?.value?.let {
                model.add(W.detailHeaderSeparatorWidget())
                model.add(W.detailHeaderWidget("Diskuze"))

                model.add(RoundedButtonWidget().apply {
                    fillColor = context?.let {
                        it.getETColor(R.color.colorPrimary)
                    }
                    textColorRes = R.color.white
                    heightPx = getDp(50)
                    paddingTopPx = getDp(4)
                    widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    roundRadiusPx = getDp(30f)
                    paddingBottomPx = getDp(8)
                    text = "Přidat komentář"
                    onClickListener = OnClickListener {
                        showCommentDialog(item?.id, null)
                    }
                })

                // Each thread yields its main comment, then its reactions indented by 64dp on a
                // different background, then a reply button and a separator. A long press on any
                // comment opens the report dialog for its id, or -1 when the id is missing.
                it.commentThreads?.forEach { thread ->
                    thread.main?.let { comment ->
                        model.add(CommentWidget(id = comment.id ?: -1).apply {
                            setLongClickListener {
                                showReportCommentDialog(comment.id ?: -1)
                                true
                            }
                            paddingTopPx = getDp(4)
                            paddingBottomPx = getDp(2)
                            backgroundColor = appContext.getETColor(R.color.commentMainBackground)
                            this.comment = comment
                        })
                    }
                    thread.commentReactions?.forEach { reaction ->
                        model.add(CommentWidget(id = reaction.id ?: -1).apply {
                            setLongClickListener {
                                showReportCommentDialog(reaction.id ?: -1)
                                true
                            }
                            paddingTopPx = getDp(2)
                            paddingBottomPx = getDp(2)
                            backgroundColor = appContext.getETColor(R.color.commentSubBackground)
                            this.comment = reaction
                            paddingLeftPx = getDp(64)
                        })
                    }

                    model.add(RoundedButtonWidget().apply {
                        fillColor = context?.let {
                            it.getETColor(R.color.white)
                        }
                        strokeColorRes = R.color.primaryEtColor
                        strokeWidthPx = getDp(2)
                        textColorRes = R.color.colorPrimary
                        heightPx = getDp(50)
                        paddingLeftPx = getDp(64)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                        roundRadiusPx = getDp(30f)
                        paddingTopPx = getDp(4)
                        paddingBottomPx = getDp(4)
                        text = "Reagovat"
                        onClickListener = OnClickListener {
                            // The reply button passes no item id and uses the main comment's id as
                            // parent, read at tap time. A thread without a main comment sends a
                            // null parent.
                            showCommentDialog(null, thread.main?.id)
                        }
                    })
                    model.add(
                        W.detailHeaderSeparatorWidget()
                            .apply {
                                marginTopPx = getDp(10)
                            }
                    )
                }
            }

            // The report button appears only when a REPORT action is configured. It opens
            // showBadContentDialog.
            if (basicConf?.actionsAvailable?.find { it.actionType == MPActionType.REPORT } != null) {
                model.add(RoundedButtonWidget().apply {
                    fillColor = context?.let {
                        it.getETColor(R.color.colorPrimary)
                    }
                    textColorRes = R.color.white
                    heightPx = getDp(50)
                    widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    roundRadiusPx = getDp(30f)
                    text = "Nahlásit nevhodný obsah"
                    onClickListener = OnClickListener {
                        showBadContentDialog()
                    }
                })
            }


            // The whole model replaces the previous adapter data, so a redraw never duplicates
            // widgets.
            w.adapter?.updateData(model)
            w.hideLoading()
        }
    }

    private fun showDateToCalendar(date: MpDates) {
        // This is reached only from date buttons, which exist only when item is set. A null intent
        // from addToCalIntent means nothing is started.
        val cal = CityguideDateUtils.addToCalIntent(item!!, date)
        cal?.let { startActivity(it) }
    }

    /**
     * Asks for a reason and reports the whole item. Unlike the comment dialogs, an empty text is
     * sent as is, and a missing item id is sent as -1. Every status update drives the loading
     * indicator, and only SUCCESS dismisses the dialog from here.
     */
    fun showBadContentDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Nahlásit nevhodný obsah")

        val inflater = LayoutInflater.from(requireContext())
        // this.view is passed only so the inflater can build layout params. With attachToRoot
        // false, the view is attached only through setView.
        val view: View = inflater.inflate(R.layout.dialog_edittext, this.view as ViewGroup?, false)

        val input = view.findViewById<View>(R.id.input) as EditText

        builder.setView(view)

        builder.setPositiveButton("Odeslat") { dialog, _ ->
            val report = MPItemsRepository.reportItem(item?.id ?: -1, input.text?.toString() ?: "")
            report.observeOnceWhenFinished(this) {
                when {
                    it.status == Status.SUCCESS -> {
                        Toast.makeText(appContext, appContext.getString(R.string.report_successfully_sent), Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }

                    it.status == Status.ERROR -> Toast.makeText(appContext, appContext.getString(R.string.report_failed_to_send), Toast.LENGTH_SHORT).show()

                    it.status == Status.ERROR_CONNECTION -> Toast.makeText(appContext, appContext.getString(R.string.report_failed_to_send_connection), Toast.LENGTH_SHORT).show()
                }

                if (it.status == Status.LOADING) {
                    w.showLoading()
                } else {
                    w.hideLoading()
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    /**
     * Same flow as showBadContentDialog, but it reports a single comment, with a null id sent as
     * -1. It refuses blank text with a toast before any request is made.
     */
    fun showReportCommentDialog(commentId: Long?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Nahlásit komentář")

        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.dialog_edittext, this.view as ViewGroup?, false)

        val input = view.findViewById<View>(R.id.input) as EditText

        builder.setView(view)

        builder.setPositiveButton("Nahlásit") { dialog, _ ->
            if (input.text.isNullOrBlank().not()) {
                val report = MPItemsRepository.reportComment(commentId ?: -1, input.text?.toString() ?: "")
                report.observeOnceWhenFinished(this) {
                    when {
                        it.status == Status.SUCCESS -> {
                            Toast.makeText(appContext, appContext.getString(R.string.report_successfully_sent), Toast.LENGTH_SHORT).show()
                            dialog.dismiss()
                        }

                        it.status == Status.ERROR -> Toast.makeText(appContext, appContext.getString(R.string.report_failed_to_send), Toast.LENGTH_SHORT).show()

                        it.status == Status.ERROR_CONNECTION -> Toast.makeText(appContext, appContext.getString(R.string.report_failed_to_send_connection), Toast.LENGTH_SHORT).show()
                    }

                    if (it.status == Status.LOADING) {
                        w.showLoading()
                    } else {
                        w.hideLoading()
                    }
                }
            } else {
                toast("Před odesláním vyplňte text.")
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    /**
     * Parent(commentId, itemId) sets the target. Top-level comments pass (item id, null), and
     * replies pass (null, main comment id). A response counts as success only when its status is
     * SUCCESS and it has no errorCode. Its data is then posted into comments, whose observer calls
     * showData and redraws the discussion.
     */
    fun showCommentDialog(itemId: Long?, commentId: Long?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Nový komentář")

        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.dialog_edittext, this.view as ViewGroup?, false)

        val input = view.findViewById<View>(R.id.input) as EditText

        builder.setView(view)

        builder.setPositiveButton("Odeslat") { dialog, _ ->
            if (input.text.isNullOrBlank().not()) {
                val data = MPItemsRepository.sendComment(MpCommentReq(text = input.text?.toString(), Parent(commentId, itemId)))
                // The request is observed on viewLifecycleOwner, so the callback stops if the view
                // is destroyed before the request finishes.
                data.observeOnceWhenFinished(
                    viewLifecycleOwner
                ) {
                    when {
                        it?.status == Status.LOADING -> {
                            w.showLoading()
                        }

                        else -> {
                            w.hideLoading()
                            if (it.status == Status.SUCCESS && it.data?.errorCode == null) {
                                toast("Komentář byl úspěšně odeslán")
                                mpItemViewModel.comments?.postValue(it.data)
                            } else {
                                toast("Komentář se nepodařilo odeslat, zkuste to prosím později.")
                            }
                        }
                    }
                }
            } else {
                toast("Před odesláním vyplňte komentář.")
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    /**
     * This menu hook is used only to add floating buttons. Delete takes position 0. Edit takes
     * position 1 when delete exists, otherwise 0, so with both buttons their bottom margins are
     * 16dp and 86dp.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        arguments?.getParcelable<BasicConf>(MP_BASIC_CONF)?.also { basicConf ->
            basicConf.actionsAvailable?.find { it.actionType == MPActionType.REMOVE }?.also {
                fabDelete = addFab(
                    requireContext(), fabDelete, 0,
                    clickFunc = { clicRemove() },
                    srcIcon = R.drawable.ic_delete
                )
            }

            basicConf.actionsAvailable?.find { it.actionType == MPActionType.MODIFIE }?.also {
                fabModifie = addFab(
                    requireContext(),
                    fabModifie,
                    if (fabDelete != null) 1 else 0, { clickEdit() }, R.drawable.ic_edit_black)
            }
        }
    }

    fun clickEdit() {
        // When the MODIFIE action needs a login, FirebaseAuthUtils.showLoginOrDoFunc gets an
        // EditLoginAction for this fragment. Otherwise the editor opens at once.
        if (basicConf?.actionsAvailable?.first { it.actionType == MPActionType.MODIFIE }?.authorizationType == MPAuthorizationType.LOGIN_REQUIRED) {
            context?.let { FirebaseAuthUtils.showLoginOrDoFunc(it, EditLoginAction(this), navigator) }
        } else {
            showEdit()
        }
    }

    /**
     * The floating buttons are hidden while the child editor covers the screen, and changed()
     * shows them again. The editor goes on the child back stack, so changed() can remove it with
     * popBackStack.
     */
    fun showEdit() {
        fabDelete?.hide()
        fabModifie?.hide()
        item?.let {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.containerCoordinatorLayout,
                    MpItemCreateFragment.newInstance(it, filterConf, basicConf, "Úprava ${item?.parent?.slug}")
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Same login gate as clickEdit, but for the REMOVE action, with a RemoveLoginAction. Without a
     * login requirement it goes straight to the confirmation dialog.
     */
    fun clicRemove() {
        if (basicConf?.actionsAvailable?.first { it.actionType == MPActionType.REMOVE }?.authorizationType == MPAuthorizationType.LOGIN_REQUIRED) {
            context?.let { FirebaseAuthUtils.showLoginOrDoFunc(it, RemoveLoginAction(this), navigator) }
        } else {
            removeDialog()
        }
    }

    fun removeDialog() {
        // The dialogClicked callback both deletes the item and dismisses the dialog. onCancel is
        // null, so the other button runs no extra code.
        requireContext().showOkCancelDialog(
            title = "Smazat položku",
            message = "Opravdu si přejete smazat tuto položku?",
            cancelTitle = "Smazat",
            dialogClicked = { dialog, _ ->
                removeItem()
                dialog.dismiss()
            },
            onCancel = null
        )
    }

    /**
     * Does nothing when the item has no id. It observes the delete result with the fragment as
     * owner. On success it shows a toast and goes back through the activity, and on any other
     * finished status it shows an error toast.
     */
    fun removeItem() {
        item?.id?.let {
            MPItemsRepository.deleteItem(it).observe(this) {
                when {
                    it.status == Status.LOADING -> {
                        w.showLoading()
                    }

                    else -> {
                        w.hideLoading()
                        if (it.status == Status.SUCCESS && it.data?.errorCode == null) {
                            Toast.makeText(appContext, "Položka byla smazána", Toast.LENGTH_SHORT).show()
                            activity?.onBackPressed()
                        } else {
                            Toast.makeText(appContext, "Došlo k chybě. Prosím opakujte akci později.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * An existing button is reused only while it is still a child of the activity's coordinator
     * layout. Otherwise a new one is inflated and configured. A reused button keeps its old
     * position, icon and click handler.
     */
    fun addFab(context: Context, fabSource: FloatingActionButton?, position: Int = 0, clickFunc: () -> Unit, srcIcon: Int?): FloatingActionButton? {
        var fab = fabSource
        val layout = requireActivity().findViewById<CoordinatorLayout>(cz.jalmevel.et_kutils.R.id.containerCoordinatorLayout)
        var params: CoordinatorLayout.LayoutParams? = null
        if (fab?.parent != layout) {
            fab = null
        }
        if (fab == null) {
            // The layout is inflated without a parent. addView then gives it the coordinator's
            // default params, which is why the CoordinatorLayout.LayoutParams cast below succeeds.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_fab_add, null)
            fab = view as? FloatingActionButton

            layout?.addView(fab)

            (fab?.layoutParams as? CoordinatorLayout.LayoutParams)?.also {
                params = it
            }

            params?.apply {
                gravity = Gravity.BOTTOM or Gravity.RIGHT
                // Buttons stack upward 70dp apart from a 16dp base. Position 0 sits at 16dp and
                // position 1 at 86dp.
                bottomMargin = (getDp(16) + position * getDp(70))
                rightMargin = DisplayUtils.dpToPx(16f).toInt()
                leftMargin = DisplayUtils.dpToPx(16f).toInt()
                width = CoordinatorLayout.LayoutParams.WRAP_CONTENT
                height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
            }

            srcIcon?.also {
                fab?.setImageResource(it)
            }

            fab?.layoutParams = params
            fab?.setOnClickListener {
                clickFunc.invoke()
                fab?.visibility = View.VISIBLE
            }
        }
        return fab
    }

    override fun changed(item: MPItem?) {
        // A null item keeps the current one. The editor is then popped and the list redrawn either
        // way.
        item?.also {
            this.item = it
        }
        childFragmentManager.popBackStack()
        fabDelete?.show()
        fabModifie?.show()
        showData()
    }

    /**
     * These fields hold the buttons created by addFab and are passed back into it, so a button
     * still attached is reused instead of being added twice. showEdit and changed() hide and show
     * them.
     */
    var fabModifie: FloatingActionButton? = null
    var fabDelete: FloatingActionButton? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
