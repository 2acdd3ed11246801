/*
 * Renders one expandable contact card in a dynamic list. bind fills a header with a thumbnail (a
 * remote image, a configured icon or text initials), the name and an HTML summary. It also
 * rebuilds a detail list of description, address or map, phone, email and web rows. Tapping the
 * title flips the expanded field, swaps the summary for the detail list through expand or
 * collapse, changes the arrow and refreshes the accessibility message. The public fields are
 * configuration that bind reads each time, and handleImageWithoutUrl serves both as the no-URL
 * fallback and as the image listener's callback.
 */
package cz.jalmevel.cityguide.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import cz.jalmevel.cityguide.DefaultBitmapListener
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.preparator.BusinessCard
import cz.jalmevel.cityguide.ignoreEvidencniCislo
import cz.jalmevel.cityguide.ignoreTituls
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.GlideApp
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.collapse
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.etDrawable
import cz.jalmevel.et_kutils.expand
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.widgetBase.accessibility.EtAccessibilityDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * The id defaults to -1 and is passed to the base class twice, once as a number and once as its
 * string form.
 */
class BusinessCardWidget (id: Long = -1) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder> (id, id.toString ()) {

    override val viewLayoutId = R.layout.widget_bussiness_card

    var businessCard: BusinessCard ? = null
    /**
     * The card's state lives on this widget object rather than on the view, so each bind restores
     * it and the title click handler flips it.
     */
    var expanded = false
    /**
     * Once bind fills this from the card's image, it is never refreshed from the card, so a later
     * change to businessCard.image is ignored while this stays non-null.
     */
    var thumbnailUrl: String ? = null
    var tintColor: Int ? = null
    /**
     * Used only when no remote image is shown; when it is set, it replaces the initials with icon
     * and background views.
     */
    var icon: Icon ? = null
    var allInicialsUpperCase = false
    var inicialsBgColor: Int ? = null
    var inicialsTextColor: Int ? = null
    var nameTextColor: Int ? = null

