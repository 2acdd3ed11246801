/*
 * Shows one ItemFull as a scrolling list of widgets, with toolbar actions for sharing, favourites
 * and, for the item's creator, delete and edit. newInstance packs the item or its guid, the
 * section colour and two flags into arguments. onActivityCreated copies the colour into
 * sectionColor before calling super, and showData either renders the serialized item or asks
 * viewModel for it by guid. Every path ends in logic, which appends widgets to a
 * MyDynamicWidgetListModel in a fixed order and hands the finished model to w.adapter in one call.
 */
package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.SchemeHandler
import cz.jalmevel.cityguide.TypeConvertors
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.utils.CityguideDateUtils
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.DeepLinkHandler
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.cityguide.utils.FirebaseAuthUtils
import cz.jalmevel.cityguide.utils.IconStateType
import cz.jalmevel.cityguide.utils.MapUtils
import cz.jalmevel.cityguide.utils.OneSignalUtils
import cz.jalmevel.cityguide.utils.extractAttrs
import cz.jalmevel.cityguide.utils.extractCategories
import cz.jalmevel.cityguide.widget.ContainerProgressBarWidget
import cz.jalmevel.cityguide.widget.ContainnerWidget
import cz.jalmevel.cityguide.widget.ListItemWidgetPoi
import cz.jalmevel.cityguide.widget.ParkingProgressBarWidget
import cz.jalmevel.cityguide.widget.RatingCommentaryWidget
import cz.jalmevel.cityguide.widgets.SlideWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_gallery.PhotoPagerFragment
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.NetworkUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.etDrawable
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.lets
import cz.jalmevel.et_kutils.notBlank
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.showYesNoDialog
import cz.jalmevel.et_kutils.spaceAfterChar
import cz.jalmevel.et_kutils.startSafe
import cz.jalmevel.et_kutils.toast
import cz.jalmevel.et_kutils.html.parser.HTMLParser
import cz.jalmevel.et_kutils.html.utils.BlockRenderer
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Declared open, together with showShare, logic and the public showMap, so subclasses can change
 * which toolbar entries appear, how the widget list is built and where the route row leads.
 */
open class DetailFragment : BaseDynamicWidgetFragmentV2(false) {

