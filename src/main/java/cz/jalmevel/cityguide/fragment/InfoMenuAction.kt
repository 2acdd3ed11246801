package cz.jalmevel.cityguide.fragment

import androidx.fragment.app.Fragment
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.et_kutils.showOkDialog

/**
 * The toolbar's info item of a section with an INFO_DIALOG control: shows the control's title and
 * text in a dialog.
 */
fun infoMenuAction(fragment: Fragment, control: Control): () -> Unit = {
    fragment.context?.showOkDialog(control.title ?: "", control.value ?: "")
}
