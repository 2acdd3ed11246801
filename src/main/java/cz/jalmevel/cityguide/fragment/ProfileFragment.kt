/*
 * Builds a profile screen whose content follows the current Firebase sign-in state: signed out,
 * signed in with a verified email, or signed in but not yet verified. showData builds the widget
 * list in every case: it observes the view model's sectionsDashboard and, on each emission,
 * replaces the adapter data with one of three lists. It is called from the widget provider's
 * loadData, from the auth state listener added in onViewCreated, from onActivityResult after the
 * sign-in flow returns, and from the verify button after a user reload. Preferences of the host
 * activity hold the street field and a per-email flag that limits automatic verification emails.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

class ProfileFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    /**
     * Guards the listener registration below; it is set once and stays true for the lifetime of
     * this fragment instance.
     */
    var called = false
    /**
     * Resolved on first access; later accesses reuse the same FirebaseAuth instance.
     */
    val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Kept so that onDestroy can remove the very listener that was added; it stays null until
     * onViewCreated first runs.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Widget provider that owns the adapter; showData reaches it through w.adapter, and when that
     * is null the update call is skipped and nothing is drawn.
     */
    override val w = object: BaseWidgetProvider2() {

        // The activity!! call throws if the fragment is not attached when the adapter is created.
        override fun createAdapter() = MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())

        override fun initAdditional() {
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        override fun loadData() {
            super.loadData()
            // Captured before the reload so the callback can compare. For example, wasVerified is
            // false, reload then reports true, true != false, so showData runs a second time with
            // the verified layout.
            val wasVerified = auth.currentUser?.isEmailVerified == true
            // With no signed-in user nothing is reloaded, and only the immediate showData below
            // runs.
            auth.currentUser?.reload()?.addOnCompleteListener {
                // redraw when the user is gone or the verification state changed
                if (auth.currentUser?.isEmailVerified != wasVerified) {
                    showData()
                }
            }
            // Draws at once from the cached user state instead of waiting for the network; the
            // reload callback may redraw afterwards.
            showData()
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The auth state listener is registered at most once per fragment instance and removed in
        // onDestroy. When the view is recreated, onViewCreated runs again, and without this guard
        // another listener would be added each time.
        if (!called) {
            called = true
            // Only a signed-in, verified user triggers a redraw here; sign-out and unverified
            // states are left to the other callers of showData.
            authStateListener = FirebaseAuth.AuthStateListener {
                if (auth.currentUser != null && auth.currentUser?.isEmailVerified == true)
                    showData()
            }.also { auth.addAuthStateListener(it) }
        }
    }

    override fun onDestroy() {
        // If onViewCreated never ran, the listener is null and nothing is removed.
        authStateListener?.let { auth.removeAuthStateListener(it) }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds a settings item with a tinted icon; if navigator is null the tap does nothing.
        createMenuItem(
            appContext.getString(R.string.settings),
            Icon("assets://settings", appContext.getETColor(R.color.toolbarMenuItemTint)).drawable
        ) {
            navigator?.navigateToSettings()
        }
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        // Only a MainActivity host gets the title and the visible bottom navigation; other hosts
        // get just the base preparation.
        if (activity is MainActivity) {
            activity.supportActionBar?.title = appContext.getString(R.string.profile)
            activity.handleBottomNavigation(show = true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes are only passed to super.
        if (requestCode == RC_SIGN_IN) {
            // A null response means the sign-in flow ended without a result, for example when the
            // user backed out, which is why that case shows the interruption message.
            val response = IdpResponse.fromResultIntent(data)

            // RESULT_OK skips every message and goes straight to the redraw.
            if (resultCode != Activity.RESULT_OK) {
                if (response == null) {
                    context?.let {
                        Toast.makeText(
                            it,
                            appContext.getString(R.string.logging_interrupt),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Only a missing network is reported; other error codes get no message, just
                    // the redraw below.
                    if (response.error?.errorCode == ErrorCodes.NO_NETWORK)
                        context?.let {
                            Toast.makeText(
                                it,
                                getString(R.string.no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                }
            }
            // Runs for every outcome, success included, so the list reflects the new auth state.
            showData()
        }
    }

    override fun showData() {
        // Without a view (destroyed, or the fragment removed or detached) there is no
        // viewLifecycleOwner to observe with, so the widgets are not built.
        if (view == null) return

        // Null when no activity is attached; then the street field starts empty, its edits are not
        // stored and no automatic verification email is sent.
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        // Scoped to this fragment, so repeated calls get the same view model and the same
        // LiveData.
        val vModel = ViewModelProviders.of(this).get(CityguideViewModel::class.java)
        // Observers from an earlier showData call are removed first, because each call adds
        // another observer. Without this, one data change would rebuild the list once for every
        // earlier call. The removal uses the same viewLifecycleOwner as the new observer.
        vModel.sectionsDashboard.removeObservers(viewLifecycleOwner)
        // The emitted value itself is ignored; each emission only triggers a rebuild, and the
        // branch is chosen from auth.currentUser at that moment. Under LiveData rules a new
        // observer gets the last value if one was set, so each showData call rebuilds at once when
        // the data is already loaded.
        vModel.sectionsDashboard.observe(viewLifecycleOwner, Observer {
            // Signed-out layout: image, title, hint text, spacing and a log-in button.
            if (auth.currentUser == null) {
                w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                    add(ImageWidget().apply {
                        setDrawableRes(R.drawable.profile_add)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        heightPx = getDp(100)
                        paddingTopPx = getDp(40)
                    })
                    add(TextWidget().apply {
                        setText(appContext.getString(R.string.your_profile))
                        gravity = Gravity.CENTER
                        setTextSizePx(getDp(32f))
                    })
                    add(TextWidget().apply {
                        gravity = Gravity.CENTER
                        setTextColorRes(R.color.subtitleText)
                        setText(appContext.getString(R.string.things_after_log_in))
                    })
                    add(SpaceWidget().apply {
                        heightPx = getDp(60)
                    })
                    add(RoundedButtonWidget().apply {
                        fillColor = context?.getETColor(R.color.colorPrimary)
                        textColorRes = R.color.white
                        heightPx = getDp(50)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                        roundRadiusPx = getDp(30f)
                        paddingBottomPx = getDp(24)
                        // Starts the FirebaseUI sign-in with the email provider only; the result
                        // comes back in onActivityResult under RC_SIGN_IN.
                        setOnClickListener {
                            startActivityForResult(
                                AuthUI.getInstance()
                                    .createSignInIntentBuilder()
                                    .setAvailableProviders(arrayListOf<AuthUI.IdpConfig>(AuthUI.IdpConfig.EmailBuilder().build()))
                                    .build(), RC_SIGN_IN
                            )
                        }
                        text = appContext.getString(R.string.log_in)
                    })
                })
            } else if (auth.currentUser?.isEmailVerified == true) {
                // Verified layout: profile image, a name field and a street field.
                w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                    add(W.imageWidget().apply {
                        setDrawableRes(R.drawable.profil)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        heightPx = getDp(100)
                        paddingTopPx = getDp(40)
                    })
                    // Prefilled with the display name, or empty if there is none; the delegate
                    // does nothing, so name edits are not stored.
                    add(W.getEditTextWidget(
                        appContext.getString(R.string.your_name), auth.currentUser?.displayName ?: "",
                        1, 6, object : IEditTextDelegate {
                            override fun afterTextChanged(text: String, valid: Boolean) {
                            }
                        }
                    ))
                    // Each text change is written to preferences with apply, which saves it in the
                    // background, and the next rebuild reads it back as the prefill.
                    add(
                        W.getEditTextWidget(
                            appContext.getString(R.string.street),
                            preferences?.getString("cz.jalmevel.STREET", "") ?: "",
                            1,
                            6,
                            object : IEditTextDelegate {
                                override fun afterTextChanged(text: String, valid: Boolean) {
                                    preferences?.edit()?.putString("cz.jalmevel.STREET", text)?.apply()
                                }
                            }
                        )
                    )
                })
            } else {
                // Signed in but unverified; this message appears on every rebuild in this state.
                context?.let {
                    Toast.makeText(
                        it,
                        appContext.getString(R.string.no_verified_email),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // send email if not sent to this user; the flag is kept only once it was sent
                val emailSentKey = "cz.jalmevel.EMAIL_SENDED." + auth.currentUser?.email
                // The flag is per email address. For example, the first rebuild for one account
                // sends the email and a successful send sets its flag, so later rebuilds skip the
                // send; a failed send leaves the flag false, and the next rebuild tries again.
                if (preferences != null && !preferences.getBoolean(emailSentKey, false)) {
                    auth.currentUser!!.sendEmailVerification().addOnCompleteListener {
                        if (it.isSuccessful) preferences.edit().putBoolean(emailSentKey, true).apply()
                    }
                }

                w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                    add(ImageWidget().apply {
                        setDrawableRes(R.drawable.profile_add)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        heightPx = getDp(100)
                        paddingTopPx = getDp(40)
                    })
                    add(TextWidget().apply {
                        setText(appContext.getString(R.string.no_verified_email))
                        gravity = Gravity.CENTER
                        setTextSizePx(getDp(32f))
                    })
                    add(TextWidget().apply {
                        gravity = Gravity.CENTER
                        setTextColorRes(R.color.subtitleText)
                        setText(appContext.getString(R.string.no_verified_email_text))
                    })
                    add(SpaceWidget().apply {
                        heightPx = getDp(60)
                    })
                    add(RoundedButtonWidget().apply {
                        fillColor = context?.getETColor(R.color.colorPrimary)
                        textColorRes = R.color.white
                        heightPx = getDp(50)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                        roundRadiusPx = getDp(30f)
                        // No bottom padding keeps this button next to the resend button, which
                        // adds the 24dp gap below the pair.
                        paddingBottomPx = 0
                        setOnClickListener {
                            // Reload refreshes isEmailVerified from the server; showData runs on
                            // completion whether or not the reload succeeded, and picks the
                            // verified layout if the flag changed.
                            auth.currentUser?.reload()?.addOnCompleteListener {
                                showData()
                            }
                        }
                        text = appContext.getString(R.string.verified)
                    })
                    add(RoundedButtonWidget().apply {
                        fillColor = context?.getETColor(R.color.white)
                        strokeColorRes = R.color.colorPrimary
                        strokeWidthPx = getDp(1)
                        textColorRes = R.color.colorPrimary
                        heightPx = getDp(50)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                        roundRadiusPx = getDp(30f)
                        paddingBottomPx = getDp(24)
                        setOnClickListener {
                            // A manual resend ignores the stored flag and does not set it; each
                            // outcome gets its own message.
                            auth.currentUser?.sendEmailVerification()?.addOnCompleteListener {
                                if (it.isSuccessful) {
                                    context?.let {
                                        Toast.makeText(
                                            it,
                                            appContext.getString(R.string.email_sent),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    // A too-many-requests failure gets its own message; every
                                    // other failure shares the generic one.
                                    if (it.exception is FirebaseTooManyRequestsException) {
                                        context?.let {
                                            Toast.makeText(
                                                it,
                                                appContext.getString(R.string.failed_to_send_email_too_many),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        context?.let {
                                            Toast.makeText(
                                                it,
                                                appContext.getString(R.string.failed_to_send_email),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                        text = appContext.getString(R.string.send_activation_email)
                    })
                })
            }
        })
    }
}
