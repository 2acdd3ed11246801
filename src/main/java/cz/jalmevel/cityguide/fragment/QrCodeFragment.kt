/*
 * Shows a QR payment as a QR code built from its SPAYD text, followed by its details as text
 * lines. The code is encoded with ZXing and copied pixel by pixel into a bitmap. A missing payment
 * shows an unavailable message instead.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.QrPayment
import cz.jalmevel.et_kutils.dp

/**
 * A QR payment: its QR code in the Czech QR Platba form (SPAYD), for a banking app to read, and
 * its account, amount, variable symbol and message as text.
 */
class QrCodeFragment : BaseFragment() {

    companion object {
        private const val PAYMENT = "PAYMENT"
        private const val TITLE = "TITLE"

        /**
         * A null payment is stored as a null serializable and leads to the unavailable message.
         */
        fun newInstance(payment: QrPayment?, title: String?) = QrCodeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYMENT, payment)
                putString(TITLE, title)
            }
        }

        /** The payment as SPAYD text, e.g. "SPD*1.0*ACC:CZ65…*AM:100*CC:CZK*X-VS:123*MSG:Poplatek". */
        fun spayd(payment: QrPayment): String = listOfNotNull(
            "SPD*1.0",
            payment.account?.let { "ACC:$it" },
            payment.amount?.let { "AM:$it" },
            payment.currency?.let { "CC:$it" },
            payment.vs?.let { "X-VS:$it" },
            payment.message?.let { "MSG:$it" }
        ).joinToString("*")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; without a TITLE argument the generic QR payment title is
        // used.
        sectionTitle = arguments?.getString(TITLE) ?: getString(R.string.qr_payment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
        }
        val payment = arguments?.getSerializable(PAYMENT) as? QrPayment
        if (payment != null) {
            // Converted to pixels, so the encoded matrix and the bitmap share one pixel size.
            val size = 240.dp
            // Asking for size × size makes ZXing scale the modules and quiet zone to fill exactly
            // that matrix.
            val matrix = QRCodeWriter().encode(spayd(payment), BarcodeFormat.QR_CODE, size, size)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            // A set matrix bit becomes a black pixel and a clear bit a white one, over all size²
            // pixels.
            for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            layout.addView(ImageView(context).apply { setImageBitmap(bitmap) })
            // Only fields that are present get a line; the amount comes with its currency, or with
            // an empty string when the currency is missing.
            listOfNotNull(
                payment.account?.let { getString(R.string.qr_account, it) },
                payment.amount?.let { getString(R.string.qr_amount, it, payment.currency ?: "") },
                payment.vs?.let { getString(R.string.qr_vs, it) },
                payment.message?.let { getString(R.string.qr_message, it) }
            ).forEach { layout.addView(TextView(context).apply { text = it }) }
        } else {
            layout.addView(TextView(context).apply { setText(R.string.unavailable_content) })
        }
        return ScrollView(context).apply { addView(layout) }
    }
}