    override fun bind (holder: MyDynamicWidget.DynamicViewHolder) {

        val view = holder.itemView

        // Load image
        if (thumbnailUrl == null) thumbnailUrl = businessCard?.image
        if (thumbnailUrl != null && thumbnailUrl!!.isNotBlank ()) {
            if (! thumbnailUrl!!.startsWith ("placeholder://")) {
                view.findViewById<ProgressBar> (R.id.progressBar).visibility = View.VISIBLE
                // When PreparatorUtils returns a model, Glide loads it; otherwise the raw URL
                // string is loaded. Both branches crop to a circle, cache on disk and skip the
                // memory cache.
                val imageToLoad = PreparatorUtils.getImageToLoadByGlide (thumbnailUrl)
                if (imageToLoad != null) {
                    GlideApp
                        .with (appContext)
                        .asBitmap ()
                        .load (imageToLoad)
                        .apply (RequestOptions.circleCropTransform ())
                        .diskCacheStrategy (DiskCacheStrategy.ALL)
                        .skipMemoryCache (true)
                        .listener (DefaultBitmapListener.instance (view.findViewById<ProgressBar> (R.id.progressBar)) {
                            // This callback runs handleImageWithoutUrl on this widget, replacing
                            // the thumbnail with initials or the icon. When it runs is decided by
                            // DefaultBitmapListener.
                            handleImageWithoutUrl (this, view)
                        })
                        .into (view.findViewById<AppCompatImageView> (R.id.imageThumb))
                    // Visibility changes right away, before the load finishes, so the image view
                    // shows next to the progress bar made visible above.
                    view.findViewById<AppCompatImageView> (R.id.imageThumb).visible (true)
                    view.findViewById<TextView> (R.id.inicialsTextView).visible (false)
                    view.findViewById<AppCompatImageView> (R.id.imageThumbBg).visible (false)
                } else {
                    GlideApp
                        .with (appContext)
                        .asBitmap ()
                        .load (thumbnailUrl)
                        .apply (RequestOptions.circleCropTransform ())
                        .diskCacheStrategy (DiskCacheStrategy.ALL)
                        .skipMemoryCache (true)
                        .listener (DefaultBitmapListener.instance (view.findViewById<ProgressBar> (R.id.progressBar)) {
                            handleImageWithoutUrl (this, view)
                        })
                        .into (view.findViewById<AppCompatImageView> (R.id.imageThumb))
                    view.findViewById<AppCompatImageView> (R.id.imageThumb).visible (true)
                    view.findViewById<TextView> (R.id.inicialsTextView).visible (false)
                    view.findViewById<AppCompatImageView> (R.id.imageThumbBg).visible (false)
                }
            }
        } else {
            handleImageWithoutUrl (this, view)
        }

        // Name text view
        view.findViewById<TextView> (R.id.nameTextView).text = businessCard?.name
        // Without a configured colour, the name keeps whatever text colour the view already had.
        if (nameTextColor != null)
            view.findViewById<TextView> (R.id.nameTextView).setTextColor (nameTextColor!!)

        // Description text view
        val descriptionIsFilled = businessCard?.text?.isNotBlank () ?: false
        view.findViewById<TextView> (R.id.descriptionTextView).text = if (descriptionIsFilled)
            // The compact mode flag exists only from API 24. Older devices use the single-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml (businessCard?.text, Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml (businessCard?.text)
        else ""

        // Items linear layout
        view.findViewById<LinearLayout> (R.id.itemsLinearLayout).removeAllViews ()
        // Rows are rebuilt on every bind, which is why the layout is emptied just above. The full
        // description comes first because the summary is hidden while expanded.
        if (descriptionIsFilled) {
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).addView (getTextView (
                view.context,
                businessCard?.text ?: ""
            ))
        }
        var address: String? = if (businessCard?.address?.isNotBlank () == true) businessCard?.address else null
        // With no address text but two coordinates that parse as doubles, a fixed map label is
        // used. For example, address "" with "50.08" and "14.42" gives the label, but "abc" as
        // latitude gives no row.
        address = if (address == null && businessCard?.latitude?.toDoubleOrNull () != null && businessCard?.longitude?.toDoubleOrNull () != null) "Zobrazit na mapě" else address
        if (address != null) {
            // A written address without usable coordinates still gets a row, but with clickable
            // false. Its arrow is hidden and no listener is set, so ShowOnMapAction, built here
            // with nulls, never runs.
            val showMapButtonIsEnabled = businessCard?.latitude?.toDoubleOrNull () != null && businessCard?.longitude?.toDoubleOrNull () != null
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).addView (getButtonView (
                view.context,
                "assets://poi",
                address,
                showMapButtonIsEnabled,
                ShowOnMapAction (businessCard?.latitude?.toDoubleOrNull (), businessCard?.longitude?.toDoubleOrNull ())
            ))
        }
        // Each phone, email and web entry adds its own row, after the description and address, in
        // the order of the card's lists.
        businessCard?.phones?.forEach {
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).addView (getButtonView (view.context, "assets://phone", it, function = CallPhoneAction (it)))
        }
        businessCard?.email?.forEach {
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).addView (getButtonView (view.context, "assets://email", it, function = SendEmailAction (it)))
        }
        businessCard?.www?.forEach {
            // The web row passes the URL and the primary colour to ChromeTabUtils.launch.
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).addView (getButtonView (view.context, "assets://spoon", it, function = {
                ChromeTabUtils.launch (it, view.etColor (R.color.primaryEtColor))
            }))
        }
        // Each bind resets the height to WRAP_CONTENT so the newly built rows set the size, not a
        // height set earlier on this view.
        view.findViewById<LinearLayout> (R.id.itemsLinearLayout).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Expanded handle
        if (expanded) {
            // Only the up arrow is tinted with tintColor. The summary is hidden because the
            // description is already the first row.
            view.findViewById<AppCompatImageView> (R.id.arrowImageView).setImageDrawable (view.etDrawable (R.drawable.ic_arrow_up, tintColor))
            view.findViewById<TextView> (R.id.descriptionTextView).visible (false)
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).visibility = View.VISIBLE
        } else {
            view.findViewById<AppCompatImageView> (R.id.arrowImageView).setImageDrawable (view.etDrawable (R.drawable.ic_arrow_down))
            view.findViewById<TextView> (R.id.descriptionTextView).visible (descriptionIsFilled)
            view.findViewById<LinearLayout> (R.id.itemsLinearLayout).visibility = View.GONE
        }

        // Setup accessibility message
        setupAccessibilityDelegate (this, view)

        // On click listener
        view.findViewById<LinearLayout> (R.id.titleLinearLayout).setOnClickListener {
            // Flipping the widget's field means the next bind shows the same state. The layout is
            // then animated open or shut through expand or collapse rather than a plain visibility
            // change.
            expanded = ! expanded

            if (expanded) {
                view.findViewById<TextView> (R.id.descriptionTextView).visible (false)
                view.findViewById<AppCompatImageView> (R.id.arrowImageView).setImageDrawable (getETDrawable (appContext, R.drawable.ic_arrow_up, tintColor))
                view.findViewById<LinearLayout> (R.id.itemsLinearLayout).expand ()

                // Setup accessibility message
                setupAccessibilityDelegate (this, view)
            } else {
                view.findViewById<TextView> (R.id.descriptionTextView).visible (descriptionIsFilled)
                view.findViewById<AppCompatImageView> (R.id.arrowImageView).setImageDrawable (getETDrawable (appContext, R.drawable.ic_arrow_down))
                view.findViewById<LinearLayout> (R.id.itemsLinearLayout).collapse ()

                // Setup accessibility message
                setupAccessibilityDelegate (this, view)
            }
        }
    }

    /**
     * Initials are the first character of each space-separated token of the name, after
     * ignoreTituls and ignoreEvidencniCislo. Empty tokens from repeated spaces are skipped. For
     * example, "jan  novák" gives "jn", or "JN" when allInicialsUpperCase is set.
     */
    private fun handleImageWithoutUrl (widget: BusinessCardWidget, view: View) {
        // Every caller passes this, so widget's fields and this class's own fields are the same
        // values here.
        if (widget.icon == null) {
            var inicials = ""
            businessCard
                ?.name
                ?.ignoreTituls ()
                ?.ignoreEvidencniCislo ()
                ?.split (" ")
                ?.forEach { token ->
                    if (token.isNotEmpty ()) inicials += token [0]
                }

            // No initials for a director's card
            businessCard?.text?.also {
                // The match is a case-sensitive substring search anywhere in the card text,
                // including inside HTML markup. The initials view is still shown, but empty.
                if (it.contains ("Ředitel")) {
                    inicials = ""
                }
            }

            if (inicialsBgColor != null)
                view.findViewById<TextView> (R.id.inicialsTextView).setBackgroundColor (inicialsBgColor!!)

            if (inicialsTextColor != null)
                view.findViewById<TextView> (R.id.inicialsTextView).setTextColor (inicialsTextColor!!)

            view.findViewById<TextView> (R.id.inicialsTextView).text =
                if (allInicialsUpperCase) inicials.toUpperCase ()
                else inicials

            view.findViewById<TextView> (R.id.inicialsTextView).visible (true)
            view.findViewById<AppCompatImageView> (R.id.imageThumb).visible (false)
            view.findViewById<AppCompatImageView> (R.id.imageThumbBg).visible (false)
        } else {
            // A business-card background URL takes precedence over the general one. Without
            // either, the background drawable is cleared, yet the background view is still made
            // visible below.
            if (c.iconBussionessCardBackgroundIconUrl != null || c.iconBackgroundIconUrl != null) {
                view.findViewById<AppCompatImageView> (R.id.imageThumbBg).setPadding (
                    getDp (RC_UI.iconListBackgroundInset.left),
                    getDp (RC_UI.iconListBackgroundInset.top),
                    getDp (RC_UI.iconListBackgroundInset.right),
                    getDp (RC_UI.iconListBackgroundInset.bottom)
                )
                val icon = Icon (c.iconBussionessCardBackgroundIconUrl ?: c.iconBackgroundIconUrl)
                view.findViewById<AppCompatImageView> (R.id.imageThumbBg).setImageDrawable (icon.drawable)
            } else {
                view.findViewById<AppCompatImageView> (R.id.imageThumbBg).setImageDrawable (null)
            }

            view.findViewById<AppCompatImageView> (R.id.imageThumb).setPadding (
                getDp (RC_UI.iconListInset.left),
                getDp (RC_UI.iconListInset.top),
                getDp (RC_UI.iconListInset.right),
                getDp (RC_UI.iconListInset.bottom)
            )
            // The non-null assertion depends on the icon check at the top of this method.
            view.findViewById<AppCompatImageView> (R.id.imageThumb).setImageDrawable (widget.icon!!.drawable)
            view.findViewById<AppCompatImageView> (R.id.imageThumb).visible (true)
            view.findViewById<AppCompatImageView> (R.id.imageThumbBg).visible (true)
            view.findViewById<TextView> (R.id.inicialsTextView).visible (false)
        }
    }

    /**
     * The message describes the action a tap will do: collapse when expanded, expand otherwise.
     * The delegate is replaced each time rather than updated.
     */
    private fun setupAccessibilityDelegate (widget: BusinessCardWidget, view: View) {
        val messageString =
            if (widget.expanded) appContext.getString(cz.jalmevel.cityguide.R.string.access_businesscard_collapse)
            else appContext.getString(cz.jalmevel.cityguide.R.string.access_businesscard_expand)
        ViewCompat.setAccessibilityDelegate (
            view.findViewById<LinearLayout> (R.id.titleLinearLayout),
            EtAccessibilityDelegate (messageString))
    }

    /**
     * Inflating with no parent means the root layout params from the XML are not applied. The
     * padding matches the button rows so all rows line up.
     */
    fun getTextView (context: Context, text: String): View {
        val inflater: LayoutInflater = context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val textRowView = inflater.inflate (R.layout.widget_text, null)
        // The text is HTML, like the summary's: HtmlTextView renders it through setHtml.
        textRowView.findViewById<HtmlTextView> (R.id.textView).setHtml (text)
        textRowView.setPadding (getDp (24), getDp (8), getDp (16), getDp (8))
        return textRowView
    }

    /**
     * When clickable is false, the arrow is hidden and no click listener is set, although a
     * function must still be passed.
     */
    fun getButtonView (context: Context,
                       iconUrl: String,
                       text: String,
                       clickable: Boolean = true,
                       function: () -> Unit): View {
        val inflater: LayoutInflater = context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val buttonView = inflater.inflate (R.layout.widget_basic_button, null)
        // Each row icon is tinted with the widget's tintColor, which may be null.
        buttonView.findViewById<AppCompatImageView> (R.id.iconAppCompactImageView).setImageDrawable (Icon (iconUrl, tintColor).drawable)
        buttonView.findViewById<TextView> (R.id.titleTextView).text = text
        buttonView.setPadding (getDp (24), getDp (8), getDp (16), getDp (8))
        buttonView.findViewById<AppCompatImageView> (R.id.arrowAppCompactImageView).visible (clickable)
        if (clickable) {
            buttonView.setOnClickListener {
                function ()
            }
        }
        // View.setForeground exists only from API 23. Older devices get no ripple from this code,
        // while newer ones use the theme's selectableItemBackground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue ()
            buttonView.context.theme.resolveAttribute (android.R.attr.selectableItemBackground, outValue, true)
            buttonView.foreground = ContextCompat.getDrawable (buttonView.context, outValue.resourceId)
        }
        return buttonView
    }
}
