/*
 * Shows a two-field login form built from the view model's login and password, and sends them to
 * TicketRepository.profiLogin on tap. The view model holds the typed values and sendButtonEnable.
 * Each change of sendButtonEnable rebuilds the whole list, which is how the log-in button appears
 * and disappears. The request's LiveData drives the rest: a loading indicator, then the map screen
 * on success or a dialog on any other status.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.cityguide.viewModel.TicketProfiLoginVIewModel
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate

/**
 * The professional's login (opened from Settings' hidden row): login and password, sent once both
 * are filled to the ticket server; the professional it signs in gets the ticket map, a refused
 * login is told so and stays.
 */
class TicketProfiLoginFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    private val login by lazy { ViewModelProvider(this).get(TicketProfiLoginVIewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A rebuild keeps the typed text because each field reads its value back from the view
        // model.
        login.sendButtonEnable.observe(viewLifecycleOwner) { showData() }
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        // Each keystroke is written to the view model, so a rebuild triggered by sendButtonEnable
        // shows the same text.
        model.add(field(getString(R.string.login), login.login.value, InputType.TYPE_CLASS_TEXT) { login.login.value = it })
        model.add(field(getString(R.string.password), login.password.value, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) { login.password.value = it })
        // A null value counts as disabled, so no button is added.
        if (login.sendButtonEnable.value == true)
            model.add(ButtonWidget().apply {
                text = getString(R.string.log_in)
                setOnClickListener { send() }
            })
        w.adapter?.updateData(model)
    }

    private fun send() {
        // A null field is sent as an empty string, and each tap starts a fresh request with its
        // own observer.
        TicketRepository.profiLogin(login.login.value ?: "", login.password.value ?: "").observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    navigator.navigate(TicketProfiMapFragment.newInstance())
                }
                else -> {
                    hideLoading()
                    // The server's message wins; the fixed text is shown only when the response
                    // carries none.
                    context?.showOkDialog("Přihlášení se nezdařilo", res.data?.msg ?: "Zkontrolujte přihlašovací jméno a heslo.")
                }
            }
        }
    }

    /**
     * The widget's validity flag is ignored, and only the new text is forwarded.
     */
    private fun field(hint: String, value: String?, type: Int, changed: (String) -> Unit) = EditTextWidget().apply {
        this.hint = hint
        textValue = value
        inputTypeEditText = type
        textChangedDelegate = object : IEditTextDelegate {
            override fun afterTextChanged(textNew: String, valid: Boolean) = changed(textNew)
        }
    }

    companion object {
        fun newInstance() = TicketProfiLoginFragment()
    }
}
