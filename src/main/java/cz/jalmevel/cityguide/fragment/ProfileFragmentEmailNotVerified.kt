/*
 * Shows the profile screen as a dynamic widget list driven by Firebase Auth: a sign-in prompt when
 * no user is signed in, otherwise profile fields with save, card and log-out buttons. showData
 * rebuilds the whole list on each call, observing the view model's sectionsDashboard and choosing
 * the layout from auth.currentUser. The widget provider's loadData, the auth state listener, the
 * sign-in result, the card buttons and a successful cardCreated all call showData again to refresh
 * the list. Extra profile fields are packed into the Firebase display name. Plate text and card
 * data are kept in CityguidePrefs.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Activity
import android.app.DatePickerDialog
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.squareup.moshi.Moshi
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.TypeConvertors
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.model.getMaskedPan
import cz.jalmevel.cityguide.repository.MPLARepository
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.FirebaseAuthUtils
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.cityguide.widget.CircleImageWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.showYesNoNeutralDialog
import cz.jalmevel.et_kutils.toDate
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.network.vo.observeOnceWhenFinished
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextPickerWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import timber.log.Timber
import java.util.Calendar
import java.util.TreeMap

/**
 * Unchecked casts are suppressed for the whole class. As MplaCardPickerDialogFragmentDelegate it
 * receives cardCreated calls with a handle id.
 */
@Suppress("UNCHECKED_CAST")
class ProfileFragmentEmailNotVerified : BaseDynamicWidgetFragmentV2(), MplaCardPickerDialogFragmentDelegate {
    /**
     * Becomes true once the auth state listener is registered and never goes back to false for
     * this instance.
     */
    public var called: Boolean = false
    /**
     * One-shot flag. loadData reads it, fetches the stored card once and then clears it.
     */
    public var shouldLoadMplaCard = false

