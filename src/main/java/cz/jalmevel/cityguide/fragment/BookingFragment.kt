/*
 * Builds a booking form for one item and drives it through three server calls: available days,
 * then times for a chosen day, then the booking itself. onActivityCreated reads the item from the
 * arguments and derives the ids that every request sends. The first showData fetches the days, and
 * once loadedDays is set it rebuilds the whole widget list. Picking a date fires getTerms and
 * reveals the time picker, while delegate and listener objects write the entered values into
 * viewModel.booking and call back into checkSendEnabled. The send button calls send, and a
 * successful response shows a confirmation dialog whose button leaves the screen.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.widgets.NoDataWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.FormatterUtils.FMT_DD_M_YYYY
import cz.jalmevel.et_kutils.FormatterUtils.FMT_YYYY_MM_DD
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.toDate
import cz.jalmevel.et_kutils.toPlainTextRequestBody
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.network.api.ApiErrorResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextPickerWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * The delegate and listener objects created in showData receive this fragment as their second
 * argument.
 */
class BookingFragment : BaseDynamicWidgetFragmentV2(false), IBookingForm {

    private val requiredTextInfo = TextWidget().apply {
        text = appContext.getString(R.string.missing_mandatory_items)
    }

    private var item: ItemFull? = null
    /**
     * When this is null, every request passes null for this part instead of a request body.
     */
    private var poboId: Long? = 0
    /**
     * Stays 0 when the item has no booking attribute or its value cannot be parsed.
     */
    private var cinnostId: Long = 0
    private var attributeItem: Long = 0
    /**
     * Null means the days have not been fetched yet, and showData uses that as its trigger to
     * fetch. An empty list means they were fetched and none are free.
     */
    private var loadedDays: List<String>? = null
    private var loadedTerms: List<String>? = null
    /**
     * Set in showData so that later callbacks can change these rows in place.
     */
    private var selectTimeWidget: TextPickerWidget<String, String>? = null
    private var sendButtonWidget: RoundedButtonWidget? = null

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        (activity as? MainActivity)?.let {
            it.showToolbar(
                    title = sectionTitle
            )
            // Falls back to the generic reservation title when no item was passed.
            it.supportActionBar?.title = item?.title
                    ?: appContext!!.getString(R.string.reservation)
            it.handleBottomNavigation(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            arguments?.getSerializable("BUNDLE_ITEM")?.let {
                item = it as? ItemFull
                item?.let { item ->
                    // The booking attribute holds either "poboId_cinnostId" or just the cinnostId
                    val attr = item.attributes?.find { it.type == AttributeType.BOOKING.value }
                    // For example, "12_345" gives poboId 12 and cinnostId 345, while "345" sets
                    // cinnostId to 345 and leaves poboId at 0. In the two-part case a non-numeric
                    // first part makes poboId null, and any parts after the second are ignored.
                    attr?.value?.split("_")?.let {
                        if (it.size > 1) {
                            poboId = it[0].toLongOrNull()
                            cinnostId = it[1].toLongOrNull() ?: 0
                        } else {
                            // A non-numeric single value makes toLong throw, and the surrounding
                            // catch swallows it, so cinnostId stays 0.
                            cinnostId = item.attributes?.find { it.type == AttributeType.BOOKING.value }?.value?.toLong()
                                    ?: 0
                        }
                    }
                    attributeItem = item.guid ?: 0
                }
            }
        } catch (e: Exception) {
        }
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Returns early when the fragment is detached; the OK button triggers back navigation, which
     * closes the form.
     */
    private fun showInformationDialog() {
        if (activity == null) {
            return
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(getString(R.string.booking_confirmation_text))
                .setTitle(R.string.booking_confirmation_title)
                .setPositiveButton(R.string.booking_confirmation_ok) { dialog, id ->
                    activity?.onBackPressed()
                }
        builder.create().show()
    }

    /**
     * Keeps only the attribute values of the BOOKING_DAY type. On success these go into
     * loadedDays, and then either a no-data message is shown or showData runs again and now builds
     * the form. Network unavailability shows an offline message and registers a refresh observer,
     * while other failures are only logged.
     */
    private fun getDays() {
        w.showLoading()
        observeOnce(
                CityguideClient.getInstance().getBookingDates(RC.reservation.daysUrl(), cinnostId.toPlainTextRequestBody(), poboId?.toPlainTextRequestBody(), attributeItem.toPlainTextRequestBody())
        ) { response ->
            val days = if (response is ApiSuccessResponse) {
                response.body.entities?.attribute?.filter { it.type == AttributeType.BOOKING_DAY.value }?.mapNotNull { it.value }
            } else null

            when (response) {
                is ApiSuccessResponse -> {
                    // If the body carries no attributes, this stores null, so a later showData
                    // fetches the days again.
                    loadedDays = days
                    if (days.isNullOrEmpty()) {
                        w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                            add(NoDataWidget().apply { text = "Bohužel nejsou volné termíny pro rezervaci." })
                        })
                    } else {
                        showData()
                    }
                }
                is ApiErrorResponse -> {
                    if (response.isNetworkUnavailable) {
                        w.adapter?.updateData(MyDynamicWidgetListModel().apply {
                            add(NoDataWidget().apply { text = getString(R.string.error_no_internet_general) })
                        })
                        registerRefreshObserver()
                    } else {
                        Timber.i("Booking: not success")
                    }
                }
                else -> {
                    Timber.i("Booking: not success 2")
                }
            }

            // Runs after every branch, so the loading state always ends.
            hideLoading()
        }
    }

