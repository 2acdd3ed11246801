/*
 * Edits a marketplace item's title, text and price. The item comes from the arguments, and each
 * field's typing is kept in its own property. Save sends the typed values, or the item's own where
 * nothing was typed, to MPItemsRepository.updateItem. On success a parent fragment implementing
 * IItemChangedDelegate gets the item from the response; any other result shows an error dialog.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import cz.jalmevel.cityguide.model.BasicConf
import cz.jalmevel.cityguide.model.FilterConf
import cz.jalmevel.cityguide.model.MPItem
import cz.jalmevel.cityguide.repository.MPItemsRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

/**
 * The change of a marketplace item: its title, text and price, saved on the server; the parent
 * ([IItemChangedDelegate]) is then given the item as saved.
 */
class MpItemCreateFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    /**
     * The !! throws unless the arguments hold the item, which newInstance always puts there.
     */
    private val item get() = requireArguments().getParcelable<MPItem>(ITEM)!!

    /**
     * Null until the user types in that field; while null, the item's own value is shown and sent.
     */
    private var title: String? = null
    private var text: String? = null
    private var price: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionTitle = requireArguments().getString(TITLE) ?: ""
        showData()
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        // When the list is rebuilt, a typed value takes precedence over the item's, so typing is
        // not lost.
        model.add(field("Název", title ?: item.title) { title = it })
        model.add(field("Text", text ?: item.text) { text = it })
        // The keyboard offers decimal numbers; a comma still works because send replaces it with a
        // dot.
        model.add(field("Cena", price ?: item.price?.toString(), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { price = it })
        model.add(RoundedButtonWidget().apply {
            text = "Uložit"
            setOnClickListener { send() }
        })
        w.adapter?.updateData(model)
    }

    private fun field(hint: String, value: String?, inputType: Int? = null, changed: (String) -> Unit) = EditTextWidget().apply {
        this.hint = hint
        textValue = value
        inputType?.let { inputTypeEditText = it }
        textChangedDelegate = object : IEditTextDelegate {
            // Every change is recorded; the valid flag is ignored.
            override fun afterTextChanged(textNew: String, valid: Boolean) = changed(textNew)
        }
    }

    private fun send() {
        val req = MPItemsRepository.MpItemEditReq(
            title ?: item.title,
            text ?: item.text,
            if (price != null) price?.replace(',', '.')?.toDoubleOrNull() else item.price
        )
        // An item without an id is sent with the id -1.
        MPItemsRepository.updateItem(item.id ?: -1, req).observe(viewLifecycleOwner) { res ->
            when {
                res.status == Status.LOADING -> showLoading()
                // A SUCCESS response that carries an errorCode counts as a failure and falls
                // through to the error dialog.
                res.status == Status.SUCCESS && res.data?.errorCode == null -> {
                    hideLoading()
                    (parentFragment as? IItemChangedDelegate)?.changed(res.data?.item)
                }
                else -> {
                    hideLoading()
                    context?.showOkDialog("Chyba", "Položku se nepodařilo uložit")
                }
            }
        }
    }

    companion object {
        private const val ITEM = "ITEM"
        private const val TITLE = "TITLE"

        /** The list's filter and actions ([filterConf], [basicConf]) are not changed here. */
        fun newInstance(item: MPItem, filterConf: FilterConf?, basicConf: BasicConf?, title: String): MpItemCreateFragment =
            MpItemCreateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ITEM, item)
                    putString(TITLE, title)
                }
            }
    }
}
