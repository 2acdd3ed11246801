/*
 * Shows a profile screen as a list of dynamic widgets. Signed-in users see an avatar and an
 * editable display name; signed-out users see an avatar, a title, a subtitle and a button that
 * launches the FirebaseUI sign-in flow. Every redraw goes through showData, which the widget
 * provider's loadData, an auth state listener and the sign-in activity result all call. showData
 * attaches an observer to the view model's sectionsDashboard LiveData, and that observer builds
 * the widget model and hands it to the adapter.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest

import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.FirebaseAuthUtils
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.cityguide.widgets.EditTextWidget
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

class ProfileFragment2 : BaseDynamicWidgetFragmentV2() {

    /**
     * Widget provider for this screen: it builds the recycler adapter, turns off overscroll, and
     * in loadData draws the list from the cached user before asking Firebase for fresh user data.
     */
    override val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {
        // Throws if the fragment has no host activity when the adapter is created.
        override fun createAdapter() = MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())

        override fun initAdditional() {
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        override fun loadData() {
            super.loadData()
            // Captured before reload so the completion listener can compare old and new values.
            // For example, false before reload and true after triggers a second redraw, and so
            // does reload leaving no current user.
            val isVerified = auth.currentUser?.isEmailVerified ?: false
            // Refresh the user and redraw when the verification state has changed
            auth.currentUser?.reload()?.addOnCompleteListener {
                if (auth.currentUser == null || isVerified != auth.currentUser?.isEmailVerified) {
                    showData()
                }
            }
            // Draws at once from the cached user without waiting for reload, so one loadData can
            // call showData twice.
            showData()
        }
    }

    /**
     * Resolved on first use and reused by every callback in this fragment.
     */
    val auth by lazy {
        FirebaseAuth.getInstance()
    }

    var called = false
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again each time the view is recreated while this instance survives;
        // the flag keeps only one auth listener registered for the fragment's lifetime, and
        // onDestroy removes it.
        if (!called) {
            authStateListener = FirebaseAuth.AuthStateListener {
                // Redraws only for a signed-in user with a verified email. Sign-out or an
                // unverified user does not redraw through this path; loadData and onActivityResult
                // cover those cases.
                if (auth.currentUser != null && auth.currentUser?.isEmailVerified == true) {
                    showData()
                }
            }.also { auth.addAuthStateListener(it) }
            called = true
        }
    }

    override fun onDestroy() {
        // Null when onViewCreated never ran, in which case there is nothing to unregister.
        authStateListener?.let { auth.removeAuthStateListener(it) }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds a toolbar item with the settings icon whose click opens the settings screen through
        // the navigator.
        createMenuItem("Odeslat", R.drawable.ic_settings_black_24dp) {
            navigator.navigateToSettings()
        }
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        (activity as? MainActivity)?.showToolbar(title = "Profil", showBack = true)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Same request code that the sign-in button passes to startActivityForResult, so only
        // results from that flow are handled here.
        if (requestCode == RC_SIGN_IN) {
            val response = IdpResponse.fromResultIntent(data)

            if (resultCode != Activity.RESULT_OK) {
                // Sign in failed
                if (response == null) {
                    // User pressed back button
                    context?.let {
                        Toast.makeText(it, "Přihlášení bylo přerušeno", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Only the no-network error shows a message; any other error code fails
                    // silently apart from the redraw below.
                    if (response.error?.errorCode == ErrorCodes.NO_NETWORK) {
                        context?.let {
                            Toast.makeText(it, getString(R.string.no_internet), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
            // Redraws whatever the outcome, so a successful sign-in switches the list to the
            // signed-in layout.
            showData()
        }
    }

    override fun showData() {
        // The fragment may already be removed or detached when auth callbacks fire; building
        // widgets then would need a host that is gone.
        if (!isAdded)
            return

        activity?.getPreferences(Context.MODE_PRIVATE)
        val vModel = ViewModelProviders.of(this).get(CityguideViewModel::class.java)
        // Each showData call would otherwise add another observer, and each would rebuild the list
        // on every emission.
        vModel.sectionsDashboard.removeObservers(this)
        // The emitted value is unused; the LiveData only serves as a lifecycle-aware trigger. The
        // list is built only while the fragment is active and sectionsDashboard holds or receives
        // a value.
        vModel.sectionsDashboard.observe(this, Observer { it ->
            if (auth.currentUser != null) {
                val model = MyDynamicWidgetListModel()
                ImageWidget().apply {
                    drawableRes = R.drawable.profil
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    heightPx = 100.dp
                    paddingTopPx = 40.dp
                    model.add(this)
                }
                EditTextWidget().apply {
                    hint = "Vaše jméno"
                    // Prefilled with the user's current display name, which may be null.
                    text = auth.currentUser?.displayName
                    textWacher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Runs after every edit, so each keystroke sends its own profile
                            // update request; the returned task is not observed.
                            val profileUpdates = UserProfileChangeRequest.Builder()
                                .setDisplayName(s.toString())
                                .build()

                            auth.currentUser?.updateProfile(profileUpdates)
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    }
                    model.add(this)
                }


                // Replaces the adapter's whole list; nothing is drawn if the adapter does not
                // exist yet.
                w.adapter?.updateData(model)
            } else {
                // Signed-out layout, built in display order: image, title, subtitle, spacer, then
                // the sign-in button.
                val model = MyDynamicWidgetListModel()
                ImageWidget().apply {
                    drawableRes = R.drawable.profile_add
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    heightPx = 100.dp
                    paddingTopPx = 40.dp
                    model.add(this)
                }

                TextWidget().apply {
                    text = "Váš profil"
                    gravity = Gravity.CENTER
                    textSizePx = 32f.dp
                    model.add(this)
                }

                TextWidget().apply {
                    gravity = Gravity.CENTER
                    textColorRes = R.color.subtitleText
                    text = getString(R.string.profile_subtitle_text)
                    model.add(this)
                }

                SpaceWidget().apply {
                    heightPx = 60.dp
                    model.add(this)
                }

                RoundedButtonWidget().apply {
                    // Becomes null if the fragment has lost its context.
                    fillColor = context?.getETColor(R.color.colorPrimary)
                    textColorRes = R.color.white
                    heightPx = 50.dp
                    // MATCH_PARENT makes the button span the full width of the list.
                    widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    roundRadiusPx = 30f.dp
                    paddingBottomPx = 24.dp
                    onClickListener = View.OnClickListener {

                        // Started from the fragment, not the activity, so the result arrives in
                        // this fragment's onActivityResult. Smart Lock is disabled and the
                        // providers come from FirebaseAuthUtils.
                        startActivityForResult(
                            AuthUI.getInstance()
                                .createSignInIntentBuilder()
                                .setLogo(R.drawable.splash_logo)
                                .setAvailableProviders(FirebaseAuthUtils.availableProviders)
                                .setIsSmartLockEnabled(false)
                                .build(), RC_SIGN_IN
                        )
                    }
                    text = "Přihlásit se"
                    model.add(this)
                }
                w.adapter?.updateData(model)
            }
        })
    }
}