    /**
     * Sends the chosen day in FMT_DD_M_YYYY and, on success, fills the time picker with the
     * BOOKING_TERM values and makes it visible.
     */
    private fun getTerms(date: Date) {
        w.showLoading()
        observeOnce(
                CityguideClient.getInstance().getBookingTerms(RC.reservation.termsUrl(), cinnostId.toPlainTextRequestBody(), poboId?.toPlainTextRequestBody(), date.toString(FMT_DD_M_YYYY).toPlainTextRequestBody(), attributeItem.toPlainTextRequestBody())
        ) { response ->
            hideLoading()
            when (response) {
                is ApiSuccessResponse -> {
                    val terms = response.body.entities?.attribute?.filter { it.type == AttributeType.BOOKING_TERM.value }?.mapNotNull { it.value }
                    loadedTerms = terms
                    selectTimeWidget?.let {
                        // Each time serves as both key and label, and the sorted map orders them
                        // as strings. So "09:00" comes before "10:30", but "9:00" would sort after
                        // "10:30".
                        it.setTexts(sortedMapOf<String, String>().apply { loadedTerms!!.forEach { put(it, it) } })
                        it.hidden = false
                        w.adapter?.updateWidget(it)
                    }
                }
                else -> {
                    // The new day's times are unknown, so the picker no longer offers the old ones.
                    selectTimeWidget?.let {
                        it.hidden = true
                        w.adapter?.updateWidget(it)
                    }
                    Toast.makeText(appContext, appContext.getString(R.string.processing_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Finds the widget's current position in the adapter's items and refreshes only that row.
     */
    private fun updateWidget(widget: MyDynamicWidget<*>) {
        w.adapter?.model?.items?.let { items ->
            val idx = items.indexOf(widget)
            w.adapter?.notifyItemChanged(idx)
        }
    }

    /**
     * Reads every field from viewModel.booking inside apply. On an error response, dev or debug
     * builds show the server's code and message, and other builds show a generic message.
     */
    private fun send() {
        w.showLoading()

        viewModel.booking.apply {
            // The phone part is sent when the phoneRequired flag is set or the user entered a
            // non-blank phone; otherwise it is null.
            observeOnce(
                    CityguideClient.getInstance().sendBooking(RC.reservation.sendUrl(), cinnostId.toPlainTextRequestBody(), poboId?.toPlainTextRequestBody(), name.toPlainTextRequestBody(), email.toPlainTextRequestBody(), if (RC.reservation.phoneRequired || !phone.isNullOrBlank()) phone.toPlainTextRequestBody() else null, date.toString(FMT_DD_M_YYYY).toPlainTextRequestBody(), time.toPlainTextRequestBody(), attributeItem.toPlainTextRequestBody())
            ) { response ->
                hideLoading()
                when (response) {
                    is ApiSuccessResponse -> {
                        showInformationDialog()
                    }
                    is ApiErrorResponse -> {
                        val errorMessage = if (DevPrefs.isDevOrDebug())
                            "${response.errorCode}: ${response.errorMessage}"
                        else appContext.getString(R.string.processing_error)
                        Toast.makeText(appContext, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Changes the button only when its enabled state differs from the booking's validity, which
     * avoids needless row refreshes. It does nothing until showData has created the button.
     */
    override fun checkSendEnabled() {
        sendButtonWidget?.let { widget ->
            val enable = widget.isEnable
            val allSet = viewModel.booking.isAllSetAndValid()

            if (enable != allSet) {
                sendButtonWidget?.isEnable = allSet
                w.adapter?.updateWidget(sendButtonWidget!!)
            }
        }
    }

    override fun showData() {
        // Guards against network callbacks that arrive after the fragment has been detached.
        if (!isAdded) {
            return
        }

        // getDays calls showData again after a successful, non-empty response, so this early
        // return runs only until the days are known.
        if (loadedDays == null) {
            getDays()
            return
        }

        val booking = viewModel.booking

        val model = MyDynamicWidgetListModel()

        // The list is rebuilt from scratch each time, and the existing rows are dropped first.
        w.adapter?.model?.clear()

        model.add(TextWidget().apply {
            gravity = Gravity.LEFT
            linespacingMultiplier = 1.15f
            paddingTopPx = 12.getDp()
            paddingBottomPx = 0.getDp()
            textSizePx = 16f.getDp()
            textColorRes = R.color.subtitleText
            text = appContext.getString(R.string.date_reservation_first)
        })

        // The fields are prefilled from booking, so a rebuild keeps what the user already entered.
        model.add(W.getEditTextWidget(appContext.getString(R.string.name), booking.name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, EditorInfo.IME_ACTION_NEXT, delegate = BookingNameDelegate(booking, this)).apply {
            required = true
        })

        model.add(W.getEditTextWidget(appContext.getString(R.string.email), booking.email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_NEXT, delegate = BookingEmailDelegate(booking, this), validator = BookingEmailValidator).apply {
            required = true
        })

        // When the phone is not required, the label gets an "optional" suffix.
        model.add(W.getEditTextWidget(appContext.getString(R.string.phone) + (if (!RC.reservation.phoneRequired) " (" + appContext.getString(R.string.optional) + ")" else ""), booking.phone, InputType.TYPE_CLASS_PHONE, EditorInfo.IME_ACTION_DONE, delegate = BookingPhoneDelegate(booking, this), validator = BookingPhoneValidator).apply {
            // The phone field is marked required only when the config requires it, as its label
            // says; send() decides separately whether the value is sent.
            required = RC.reservation.phoneRequired
        })

        model.add(TextWidget().apply {
            gravity = Gravity.LEFT
            paddingTopPx = 24.getDp()
            paddingBottomPx = 0.getDp()
            textSizePx = 20f.getDp()
            textColorRes = R.color.black
            text = appContext.getString(R.string.date_and_time_of_reservation)
        })

        // Shows the stored date in the same FMT_DD_M_YYYY format that the requests use.
        model.add(W.getEditTextWidget(appContext.getString(R.string.date), booking.date.toString(FMT_DD_M_YYYY)).apply {
            required = true
            isClickable = true
            buttonClickText = getString(R.string.access_booking_choose_day)
            setOnClickListener {
                // The dialog opens on today's date.
                val calendar = Calendar.getInstance()

                val dpd = DatePickerDialog.newInstance(
                        { view, year, monthOfYear, dayOfMonth ->
                            val c = Calendar.getInstance()
                            // Sets the time to midnight and zeroes the milliseconds, so
                            // booking.date carries only the day.
                            c.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                            c.set(Calendar.MILLISECOND, 0)
                            // The times request starts before booking.date is updated; its
                            // response arrives later through observeOnce.
                            getTerms(c.time)
                            booking.date = c.time
                            checkSendEnabled()
                            textValue = c.time.toString(FMT_DD_M_YYYY)
                            // Refreshes this row so that the new textValue appears.
                            updateWidget(this)
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )

                dpd.accentColor = appContext.getETColor(R.color.primaryEtColor)

                // The server sends days in FMT_YYYY_MM_DD, and they are parsed into calendars that
                // limit which days can be picked. When loadedDays is null, an empty array is
                // passed.
                dpd.selectableDays = loadedDays?.map {
                    val cal = Calendar.getInstance()
                    cal.time = it.toDate(FMT_YYYY_MM_DD)
                    cal
                }?.toTypedArray() ?: arrayOf()

                dpd.show(requireFragmentManager(), null)
            }
        })

        model.add(TextPickerWidget<String, String>().apply {
            title = appContext.getString(R.string.time)
            paddingTopPx = 32.getDp()
            paddingLeftPx = 16.getDp()
            paddingRightPx = 16.getDp()
            paddingBottomPx = 0.getDp()
            // Stays hidden until getTerms succeeds for a chosen day.
            hidden = true
            onSelected = BookingTimeSelectedListener(booking, this@BookingFragment)
            selectTimeWidget = this
        })

        // Added last and kept in a field, so that checkSendEnabled can enable or disable it later.
        sendButtonWidget = W.getBookingSendButton(({
            send()
        })).apply {
            model.add(this)
        }

        w.adapter?.updateData(model)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @Suppress("unused")
        fun newInstance(item: ItemFull): BookingFragment {
            val fragment = BookingFragment()

            val args = Bundle()
            args.putSerializable("BUNDLE_ITEM", item)
            fragment.arguments = args

            return fragment
        }
    }
}
