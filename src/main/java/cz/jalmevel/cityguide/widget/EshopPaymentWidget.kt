/*
 * Renders one e-shop payment into a card layout: the amount, an optional refund amount, a payment
 * state label and the creation date. The caller sets payment, the two colors and the optional
 * long-click listener before bind runs. Bind reads all of these and rewrites most of the views on
 * each call, so a reused holder reflects the current payment. Every read goes through payment?.,
 * so a null payment leaves the state and date empty.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Paint
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.EshopPayment
import cz.jalmevel.cityguide.model.PaymentState
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class EshopPaymentWidget(
    idStr : String? = null
) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(-1, idStr ?: ""){
    var payment : EshopPayment? = null

    /**
     * Both colors are resolved from the application context once, when the widget is created, and
     * a later change shows up only on the next bind.
     */
    @ColorInt
    var tintColor : Int = getETColor(getAppContext(), R.color.black)
    @ColorInt
    var backgroundColor : Int = getETColor(getAppContext(), R.color.white)
    var longClickListener : View.OnLongClickListener? = null


    @get:LayoutRes
    override val viewLayoutId: Int
        get() = R.layout.widget_eshop_payment

    override fun bind(holder: DynamicViewHolder) {
        val view = holder.itemView
        // The ripple foreground is added only when a long-click listener exists, and only on API
        // 23 or later, where a view's foreground can be set.
        if (longClickListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val outValue = TypedValue()
                view.findViewById<MaterialCardView>(R.id.cardView).context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                view.findViewById<MaterialCardView>(R.id.cardView).foreground =
                    ContextCompat.getDrawable(holder.itemView.context, outValue.resourceId)
            }
        }

        view.findViewById<MaterialCardView>(R.id.cardView)?.setOnLongClickListener(longClickListener)
        view.findViewById<MaterialCardView>(R.id.cardView).setCardBackgroundColor(backgroundColor)

        view.findViewById<TextView>(R.id.amountTextView).setTextColor(tintColor)
        view.findViewById<TextView>(R.id.amountTextView).text = FormatterUtils.amountToString(payment?.amount)

        // Canceled payments get a struck-through amount. The else branch resets the flags, so a
        // holder reused from a canceled payment does not keep the line.
        if (payment?.paymentState == PaymentState.CANCELED)
            view.findViewById<TextView>(R.id.amountTextView).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        else
            view.findViewById<TextView>(R.id.amountTextView).paintFlags = 0

        view.findViewById<TextView>(R.id.refundTextView).setTextColor(tintColor)

        // The refund text is written only when a refund amount exists. Its visibility is decided
        // separately by the REFUNDED state below.
        if (payment?.refundAmount != null)
            view.findViewById<TextView>(R.id.refundTextView).text = FormatterUtils.amountToString(payment?.refundAmount)

        // The refund label always carries the REFUNDED text and color; only its visibility depends
        // on the payment.
        view.findViewById<TextView>(R.id.refundStateTextView).visible(payment?.paymentState == PaymentState.REFUNDED)
        view.findViewById<TextView>(R.id.refundStateTextView).setTextColor(PaymentState.REFUNDED.color)
        view.findViewById<TextView>(R.id.refundStateTextView).text = PaymentState.REFUNDED.text.uppercase()

        view.findViewById<TextView>(R.id.refundTextView).visible(payment?.paymentState == PaymentState.REFUNDED)
        // A refunded payment shows PAID as its main state, the refund is shown separately
        view.findViewById<TextView>(R.id.stateTextView).text = (if (payment?.paymentState != PaymentState.REFUNDED) payment?.paymentState?.text else PaymentState.PAID.text)?.uppercase()
        (if (payment?.paymentState != PaymentState.REFUNDED) payment?.paymentState?.color else PaymentState.PAID.color)?.let {
            view.findViewById<TextView>(R.id.stateTextView).setTextColor(it)
        }


        view.findViewById<TextView>(R.id.dateTexView).visible(true)

        view.findViewById<TextView>(R.id.dateTexView).text = payment?.createDate?.toString(FormatterUtils.FMT_D_M_YYYY_HH_MM)
        // The size is given in pixels, converted from 12 by getDp, so it does not follow the
        // system font scale.
        view.findViewById<TextView>(R.id.dateTexView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(12f))
    }

    /**
     * Returns the creation date's time value as text, or null when the payment or its date is
     * missing. Two payments with the same creation time yield the same hash.
     */
    override fun getHash(): String? {
        return payment?.createDate?.time?.toString()
    }
}
