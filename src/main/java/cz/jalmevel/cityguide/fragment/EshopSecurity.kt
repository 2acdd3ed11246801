package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.jalmevel.cityguide.utils.CityguidePrefs

// The e-shop screens' PIN: set once after the NIA registration, asked for before the fees are shown.
// The dialogs report to the screen that showed them (their parent fragment).

/** A screen that starts payments; told when one is done. */
interface IPaymentFragment {
    fun paymentDone()
}

/** A screen behind the PIN; told whether the PIN was entered right. */
interface ISecurity {
    fun success()
    fun failed()
}

/** A screen that asked for the NIA registration; told when it is done. */
interface IEshopRegistrationDelegate {
    fun registrationDone()
}

/**
 * Asks for the PIN; the right one authorizes the user for this run of the app.
 */
class PinDialogFragment : DialogFragment() {
    companion object {
        fun showDialog(fm: FragmentManager) = PinDialogFragment().show(fm, "PinDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = pinInput()
        return AlertDialog.Builder(requireContext())
            .setTitle("Zadejte PIN")
            .setView(input)
            .setPositiveButton("OK") { _, _ ->
                val security = parentFragment as? ISecurity
                if (input.text.toString() == CityguidePrefs.getPin()) {
                    CityguidePrefs.setAuthorized(true)
                    security?.success()
                } else {
                    security?.failed()
                }
            }
            .setNegativeButton("Zrušit") { _, _ -> (parentFragment as? ISecurity)?.failed() }
            .create()
    }
}

/**
 * Sets the PIN (at least 4 digits, entered twice) and authorizes the user.
 */
class SetPinDialogFragment : DialogFragment() {
    companion object {
        fun showDialog(fm: FragmentManager) = SetPinDialogFragment().show(fm, "SetPinDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pin = pinInput().apply { hint = "PIN" }
        val again = pinInput().apply { hint = "PIN znovu" }
        val layout = android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(pin)
            addView(again)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Nastavte PIN")
            .setView(layout)
            .setPositiveButton("OK") { _, _ ->
                val security = parentFragment as? ISecurity
                val value = pin.text.toString()
                if (value.length >= 4 && value == again.text.toString()) {
                    CityguidePrefs.setPin(value)
                    CityguidePrefs.setAuthorized(true)
                    security?.success()
                } else {
                    security?.failed()
                }
            }
            .create()
    }
}

private fun DialogFragment.pinInput() = EditText(requireContext()).apply {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
}

/**
 * The NIA (national identity) sign-in: a sign-in service that is not rebuilt. This stand-in only
 * says so; nobody signs in, so registrationDone is never called.
 */
class EshopRegistrationFragment : DialogFragment() {
    companion object {
        fun showDialog(fm: FragmentManager) = EshopRegistrationFragment().show(fm, "EshopRegistrationFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Přihlášení přes NIA")
            .setMessage("Přihlášení přes národní identitu občana není k dispozici.")
            .setPositiveButton("OK", null)
            .create()
}
