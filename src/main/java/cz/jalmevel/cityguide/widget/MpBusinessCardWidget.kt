package cz.jalmevel.cityguide.widget

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.MpContact
import cz.jalmevel.cityguide.preparator.BusinessCard
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * A marketplace item's contact (name, phone, e-mail) shown as a business card: the card's view is
 * [BusinessCardWidget]'s, filled from the contact.
 */
class MpBusinessCardWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    /**
     * card.bind fills this widget's holder, so this layout must have the views BusinessCardWidget
     * looks up.
     */
    override val viewLayoutId: Int = R.layout.widget_bussiness_card

    /**
     * The contact; when it is null the card gets a null name and no phone or e-mail.
     */
    var businessCard: MpContact? = null
    var inicialsBgColor: Int? = null
    var inicialsTextColor: Int? = null
    var nameTextColor: Int? = null
    var tintColor: Int? = null

    // Kept between binds, so the card stays expanded or collapsed as the user left it.
    private val card = BusinessCardWidget()

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        // Built again on every bind from the current contact. A blank phone or e-mail becomes an
        // empty list, not a blank entry.
        card.businessCard = BusinessCard(
            name = businessCard?.name,
            phones = listOfNotNull(businessCard?.phone?.takeIf { it.isNotBlank() }),
            email = listOfNotNull(businessCard?.email?.takeIf { it.isNotBlank() })
        )
        // Colours are handed over as they are, nulls included.
        card.inicialsBgColor = inicialsBgColor
        card.inicialsTextColor = inicialsTextColor
        card.nameTextColor = nameTextColor
        card.tintColor = tintColor
        // Binds through the card, so the card's own kept state applies to this holder.
        card.bind(holder)
    }
}
