/*
 * When invoked, opens the attribute's PDF through PdfUtils.
 */
package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.utils.PdfUtils

class PdfOpenAction(
    private val attr: Attribute
) : () -> Unit {
    override fun invoke() {
        PdfUtils.showPdf(attr)
    }
}
