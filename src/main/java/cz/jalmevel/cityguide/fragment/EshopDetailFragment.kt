/*
 * Shows one eshop item as a list of dynamic widgets with a full-width pay button pinned to the
 * bottom of the screen. newInstance stores the item in the arguments. onCreate observes the view
 * model's eshopItem and refreshing LiveData, then posts that stored item so the observer renders
 * it through showData. onIntent and swipe-to-refresh post only the item's id to eshopId. showData
 * rebuilds the whole list and calls addFab, which creates the button once and then restyles it
 * from the view model's current item. A button click passes that item's id to pay, which opens the
 * URL returned by NiaRepository.buy in a Custom Tab.
 */
package cz.jalmevel.cityguide.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.EshopItem
import cz.jalmevel.cityguide.repository.NiaRepository
import cz.jalmevel.cityguide.viewModel.EshopDetailViewModel
import cz.jalmevel.cityguide.widget.EshopPaymentWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

class EshopDetailFragment : BaseDynamicWidgetFragmentV2(false),
        IPaymentFragment,
        ISecurity,
        IEshopRegistrationDelegate {

    companion object {
        /**
         * onCreate, onIntent and the refresh handler all read the item back from these arguments
         * under ITEM. Without it the observer never fires and refreshing posts nothing.
         */
        fun newInstance(item: EshopItem): EshopDetailFragment {
            val fragment = EshopDetailFragment()
            val sendArgs = Bundle()
            sendArgs.putParcelable(ITEM, item)
            fragment.arguments = sendArgs
            return fragment
        }

        const val ITEM = "ITEM"
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, and lazy creates it on first
     * access.
     */
    val eshopDetailViewModel: EshopDetailViewModel by lazy {
        ViewModelProvider(this).get(EshopDetailViewModel::class.java)
    }

    /**
     * Used as the toolbar title in prepareNavigation before the action bar title is replaced with
     * R.string.detail.
     */
    override var sectionTitle: String = "Eshop - detail"

    override fun onIntent(intent: Intent?) {
        super.onIntent(intent)
        // Only the id is posted here; the full item reaches eshopItem only in onCreate.
        arguments?.getParcelable<EshopItem>(ITEM)?.let {
            eshopDetailViewModel.eshopId.postValue(it.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the fragment's lifecycle rather than the view's; every new value rebuilds the
        // entire widget list.
        eshopDetailViewModel.eshopItem.observe(this, Observer {
            showData(it)
        })

        eshopDetailViewModel.refreshing.observe(this, Observer {
            // Comparing with true lets a null value take the else branch, which stops the spinner
            // and shows the button.
            if (it == true) {
                w.swipeLayout?.isRefreshing = true
                fab?.visible(false)
            } else {
                w.swipeLayout?.isRefreshing = false
                fab?.visible(true)
            }
        })

        arguments?.getParcelable<EshopItem>(ITEM)?.let {
            // postValue delivers on a later main-thread pass, so the first render happens after
            // both observers are registered.
            eshopDetailViewModel.eshopItem.postValue(it)
        }

        // Re-posts the same id that onIntent posts.
        w.swipeToRefresh {
            // reload data
            arguments?.getParcelable<EshopItem>(ITEM)?.let {
                eshopDetailViewModel.eshopId.postValue(it.id)
            }
        }
    }

    /**
     * Null until the first showData call; addFab then creates it once and reuses it afterwards.
     */
    var fab: AppCompatButton? = null

    /**
     * paymentDone, success and registrationDone all call the base class's showData(), which draws
     * nothing, so the item shown stays as it is.
     */
    override fun paymentDone() {
        showData()
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        // When nested in TicketProfiMapFragment, this method leaves the toolbar and bottom
        // navigation as they are.
        if (parentFragment !is TicketProfiMapFragment) {
            super.prepareNavigation(activity)

            (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)

            activity as MainActivity
            activity.supportActionBar?.let {
                it.title = appContext.getString(R.string.detail)
            }
            activity.handleBottomNavigation(false)
        }
    }

    /**
     * The list is rebuilt from scratch and replaces the adapter data. With a null item it holds
     * only an empty title, the two separators, the header and the no-payments text. addFab styles
     * the button from the view model's item, not from this parameter.
     */
    fun showData(eshopItem: EshopItem? = null) {
        val mContext = requireContext()

        addFab(mContext)

        val models = MyDynamicWidgetListModel()

        val title = TextWidget().apply {
            text = eshopItem?.name ?: ""
            textSizePx = appContext.resources.getDimension(R.dimen.text_biggest)
            accessibilityIsHeader = true
        }
        models.add(title)

        eshopItem?.description?.let {
            models.add(W.baseTextWidget(it))
        }

        eshopItem?.saldo?.let {
            var saldoWidget = W.basicButtonWidget()
            saldoWidget.iconUrl = "assets://penize"
            saldoWidget.hideArrow = true
            saldoWidget.textColor = EtColorRes(R.color.gray_darker)
            saldoWidget.tintColor = EtColorRes(R.color.colorPrimary)
            saldoWidget.title = FormatterUtils.amountToString(it)
            models.add(saldoWidget)
        }

        eshopItem?.state?.let {
            var stateWidget = W.basicButtonWidget()
            stateWidget.iconUrl = it.iconUrl
            stateWidget.tintColor = EtColorRes(R.color.colorPrimary)
            stateWidget.hideArrow = true
            stateWidget.textColor = EtColorRes(R.color.gray_darker)
            stateWidget.title = it.text
            models.add(stateWidget)
        }

        // The info row appears only when state is set. The dialog prints the id and variable
        // symbol, and a missing value shows up as the text null.
        if (eshopItem?.state != null) {
            var infoWidget = W.basicButtonWidget()
            infoWidget.iconUrl = "assets://info"
            infoWidget.tintColor = EtColorRes(R.color.colorPrimary)
            infoWidget.hideArrow = false
            infoWidget.textColor = EtColorRes(R.color.gray_darker)
            infoWidget.title = "Info o platbě"
            infoWidget.setOnClickListener {
                context?.let {
                    showOkDialog(it, "Info o platbě", "Id: ${eshopItem?.id}\nVS: ${eshopItem?.variableSymbol}")
                }
            }
            models.add(infoWidget)
        }

        // The state text is drawn in red italic below the state row.
        if (eshopItem?.stateText != null) {
            var stateTextWidget = W.baseTextWidget(eshopItem?.stateText!!).apply {
                textColorRes = R.color.rotherRed
                typeface = Typeface.ITALIC
            }
            models.add(stateTextWidget)
        }

        models.add(W.detailHeaderSeparatorWidget())

        models.add(W.detailHeaderWidget("Provedené platby"))

        // Covers both a null list and an empty list.
        if (eshopItem?.payments.isNullOrEmpty()) {
            TextWidget().apply {
                text = "Zatím zde nejsou žádné platby"
                models.add(this)
            }
        } else {
            eshopItem?.payments?.let { payments ->
                // newest payment first
                for (i in payments.lastIndex downTo 0) {
                    payments[i].let { payment ->
                        EshopPaymentWidget(payment.id).apply {
                            paddingTopPx = getDp(4)
                            paddingBottomPx = getDp(2)
                            this.payment = payment
                            models.add(this)
                        }
                    }
                }
            }
        }

        W.detailHeaderSeparatorWidget().apply {
            // The 100dp margin is larger than the button's 50dp height plus its 32dp bottom
            // margin, so the last row can scroll clear of the button.
            marginBottomPx = getDp(100)
            models.add(this)
        }

        w.adapter?.updateData(models)
    }

    override fun success() {
        showData()
    }

    override fun registrationDone() {
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun failed() {
    }

    /**
     * Inflation, placement and the click listener run only on the first call. Every call then
     * resets visibility, enabled state, label and background. For example, a total_saldo of null
     * hides the button. A total_saldo of -5.0 shows it disabled and gray with the amount 0.0. A
     * total_saldo of 120.0 shows it enabled in the primary colour with that amount.
     */
    fun addFab(context: Context) {
        if (fab == null) {
            val inflater = LayoutInflater.from(context)

            // Inflated without a parent, so addView supplies default layout params. The safe cast
            // below yields null, and the margins are skipped, unless the container is a
            // CoordinatorLayout.
            fab = inflater.inflate(R.layout.layout_fab, null) as AppCompatButton

            fab?.text = "Hotovo"
            w.containerCoordinatorLayout?.addView(fab)
            val params = fab?.layoutParams as? CoordinatorLayout.LayoutParams
            // Set the gravity of the Floating Action Button
            params?.gravity = Gravity.BOTTOM
            params?.bottomMargin = getDp(32)
            params?.rightMargin = DisplayUtils.dpToPx(16f).toInt()
            params?.leftMargin = DisplayUtils.dpToPx(16f).toInt()
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = getDp(50)
            fab?.layoutParams = params

            fab?.setOnClickListener {
                // Reads the item at click time, so a refreshed item is paid rather than the one
                // present when the listener was set. A null id is sent as an empty string.
                eshopDetailViewModel.eshopItem.value?.let {
                    pay(it.id?.toString() ?: "")
                }
            }
        }

        fab?.visible(eshopDetailViewModel.eshopItem.value?.total_saldo != null)

        fab?.isEnabled = (eshopDetailViewModel.eshopItem.value?.total_saldo ?: 0.0) > 0.0
        fab?.text = "Zaplatit ${FormatterUtils.amountToString(if ((eshopDetailViewModel.eshopItem.value?.total_saldo ?: 0.0) > 0.0) eshopDetailViewModel.eshopItem.value?.total_saldo else 0.0)}"
        val colorRes = if (fab?.isEnabled == true) R.color.colorPrimary else R.color.gray
        val color = appContext.getETColor(colorRes)
        val drawable = GradientDrawable().apply {
            setColor(color)
            // A 25dp radius is half the 50dp height, which gives the button round ends.
            cornerRadius = getDp(25f)
        }
        fab?.background = drawable
    }

    /**
     * Each call observes a new LiveData from NiaRepository.buy with the fragment's lifecycle, and
     * nothing happens if buy returns null. LOADING shows the loading view and hides the button.
     * Any other status restores both, then either opens the returned URL on SUCCESS or shows an
     * error dialog.
     */
    fun pay(id: String) {
        val data = NiaRepository.buy(id)
        data?.let {
            it.observe(this, Observer { t ->
                if (t.status == Status.LOADING) {
                    w.showLoading()
                    fab?.visible(false)
                } else {
                    if (t.status == Status.SUCCESS) {
                        val intent = CustomTabsIntent.Builder().build()
                        intent.launchUrl(requireContext(), Uri.parse(t.data?.data?.url ?: ""))
                    } else {
                        context?.let {
                            showOkDialog(it, "Chyba", "Nepodařilo se vytvořit platbu.")
                        }
                    }
                    fab?.visible(true)
                    w.hideLoading()
                }
            })
        }
    }
}
