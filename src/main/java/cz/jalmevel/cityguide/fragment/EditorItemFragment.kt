/*
 * Form that edits an existing editor item or creates a new one. The form is built in showData and
 * rebuilt whenever the state behind it changes. Typed values go into title, text and category
 * through each field's delegate. Photos are split between the item's existing URLs (minus
 * removedImageUrls) and the newly picked content paths in imagePickerPaths. save() encodes each
 * picked photo as Base64 and sends an update when the item has an id, or a create otherwise. When
 * the body's errorCode is 200, it pops back.
 */
package cz.jalmevel.cityguide.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import cz.jalmevel.cityguide.constant.ItemType
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.preparator.EditorErrorResponse
import cz.jalmevel.cityguide.utils.AttachmentBase64
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.cityguide.utils.OneSignalUtils
import cz.jalmevel.cityguide.widget.ImagePickWidget2
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.toast
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import org.jetbrains.anko.selector

/**
 * An online editor's item being edited ([item]), or a new item of a type in the section with a
 * slug: its title (required), text and category (one of the editor's categories), its photos (the
 * ones kept, then the newly picked [imagePickerPaths], each removable, and a button that picks one
 * more), saved on the editor's server; the screen then goes back to the list.
 */
class EditorItemFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    /**
     * Null when the screen was opened by the second newInstance, which means a new item is being
     * created.
     */
    val item: EditorItem? get() = arguments?.getSerializable(ITEM) as? EditorItem

    /** Paths of the photos picked for the item, in their order. */
    val imagePickerPaths = ArrayList<String>()

    /** URLs of the item's photos the user removed. */
    val removedImageUrls = ArrayList<String>()

    /**
     * Maps a category key to its display name. When it is null, the category row is not shown.
     */
    @Suppress("UNCHECKED_CAST")
    private val categories get() = arguments?.getSerializable(CATEGORIES) as? HashMap<String, String>

    /**
     * These values live across showData rebuilds. onCreate fills them from the item, so an edit
     * starts with the item's current values.
     */
    private var title: String? = null
    private var text: String? = null
    private var category: String? = null

    /**
     * Registered in a property initializer, so it is in place before the fragment starts. A
     * cancelled pick gives null and changes nothing. Otherwise ImagesChosenHandler gets the next
     * index (the current count of picked paths) and the uri string, then the form is rebuilt.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        ImagesChosenHandler(this)(imagePickerPaths.size, uri.toString())
        showData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A new item has no title yet, so the toolbar title is empty.
        sectionTitle = item?.title ?: ""
        title = item?.title
        text = item?.text
        category = item?.category
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        // The validator shows an error while the name is blank; save() checks the same thing
        // again.
        model.add(field("Název", title, { if (it.isBlank()) "Vyplňte název" else null }) { title = it }.apply { required = true })
        model.add(field("Text", text) { text = it })
        categories?.let { cats ->
            model.add(field("Kategorie", category?.let { cats[it] ?: it }) {}.apply {
                editable = false
                clickable = true
                setOnClickListener {
                    // Keys are sorted by display name, so selector index i maps back to values[i].
                    // For example, {a→Parks, b→Events} lists Events then Parks, and choosing 0
                    // stores b.
                    val values = cats.keys.sortedBy { cats[it] }
                    requireContext().selector("Kategorie", values.map { cats.getValue(it) }) { _, i ->
                        category = values[i]
                        showData()
                    }
                }
            })
        }
        // Kept photos come first, then picked ones, and the index passed on counts across both.
        // With two kept photos, the first picked path gets index 2.
        val kept = item?.photos?.filter { it !in removedImageUrls }.orEmpty()
        (kept.map { ImagePickWidget2().apply { imageUrl = it } } + imagePickerPaths.map { ImagePickWidget2().apply { path = it } })
            .forEachIndexed { i, widget ->
                widget.delegate = ImagePickerDelegate(widget, this, i)
                model.add(widget)
            }
        // The picker asks for any image type. A result adds a path and rebuilds the form.
        model.add(ImagePickWidget2().apply {
            hint = "Přidat fotku"
            setOnClickListener { pickImage.launch("image/*") }
        })
        model.add(RoundedButtonWidget().apply {
            text = "Uložit"
            setOnClickListener { save() }
        })
        w.adapter?.updateData(model)
    }

    /**
     * check is optional: fields without it have no validator. changed gets every new text.
     */
    private fun field(hint: String, value: String?, check: ((String) -> String?)? = null, changed: (String) -> Unit) = EditTextWidget().apply {
        this.hint = hint
        textValue = value
        validator = check
        textChangedDelegate = object : IEditTextDelegate {
            override fun afterTextChanged(textNew: String, valid: Boolean) = changed(textNew)
        }
    }

    private fun save() {
        // The save button is always added, so a blank title is caught here.
        if (title.isNullOrBlank()) {
            context?.showOkDialog("Chyba", "Vyplňte název")
            return
        }
        // Only newly picked photos are sent with their bytes; removed photos go by URL in
        // removedImageUrls.
        val photos = imagePickerPaths.map { path ->
            val uri = Uri.parse(path)
            // The whole file is read into memory before encoding; the !! throws if the resolver
            // returns no stream.
            val bytes = requireContext().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // The name comes from the uri's last path segment, or photo.jpg when the uri has none.
            AttachmentBase64(uri.lastPathSegment ?: "photo.jpg", Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
        val req = CityguideClient.EditorClient.ItemReq(OneSignalUtils.id, title, text, category, removedImageUrls.toList(), photos,
            arguments?.getString(SECTION_SLUG), arguments?.getInt(ITEM_TYPE)?.takeIf { item == null })
        val id = item?.id
        // An item with an id is updated; otherwise a new one is created.
        val call = if (id != null) CityguideClient.editorInstance.updateItem(id, req) else CityguideClient.editorInstance.createItem(req)
        w.showLoading()
        call.observe(viewLifecycleOwner) { res ->
            w.hideLoading()
            @Suppress("UNCHECKED_CAST")
            val body = (res as? ApiSuccessResponse<EditorErrorResponse>)?.body
            // Success is an errorCode of 200 in the body. Any other result shows the body's
            // message, or a fixed text when the body has none.
            if (body?.errorCode == 200) {
                toast("Uloženo")
                // An edited item's detail (below this screen) shows it as it was: back to the list.
                if (item != null) parentFragmentManager.popBackStack()
                // This pop closes the editor; for an edit, the pop before it also closes the
                // detail, so the list shows.
                parentFragmentManager.popBackStack()
            } else {
                context?.showOkDialog("Chyba", body?.message ?: "Položku se nepodařilo uložit")
            }
        }
    }

    companion object {
        private const val ITEM = "ITEM"
        private const val CATEGORIES = "CATEGORIES"
        const val ITEM_TYPE = "ITEM_TYPE"
        const val SECTION_SLUG = "SECTION_SLUG"

        /**
         * Edit mode: the arguments carry the item and no type or slug.
         */
        fun newInstance(item: EditorItem, categories: HashMap<String, String>?): EditorItemFragment =
            EditorItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ITEM, item)
                    putSerializable(CATEGORIES, categories)
                }
            }

        /**
         * Create mode: the arguments carry no item, so item is null and the type and slug go into
         * the request.
         */
        fun newInstance(itemType: ItemType, sectionSlug: String, categories: HashMap<String, String>?): EditorItemFragment =
            EditorItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ITEM_TYPE, itemType.value)
                    putString(SECTION_SLUG, sectionSlug)
                    putSerializable(CATEGORIES, categories)
                }
            }
    }
}
