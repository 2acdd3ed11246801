/*
 * Shows a list of city fees, gated by registration and PIN authorization. showData picks one path:
 * registered without a PIN opens the set-PIN dialog, registered and authorized loads items from
 * NiaRepository, registered only opens the PIN dialog, and otherwise a login prompt is shown.
 * Swipe-to-refresh and the success, paymentDone and registrationDone callbacks all re-run
 * showData, so the gate is checked again after each dialog or payment finishes.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.Gravity
import cz.jalmevel.cityguide.model.NiaRegisterRes
import cz.jalmevel.cityguide.preparator.NoRegistrationException
import cz.jalmevel.cityguide.repository.NiaRepository
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.showOkCancelDialog
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

class EshopFragment : BaseDynamicWidgetFragmentV2(false), IPaymentFragment, ISecurity, IEshopRegistrationDelegate {

    override fun failed() {
    }

    override fun success() {
        showData()
    }

    override fun paymentDone() {
        showData()
    }

    override var sectionTitle = "Eshop"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w.swipeToRefresh {
            showData()
        }
    }

    override fun showData() {
        super.showData()
        val authorized = CityguidePrefs.isAuthorized()
        val niaRegRes: NiaRegisterRes? = NiaPrefs.getNiaRegRes()
        // Registered but without a PIN yet: the PIN has to be set first
        if (niaRegRes != null && CityguidePrefs.getPin().isNullOrBlank()) {
            SetPinDialogFragment.showDialog(childFragmentManager)
            // No load runs until the dialog succeeds, so the refresh spinner is stopped here.
            w.swipeLayout?.isRefreshing = false
            return
        }
        // This runs only after the missing-PIN case has returned, so authorization is looked at
        // only once a PIN exists.
        if (niaRegRes != null && authorized) {
            showSecuredData()
        } else if (niaRegRes != null) {
            // PIN entry is expected to report back through success, which calls showData again.
            PinDialogFragment.showDialog(childFragmentManager)
            w.swipeLayout?.isRefreshing = false
        } else {
            showRegistration()
            w.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * The header's "Přihlásit" action opens the registration dialog, and registrationDone then
     * rebuilds the screen.
     */
    fun showRegistration() {
        val model = MyDynamicWidgetListModel()
        model.add(W.listHeaderWidget(title = "Poplatky města", showAll = "Přihlásit") {
            EshopRegistrationFragment.showDialog(childFragmentManager)
        }.apply {
            paddingTopPx = getDp(16)
        })

        model.add(W.baseTextWidget("Pro přehled položek/poplatků je potřeba přihlášení přes národní identitu občana.").apply {
            paddingTopPx = getDp(32)
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        })

        w.adapter?.updateData(model)
    }

    fun showSecuredData() {
        // The spinner follows the resource state, and the list is rebuilt only once a final
        // SUCCESS or ERROR state arrives.
        NiaRepository.eshop().observe(viewLifecycleOwner) {
            w.swipeLayout?.isRefreshing = it.status == Status.LOADING
            if (it.status != Status.LOADING) {
                val model = MyDynamicWidgetListModel()
                model.add(W.listHeaderWidget(title = "Poplatky města", showAll = "Profil") {
                    navigator?.navigate(EshopProfilFragment())
                }.apply {
                    paddingTopPx = getDp(16)
                })
                if (it.status == Status.SUCCESS) {
                    // Null data or null items add nothing, so the list ends up with only its
                    // header.
                    it.data?.items?.forEach { item ->
                        model.add(W.eshopWidgetFromEshopItem(item) {
                            navigator?.navigate(EshopDetailFragment.newInstance(item))
                        })
                    }
                } else if (it.status == Status.ERROR && it.exception is NoRegistrationException) {
                    context?.showOkCancelDialog("Chyba přihlášení",
                            "Pro pokračování je potřeba se znovu přihlásit.", { _, _ ->
                        EshopRegistrationFragment.showDialog(childFragmentManager)
                    }, null, "Přihlášení")
                } else if (it.status != Status.LOADING) {
                    context?.showOkDialog("Chyba", "Neznámá chyba.")
                }
                // Only the header is present, so there are no items to show
                if (model.size == 1) {
                    model.add(W.baseTextWidget("Nejsou dostupné žádné položky.").apply {
                        paddingTopPx = getDp(32)
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    })
                }
                // The whole list is replaced on each final state rather than merged with the
                // previous one.
                w.adapter?.updateData(model)
            }
        }
    }

    override fun registrationDone() {
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
