/*
 * Builds one expandable contact card inside a dynamic widget list from a BusinessCard, showing
 * initials or an icon, the name and the description in a header row. Each bind rebuilds a child
 * list of rows: the full text as HTML, then the address, the phones, the emails and the web links,
 * each as a clickable row that starts an intent. The expanded flag decides which of the
 * description or the row list is visible, and a click on the header flips the flag and animates
 * the list open or shut. The two helper builders inflate the rows, and the bind method adds them
 * in that fixed order.
 */
package cz.jalmevel.cityguide.widgets

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.ignoreEvidencniCislo
import cz.jalmevel.cityguide.ignoreTituls
import cz.jalmevel.cityguide.preparator.BusinessCard
import cz.jalmevel.cityguide.utils.IconManager
import cz.jalmevel.cityguide.utils.iconToRefactor
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.expand
import cz.jalmevel.et_kutils.collapse
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.lets
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Reusable widget whose public properties are set before bind and read on every bind, so changes
 * show after the next bind.
 */
class BusinessCardWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId = R.layout.widget_bussiness_card

    /**
     * Tint for the up arrow and for every row icon; the down arrow is always drawn untinted.
     */
    @ColorInt
    var tintColor: Int? = null

    @ColorInt
    var iconTintColor: Int? = c.primaryEtColor.color

    /**
     * Applied to the initials view only while iconRes is null; when left null, the layout's own
     * colour stays.
     */
    @ColorInt
    var inicialsBgColor: Int? = null

    @ColorInt
    var inicialsTextColor: Int? = null

    @ColorInt
    var nameTextColor: Int? = null

    /**
     * When set, replaces the initials with this drawable tinted by iconTintColor.
     */
    @DrawableRes
    var iconRes: Int? = null

    var businessCard: BusinessCard? = null

    /**
     * Kept on the widget rather than the view, so a later bind restores the same open or closed
     * state without animation.
     */
    var expanded = false

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {

        val itemView = holder.itemView

        var inicials = ""
        // Titles and the registration number are stripped, then the name is split on single
        // spaces; with no card this is null and the initials stay empty.
        val names = businessCard?.name?.ignoreTituls()?.ignoreEvidencniCislo()?.split(" ")

        names?.forEach {
            // Double spaces give empty pieces, which are skipped; "Alpha  Beta" splits into
            // "Alpha", "", "Beta" and gives "AB".
            if (it.isNotEmpty()) {
                inicials += it[0]
            }
        }

        // Kdyz je v popisu slovo Reditel, inicialy se nezobrazuji
        val shownInicials = if (businessCard?.text?.contains("\u0158editel") == true) "" else inicials

        // Pokud je nastavena ikona, tak ja zobraz a inicialy skryj
        if (iconRes == null) {
            inicialsBgColor?.let { itemView.findViewById<TextView>(R.id.inicialsTextView).setBackgroundColor(it) }
            inicialsTextColor?.let { itemView.findViewById<TextView>(R.id.inicialsTextView).setTextColor(it) }

            itemView.findViewById<TextView>(R.id.inicialsTextView).text = shownInicials
            itemView.findViewById<TextView>(R.id.inicialsTextView).visible(true)
            itemView.findViewById<AppCompatImageView>(R.id.imageThumb).visible(false)
        } else {
            // This branch runs only when iconRes is non-null, so the non-null assertion holds
            // here.
            itemView.findViewById<AppCompatImageView>(R.id.imageThumb).setImageDrawable(getETDrawable(appContext, iconRes!!, iconTintColor))
            itemView.findViewById<AppCompatImageView>(R.id.imageThumb).visible(true)
            itemView.findViewById<TextView>(R.id.inicialsTextView).visible(false)
        }

        itemView.findViewById<TextView>(R.id.nameTextView).text = businessCard?.name
        nameTextColor?.let { itemView.findViewById<TextView>(R.id.nameTextView).setTextColor(it) }
        itemView.findViewById<TextView>(R.id.descriptionTextView).text = businessCard?.text

        // The same holder can be bound again, so old rows are cleared first; without this every
        // bind would append a second copy.
        itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).removeAllViews()

        // Fulltext
        businessCard?.let {
            // The same text as the header description, shown again as HTML inside the list.
            it.text?.let { fulltext ->
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).addView(getTextView(itemView.context, fulltext))
            }
        }


        // Adresa
        businessCard?.let {
            it.address?.let { address ->

                // Souradnice
                val latitude = businessCard?.latitude?.toDoubleOrNull()
                val longitude = businessCard?.longitude?.toDoubleOrNull()

                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).addView(
                    getButtonView(itemView.context, IconManager.iconToRefactor("poi"), address) {
                        lets(latitude, longitude) { lat, lon ->
                            appContext.startActivity(IntentUtils.showOnMap(lat, lon, ""))
                        }
                    }
                )
            }
        }

        // Telefony
        businessCard?.let { card ->
            card.phones?.forEach { phone ->
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).addView(
                    getButtonView(itemView.context, IconManager.iconToRefactor("phone"), phone) {
                        // The intent is started from the application context, not from the view's
                        // context.
                        appContext.startActivity(IntentUtils.callPhoneNumber(phone))
                    }
                )
            }
        }

        // Emaily
        businessCard?.let { card ->
            card.email?.forEach { email ->
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).addView(
                    getButtonView(itemView.context, IconManager.iconToRefactor("email"), email) {
                        // Each address in the list gets its own row, in list order.
                        appContext.startActivity(IntentUtils.sendEmail(email))
                    }
                )
            }
        }
        // Weby
        businessCard?.let { card ->
            card.www?.forEach { url ->
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).addView(
                    getButtonView(itemView.context, IconManager.iconToRefactor("web"), url) {
                        // The URL is passed on as stored, with no check of its form.
                        appContext.startActivity(IntentUtils.browseURL(url))
                    }
                )
            }
        }


        // Vyska podle obsahu
        itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).apply {
            // Resets the height on every bind so the list fits the rows just added, whatever
            // height an earlier expand or collapse left.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }


        // Otevren / Zavren
        if (expanded) {
            // Sets the state directly with no animation; the description and the row list are
            // never visible at the same time.
            itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(
                getETDrawable(appContext, R.drawable.ic_arrow_up, tintColor)
            )
            itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).visibility = View.VISIBLE
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(
                getETDrawable(appContext, R.drawable.ic_arrow_down)
            )
            itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).visibility = View.GONE
        }

        // The listener captures this widget, so the toggled flag survives rebinding; expand and
        // collapse animate the list, while the description switches at once.
        itemView.findViewById<LinearLayout>(R.id.titleLinearLayout).setOnClickListener {

            expanded = !expanded

            if (expanded) {
                itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_up, tintColor))
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).expand()
            } else {
                itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.arrowImageView).setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_down))
                itemView.findViewById<LinearLayout>(R.id.itemsLinearLayout).collapse()
            }
        }
    }

    /**
     * Inflated with a null parent, so the layout_ attributes of the root in the XML are not
     * applied; addView then gives it default parameters.
     */
    fun getTextView(context: Context, text: String): View {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.widget_text, null).apply {
            findViewById<HtmlTextView>(R.id.textView).setHtml(text)
            // The padding of 24, 8, 16 and 8 dp matches the button rows, so the text lines up with
            // their icons.
            setPadding(getDp(24), getDp(8), getDp(16), getDp(8))
        }

        return view
    }

    /**
     * The whole row is the click target; function runs on every click with no debounce.
     */
    fun getButtonView(context: Context, icon: Int, text: String, function: () -> Unit): View {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.widget_basic_button, null).apply {

            findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageDrawable(
                getETDrawable(appContext, icon, tintColor)
            )

            findViewById<TextView>(R.id.titleTextView).text = text

            setPadding(getDp(24), getDp(8), getDp(16), getDp(8))

            setOnClickListener {
                function()
            }

            // View.setForeground exists only from API 23, so older devices get rows with no touch
            // ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Get the ?selectableItemBackground from current theme
                val value = TypedValue()
                // Passing true resolves theme references, so resourceId points at the real
                // drawable for the current theme.
                this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)

                // Set the value as foreground of used view
                foreground = ContextCompat.getDrawable(this.context, value.resourceId)
            }
        }

        return view
    }
}
