/*
 * Holds factory functions that each create one preconfigured widget, fill its fields inside an
 * apply block and return it, for dashboards, detail pages, lists, tickets, surveys, forms and
 * buttons. Most list builders go through listItemWidget for the shared title, subtitle, colour and
 * accessibility setup, then add an icon and a click handler on top. A parent section's colour is
 * stored as hex digits without a leading '#'; the code prepends the '#' before Color.parseColor,
 * and falls back to a resource colour when the value is null or blank. Nothing is cached between
 * calls, but some builders read stored state from Survey2Prefs, CityguidePrefsCache and
 * IconStateType.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.QuestionWithAnswers
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.EshopItem
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.MPItem
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.BusinessCard
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.utils.CityguidePrefsCache
import cz.jalmevel.cityguide.utils.etDimen
import cz.jalmevel.cityguide.utils.IconStateType
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.cityguide.utils.Survey2Prefs
import cz.jalmevel.cityguide.utils.TextMaker
import cz.jalmevel.cityguide.widgets.BasicButtonWidget
import cz.jalmevel.cityguide.widgets.DashboardTopWidget
import cz.jalmevel.cityguide.widgets.DashboardWidget
import cz.jalmevel.cityguide.widgets.MapInfoWidget
import cz.jalmevel.cityguide.widgets.SearchWidget
import cz.jalmevel.cityguide.widgets.SlideWidget
import cz.jalmevel.cityguide.widgets.SurveyQuestionWidget
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.tickets.Survey2
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketDraftLocal
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab

object W {
    /**
     * All four paddings are set to zero through getDp, so the dashboard tile fills its cell edge
     * to edge.
     */
    fun dashboardWidget(icon: Icon) = DashboardWidget().apply {
        this.icon = icon
        paddingBottomPx = getDp(0)
        paddingLeftPx = getDp(0)
        paddingRightPx = getDp(0)
        paddingTopPx = getDp(0)
    }

    /**
     * The red alert background marks the warning text as a departures alert header.
     */
    fun departsDepartsHeader(warning: String) = DepartsHeaderWidget().apply {
        this.text = warning
        this.bgColorRes = R.color.red_alert_bg
    }

    fun departsFooterRopid() = DepartsFooterWidget().apply {
        this.logo = c.departsLogoRes
        this.url = c.departsProviderUrl
    }

    fun baseTextWidget(text: String) = TextWidget().apply {
        this.text = text
        textColorRes = R.color.black
    }

    /**
     * Bold, large text flagged as an accessibility header. The size comes from etDimen here, while
     * detailHeaderWidget reads the same dimension through resources.getDimension.
     */
    fun settingsTitleWidget(text: String) = TextWidget().apply {
        this.text = text
        typeface = Typeface.BOLD
        textSizePx = etDimen(R.dimen.text_big)
        accessibilityIsHeader = true
    }

    /**
     * The weight of 2 and the zero padding only apply to this top tile; the click listener is
     * passed through unchanged.
     */
    fun dasboardTopWidget(imageRes: Int, onClickListener: View.OnClickListener) = DashboardTopWidget().apply {
        this.imageRes = imageRes
        weight = 2
        paddingBottomPx = 0
        paddingLeftPx = 0
        paddingRightPx = 0
        paddingTopPx = 0
        onClick = onClickListener
    }

    fun slideWidget(list: ArrayList<SlideWidget.SliderItem>) = SlideWidget().apply {
        this.list = list
        paddingBottomPx = 0
        paddingLeftPx = 0
        paddingRightPx = 0
        paddingTopPx = 0
    }

    /**
     * The image height is fixed at 200 dp with no padding. When the caller gives no scaling,
     * CENTER_CROP fills that box and trims the overflow.
     */
    fun detailImageWidget(url: String, scaling: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) = ImageWidget().apply {
        heightPx = getDp(200)
        paddingBottomPx = 0
        paddingTopPx = 0
        paddingRightPx = 0
        paddingLeftPx = 0
        this.scaleType = scaling
        this.url = url
    }

    /**
     * Resolves the string resource and delegates to the String overload, so both variants get the
     * same styling.
     */
    fun detailHeaderWidget(@StringRes headerTextRes: Int): TextWidget {
        val headerText = appContext.getString(headerTextRes)
        return detailHeaderWidget(headerText)
    }

    fun detailHeaderWidget(headerText: String) = TextWidget().apply {
        textSizePx = appContext.resources.getDimension(R.dimen.text_big)
        textColorRes = R.color.black
        text = headerText
        accessibilityIsHeader = true
    }

    /**
     * A null title shows as "?". By default id is -1, the right-hand text is empty and there is no
     * right-hand click handler.
     */
    fun listHeaderWidget(
        title: String?,
        first: Boolean = false,
        id: Long = -1,
        showAll: String = "",
        showAllClick: (() -> Unit)? = null
    ) = ListItemWidgetHeader(first, id).apply {
        this.text = title ?: "?"
        paddingLeftPx = getDp(0)
        paddingRightPx = getDp(0)
        paddingTopPx = getDp(0)
        paddingBottomPx = getDp(0)
        rightText = showAll
        rightClick = showAllClick
    }

    /**
     * An alias, so detail headers use the same 1 dp line as separatorWidget.
     */
    fun detailHeaderSeparatorWidget() = separatorWidget()

    /**
     * Builds on basicButtonWidget and so inherits its zero vertical padding. The listener ignores
     * the clicked View and only calls onClick.
     */
    fun detailButtonWidget(
        title: String,
        iconUrl: String,
        tintColor: Int,
        onClick: () -> Unit
    ) = basicButtonWidget().apply {
        textColor = EtColorRes(R.color.gray_darker)
        this.title = title
        this.tintColor = tintColor
        this.iconUrl = iconUrl
        setOnClickListener { _ -> onClick() }
        accessibilityClickText = appContext.getString(R.string.access_show_attachment)
    }

    fun detailCommentWidget(dateText: String, comment: String) = TextWidget().apply {
        text = "$dateText\n$comment"
    }

    /**
     * A 1 dp line in the gray colour resource, inset on both sides by the default horizontal
     * paddings. The colour field takes a resource id, not a colour value.
     */
    fun separatorWidget() = SpaceWidget().apply {
        color = R.color.gray;
        heightPx = getDp(1);
        marginLeftPx = Defaults.paddingLeft;
        marginRightPx = Defaults.paddingRight
    }

    fun businessCardWidget(
        jsonStr: String,
        item: ItemFull? = null,
        parentSection: Section? = null,
        forcedId: Long? = null
    ): BusinessCardWidget? {
        // A new Moshi instance is built on each call. KotlinJsonAdapterFactory lets Moshi build
        // BusinessCard through Kotlin reflection.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(BusinessCard::class.java)
        // Any exception from parsing makes the whole builder return null, so callers must handle a
        // missing widget.
        val card = try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            return null
        }

        // An icon is built only when the item exists and has a non-blank iconUrl. A null item
        // makes isNullOrBlank true, so the item!! in the else branch cannot fail. For example, a
        // parent colour "FF0000" becomes "#FF0000"; a blank or missing colour uses
        // contactItemIconTintColor.
        val icon = if (item?.iconUrl.isNullOrBlank()) {
            null
        } else {
            Icon(
                item!!.iconUrl,
                if (parentSection?.color.isNullOrBlank()) appContext.getETColor(R.color.contactItemIconTintColor)
                else Color.parseColor("#${parentSection?.color}")
            )
        }

        // Id precedence is forcedId, then item.guid, then -1. With forcedId null and an item guid
        // of 42, the widget id is 42.
        return BusinessCardWidget(forcedId ?: item?.guid ?: -1).apply {
            businessCard = card
            paddingLeftPx = 0
            paddingRightPx = 0
            paddingTopPx = 0
            paddingBottomPx = 0
            inicialsBgColor = etColor(R.color.businessCardInitialsBackgroundColor)
            inicialsTextColor = etColor(R.color.businessCardInitialsColor)
            nameTextColor = etColor(R.color.listItemTitleColor)
            tintColor = etColor(R.color.defaultSectionColor)
            // The item's local thumbnail path is preferred over its remote thumbnail URL.
            thumbnailUrl = item?.thumbnailPath?.value ?: item?.thumbnailUrl
            this.icon = icon
        }
    }

    /**
     * The isEnabled argument is copied into isEnable, and the widget is tinted with colorPrimary.
     */
    fun surveyQuestionWidget(q: QuestionWithAnswers, itemGuid: Long?, isEnabled: Boolean) = SurveyQuestionWidget().apply {
        this.questionWitAnswers = q
        this.paddingBottomPx = 0
        this.itemGuid = itemGuid
        this.paddingTopPx = 0
        this.isEnable = isEnabled
        this.tintColor = appContext.getETColor(R.color.colorPrimary)
    }

    fun basicButtonWidget() = BasicButtonWidget().apply {
        paddingTopPx = 0
        paddingBottomPx = 0
    }

    /**
     * A null MPItem id becomes -1 for the numeric id argument.
     */
    fun listItemWidgetFromMpItem(item: MPItem, onClick: () -> Unit) =
        ListItemWidgetV2(item.id ?: -1, item.id.toString()).apply {
            icon = Icon(item.iconUrl, appContext.getETColor(R.color.listItemIconTintColor))
            thumbnailUrl = item.thumbnailUrl
            // When no thumbnail URL or path is set and the icon URL is openable, the icon switches
            // to the OPEN state first; onClick runs afterwards in every case.
            setOnClickListener {
                if (thumbnailUrl.isNullOrBlank() && thumbnailPath.isNullOrBlank() && IconStateType.openable2(item.iconUrl)) {
                    changeIconTo(
                        Icon(item.iconUrl, appContext.getETColor(R.color.listItemIconTintColor), stateType = IconStateType.OPEN)
                    )
                }
                onClick()
            }
            titleText = item.title ?: "???"
            subtitleText = item.subtitle ?: ""
            titleTextColor = appContext.getETColor(R.color.listItemTitleColor)
            paddingLeftPx = 0
            paddingRightPx = 0
            paddingTopPx = 0
            paddingBottomPx = 0
            // Only an empty or whitespace title reaches this branch, because a null title was
            // already replaced by "???". Screen readers then get the generic no-name description.
            if (titleText.isBlank()) {
                accessibilityContentDescription = appContext.getString(R.string.access_item_noname)
            }
        }

    /**
     * A null survey id becomes an empty string id, and swiping is turned off.
     */
    fun survey2widget(item: Survey2, onClick: () -> Unit) = Survey2Widget(item.id ?: "").apply {
        swipeable = false
        titleText = item.title ?: "???"
        // Without a date range the subtitle is empty; a missing end is left blank.
        val start = item.dateRange?.fromDate?.toString(FormatterUtils.FMT_D_M_YYYY_HH_MM)
        val end = item.dateRange?.toDate?.toString(FormatterUtils.FMT_D_M_YYYY_HH_MM)
        // With only a start date, the subtitle is the formatted start followed by " - ". With only
        // an end date, it is " - " followed by the formatted end.
        subtitleText = if (start == null && end == null) "" else "${start ?: ""} - ${end ?: ""}"
        // an unfinished survey in progress keeps the default survey icon
        val url = if (item.isGeolocated == true) {
            if (item.geolocationUnlocked) {
                if (item.answerStatus != "answered") {
                    if (Survey2Prefs.getInCompleteSurvey2(item.id) != null) "assets://ankety2"
                    else "assets://interaktivni_mapa"
                } else "assets://zatrzeno"
            } else "assets://mapa_zamek"
        } else {
            if (item.answerStatus != "answered") {
                if (Survey2Prefs.getInCompleteSurvey2(item.id) != null) "assets://ankety2"
                else "assets://ankety3"
            } else "assets://zatrzeno"
        }
        icon = Icon(url, appContext.getETColor(R.color.listItemIconTintColor))
        setOnClickListener { onClick() }
        paddingLeftPx = 0
        paddingRightPx = 0
        paddingTopPx = 0
        paddingBottomPx = 0
    }

    fun eshopWidgetFromEshopItem(item: EshopItem, onClick: () -> Unit) =
        TicketWidget(item.id ?: "").apply {
            swipeable = false
            defaultIconDrawable = Icon(item.iconUrl, appContext.getETColor(R.color.listItemIconTintColor)).drawable
            setOnClickListener { onClick() }
            showBackgroudIcon = true
            statusText = item.state?.text
            statusBgColor = item.state?.color ?: appContext.getETColor(R.color.transparent)
            titleText = item.name ?: ""
            subtitleText = FormatterUtils.amountToString(item.saldo ?: 0.0)
            titleTextColor = appContext.getETColor(R.color.listItemTitleColor)
            paddingLeftPx = 0
            paddingRightPx = 0
            paddingTopPx = 0
            paddingBottomPx = 0
            if (titleText.isBlank()) {
                accessibilityContentDescription = appContext.getString(R.string.access_item_noname)
            }
        }

    fun ticketWidgetFromTicket(item: Ticket, onClick: () -> Unit) =
        TicketWidget(item.id).apply {
            swipeable = false
            defaultIconDrawable = Icon("", appContext.getETColor(R.color.listItemIconTintColor)).drawable
            thumbnailUrl = item.images?.firstOrNull()
            setOnClickListener { onClick() }
            statusText = item.ticketStatus()?.text
            statusBgColor = item.ticketStatus()?.color ?: appContext.getETColor(R.color.transparent)
            titleText = item.title ?: "???"
            // The creation time is shown as day.month.year only, without a time.
            subtitleText = item.created.toString(FormatterUtils.FMT_D_M_YYYY)
            titleTextColor = appContext.getETColor(R.color.listItemTitleColor)
            paddingLeftPx = 0
            paddingRightPx = 0
            paddingTopPx = 0
            paddingBottomPx = 0
            if (titleText.isBlank()) {
                accessibilityContentDescription = appContext.getString(R.string.access_item_noname)
            }
        }

    fun ticketWidgetFromTicketDraft(item: TicketDraftLocal, onClick: () -> Unit) =
        TicketWidget(item.id).apply {
            defaultIconDrawable = Icon("", appContext.getETColor(R.color.listItemIconTintColor)).drawable
            thumbnailUrl = item.imagesPath?.firstOrNull()
            setOnClickListener { onClick() }
            titleText = item.title ?: ""
            subtitleText = item.description ?: ""
            titleTextColor = appContext.getETColor(R.color.listItemTitleColor)
            paddingLeftPx = 0
            paddingRightPx = 0
            paddingTopPx = 0
            paddingBottomPx = 0
            if (titleText.isBlank()) {
                accessibilityContentDescription = appContext.getString(R.string.access_item_noname)
            }
        }

    fun listItemWidgetFromPojo(
        item: ItemFull,
        parentSection: SectionFull?,
        subtitle: String? = null,
        onClick: () -> Unit
    ): ListItemWidgetV2 {
        // An explicit subtitle wins; otherwise TextMaker.subtitle derives one from the item. Title
        // colour and the no-name accessibility text come from listItemWidget.
        return listItemWidget(item.title, subtitle ?: TextMaker.subtitle(item), parentSection, item.guid).apply {
            // Openable icons take the state stored for this guid; all others use DEFAULT. The tint
            // follows the parent section colour, as in businessCardWidget.
            icon = Icon(
                item.iconUrl,
                if (parentSection?.color.isNullOrBlank()) appContext.getETColor(R.color.listItemIconTintColor)
                else Color.parseColor("#${parentSection?.color}"),
                stateType = if (IconStateType.openable2(item.iconUrl)) IconStateType.getStateForItem(item.guid) else IconStateType.DEFAULT)
            thumbnailUrl = item.thumbnailPath?.value ?: item.thumbnailUrl
            // This is the same icon-to-OPEN swap as in listItemWidgetFromMpItem, run before the
            // caller's onClick.
            setOnClickListener {
                if (thumbnailUrl.isNullOrBlank() && thumbnailPath.isNullOrBlank() && IconStateType.openable2(item.iconUrl)) {
                    changeIconTo(
                        Icon(item.iconUrl, appContext.getETColor(R.color.listItemIconTintColor), stateType = IconStateType.OPEN)
                    )
                }
                onClick()
            }
            // The bubble shows only when three things hold: the parent has a BUBBLE_COUNT control,
            // the item has a release date, and the section was last read before that date. The
            // any(...) == true check is false for a null parent, so parentSection!! runs only when
            // the parent exists.
            showBubble =
                parentSection?.controls?.any { it.type == ControlType.BUBBLE_COUNT.value } == true && item.releaseDate != null
                        && CityguidePrefsCache.sectionReadAt(parentSection!!.guid).before(item.releaseDate)
        }
    }

    /**
     * Unlike the item builder, a click here only calls onClick and never changes the icon state.
     */
    fun listItemWidgetFromSection(section: SectionBrief, parentSection: SectionBrief?, onClick: () -> Unit): ListItemWidgetV2 {
        return listItemWidget(section.title, section.subtitle, parentSection, section.guid)
            .apply {
                icon = Icon(
                    section.iconUrl,
                    if (parentSection?.color.isNullOrBlank()) appContext.getETColor(R.color.listItemIconTintColor)
                    else Color.parseColor("#${parentSection?.color}"),
                    stateType = if (IconStateType.openable2(section.iconUrl)) IconStateType.getStateForItem(section.guid)
                    else IconStateType.DEFAULT
                )
                thumbnailUrl = section.thumbnailPath?.value ?: section.thumbnailUrl
                setOnClickListener { onClick() }
            }
    }

    /**
     * A null title becomes "???" and a null subtitle becomes "". The title colour is the parent
     * section's hex colour with '#' prepended; a value that is not valid hex makes
     * Color.parseColor throw IllegalArgumentException.
     */
    fun listItemWidget(
        title: String?,
        subtitle: String?,
        parentSection: Section?,
        id: Long = -1,
    ) = ListItemWidgetV2(id).apply {
        this.titleText = title ?: "???"
        this.subtitleText = subtitle ?: ""
        titleTextColor =
            if (parentSection?.color.isNullOrBlank()) appContext.getETColor(R.color.listItemTitleColor)
            else Color.parseColor("#${parentSection?.color}")
        paddingLeftPx = 0
        paddingRightPx = 0
        paddingTopPx = 0
        paddingBottomPx = 0
        if (this.titleText.isBlank()) {
            accessibilityContentDescription = appContext.getString(R.string.access_item_noname)
        }
    }

    /**
     * Joins the app version name and code with the database version that Platform derives from
     * updateContentUrl. The text sits at the bottom, centred horizontally.
     */
    fun versionWidget(updateContentUrl: String) = TextWidget().apply {
        text = "Verze: ${Platform.getAppVersionName()} (${Platform.getAppVersionCode()}), Databáze: ${Platform.getDatabaseVersionName(updateContentUrl)}"
        textColorRes = R.color.gray_darker
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    fun searchWidget(onTextChanged: (String) -> Unit, cursorColor: Int) = SearchWidget().apply {
        this.cursorColor = cursorColor
        this.onTextChanged = onTextChanged
    }

    /**
     * The height is 2 raw pixels, not passed through getDp, so its visual thickness depends on
     * screen density.
     */
    fun fiterDividerWidget() = SpaceWidget().apply {
        color = R.color.separatorColor
        heightPx = 2
    }

    /**
     * Adds 8 dp of vertical padding. The listener may be null, and it is passed through as given.
     */
    fun mapInfoWidget(
        title: String?,
        subtitle: String?,
        onClickListener: View.OnClickListener? = null
    ) = MapInfoWidget().apply {
        this.title = title
        this.subtitle = subtitle
        paddingTopPx = getDp(8)
        paddingBottomPx = getDp(8)
        setOnClickListener(onClickListener)
    }

    fun ratingWidget(guid: String) =
        RatingWidget().apply {
            this.guid = guid
        }

    /**
     * Without an inputType the field uses TYPE_CLASS_TEXT. imeOptions is passed on even when it is
     * null, and the bottom padding is zeroed.
     */
    fun getEditTextWidget(
        hint: String = "",
        text: String = "",
        inputType: Int? = null,
        imeOptions: Int? = null,
        delegate: IEditTextDelegate? = null,
        validator: ((String) -> String?)? = null
    ) = EditTextWidget().apply {
        this.hint = hint
        this.textValue = text
        paddingBottomPx = getDp(0)
        this.textChangedDelegate = delegate
        this.validator = validator
        this.inputTypeEditText = inputType ?: InputType.TYPE_CLASS_TEXT
        this.imeOptionsEditText = imeOptions
    }

    /**
     * The button starts disabled, so the caller must set enable once the booking form is ready to
     * send. It spans the parent's width, is 50 dp tall and has 24 dp of bottom padding.
     */
    fun getBookingSendButton(onClick: View.OnClickListener) = RoundedButtonWidget().apply {
        fillColor = appContext.getETColor(R.color.colorPrimary)
        text = "Potvrdit rezervaci"
        textColorRes = R.color.white
        heightPx = getDp(50)
        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
        roundRadiusPx = getDp(30f)
        paddingBottomPx = getDp(24)
        enable = false
        setOnClickListener(onClick)
    }

    /**
     * Sets a line spacing multiplier of 1.5 on the text.
     */
    fun textWidgetWithChromeTab(text: String) = TextWidgetWithChromeTab().apply {
        linespacingMultiplier = 1.5f
        this.text = text
    }

    fun imageWidget() = ImageWidget()

    /** New code goes through the other list item builders. */
    @Deprecated(message = "Vsechno pujde pres resolver")
    fun listButtonWidget(
        title: String,
        subtitle: String,
        itemGuid: Long? = null,
        icon: Icon?,
        pathUrl: String?,
        onClickListener: View.OnClickListener?
    ) = ListItemWidget(itemGuid ?: -1).apply {
        // A null itemGuid gives the widget an id of -1, while the itemGuid field itself stays
        // null.
        paddingRightPx = 0
        paddingLeftPx = 0
        paddingTopPx = 0
        paddingBottomPx = 0
        this.itemGuid = itemGuid
        titleText = title
        subtitleText = subtitle
        this.icon = icon
        // iconUrl is set after icon, and only when pathUrl is non-null.
        pathUrl?.let { iconUrl = it }
        setOnClickListener(onClickListener)
    }

    /**
     * Only the horizontal padding is zeroed; the vertical padding keeps the widget default.
     */
    fun ratingEditWidget() = RatingEditWidget().apply {
        paddingLeftPx = 0
        paddingRightPx = 0
    }

    /**
     * The corner radius of 23 dp is half of the 46 dp height, which gives the white button fully
     * rounded ends. It has a 1 dp gray outline and normal-weight gray_darker text.
     */
    fun roundedButton(text: String, onClick: View.OnClickListener) = RoundedButtonWidget().apply {
        setOnClickListener(onClick)
        this.text = text
        heightPx = getDp(46)
        roundRadiusPx = getDp(23f)
        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
        strokeWidthPx = getDp(1)
        fillColor = EtColorRes(R.color.white)
        textColorRes = R.color.gray_darker
        strokeColorRes = R.color.gray
        typeface = Typeface.NORMAL
    }
}