    /**
     * Created on first use and shared by every method here, so the listener, reload and
     * currentUser checks all use the same FirebaseAuth instance.
     */
    public val auth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }
    /**
     * Kept so that onDestroy removes the exact listener instance that was added.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Widget provider whose adapter receives every list that showData builds.
     */
    override val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {
        override fun createAdapter(): MyDynamicWidgetRecyclerAdapter {
            // Needs the fragment to be attached, because activity!! throws when activity is null.
            return MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())
        }

        override fun initAdditional() {
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        override fun loadData() {
            super.loadData()
            // The verified flag is read before reload so that the completion callback can tell
            // whether the server state changed. A missing user counts as false.
            val emailVerified = auth.currentUser?.isEmailVerified ?: false
            auth.currentUser?.let {
                // The reload callback renders a second time only when the verified flag changed.
                // For example, false before and true after triggers a render, while false and
                // false does not.
                it.reload()?.let { reload ->
                    reload.addOnCompleteListener {
                        if (emailVerified != auth.currentUser?.isEmailVerified) {
                            this@ProfileFragmentEmailNotVerified.showData()
                        }
                    }
                }
            }
            // Renders at once from the cached user, without waiting for the reload to finish.
            this@ProfileFragmentEmailNotVerified.showData()

            // Set only by newInstanceShouldLoadNewMplaCard. The fetch runs only when a handle id
            // is stored, but the flag is cleared either way.
            if (shouldLoadMplaCard) {
                CityguidePrefs.mplaHandleId?.let {
                    this@ProfileFragmentEmailNotVerified.cardCreated(it)
                }
                // Cleared so that later loadData calls on this instance do not fetch the card
                // again.
                shouldLoadMplaCard = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auth state listener is removed in onDestroy. This guard keeps onViewCreated from
        // adding it again when the view of this same instance is created anew.
        if (called.not()) {
            // Ignores sign-out events, where currentUser is null. It re-renders only when the
            // current user has a verified email.
            authStateListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                if (auth.currentUser == null) {
                    return@AuthStateListener
                }
                if (auth.currentUser?.isEmailVerified == true) {
                    showData()
                }
            }.also { auth.addAuthStateListener(it) }
            called = true
        }
    }

    override fun onDestroy() {
        // Removing the listener here pairs with the single registration in onViewCreated. Without
        // it the listener would keep this fragment reachable from FirebaseAuth.
        authStateListener?.let { auth.removeAuthStateListener(it) }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds a settings item to the toolbar menu. The item does nothing while navigator is null.
        createMenuItem(appContext.getString(R.string.settings), Icon("assets://settings", getETColor(appContext, R.color.toolbarMenuItemTint)).drawable) {
            navigator?.navigateToSettings()
        }
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        (activity as? MainActivity)?.let {
            it.showToolbar(0, appContext.getString(R.string.profile), true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // Parsed before the result code is checked because the error code is needed only on
            // failure. response may be null, and then only the log line runs.
            val response = IdpResponse.fromResultIntent(data)
            if (resultCode == Activity.RESULT_OK) {
                context?.let {
                    Toast.makeText(it, appContext.getString(R.string.successful_log_in), Toast.LENGTH_SHORT).show()
                }
            } else {
                response?.let {
                    // Of all failure kinds, only a no-network error shows a toast. Any other
                    // failure is only logged.
                    val showNoInternetError = it.error?.errorCode == ErrorCodes.NO_NETWORK
                    if (showNoInternetError) {
                        context?.let {
                            Toast.makeText(it, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Timber.e("login result code: $resultCode, data: ${data?.dataString}")
            }

            // Re-renders after both success and failure, so a successful sign-in swaps the prompt
            // for the signed-in layout.
            showData()
        }
    }

    override fun showData() {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view. The catch
        // logs that case instead of crashing when showData is called too early or too late.
        try {
            activity?.getPreferences(Context.MODE_PRIVATE)

            val model = ViewModelProviders.of(this).get(CityguideViewModel::class.java)
            // Old observers are removed first because showData is called many times. Without this
            // step each call would add one more observer, and every emission would rebuild the
            // list repeatedly.
            model.sectionsDashboard.removeObservers(viewLifecycleOwner)
            // The emitted items are not used. The emission only triggers a rebuild from the
            // current auth state and CityguidePrefs.
            model.sectionsDashboard.observe(viewLifecycleOwner, Observer { items ->
                if (auth.currentUser != null) {
                    auth.currentUser?.photoUrl
                    val myres = MyDynamicWidgetListModel()
                    myres.add(CircleImageWidget().apply {
                        val current = auth.currentUser
                        // Uses the account photo URL when there is one, otherwise the bundled
                        // profile drawable.
                        if (current?.photoUrl != null) {
                            url = auth.currentUser?.photoUrl?.toString() ?: ""
                        } else {
                            drawableRes = R.drawable.profil
                        }
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        heightPx = getDp(100)
                        paddingTopPx = getDp(40)
                    })


                    // All widgets are built up front, but only those allowed by profileShowTypes
                    // and RC.hasMpla are added below. The save handler still reads nameEtw,
                    // birthEtw and genderWidget, so they must exist even when hidden.
                    val nameEtw = W.getEditTextWidget(appContext.getString(R.string.your_name), FirebaseAuthUtils.name ?: "")
                    val mplaEtw = W.getEditTextWidget(appContext.getString(R.string.spz), CityguidePrefs.mplaRz ?: "")
                    mplaEtw.editable = true
                    val genderWidget = getCategoryWidget(appContext.getString(R.string.gender), FirebaseAuthUtils.gender, FirebaseAuthUtils.genderCategories)
                    val birthEtw = W.getEditTextWidget(appContext.getString(R.string.birth_date), FirebaseAuthUtils.birth ?: "")
                    birthEtw.clickable = true
                    // Starts at today and is moved to the stored birth date when that date parses
                    // as day.month.year. An unparsable or null date leaves the calendar at today.
                    val calendar = Calendar.getInstance()

                    FirebaseAuthUtils.birth?.let {
                        it.toDate(FormatterUtils.FMT_DD_MM_YYYY)?.let {
                            calendar.time = it
                        }
                    }
                    birthEtw.setOnClickListener {
                        // DatePickerDialog months start at 0, like Calendar.MONTH, so the values
                        // are stored unchanged. The adapter is then told to redraw only the birth
                        // widget.
                        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, monthOfYear)
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            birthEtw.setTextValue(calendar.time.toString(FormatterUtils.FMT_DD_M_YYYY))
                            this@ProfileFragmentEmailNotVerified.w.adapter?.updateWidget(birthEtw)
                        }

                        // The dialog opens on the calendar's current date, which is the stored
                        // birth date, the last picked date, or today.
                        DatePickerDialog(requireContext(), date, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                    }

                    // Widgets are appended in this order: photo, name, email, plate, masked card,
                    // gender and separator, birth, then the buttons.
                    if (c.profileShowTypes?.contains("name") == true) {
                        myres.add(nameEtw)
                    }
                    if (c.profileShowTypes?.contains("email") == true) {
                        val emailEtw = W.getEditTextWidget(appContext.getString(R.string.email), auth.currentUser?.email ?: "").apply {
                            editable = false
                        }
                        myres.add(emailEtw)
                    }

                    if (RC.hasMpla) {
                        myres.add(mplaEtw)

                        CityguidePrefs.mplaCard?.let {
                            // Only the masked PAN is shown, and the field is read-only. A null
                            // mask shows an empty field.
                            myres.add(W.getEditTextWidget("MPLA karta", it.getMaskedPan() ?: "").apply {
                                editable = false
                            })
                        }
                    }
                    if(c.profileShowTypes?.contains("gender") == true) {
                        myres.add(genderWidget)
                        myres.add(getSeparatorWidget())
                    }
                    if(c.profileShowTypes?.contains("birth") == true) {
                        myres.add(birthEtw)
                    }

                    // The save button appears only when the name field does, since the saved
                    // display name starts with that field's text.
                    if (c.profileShowTypes?.contains("name") == true) {
                        myres.add(RoundedButtonWidget().apply {
                            fillColor = context?.let { getETColor(it, R.color.white) }
                            strokeColorRes = R.color.colorPrimary
                            strokeWidthPx = getDp(1)
                            textColorRes = R.color.colorPrimary
                            heightPx = getDp(50)
                            widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                            roundRadiusPx = getDp(30f)
                            paddingBottomPx = getDp(16)

                            text = appContext.getString(R.string.save)
                            setOnClickListener {
                                var nameAndOthers = nameEtw.getTextValue()

                                // The plate text is saved only to local prefs, not to Firebase.
                                // This happens on each save press whether or not the profile
                                // update later succeeds.
                                if (RC.hasMpla) {
                                    CityguidePrefs.mplaRz = mplaEtw.getTextValue()
                                }

                                // The display name stores the name followed by "|" and the extra profile fields as JSON
                                if(c.profileShowTypes != null) {
                                    val vals = mutableListOf<String>()
                                    // Only birth and gender entries are packed, in the order they
                                    // appear in profileShowTypes. A comma goes before every entry
                                    // except the first.
                                    c.profileShowTypes?.filter { it == "birth" || it == "gender" }?.forEachIndexed { index, s ->
                                        if (index > 0) {
                                            vals.add(",")
                                        }
                                        val value = when(s) {
                                            "birth" -> birthEtw.getTextValue()
                                            "gender" -> genderWidget.selectedItem
                                            else -> ""
                                        }

                                        // Values are written as JSON strings by Moshi, so a quote
                                        // or backslash typed into a field is escaped. A gender with
                                        // nothing selected is written as JSON null.
                                        vals.add("\"$s\": " + Moshi.Builder().build().adapter(String::class.java).toJson(value))
                                    }

                                    // For example, name Alex with types [name, birth, gender]
                                    // gives Alex|{"birth": "01.02.1990","gender": "m"}. With no
                                    // birth or gender types it gives Alex|{}.
                                    nameAndOthers = "$nameAndOthers|{" + vals.joinToString(separator = "", prefix = "", postfix = "") { it } + "}"
                                }

                                val request = UserProfileChangeRequest.Builder()
                                        .setDisplayName(nameAndOthers)
                                        .build()
                                // Nothing happens if no user is signed in. The toast uses the
                                // application context, so it can still show after the fragment is
                                // gone.
                                auth.currentUser?.updateProfile(request)?.let {
                                    it.addOnCompleteListener {
                                        if (it.isSuccessful) {
                                            Toast.makeText(appContext, appContext.getString(R.string.successfully_save), Toast.LENGTH_SHORT).show()
                                        } else {
                                            Toast.makeText(appContext, appContext.getString(R.string.unsuccessfully_save), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }
                        })
                    }


                    if (RC.hasMpla) {
                        // Without a stored card the button opens the pairing question dialog. With
                        // a card it offers removal instead.
                        if (CityguidePrefs.mplaCard == null) {
                            myres.add(RoundedButtonWidget().apply {
                                fillColor = context?.let { getETColor(it, R.color.colorPrimary) }
                                textColorRes = R.color.white
                                heightPx = getDp(50)
                                widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                                roundRadiusPx = getDp(30f)
                                paddingTopPx = 0
                                paddingBottomPx = getDp(16)

                                setOnClickListener {
                                    context?.let {
                                        it.showYesNoNeutralDialog("Spárování MPLA karty",
                                                "Máte již v MPLA ověřený účet s totožnou emailovou adresou, kterou jste přihlášeni do aplikace?",
                                                onClickYes = { _, _ -> },
                                                onClickNo = { _, _ -> },
                                                yesBtnText = "Vytvořit nový účet",
                                                noBtnText = appContext.getString(R.string.cancel))
                                    }
                                }

                                text = "Spárovat MPLA kartu"
                            })
                        } else {
                            myres.add(RoundedButtonWidget().apply {
                                fillColor = context?.let { getETColor(it, R.color.colorPrimary) }
                                textColorRes = R.color.white
                                heightPx = getDp(50)
                                widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                                roundRadiusPx = getDp(30f)
                                paddingTopPx = 0
                                paddingBottomPx = getDp(16)

                                text = "Odebrat MPLA kartu "

                                // Clears both the card and its handle id, then re-renders so the
                                // pairing button returns.
                                setOnClickListener {
                                    CityguidePrefs.mplaCard = null
                                    CityguidePrefs.mplaHandleId = null
                                    this@ProfileFragmentEmailNotVerified.showData()
                                }
                            })
                        }
                    }
                    // The log-out button appears only when profileShowTypes is non-empty.
                    if (c.profileShowTypes?.isNotEmpty() == true) {
                        myres.add(RoundedButtonWidget().apply {
                            fillColor = context?.let { getETColor(it, R.color.colorPrimary) }
                            textColorRes = R.color.white
                            heightPx = getDp(50)
                            widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                            roundRadiusPx = getDp(30f)
                            paddingTopPx = 0
                            paddingBottomPx = getDp(16)

                            // Signs out and clears the token and all stored plate and card data.
                            // Because currentUser is now null, the next render builds the sign-in
                            // layout.
                            setOnClickListener {
                                FirebaseAuth.getInstance().signOut()
                                CityguidePrefs.firebaseAuthToken = ""
                                CityguidePrefs.mplaRz = null
                                CityguidePrefs.mplaHandleId = null
                                CityguidePrefs.mplaCard = null
                                this@ProfileFragmentEmailNotVerified.showData()
                            }

                            text = appContext.getString(R.string.log_out)
                        })
                    }


                    // Replaces the adapter's whole list in one step. A null adapter leaves the
                    // screen unchanged.
                    w.adapter?.updateData(myres)
                } else {

                    // Signed-out layout: image, title, subtitle, spacer and a log-in button.
                    val myres = MyDynamicWidgetListModel()
                    myres.add(ImageWidget().apply {
                        drawableRes = R.drawable.profile_add
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        heightPx = getDp(100)
                        paddingTopPx = getDp(40)
                    })

                    myres.add(TextWidget().apply {
                        text =  appContext.getString(R.string.your_profile)
                        gravity = Gravity.CENTER
                        textSizePx = getDp(32f)
                    })

                    myres.add(TextWidget().apply {
                        gravity = Gravity.CENTER
                        textColorRes = R.color.subtitleText
                        text = getString(R.string.profile_subtitle_text)
                    })

                    myres.add(SpaceWidget().apply {
                        heightPx = getDp(60)
                    })

                    myres.add(RoundedButtonWidget().apply {
                        fillColor = context?.let { getETColor(it, R.color.white) }
                        textColorRes = R.color.colorPrimary
                        strokeColorRes = R.color.colorPrimary
                        heightPx = getDp(50)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                        strokeWidthPx = getDp(1)
                        roundRadiusPx = getDp(30f)
                        paddingBottomPx = getDp(24)

                        // Starts FirebaseUI sign-in with the configured providers and Smart Lock
                        // disabled. The result comes back in onActivityResult under RC_SIGN_IN.
                        setOnClickListener {
                            startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder()
                                    .setLogo(c.firebaseloginLogo)
                                    .setTheme(R.style.firebaseUILightTheme)
                                    .setAvailableProviders(FirebaseAuthUtils.availableProviders)
                                    .setIsSmartLockEnabled(false)
                                    .build(), RC_SIGN_IN)
                        }

                        text = appContext.getString(R.string.log_in)
                    })

                    w.adapter?.updateData(myres)
                }
            })
        } catch(e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * The height of 1.5 dp is truncated to whole pixels. For example, at a density of 3 it gives
     * 4.5, which becomes 4 px.
     */
    fun getSeparatorWidget(): MyDynamicWidget<MyDynamicWidget.DynamicViewHolder> {
        return SpaceWidget().apply {
            heightPx = getDp(1.5).toInt()
            marginLeftPx = getDp(16)
            marginRightPx = getDp(16)
            color = cz.jalmevel.et_kutils.R.color.grayDelimiter
        }
    }

    fun getCategoryWidget(title: String?, selectedCat: String?, categories: TreeMap<String, String>, backroundColorRes: Int = cz.jalmevel.et_kutils.R.color.transparent): TextPickerWidget<String, String> {
        // The widget gets its own copy of the categories, so later changes to the caller's map do
        // not reach it. TreeMap keeps the keys sorted.
        val cats = TreeMap<String, String>()
        categories.entries.forEach {
            cats[it.key] = it.value
        }

        return TextPickerWidget<String, String>().apply {
            this.title = title
            this.texts = cats
            paddingLeftPx = getDp(24)
            paddingRightPx = getDp(24)
            paddingBottomPx = getDp(0)
            onSelected = { }
            // A selectedCat that matches a key selects that key. Any other value selects "". A
            // null selectedCat leaves selectedItem at the widget's default.
            selectedCat?.let { cat ->
                selectedItem = categories.keys.map { it }.firstOrNull { cat == it } ?: ""
            }
            this.bgColorRes = backroundColorRes
        }
    }

    override fun cardCreated(handleId: String) {
        // Uses the second dot-separated part of the handle id. For example, "abc.123.x" gives
        // "123", and an id with no dot gives null, so nothing is fetched.
        val parsedHandleId = handleId.split(".").getOrNull(1)
        if(parsedHandleId != null) {
            MPLARepository.getCard(parsedHandleId)?.let { data ->
                data.observeOnceWhenFinished(viewLifecycleOwner) {
                    // observeOnceWhenFinished is given a loading state here, which shows the
                    // loader; any other status hides the loader before it is handled.
                    if (it.status == Status.LOADING) {
                        this@ProfileFragmentEmailNotVerified.w.showLoading()
                    } else {
                        this@ProfileFragmentEmailNotVerified.w.hideLoading()

                        if (it.status == Status.SUCCESS) {
                            this@ProfileFragmentEmailNotVerified.context?.let { context ->
                                val card = it.data
                                // A null card or a null mask shows an empty PAN in the dialog.
                                val finalPan = if (card != null) {
                                    card.getMaskedPan() ?: ""
                                } else ""
                                context.showOkDialog("Úspěšně získaná MPLA karta", finalPan)
                            }
                            // The card is stored and the list re-rendered even when the fragment
                            // has no context for the dialog.
                            CityguidePrefs.mplaCard = it.data
                            this@ProfileFragmentEmailNotVerified.showData()
                        } else if (it.status == Status.ERROR_CONNECTION) {
                            this@ProfileFragmentEmailNotVerified.context?.let { context ->
                                context.showOkDialog(appContext.getString(R.string.internet_connection_error), appContext.getString(R.string.check_internet_connection))

                            }
                        } else {
                            // The error body is parsed for an error message. When one is found and
                            // showOkDialog returns a value, the handler returns early so the
                            // generic dialog below is not shown as well.
                            val mplaMessage = TypeConvertors().mplaErrorFromJson(it.message)
                            mplaMessage?.error?.let { mplaMessageError ->
                                (this@ProfileFragmentEmailNotVerified.context?.let { context ->
                                    context.showOkDialog(appContext.getString(R.string.chyba), mplaMessageError)
                                })?.let { dialog ->
                                    return@observeOnceWhenFinished
                                }
                            }


                            // Fallback for errors with no readable message, including a failed
                            // parse.
                            this@ProfileFragmentEmailNotVerified.context?.let { context ->
                                context.showOkDialog(appContext.getString(R.string.chyba), appContext.getString(R.string.unknown_error))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The flag makes the first loadData fetch the card for the stored handle id.
         */
        fun newInstanceShouldLoadNewMplaCard(): ProfileFragmentEmailNotVerified {
            val tmp = ProfileFragmentEmailNotVerified()
            tmp.shouldLoadMplaCard = true
            return tmp
        }
    }
}