    companion object {

        /**
         * Argument keys read back by onCreateOptionsMenu, onActivityCreated and showData.
         * ITEM_GUID is written whether an item or only a guid is given, so the favourites entry
         * can always read an id.
         */
        const val ITEM_FULL = "ITEM_FULL"
        const val ITEM_GUID = "ITEM_GUID"
        const val SECTION_COLOR = "SECTION_COLOR"
        const val SHARABLE = "SHARABLE"
        const val FROM_MAP = "FROM_MAP"

        /**
         * Either item or itemGuid should be given. With neither, only an error is logged and the
         * fragment is still returned; showData then posts guid 0 to viewModel.itemGuid, because
         * Bundle.getLong returns 0 for a missing key. The default sectionColor is resolved anew on
         * each call.
         */
        fun newInstance(
            item: ItemFull? = null,
            itemGuid: Long? = null,
            sectionColor: Int = etColor(R.color.defaultSectionColor),
            sharable: Boolean? = null,
            fromMap: Boolean = false
        ): DetailFragment {

            val fragment = DetailFragment()

            if (item == null && itemGuid == null) Timber.e("Inicializujes Detail bez vstupnich dat")

            val arguments = Bundle()
            if (item != null) {
                arguments.putSerializable(ITEM_FULL, item)
                arguments.putLong(ITEM_GUID, item.guid)
            }
            // Written after the item's guid, so when both are given itemGuid wins for ITEM_GUID.
            // showData still uses the serialized item's own guid in that case, while the
            // favourites entry uses itemGuid.
            if (itemGuid != null) arguments.putLong(ITEM_GUID, itemGuid)
            // Stored only when non-null, so an absent key lets onCreateOptionsMenu fall back to
            // c.shareEnabled.
            sharable?.let {
                arguments.putBoolean(SHARABLE, it)
            }
            arguments.putBoolean(FROM_MAP, fromMap)
            arguments.putInt(SECTION_COLOR, sectionColor)

            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * The favourite toolbar entry, reassigned each time the menu is built. It stays null when
     * RC.hasFavorites is false or a heart drawable fails to load.
     */
    var favItem: MenuItem? = null

    /** Whether the toolbar offers sharing (with the SHARABLE argument or c.shareEnabled). */
    open val showShare = true

    /**
     * Created on first access, which happens only inside logic when c.fabNavigate is set and the
     * item has coordinates; w is handed to DetailFab at that moment.
     */
    private val fab by lazy { DetailFab(w) }
    private val fabIconImp get() = fab.button

    /**
     * Shows the toolbar in the section colour with the section title, then overwrites the action
     * bar title with the generic detail string and passes false to handleBottomNavigation.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)

        (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)

        val mainActivity = activity as MainActivity
        mainActivity.supportActionBar?.title = appContext.getString(R.string.detail)

        mainActivity.handleBottomNavigation(false)
    }

    /**
     * Adds up to four entries in this order: share, favourite, then delete and edit. Each `?:
     * return` on a missing drawable leaves the whole method, because let is inline, so a missing
     * heart or delete icon also drops every entry after it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // SHARABLE from arguments decides when present. A missing key or null arguments falls back
        // to c.shareEnabled, and showShare set to false hides the entry in every case.
        if (showShare && arguments?.getBoolean(
                SHARABLE,
                c.shareEnabled
            ) ?: c.shareEnabled
        ) {
            createMenuItem(
                title = appContext.getString(R.string.share),
                drawable = Icon(
                    "assets://share",
                    appContext.getETColor(R.color.toolbarMenuItemTint)
                ).drawable,
                onClick = {
                    share()
                }
            )
        }

        if (RC.hasFavorites) {
            arguments?.let {
                // Reads ITEM_GUID rather than the serialized item, so this also works for
                // fragments created with only a guid.
                val id = it.getLong(ITEM_GUID)

                val drawableOff = this.etDrawable(R.drawable.icon_srdce_00, color = etColor(R.color.toolbarMenuItemTint)) ?: return
                val drawableOn = this.etDrawable(R.drawable.icon_srdce_thoseg, color = etColor(R.color.toolbarMenuItemTint)) ?: return

                // This description and isFav below test the same CityguidePrefs set, so an item
                // that is already a favourite starts with the remove description and drawableOn.
                val titleResources =
                    if (CityguidePrefs.favoriteItems.contains(id)) R.string.access_favourites_remove
                    else R.string.access_favourites_add

                // createMenuItem always starts from drawableOff, and the icon assignment below
                // corrects it. FavoriteToggleAction receives the id and both drawables.
                favItem = createMenuItem(
                    title = appContext.getString(R.string.favourite),
                    drawable = drawableOff,
                    contentDescriptionText = getString(titleResources),
                    onClick = FavoriteToggleAction(id, this, drawableOff, drawableOn)
                )

                val isFav = CityguidePrefs.favoriteItems.contains(id)

                favItem?.icon =
                    if (isFav)
                        drawableOn
                    else
                        drawableOff
            }
        }

        // Delete and edit need the serialized item. A fragment created with only a guid stops here
        // with at most share and favourite.
        val item = arguments?.getSerializable(ITEM_FULL) as? ItemFull ?: return

        // Both editor fields are null-checked before being force-unwrapped into locals that the
        // click lambdas capture.
        if (item.originaEditorItem != null &&
            item.parentSectionBrief != null
        ) {
            val originaEditorItem: EditorItem = item.originaEditorItem!!
            val parentSectionBrief: SectionBrief = item.parentSectionBrief!!

            // Delete and edit appear only when the editor item's creator equals OneSignalUtils.id.
            // The same id is sent along with the delete request.
            if (originaEditorItem.creator == OneSignalUtils.id) {
                // USER IS CREATOR
                val drawable = this.etDrawable(
                    R.drawable.ic_delete,
                    color = etColor(R.color.toolbarMenuItemTint)
                ) ?: return
                // The tap only opens a confirmation dialog. Only its positive button calls
                // w.showLoading and sends the request; the negative button does nothing.
                createMenuItem(
                    title ="Smazat",
                    drawable = drawable,
                    onClick = {
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle("Smazat")
                        builder.setMessage("Opravdu chcete smazat ${originaEditorItem.title}")

                        builder.setNegativeButton("Ne") { _, _ ->

                        }

                        builder.setPositiveButton("Ano") { _, _ ->

                            w.showLoading()

                            // The request is sent only when the editor item has an id. observeOnce
                            // takes the first response and drops the observer, so one confirmation
                            // yields one result.
                            originaEditorItem.id?.also {
                                CityguideClient.editorInstance.deleteItem(originaEditorItem.id!!, OneSignalUtils.id).observeOnce {
                                    when (it) {
                                        is ApiSuccessResponse -> {

                                            val body = it.body
                                            // Success needs both an ApiSuccessResponse and a body
                                            // errorCode equal to 200. The fragment then leaves
                                            // through the activity's back handling. Any other
                                            // code, or a response of another kind, calls
                                            // w.hideLoading and shows the long error toast.
                                            if (body.errorCode != null && body.errorCode == 200) {
                                                builder.toast("Úspěšně smazáno")
                                                activity?.onBackPressed()
                                            } else {
                                                w.hideLoading()
                                                builder.toast("Došlo k neznámé chybě a nepodařilo se odstranit položku. Kontaktujte, prosím, vývojáře nebo akci opakujte později.", Toast.LENGTH_LONG)
                                            }
                                        }

                                        else -> {
                                            w.hideLoading()
                                            builder.toast("Došlo k neznámé chybě a nepodařilo se odstranit položku. Kontaktujte, prosím, vývojáře nebo akci opakujte později.", Toast.LENGTH_LONG)
                                        }
                                    }
                                }
                            }
                        }

                        // show the dialog
                        builder.show()
                    })

                val drawableEdit = this.etDrawable(
                    R.drawable.ic_edit_black,
                    color = etColor(R.color.toolbarMenuItemTint)
                ) ?: return
                // Opens the editor with the original editor data and the categories extracted from
                // the parent section brief.
                createMenuItem(
                    title = "Editovat",
                    drawable = drawableEdit,
                    onClick = {
                        navigator?.navigateToEditorItemFragment(originaEditorItem, parentSectionBrief.extractCategories())
                    })
            }
        }
    }

    /**
     * Needs a network connection. Offline, it shows only a short no-internet toast and never
     * touches viewModel.
     */
    fun share() {

        if (NetworkUtils.isOnline) {

            // The observer takes one value and is removed, so each tap starts one share.
            observeOnce(viewModel.itemEager) {

                // Loading is shown per emission. It is hidden from the callback given to
                // DeepLinkHandler.shareItem, which receives the current itemEager value.
                w.showLoading()
                val content = viewModel.itemEager.value ?: return@observeOnce
                activity?.let {
                    DeepLinkHandler.shareItem(it, content) {
                        w.hideLoading()
                    }
                }
            }
        } else {
            Toast.makeText(appContext,
                getString(R.string.no_internet),
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * sectionColor is set before super is called, so it is already in place for anything the base
     * class does in its own onActivityCreated. sectionColorDark is derived only when
     * c.computeStatusBarColorDetail is set; otherwise it keeps its current value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        arguments?.getInt(SECTION_COLOR)?.let {
            sectionColor = it
            if (c.computeStatusBarColorDetail) {
                sectionColorDark = ColorsUtils.darken(it, 12)
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * SRC_IN keeps the drawable's alpha and replaces its colour, so the spinner keeps its shape
     * but takes the colour sectionColor holds now. The loading state started here lasts until
     * logic calls w.hideLoading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable?.setColorFilter(
            sectionColor,
            PorterDuff.Mode.SRC_IN
        )

        w.showLoading()
    }

    /**
     * Each image gets its own listener over the same photos list, differing only in
     * selectedPhotoId, so the pager opens on the tapped photo. The replace is put on the back
     * stack so back returns to this detail. commitAllowingStateLoss lets a tap that comes after
     * state saving still commit instead of throwing.
     */
    fun getOpenGalleryClickListener(
        photos: ArrayList<PhotoPagerFragment.Photo>,
        selectedPhotoId: Long
    ): View.OnClickListener {
        return View.OnClickListener {

            (activity as? MainActivity)?.hideToolbar()

            activity?.apply {
                supportFragmentManager.beginTransaction()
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

    /**
     * Builds the whole screen in one pass. Order: header image, title, parking, MPLA, containers,
     * dates, navigation, action buttons, GPX map, body text, events, opening hours, slider, link,
     * POIs, promo codes, attachments, contacts, business cards, comments, ratings, payments and
     * container maps. Moving a block moves it on screen. It can run more than once per fragment,
     * each time from a fresh model.
     */
    protected open fun logic(
        item: ItemFull,
        poiItems: List<ItemFull>? = null
    ) {

        val model = MyDynamicWidgetListModel()
        // allImages keeps every SLIDER_IMAGE attribute, including ones with neither path nor url.
        // Only photos drops those, so the same index can point to different images in allImages
        // and photos.
        val allImages = item.extractAttrs(AttributeType.SLIDER_IMAGE)
        var headerImageAndGuidId: Triple<Long?, String?, String?>? = null
        val photos = arrayListOf<PhotoPagerFragment.Photo>()
        allImages.forEach { attr1 ->
            val isPathEmpty = attr1.path?.value.isNullOrBlank()
            val isUrlEmpty = attr1.url.isNullOrBlank()
            if (isUrlEmpty && isPathEmpty) return@forEach
            // When a path is set, the resolved local file is preferred over the remote url for
            // both the header and the gallery. getLocalFilePath may return null, which leaves
            // preloadUrl null even though a path exists.
            val preloadUrl = when(isPathEmpty) {
                true -> null
                else -> PreparatorUtils.getLocalFilePath(attr1.path!!.value)?.toUri()?.toString()
            }
            // the first usable image becomes the header image
            if (headerImageAndGuidId == null && (preloadUrl != null || attr1.url != null)) {
                // The Triple holds the guid, the chosen source and the attribute value. The
                // empty-string fallback never applies here, because the condition requires
                // preloadUrl or url to be set.
                headerImageAndGuidId = Triple(attr1.guid, preloadUrl ?: attr1.url ?: "", attr1.value)
            }

            val photo = PhotoPagerFragment.Photo()
            photo.id = attr1.guid
            // Each Photo gets exactly one source: the local file URI when it resolved, otherwise
            // the remote url.
            if (preloadUrl != null) photo.path = preloadUrl
            else photo.url = attr1.url
            photos.add(photo)
        }

        headerImageAndGuidId?.let {
            // The header's scaling comes from the attribute value. Exactly "centerInside" gives
            // CENTER_INSIDE, and any other value, null included, gives CENTER_CROP.
            val imageWidget = W.detailImageWidget(
                it.second!!,
                scaling = when (it.third) {
                    "centerInside" -> ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.CENTER_CROP
                }
            )
            // Tapping the header opens the gallery at this image's guid, which must be non-null
            // here.
            imageWidget.onClickListener = getOpenGalleryClickListener(photos, it.first!!)
            imageWidget.accessibilityClickText = getString(R.string.access_show_gallery)

            model.add(imageWidget)
        }

        // CONTENT

        // TITLE
        val titleWidet = TextWidget()
        titleWidet.setText(item.title ?: appContext.getString(R.string.detail))
        titleWidet.textSizePx = appContext.resources.getDimension(R.dimen.text_biggest)
        titleWidet.accessibilityIsHeader = true
        model.add(titleWidet)

        // PARKING
        val parking = item.attributes.firstOrNull { it.type == AttributeType.PARKING_FREE_SPOTS.value }
        if (parking != null) {
            val type = item.attributes.firstOrNull { it.type == AttributeType.PARKING_TYPE.value }
            // Uses the MapType whose type matches PARKING_TYPE's value. A missing PARKING_TYPE
            // attribute, or no match, falls back to FREE_SPACES.
            val mapType = SectionMapFragment.Companion.MapType.values().firstOrNull { it.type == type?.value }
                ?: SectionMapFragment.Companion.MapType.FREE_SPACES
            val values = parking.value?.split("/")
            // A value without exactly one slash adds no bar. Parts that are not integers make
            // toInt throw NumberFormatException.
            if (values?.size == 2) {
                if (mapType == SectionMapFragment.Companion.MapType.OCCUPIED) {
                    val parkingBar = ParkingProgressBarWidget()
                    parkingBar.setMax(values[1].toInt())
                    parkingBar.setValue(values[1].toInt() - values[0].toInt())
                    parkingBar.setPaddingLeftPx(32.dp)
                    parkingBar.setPostfixText("obsazeno")
                    parkingBar.setProgress(parkingBar.getValue())
                    parkingBar.setFullValue(parkingBar.getMax())
                    parkingBar.setPaddingRightPx(32.dp)
                    model.add(parkingBar)
                }
                else {
                    val parkingBar = ParkingProgressBarWidget()
                    parkingBar.setMax(values[1].toInt())
                    parkingBar.setValue(values[0].toInt())
                    parkingBar.setProgress(parkingBar.getMax() - parkingBar.getValue())

                    parkingBar.setPaddingLeftPx(32.dp)
                    parkingBar.setPaddingRightPx(32.dp)
                    model.add(parkingBar)
                }
            }
        }

        // MPLA
        val mpla = item.attributes.firstOrNull { it.type == AttributeType.MPLA_PARKING.value }
        // The attribute value is captured as the short code for the price list. Without a stored
        // CityguidePrefs.mplaCard, a tap opens ProfileFragmentEmailNotVerified and a dialog
        // together. With a card, it opens MplaPriceListFragment for this code and the item's
        // title, or an empty title.
        mpla?.value?.let { mpla_shortCode ->

            val button = RoundedButtonWidget()
            button.setFillColor(context?.getETColor(R.color.colorPrimary))
            button.textColorRes = R.color.white
            button.setHeightPx(50.dp)
            button.setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
            button.setRoundRadiusPx(30f.dp)
            button.text = "MPLA platba"

            button.onClickListener = View.OnClickListener {
                val mplaCard = CityguidePrefs.mplaCard
                if (mplaCard == null) {
                    navigator?.navigate(ProfileFragmentEmailNotVerified())
                    context?.showOkDialog("Připojit MPLA účet", "Je potřeba se přihlásit a přidat MPLA platební prostředek")
                } else {
                    navigator?.navigate(MplaPriceListFragment.newInstance(mpla_shortCode, item.title ?: ""))
                }
            }

            model.add(button)
        }

        // CONTAINERS PROGRESS
        val containers = item.extractAttrs(AttributeType.CONTAINER_STATE)
        // Each CONTAINER_STATE attribute adds its own progress widget, parsed from the attribute's
        // JSON value by a new TypeConvertors.
        if (containers != null) {
            containers.forEach { attribute ->
                val progress = TypeConvertors().containerProgressFromJson(attribute.value)
                val containersWidget = ContainerProgressBarWidget()
                containersWidget.setContainerProgress(progress)

                model.add(containersWidget)
            }
        }

        // TIME
        item.dates.forEach { date ->

            val widget = W.basicButtonWidget()
            widget.iconUrl = "assets://time"
            widget.tintColor = sectionColor
            widget.title = CityguideDateUtils.getFormattedDate(date)
            widget.textColor = EtColorRes(R.color.gray_darker)
            widget.accessibilityClickText = getString(R.string.access_save_calendar)
            // One row per date. A tap asks CityguideDateUtils for a calendar intent for this item
            // and date, and starts it only when the intent is non-null.
            widget.setOnClickListener {
                val intent = CityguideDateUtils.addToCalIntent(item, date)
                intent?.let {
                    startActivity(it)
                }
            }
            model.add(widget)
        }

        // Navigace
        var isGPX: Boolean = false
        val gpx = item.extractAttrs(AttributeType.GPX).firstOrNull()
        // isGPX is true when the first GPX attribute has a non-blank path. It changes only what
        // the route row does, not how it looks. The route row, the fab and the place row below are
        // built only when fromMap was false.
        isGPX = !gpx?.path?.value.isNullOrBlank()

        // Z MAPY PRESKAKUJEM OTEVIRANI KARTY A NAVIGACI
        if (arguments?.getBoolean(FROM_MAP) != true) {

            // NAVIGATION
            item.longitude.lets(item.latitude) { longitude, latitude ->

                if (isGPX) {
                    val btn = W.basicButtonWidget()
                    // With a GPX track, the route row opens the in-app section map for this item,
                    // while the fab still starts external routing to the coordinates. In the
                    // branch without a track, both the row and the fab start routing.
                    btn.setOnClickListener {
                        showMap(item.title ?: appContext.getString(R.string.route), item)
                    }
                    btn.iconUrl = "assets://navigate"
                    btn.tintColor = sectionColor
                    btn.textColor = EtColorRes(R.color.gray_darker)
                    btn.accessibilityClickText = getString(R.string.access_show_route_to_place)
                    // c.showRouteButtonLabel picks one of two route labels. The non-GPX branch
                    // repeats the same choice.
                    btn.title = when (c.showRouteButtonLabel) {
                        true -> appContext.getString(R.string.show_route_to_HSZP)
                        else -> appContext.getString(R.string.show_route)
                    }
                    model.add(btn)

                    // fab and fabIconImp are touched only here and in the matching branch below,
                    // so DetailFab is never created when c.fabNavigate is off.
                    if (c.fabNavigate) {
                        fabIconImp.setImageDrawable(
                            appContext.etDrawable(
                                R.drawable.icon_navigace,
                                color = etColor(R.color.white)
                            )
                        )

                        fab.onClick = {
                            IntentUtils.showRoute(
                                activity,
                                latitude.toDouble(),
                                longitude.toDouble(),
                                sectionColor
                            )
                        }
                        fab.visible = true
                    }
                } else {
                    val btn = W.basicButtonWidget()
                    btn.setOnClickListener {
                        IntentUtils.showRoute(
                            activity,
                            latitude.toDouble(),
                            longitude.toDouble(),
                            sectionColor
                        )
                    }
                    btn.iconUrl = "assets://navigate"
                    btn.tintColor = sectionColor
                    btn.textColor = EtColorRes(R.color.gray_darker)
                    btn.accessibilityClickText = getString(R.string.access_show_route_to_place)
                    btn.title = when (c.showRouteButtonLabel) {
                        true -> appContext.getString(R.string.show_route_to_HSZP)
                        else -> appContext.getString(R.string.show_route)
                    }
                    model.add(btn)

                    if (c.fabNavigate) {
                        fabIconImp.setImageDrawable(
                            appContext.etDrawable(
                                R.drawable.icon_navigace,
                                color = etColor(R.color.white)
                            )
                        )

                        fab.onClick = {
                            IntentUtils.showRoute(
                                activity,
                                latitude.toDouble(),
                                longitude.toDouble(),
                                sectionColor
                            )
                        }
                        fab.visible = true
                    }
                }
            } ?: run {
                // This is the fallback when lets yields null. A non-blank place is then shown
                // trimmed, as a plain row with no arrow and no click handler.
                item.place?.takeIf { it.isNotBlank() }?.also { place ->

                    val widget = W.basicButtonWidget()
                    widget.iconUrl = "assets://poi"
                    widget.tintColor = sectionColor
                    widget.textColor = EtColorRes(R.color.gray_darker)
                    widget.title = place.trim()
                    widget.hideArrow = true

                    model.add(widget)
                }
            }
        }

        // All ACTION_BUTTON attributes come first and all BOOKING ones after, whatever their order
        // in the item, because the list is filled by two separate addAll calls.
        val buttons = arrayListOf<Attribute>()
        buttons.addAll(item.extractAttrs(AttributeType.ACTION_BUTTON))
        buttons.addAll(item.extractAttrs(AttributeType.BOOKING))

        buttons.forEach { button ->

            if (button.type == AttributeType.ACTION_BUTTON.value) {
                // An action button without a url adds nothing, and the label falls back to the url
                // when text is null. A tap first lets SchemeHandler.handleSpecials act on the
                // parsed url with the navigator. A Chrome tab opens only when that returns false,
                // and with no navigator the tap does nothing.
                button.url?.let { url ->
                    getActivity()?.let { a ->
                        model.add(getRoundedCTA(button.text ?: url, {
                            navigator?.let { nav ->
                                SchemeHandler.parseUrl(url).also {
                                    if (!SchemeHandler.handleSpecials(it, nav)) {
                                        ChromeTabUtils.launch(url = url, sectionColor = sectionColor, activity = a)
                                    }
                                }
                            }
                        }, ""))
                    }
                }
            } else if (button.type == AttributeType.BOOKING.value) {
                // Booking buttons ignore the attribute's own text and url. They always show the
                // book label and open bookings for the whole item.
                model.add(getRoundedCTA(appContext.getString(R.string.book), {
                    navigator?.navigateToBookings(item)
                }, ""))
            }
        }

        // This button is added even when the detail was opened from the map. It passes the GPX
        // path and poiItems to the map. A poiItems list that is not an ArrayList becomes null
        // through the safe cast, and showMap then turns it into an empty list.
        item.extractAttrs(AttributeType.GPX).firstOrNull()?.also { gpx ->

            gpx.path?.let { filePath ->

                model.add(
                    getRoundedCTA(appContext.getString(R.string.show_on_map), {
                        showMap(item.title ?: appContext.getString(R.string.route), filePath.value, poiItems as? ArrayList<ItemFull>)
                    }, "")
                )
            }
        }

        // Body text has three sources tried in order: textBlocks JSON, then textHtml converted by
        // HTMLParser into input for the same renderer, then plain text. Only the first non-blank
        // one is shown.
        if (!item.textBlocks.isNullOrBlank()) {
            model.addAll(BlockRenderer.getWidgetsFromJson(json = item.textBlocks!!))
        } else {
            if (!item.textHtml.isNullOrBlank()) {
                val html = HTMLParser().parseToString(item.textHtml!!)
                // Links are routed by prefix. "tel:123" dials "123" after substring(4). A mailto
                // link loses its seven-character prefix and opens an email intent. "/events" is
                // appended to RC.defaultAbsoluteBaseUrl, and anything else opens as it is. The
                // lambda always returns true, whether or not opening succeeded.
                model.addAll(BlockRenderer.getWidgetsFromJson(html, linkClick = { link, _ ->

                    try {
                        // PHONES
                        if (link.startsWith("tel:")) {
                            // Dialing errors show the invalid-number toast, and email errors are
                            // swallowed silently. Anything thrown in the Chrome tab branches
                            // reaches the outer catch, which shows the failed-to-open toast.
                            try {
                                val phoneNumber = link.substring(4)
                                IntentUtils.startSafe(appContext, IntentUtils.callPhoneNumber(phoneNumber))
                            } catch (e: Throwable) {
                                Toast.makeText(
                                    appContext,
                                    appContext.getString(R.string.invalid_number),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }

                        // EMAILS
                        else if (link.startsWith("mailto:")) {
                            try {
                                val validEmail = link.substring(7)
                                IntentUtils.startSafe(appContext, IntentUtils.sendEmail(validEmail))
                            } catch (e: Exception) {
                                // no mail client available
                            }
                        }

                        else if (link.startsWith("/")) {
                            ChromeTabUtils.launch(
                                url = RC.defaultAbsoluteBaseUrl + link,
                                sectionColor = sectionColor
                            )
                        } else {
                            ChromeTabUtils.launch(url = link, sectionColor = sectionColor)
                        }
                    } catch (e: Throwable) {
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.failed_to_open_target),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    true
                }))
            } else {
                if (!item.text.isNullOrBlank()) {
                    // Plain text is the last resort. Its links open in a Chrome tab coloured with
                    // sectionColor, and the handler returns true for every link.
                    val text = TextWidgetWithChromeTab()
                    text.setText(item.text ?: appContext.getString(R.string.text))
                    text.setLinkColor(sectionColor)
                    text.setTextSizePx(DisplayUtils.spToPx(14f))
                    text.setToolbarColor(sectionColor)
                    text.setLinespacingMultiplier(1.5f)
                    text.setOnLinkClick { url, _ ->
                        ChromeTabUtils.launch(url = url, sectionColor = sectionColor)
                        true
                    }
                    model.add(text)
                }
            }
        }

        // ITEM EVENTS
        val itemEvents = item.extractAttrs(AttributeType.ITEM_EVENTS)
        if (itemEvents != null && itemEvents.firstOrNull() != null) {

            // runBlocking blocks the calling thread until EventsSectionLoader finishes on the IO
            // dispatcher. The widgets are added to the model before it is handed to the adapter
            // below.
            runBlocking(Dispatchers.IO) {
                // EventsSectionLoader is given this same model, so its widgets end up after the
                // body text and before the opening hours.
                EventsSectionLoader(item, model, this@DetailFragment).load()
            }
        }

        // Opening hours appear only for non-empty text, under a separator and a header.
        // Whitespace-only text still passes, unlike the body text checks above.
        item.time?.let { translatedTime ->

            // OTEVIRACI HODINY
            translatedTime.takeIf { it.isNotEmpty() }?.also {

                model.add(W.detailHeaderSeparatorWidget())
                model.add(W.detailHeaderWidget(appContext.getString(R.string.office_hours)))

                val widget = TextWidgetWithChromeTab()
                widget.setText(it)
                widget.setLinkColor(sectionColor)
                widget.setLinespacingMultiplier(1.5f)
                model.add(widget)
            }
        }

        // Slider
        val sliderWidgets: ArrayList<SlideWidget.SliderItem> = arrayListOf()
        // Starts at index 1 of allImages, so the first SLIDER_IMAGE attribute is left out of the
        // strip. For example, four images give three slides, for indexes 1, 2 and 3. Slides pass
        // the raw path value, not the resolved URI that the header and photos use.
        for (i in 1 until allImages.size) {

            val url = allImages[i].url
            val preload = allImages[i].path?.value
            val clickListener = getOpenGalleryClickListener(photos, allImages[i].guid!!)

            sliderWidgets.add(SlideWidget.SliderItem("", "", url = url, path = preload, onClick = clickListener))
        }

        // The strip is added only when there is at least one slide, which means at least two
        // SLIDER_IMAGE attributes.
        if (sliderWidgets.isNotEmpty()) {
            val slideWidget = W.slideWidget(sliderWidgets)

            slideWidget.setPaddingTopPx(Defaults.paddingTop)
            slideWidget.setPaddingBottomPx(Defaults.paddingBottom)
            slideWidget.setHeightPx(100.dp)
            slideWidget.setCornerRadiusPx(10f.dp)
            slideWidget.setSpaceBetwenImagesPx(Defaults.paddingRight)

            model.add(slideWidget)
        }

        // URL
        item.url?.takeIf { it.isNotBlank() && !it.startsWith("piseckem://") }?.also { url ->
            val widget = W.basicButtonWidget()
            widget.textColor = sectionColor
            widget.typeFace = Typeface.BOLD
            widget.tintColor = sectionColor
            widget.iconUrl = "assets://globe"
            widget.iconSize = 32.dp
            widget.iconRightMargin = 8.dp
            widget.title = appContext.getString(R.string.show_online_detail)
            activity?.let { hostActivity ->
                widget.setOnClickListener {
                    ChromeTabUtils.launch(url = url, sectionColor = sectionColor, activity = hostActivity)
                }
                widget.accessibilityClickText = getString(R.string.access_show_online)
            }
            model.add(widget)
        }

        // hasContact is true if there is any contact attribute, even a blank one, or any
        // item.contacts entry with a non-empty value. The contact section further down depends
        // only on this flag.
        val contactsTypes = item.extractAttrs(
            AttributeType.CONTACT_EMAIL,
            AttributeType.CONTACT_PHONE,
            AttributeType.CONTACT_WEB,
            AttributeType.CONTACT_DATOVA_SCHRANKA
        )
        val filledContacts = item.contacts.filter { !it.value.isNullOrEmpty() }
        var hasContact: Boolean =
            !(filledContacts.isEmpty() && contactsTypes.isEmpty())

        // Each POI row shows its thumbnail when thumbnailPath is set, and otherwise the POI's icon
        // in the section colour. A tap opens a nested detail in the same colour, and taps are
        // ignored while the fragment has no activity.
        if (poiItems != null && poiItems.isNotEmpty()) {
            model.add(W.detailHeaderSeparatorWidget())
            model.add(W.detailHeaderWidget(R.string.detail_header_pois))
            poiItems.forEach { poi ->
                val w = ListItemWidgetPoi()
                w.setPaddingRightPx(8.dp)
                w.setPaddingLeftPx(8.dp)
                w.setPaddingTopPx(8.dp)
                w.setPaddingBottomPx(8.dp)
                w.setTitleText(poi.title ?: appContext.getString(R.string.poi))

                poi.thumbnailPath?.let {
                    w.setIconUrl(it.value)
                } ?: run {
                    w.setIcon(Icon(poi.iconUrl, sectionColor))
                }
                w.setIconTintColor(sectionColor)

                w.setOnClickListener {
                    activity ?: return@setOnClickListener
                    navigator?.navigateToDetail(item = poi, sectionColor = sectionColor)
                }
                w.setAccessibilityClickText(getString(R.string.access_show_poi_detail))

                model.add(w)
            }
        }

        // Codes with a null value are skipped. A tap shows PromoDialog through
        // childFragmentManager under the tag promo_dialog, so the dialog belongs to this fragment.
        val promoCodes = item.extractAttrs(AttributeType.PROMO_CODE)
        if (promoCodes.isNotEmpty()) {
            model.add(W.detailHeaderSeparatorWidget())
            model.add(W.detailHeaderWidget(R.string.detail_header_promo))
            promoCodes.forEach { promoCode ->
                val code = promoCode.value ?: return@forEach

                val b = W.basicButtonWidget()
                b.setTextColor(EtColorRes(R.color.gray_darker))
                b.setTitle(code)
                b.setTintColor(sectionColor)
                b.setIconUrl("assets://spoon")
                b.setOnClickListener {
                    PromoDialog
                        .newInstance(code)
                        .show(childFragmentManager, "promo_dialog")
                }
                b.accessibilityClickText = getString(R.string.access_show_poi_detail)

                model.add(b)
            }
        }

        val attachments = item.extractAttrs(
            AttributeType.ATTACHMENT_PDF,
            AttributeType.ONLINE_IMAGE,
            AttributeType.FILE_ONLINE
        )
        if (attachments.isNotEmpty()) {
            model.add(W.detailHeaderSeparatorWidget())
            model.add(W.detailHeaderWidget(R.string.detail_header_attachments))
            // Unnamed attachments are numbered from one by position, and named ones count too. In
            // [named, unnamed, unnamed], the unnamed ones become attachment 2 and attachment 3.
            attachments.forEachIndexed { i, attachment ->
                val name = attachment.text.notBlank() ?: appContext.getString(R.string.attachment_number_INT_ARG, i + 1)

                // PDFs open in-app in PdfViewerFragment with the raw path, or an empty string if
                // there is none. Every other type is sent as ACTION_VIEW with the resolved local
                // file URI and getMimeType's result, through IntentUtils.startSafe.
                if (attachment.type != null && attachment.type == AttributeType.ATTACHMENT_PDF.value) {
                    model.add(W.detailButtonWidget(name, iconUrl = "assets://web", tintColor = sectionColor, onClick = {
                        val f = PdfViewerFragment.newInstance(attachment.path?.value ?: "", sectionColor, true)
                        navigator?.navigate(f)
                    }))
                }
                else {
                    model.add(W.detailButtonWidget(name, iconUrl = "assets://spoon", tintColor = sectionColor, onClick = {
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            setDataAndType(attachment.path?.value?.let { PreparatorUtils.getLocalFilePath(it) }?.toUri(), getMimeType(attachment.path?.value ?: ""))
                        }
                        IntentUtils.startSafe(appContext, intent)
                    }))
                }
            }
        }

        // CONTACTS
        if (hasContact) {

            model.add(W.separatorWidget())
            model.add(W.detailHeaderWidget(appContext.getString(R.string.contact_information)))

            // Local holder for what differs between contact kinds: icon, click action, spoken
            // description and the resource of the spoken click hint. Both loops below fill one and
            // then build the same row from it.
            class ContactButton(
                val iconUrl: String,
                val click: View.OnClickListener,
                val accessContentDescription: String,
                val accessClickTextRes: Int
            )

            // A row needs an attached activity and a non-blank value. A type outside the four
            // passed to extractAttrs ends in UnsupportedOperationException.
            contactsTypes.forEach { attribute ->
                getActivity() ?: return@forEach
                if (attribute.value.isNullOrBlank()) return@forEach

                // Puts the label in front of the spoken description only when it adds something.
                // Text "Office" with value "123" gives the prefix "Office. ". A blank text, or one
                // equal to the value, gives nothing, so the value is not read twice.
                val atLeastSomeTitle =
                    if (!attribute.text.isNullOrBlank() && attribute.text != attribute.value) "${attribute.text}. "
                    else ""

                val button = when (attribute.type) {
                    AttributeType.CONTACT_PHONE.value -> ContactButton(
                        "assets://phone",
                        View.OnClickListener {
                            model.startSafe(this@DetailFragment, IntentUtils.callPhoneNumber(attribute.value!!))
                        },
                        atLeastSomeTitle + getString(R.string.access_phone_text, attribute.value.spaceAfterChar()),
                        R.string.access_phone_click
                    )
                    AttributeType.CONTACT_EMAIL.value -> ContactButton(
                        "assets://email",
                        View.OnClickListener {
                            model.startSafe(this@DetailFragment, IntentUtils.sendEmail(attribute.value))
                        },
                        atLeastSomeTitle + getString(R.string.access_email_text, attribute.value),
                        R.string.access_email_click
                    )
                    AttributeType.CONTACT_WEB.value -> ContactButton(
                        "assets://spoon",
                        View.OnClickListener {
                            ChromeTabUtils.launch(url = attribute.value!!, sectionColor = sectionColor, activity = requireActivity())
                        },
                        atLeastSomeTitle + getString(R.string.access_www_text, attribute.value),
                        R.string.access_www_click
                    )
                    // This kind shares its value as plain text through the system chooser, via
                    // ACTION_SEND, instead of opening a dedicated handler.
                    AttributeType.CONTACT_DATOVA_SCHRANKA.value -> ContactButton(
                        "assets://email",
                        View.OnClickListener {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_TEXT, attribute.value)
                            startActivity(Intent.createChooser(intent, "Sdílet pomocí"))
                        },
                        atLeastSomeTitle + getString(R.string.access_datova_zprava_text, attribute.value.spaceAfterChar()),
                        R.string.access_datova_zprava_click
                    )
                    else -> throw UnsupportedOperationException()
                }

                val b = W.basicButtonWidget()
                b.setTextColor(EtColorRes(R.color.gray_darker))
                // The visible title is the attribute's text when present, otherwise its value. The
                // spoken description built above can carry both.
                b.setTitle(if (!attribute.text.isNullOrBlank()) attribute.text!! else attribute.value!!)
                b.setTintColor(sectionColor)
                b.setIconUrl(button.iconUrl)
                b.setOnClickListener(button.click)
                b.setAccessibilityContentDescription(button.accessContentDescription)
                b.setAccessibilityClickText(getString(button.accessClickTextRes))
                model.add(b)
            }

            // Same row layout as the attribute loop, but fed from item.contacts, whose label sits
            // in title instead of text. These rows always come after all attribute rows.
            item.contacts.forEach { contact ->
                getActivity() ?: return@forEach
                if (contact.value.isNullOrBlank()) return@forEach

                val atLeastSomeTitle =
                    if (!contact.title.isNullOrBlank() && contact.title != contact.value) "${contact.title}. "
                    else ""

                val button = when (contact.type) {
                    // Contact types are 1 for phone, 2 for email and 3 for web. A contact of any
                    // other type is skipped.
                    1 -> ContactButton(
                        "assets://phone",
                        View.OnClickListener {
                            model.startSafe(this@DetailFragment, IntentUtils.callPhoneNumber(contact.value!!))
                        },
                        atLeastSomeTitle + getString(R.string.access_phone_text, contact.value.spaceAfterChar()),
                        R.string.access_phone_click
                    )
                    2 -> ContactButton(
                        "assets://email",
                        View.OnClickListener {
                            model.startSafe(this@DetailFragment, IntentUtils.sendEmail(contact.value))
                        },
                        atLeastSomeTitle + getString(R.string.access_email_text, contact.value),
                        R.string.access_email_click
                    )
                    3 -> ContactButton(
                        "assets://spoon",
                        View.OnClickListener {
                            ChromeTabUtils.launch(url = contact.value!!, sectionColor = sectionColor, activity = requireActivity())
                        },
                        atLeastSomeTitle + getString(R.string.access_www_text, contact.value),
                        R.string.access_www_click
                    )
                    else -> return@forEach
                }

                val b = W.basicButtonWidget()
                b.setTextColor(EtColorRes(R.color.gray_darker))
                b.setTitle(if (!contact.title.isNullOrBlank()) contact.title!! else contact.value!!)
                b.setTintColor(sectionColor)
                b.setIconUrl(button.iconUrl)
                b.setOnClickListener(button.click)
                b.setAccessibilityContentDescription(button.accessContentDescription)
                b.setAccessibilityClickText(getString(button.accessClickTextRes))
                model.add(b)
            }
        }

        // BUSINESS CARD
        val businessCards = item.extractAttrs(AttributeType.BUSINESS_CARD)
        if (businessCards.isNotEmpty()) {
            model.add(W.detailHeaderSeparatorWidget())
            model.add(W.detailHeaderWidget(R.string.detail_header_contacts))
            // Cards are sorted by numeric order first, so forcedId is the position after sorting.
            // A card with a null value still takes up an index, which leaves a gap in the ids.
            businessCards.sortedWith(Comparator()).forEachIndexed { i, card ->
                card.value ?: return@forEachIndexed

                var w = W.businessCardWidget(
                    jsonStr = card.value!!,
                    forcedId = i.toLong()
                )
                w?.let { model.add(it) }
            }
        }

        // The header is added as soon as any DEFECT_COMMENT exists. Each row needs both value and
        // text, and a comment missing either is dropped.
        val comments = item.extractAttrs(AttributeType.DEFECT_COMMENT)
        if (comments.isNotEmpty()) {
            model.add(W.detailHeaderSeparatorWidget())
            model.add(W.detailHeaderWidget(appContext.getString(R.string.comments)))

            comments.forEach { comment ->

                if (comment.value == null || comment.text == null) return@forEach

                model.add(W.detailCommentWidget(comment.value!!, comment.text!!))
            }
        }

        // RATING attributes only switch this section on. The widgets are keyed by ET_GUID_STRING
        // values. Each guid with a value gets a block: header, rating widget, rate button,
        // comments header and commentary widget.
        val ratings = item.extractAttrs(AttributeType.RATING)
        if (ratings.isNotEmpty()) {
            val widgetGuids = item.extractAttrs(AttributeType.ET_GUID_STRING)
            if (widgetGuids.isNotEmpty()) {

                model.add(W.detailHeaderSeparatorWidget())

                widgetGuids.forEach { guid ->
                    guid.value ?: return@forEach

                    model.add(W.detailHeaderWidget(appContext.getString(R.string.rating)).apply {
                        setPaddingBottomPx(0.dp)
                    })

                    val rating = W.ratingWidget(guid.value!!)

                    model.add(rating)

                    val ratingCommentaryWidget = RatingCommentaryWidget()
                    ratingCommentaryWidget.setGuid(guid.value)

                    val button = RoundedButtonWidget()
                    button.setFillColor(context?.getETColor(R.color.colorPrimary))
                    button.textColorRes = R.color.white
                    button.setHeightPx(50.dp)
                    button.setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
                    button.setRoundRadiusPx(30f.dp)
                    button.setPaddingBottomPx(24.dp)
                    button.text = appContext.getString(R.string.rate)

                    // Unauthorized users get a yes/no dialog whose positive action opens
                    // ProfileFragmentEmailNotVerified. Authorized users open the rating dialog
                    // with a delegate that reloads this guid's rating and commentary widgets, so
                    // only the block that was rated refreshes.
                    button.onClickListener = View.OnClickListener {
                        if (!FirebaseAuthUtils.isAuthorized()) {
                            context?.showYesNoDialog(
                                getString(R.string.no_authorized_title),
                                appContext.getString(R.string.no_authorized_text_rating),
                                { _, _ ->
                                    navigator?.navigate(ProfileFragmentEmailNotVerified())
                                }
                            )
                        } else {
                            guid.value?.let {
                                navigator?.navigateToRatingDialogFragment(it, object: IRefreshDelegate {
                                    override fun refresh() {
                                        rating.reload()
                                        ratingCommentaryWidget.reaload()
                                    }
                                })
                            }
                        }
                    }
                    model.add(button)

                    model.add(W.detailHeaderWidget(appContext.getString(R.string.comments)).apply {
                        setPaddingBottomPx(0.dp)
                    })

                    model.add(ratingCommentaryWidget)
                }
            }
        }

        // QR CODE PLATBA
        val qrCode = item.extractAttrs(AttributeType.QR_CODE)
        val smsPayments = item.extractAttrs(AttributeType.SMS_PAYMENT)
        // One payments header covers both kinds. QR rows parse their value only when tapped. SMS
        // rows parse while the list is built and are dropped when parsing gives null. Their tap
        // sends an SMS with text and phone defaulting to empty strings.
        if (smsPayments.isNotEmpty() || qrCode.isNotEmpty()) {

            model.add(W.detailHeaderWidget("Platby").also { it.setPaddingBottomPx(0.dp) })

            qrCode.takeIf { it.isNotEmpty() }?.forEach { qr ->

                val button = W.basicButtonWidget()
                button.iconUrl = "assets://penize"
                button.tintColor = sectionColor
                button.title = qr.text ?: "QR platba"
                button.textColor = EtColorRes(R.color.gray_darker)
                button.accessibilityClickText = getString(R.string.access_qr_pay)
                button.setOnClickListener {

                    val paymentInfo = TypeConvertors().paymentFromJson(qr.value)
                    navigator?.navigate(QrCodeFragment.newInstance(paymentInfo, null))
                }
                model.add(button)
            }

            smsPayments.takeIf { it.isNotEmpty() }?.forEach { payment ->

                val info = TypeConvertors().smsFromJson(payment.value) ?: return@forEach

                val b = W.basicButtonWidget()
                b.iconUrl = "assets://penize"
                b.tintColor = sectionColor
                b.title = payment.text ?: "DMS platba"
                b.textColor = EtColorRes(R.color.gray_darker)
                b.accessibilityClickText = getString(R.string.access_qr_pay)
                b.setOnClickListener {
                    startActivity(IntentUtils.sendSms(info.text ?: "", info.phone ?: ""))
                }
                model.add(b)
            }
        }

        // CONTAINER MAP
        val containers_ = item.extractAttrs(AttributeType.MAP_CONTAINER)
        // Each MAP_CONTAINER attribute adds its own separator, header and ContainnerWidget. A null
        // value is parsed as an empty string.
        containers_.forEach {
            val containerTypes = MapUtils.getContainersTypeFromStringValue(it.value ?: "")

            model.add(W.separatorWidget())
            model.add(W.detailHeaderWidget(R.string.container_types).also { header -> header.setPaddingBottomPx(0) })
            val cont = ContainnerWidget()
            cont.setContainerTypes(containerTypes)
            model.add(cont)
        }

        // The model reaches the adapter only here, after every block above has been appended. If
        // w.adapter is null, nothing is shown, but loading is still hidden.
        w.adapter?.updateData(model)

        w.hideLoading()

        // mark the item as visited
        if (IconStateType.openable2(item.iconUrl)) {
            // The item is recorded as opened, by guid, only when IconStateType.openable2 accepts
            // its iconUrl.
            CityguidePrefs.itemOpened(item.guid)
        }
    }

    /**
     * Three paths lead to logic. A serialized item with guid -1 is rendered without viewModel. A
     * serialized item with a real guid feeds that guid, and any POI urls, to viewModel. Without an
     * item, the guid argument drives viewModel.itemEager, and logic runs for each non-null detail
     * it delivers.
     */
    override fun showData() {

        val item = arguments?.getSerializable(ITEM_FULL) as? ItemFull

        // an item without a guid is rendered as it is
        if (item != null && item.guid == -1L) {
            logic(item)
        }
        else {
            if (item != null && item.guid != -1L) {

                viewModel.itemGuid.postValue(item.guid)

                // Only the first POIS attribute counts, and its value is a comma-separated list,
                // so "a, b" gives ["a", "b"]. A null value skips POIs. An empty string gives [""],
                // which is not empty, so rendering still waits on itemPois.
                val pois = item.extractAttrs(AttributeType.POIS).firstOrNull()

                val urls = pois?.value?.split(",")?.map { it.trim() }

                if (urls == null || urls.isEmpty()) {
                    logic(item)
                } else {
                    viewModel.itemPoisUrls.postValue(urls)
                    // logic runs only once itemPois emits, so until then the screen stays in the
                    // loading state from onViewCreated. Every later emission rebuilds the whole
                    // list.
                    viewModel.itemPois.observe(this, Observer {
                        logic(item, it)
                    })
                }
            } else {
                // getLong returns 0 for a missing key, so guid is null only when arguments itself
                // is null.
                val guid: Long? = this.arguments?.getLong(ITEM_GUID)

                guid?.also {

                    viewModel.itemGuid.postValue(guid)

                    viewModel.itemEager.observe(this, Observer { detail ->

                        if (detail == null) {
                            // A null detail is treated as content that cannot be shown. The toast
                            // appears, and the fragment leaves through the activity's back
                            // handling.
                            Toast.makeText(appContext,
                                appContext.getString(R.string.unavailable_content),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            activity?.onBackPressed()
                            return@Observer
                        }

                        val pois = detail.extractAttrs(AttributeType.POIS).firstOrNull()

                        val urls = pois?.value?.split(",")?.map { it.trim() }

                        if (urls == null || urls.isEmpty()) {
                            logic(detail)
                        } else {
                            viewModel.itemPoisUrls.postValue(urls)
                            // This observer is registered inside the itemEager observer, so the one
                            // an earlier emission added is removed first.
                            viewModel.itemPois.removeObservers(this)
                            viewModel.itemPois.observe(this, Observer {
                                logic(detail, it)
                            })
                        }
                    })
                } ?: run {

                    Toast.makeText(
                        appContext,
                        appContext.getString(R.string.unavailable_content),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Called by the GPX route row. It puts only this item on the section map, under the given
     * title and the current section colour.
     */
    open fun showMap(title: String, item: ItemFull) {
        navigator?.navigateToSectionMapFragment(arrayListOf(item), sectionTitle = title, sectionColor = sectionColor)
    }

    /**
     * Called by the show-on-map button. A null POI list becomes an empty one so the map always
     * gets a list, and the track path is passed separately.
     */
    private fun showMap(title: String, path: String?, pois: ArrayList<ItemFull>?) {

        navigator?.navigateToSectionMapFragment(pois ?: ArrayList(), sectionTitle = title, sectionColor = sectionColor, path = path)
    }

    /**
     * Every call site passes an empty accessibility text. Buttons are filled with sectionColor as
     * read at build time. They are 46dp high with a 23dp radius, half the height, so the ends are
     * fully round, and full width with a 1dp gray stroke.
     */
    private fun getRoundedCTA(textCTA: String, onCLick: View.OnClickListener, accessibilityText: String = ""): RoundedButtonWidget {
        val roundedButton = RoundedButtonWidget()
        roundedButton.accessibilityClickText = accessibilityText
        roundedButton.onClickListener = onCLick
        roundedButton.text = textCTA
        roundedButton.setHeightPx(46.dp)
        roundedButton.setRoundRadiusPx(23f.dp)
        roundedButton.setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
        roundedButton.setStrokeWidthPx(1.dp)
        roundedButton.setFillColor(sectionColor)
        roundedButton.textColorRes = R.color.white
        roundedButton.strokeColorRes = R.color.gray
        roundedButton.setTypeface(Typeface.NORMAL)
        return roundedButton
    }

    /**
     * Compares the order strings as integers, so "2" sorts before "10", where a plain string
     * comparison would put "10" first.
     */
    private class Comparator : java.util.Comparator<Attribute> {
        override fun compare(card1: Attribute, card2: Attribute): Int {
            // A null order on either side makes the pair compare as equal. An order that is not an
            // integer makes parseInt throw NumberFormatException.
            if (card1.order == null || card2.order == null) return 0

            val pos1 = Integer.parseInt(card1.order!!)
            val pos2 = Integer.parseInt(card2.order!!)
            return if (pos1 == pos2) 0 else if (pos1 > pos2) 1 else -1
        }
    }
}
