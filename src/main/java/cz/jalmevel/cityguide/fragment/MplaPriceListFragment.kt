/*
 * Builds a parking screen for one place: the user types a plate, asks for price offers and pays
 * one. The fragment feeds inputs into MplaPriceViewModel and observes its results. The price list
 * and the payment result are kept in fields, and each arrival rebuilds the whole widget list
 * through showData. Both the price request and the payment request drive the same loading
 * indicator and the same error dialog.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.model.MPLAPaymentReq
import cz.jalmevel.cityguide.model.MPLAPaymentRes
import cz.jalmevel.cityguide.model.MplaPriceRes
import cz.jalmevel.cityguide.viewModel.MplaPriceViewModel
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate

/**
 * Parking at a place (its MPLA short code): the user gives the car's plate, gets the price offers
 * for that place and plate, and pays one of them; the payment's state is shown.
 */
class MplaPriceListFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    companion object {
        private const val PLACE = "PLACE"
        private const val TITLE = "TITLE"

        fun newInstance(place: String, title: String) = MplaPriceListFragment().apply {
            arguments = Bundle().apply {
                putString(PLACE, place)
                putString(TITLE, title)
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives a configuration change together
     * with the fragment.
     */
    private val priceViewModel by lazy { ViewModelProvider(this).get(MplaPriceViewModel::class.java) }

    /**
     * With no PLACE argument, the place is an empty string.
     */
    private val place get() = arguments?.getString(PLACE) ?: ""
    /**
     * Keeps the last trimmed field text, so each rebuild in showData puts the typed plate back
     * into the new edit field.
     */
    private var plate = ""
    private var prices: MplaPriceRes? = null
    private var payment: MPLAPaymentRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the title is already in place while the base onCreate
        // runs.
        sectionTitle = arguments?.getString(TITLE) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new price response replaces the stored offers and redraws the list, payment block
        // included.
        priceViewModel.parkigResVal.observe(viewLifecycleOwner) { prices = it; showData() }
        priceViewModel.loading.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
        priceViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { context?.showOkDialog(it.title ?: "", it.subtitle ?: "") }
        }
        priceViewModel.paymentRes.observe(viewLifecycleOwner) {
            // Only a successful response that carries data is stored; other statuses leave the
            // previous payment shown.
            if (it.status == Status.SUCCESS && it.data != null) { payment = it.data; showData() }
        }
        priceViewModel.loadingPayment.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
        priceViewModel.errorPayment.observe(viewLifecycleOwner) { error ->
            error?.let { context?.showOkDialog(it.title ?: "", it.subtitle ?: "") }
        }
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(W.detailHeaderWidget("Parkovací místo $place"))
        model.add(W.getEditTextWidget(
            hint = "SPZ vozidla",
            text = plate,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
            delegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    // Only stored, not redrawn; the value is used at the next button press and the
                    // next rebuild.
                    plate = textNew.trim()
                }
            }
        ))
        model.add(W.roundedButton("Zjistit cenu", View.OnClickListener {
            // With an empty plate, the press does nothing and no place or plate is given to the
            // view model.
            if (plate.isNotEmpty()) {
                priceViewModel.place.value = place
                priceViewModel.plate.value = plate
            }
        }))
        prices?.list?.forEach { offer ->
            model.add(W.basicButtonWidget().apply {
                // For example, an offer with minutes 30 and price 20.0 reads "30 min – 20.0 Kč"; a
                // missing value shows as 0.
                title = "${offer.minutes ?: 0} min – ${offer.price ?: 0.0} Kč"
                setOnClickListener {
                    // Uses the place and plate echoed in the price response when present, so the
                    // payment matches the listed offers even if the plate field was edited
                    // afterwards.
                    priceViewModel.mplaPaymentReq.value = MPLAPaymentReq(prices?.place ?: place, prices?.plate ?: plate, offer.minutes)
                }
            })
        }
        payment?.let {
            model.add(W.detailHeaderWidget("Platba ${it.id ?: ""}"))
            model.add(W.baseTextWidget("${it.minutes ?: 0} min, ${it.price ?: 0.0} Kč: ${it.state ?: ""}"))
        }
        w.adapter?.updateData(model)
        // Hides the loading indicator after every rebuild, including one caused by new text or a
        // payment result.
        hideLoading()
    }
}
