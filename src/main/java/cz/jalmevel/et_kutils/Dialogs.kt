package cz.jalmevel.et_kutils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

/**
 * Shows a dialog with [title], [message] and an OK button, which runs [onOk] when given. The
 * click callbacks of these dialogs may return anything; it is ignored.
 */
fun Context.showOkDialog(
    title: String,
    message: String,
    onOk: ((DialogInterface, Int) -> Any?)? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, onOk.listener())
        .show()

/** [Context.showOkDialog] with the Context as its first argument. */
@JvmName("showOkDialogIn")
fun showOkDialog(ctx: Context, title: String, message: String): AlertDialog = ctx.showOkDialog(title, message)

/**
 * Shows a dialog whose confirming button runs [dialogClicked] and whose Cancel button runs
 * [onCancel]. The confirming button is labelled [cancelTitle] when given (callers put the action
 * there, e.g. "Smazat"), else OK.
 */
fun Context.showOkCancelDialog(
    title: String,
    message: String,
    dialogClicked: (DialogInterface, Int) -> Any?,
    onCancel: ((DialogInterface, Int) -> Any?)? = null,
    cancelTitle: String? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(cancelTitle ?: getString(android.R.string.ok), dialogClicked.listener())
        .setNegativeButton(android.R.string.cancel, onCancel.listener())
        .show()

/** Shows a dialog with Ano (runs [onYes]) and Ne (runs [onNo] when given). */
fun Context.showYesNoDialog(
    title: String,
    message: String,
    onYes: (DialogInterface, Int) -> Any?,
    onNo: ((DialogInterface, Int) -> Any?)? = null
): AlertDialog =
    showYesNoNeutralDialog(title, message, onYes, onNo ?: { _, _ -> })

/**
 * Shows a dialog with a yes and a no button, and a third (neutral) one when [neutralBtnText] is
 * given.
 */
fun Context.showYesNoNeutralDialog(
    title: String,
    message: String,
    onClickYes: (DialogInterface, Int) -> Any?,
    onClickNo: (DialogInterface, Int) -> Any?,
    yesBtnText: String = "Ano",
    noBtnText: String = "Ne",
    neutralBtnText: String? = null,
    onClickNeutral: ((DialogInterface, Int) -> Any?)? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(yesBtnText, onClickYes.listener())
        .setNegativeButton(noBtnText, onClickNo.listener())
        .apply { neutralBtnText?.let { setNeutralButton(it, onClickNeutral.listener()) } }
        .show()

/** Hides the soft keyboard from whichever view of this activity has it. */
fun Activity.hideSoftKeyboard2() {
    // With nothing focused, the decor view's window token is used; with no window, nothing
    // happens.
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A null callback stays null, so that button only dismisses the dialog; a callback's return value
 * is dropped.
 */
private fun ((DialogInterface, Int) -> Any?)?.listener(): DialogInterface.OnClickListener? =
    this?.let { onClick -> DialogInterface.OnClickListener { dialog, which -> onClick(dialog, which) } }
