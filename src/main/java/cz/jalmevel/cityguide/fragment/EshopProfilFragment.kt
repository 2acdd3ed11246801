/*
 * Builds the e-shop profile screen as a fresh widget list model and hands it to the adapter at the
 * end of showData. The branch depends only on whether NiaPrefs returns a stored JWT token result.
 * Without one, the list shows an info text and a login button that opens EshopRegistrationFragment
 * as a dialog. With one, it shows a row for each non-null user field, followed by a logout button
 * that, after a yes/no confirmation, clears NiaPrefs and the stored PIN and navigates back. When
 * the configured provider base URL contains the demo host, an extra button deletes mock payments
 * through deletePaymentsAction.
 */
package cz.jalmevel.cityguide.fragment

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.showYesNoDialog
import cz.jalmevel.et_kutils.toast
import cz.jalmevel.et_kutils.toDate
import cz.jalmevel.et_kutils.toString

class EshopProfilFragment : BaseDynamicWidgetFragmentV2(false) {

    override var sectionTitle: String = "Eshop - profil"

    override fun showData() {
        super.showData()
        // A new empty model is built on every showData call, so repeated calls replace the whole
        // list instead of adding to it.
        val model = MyDynamicWidgetListModel()

        // Only a null check on the stored token result decides the branch; nothing else about the
        // token is inspected here.
        if (NiaPrefs.getNiaJWTTokenRes() == null) {
            val infoWidget = W.baseTextWidget("Pro přehled položek/poplatků je potřeba přihlášení přes národní identitu občana.")
            infoWidget.setPaddingTopPx(32.dp)
            infoWidget.setGravity(Gravity.CENTER)
            model.add(infoWidget)

            val btnLogin = RoundedButtonWidget().apply {
                setFillColor(context?.getETColor(R.color.colorPrimary))
                setTextColorRes(R.color.white)
                setHeightPx(50.dp)
                setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
                setRoundRadiusPx(30f.dp)
                setPaddingBottomPx(24.dp)
                text = "Přihlásit"
                setOnClickListener {
                    // Using childFragmentManager makes the registration dialog a child of this
                    // fragment.
                    EshopRegistrationFragment.showDialog(childFragmentManager)
                }
            }
            model.add(btnLogin)
        } else {
            val niaJWTTokenRes = NiaPrefs.getNiaJWTTokenRes()

            // Each row is added only when both the user and that field are non-null, so a missing
            // email produces no email row. All four rows share the same tint, black text and
            // hidden arrow.
            niaJWTTokenRes?.user?.name?.let { name ->
                val nameWidget = W.basicButtonWidget().apply {
                    setIconUrl("assets://obcanka")
                    setTintColor(EtColorRes(R.color.colorPrimary))
                    setHideArrow(true)
                    setTextColor(EtColorRes(R.color.black))
                    setTitle(name)
                }
                model.add(nameWidget)
            }

            niaJWTTokenRes?.user?.email?.let { email ->
                val emailWidget = W.basicButtonWidget().apply {
                    setIconUrl("assets://obalka")
                    setTintColor(EtColorRes(R.color.colorPrimary))
                    setHideArrow(true)
                    setTextColor(EtColorRes(R.color.black))
                    setTitle(email)
                }
                model.add(emailWidget)
            }

            niaJWTTokenRes?.user?.dateOfBirth?.let { dateOfBirth ->
                val dateOfBirthWidget = W.basicButtonWidget().apply {
                    setIconUrl("assets://kalendar")
                    setTintColor(EtColorRes(R.color.colorPrimary))
                    setHideArrow(true)
                    setTextColor(EtColorRes(R.color.black))
                    // The stored string is parsed with the e-shop date format and rendered again
                    // with FMT_D_M_YYYY_NO_SPACE. If parsing yields null, the title is an empty
                    // string rather than the raw value.
                    setTitle(dateOfBirth.toDate(FormatterUtils.FMT_YYYY_MM_DD_ESHOP)?.toString(FormatterUtils.FMT_D_M_YYYY_NO_SPACE)
                            ?: "")
                }
                model.add(dateOfBirthWidget)
            }

            niaJWTTokenRes?.user?.address?.let { address ->
                val wAddres = W.basicButtonWidget().apply {
                    setIconUrl("assets://mesto")
                    setTintColor(EtColorRes(R.color.colorPrimary))
                    setHideArrow(true)
                    setTextColor(EtColorRes(R.color.black))
                    // Street and locator designator go on the first line, and post name and post
                    // code go on the second, split by the newline.
                    setTitle(address.thoroughfare + " " + address.locatorDesignator
                            + " \n" + address.postName + ", " + address.post_code)
                }
                model.add(wAddres)
            }

            RoundedButtonWidget().apply {
                setFillColor(context?.getETColor(R.color.colorPrimary))
                setTextColorRes(R.color.white)
                setHeightPx(50.dp)
                setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
                setRoundRadiusPx(30f.dp)
                setPaddingBottomPx(24.dp)
                text = "Odhlásit"
                setOnClickListener {
                    // The confirm callback ignores its dialog and index arguments. It clears all
                    // NIA prefs and the PIN before going back, so reopening the screen lands in
                    // the logged-out branch.
                    context?.showYesNoDialog("Odhlášení", "Opravdu se chcete odhlásit?", { dialogInterface, i ->
                        NiaPrefs.deleteAll()
                        CityguidePrefs.setPin(null)
                        toast("Odhlášeno")
                        activity?.onBackPressed()
                    })
                }
            }.let { model.add(it) }

            // Test-only payment reset, offered on the demo server
            if(RC.nia.serviceProviderBaseUrl.contains("demo.townapp.example")){
                model.add(W.separatorWidget().apply { setColor(R.color.grayDelimiter) })
                RoundedButtonWidget().apply {
                    setFillColor(context?.getETColor(R.color.white))
                    setTextColorRes(R.color.grayDelimiter)
                    setHeightPx(50.dp)
                    setWidthPx(ViewGroup.LayoutParams.MATCH_PARENT)
                    setRoundRadiusPx(30f.dp)
                    setStrokeColorRes(R.color.grayDelimiter)
                    setStrokeWidthPx(1.dp)
                    setPaddingTopPx(24.dp)
                    setPaddingBottomPx(24.dp)
                    text = "Smazat platby"
                    setOnClickListener {
                        // The listener is built by deletePaymentsAction from this fragment and the
                        // button itself; the button later serves as the source of the result
                        // toast.
                        context?.showYesNoDialog("Smazat platby", "Opravdu se chcete smazat veškeré platby pro testovací účely?", deletePaymentsAction(this@EshopProfilFragment, this))
                    }
                }.let { model.add(it) }
            }
        }
        // If adapter is null, the safe call skips updateData and the built model is simply
        // dropped.
        w.adapter?.updateData(model)
    }
}


/**
 * Returns a dialog click listener instead of running the deletion, so the request starts only when
 * the dialog invokes it. The result is observed on the UI thread, and both success and error are
 * reported only as a toast on the given button, with the error itself unused.
 */
private fun deletePaymentsAction(
        myFragment: EshopProfilFragment,
        view: RoundedButtonWidget
) = { dialogInterface: DialogInterface?, i: Int ->
    RC.nia.paymentsMock.deletePayments(myFragment)
            .observeOnUiThread(
                    onSuccess = {
                        view.toast("Hotovo")
                    },
                    onError = {
                        view.toast("Smůla")
                    }
            )
}
