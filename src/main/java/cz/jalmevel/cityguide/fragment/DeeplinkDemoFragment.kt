/*
 * Static screen listing the link forms the app accepts under the cityguide scheme, with "…"
 * marking where a value goes. showData builds the list from a fixed array and replaces the
 * adapter's data; nothing is loaded.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The demo of the app's links (cityguide://demo_deeplink): the link forms the app understands.
 */
class DeeplinkDemoFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so anything the base class does during creation already sees
        // this title.
        sectionTitle = "Deeplink demo"
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        listOf(
            "cityguide://phone?number=…",
            "cityguide://open?androidPackage=…",
            "cityguide://link?guid=…&url=…",
            "cityguide://section", "cityguide://map", "cityguide://search", "cityguide://about",
            "cityguide://video?url=…"
        ).forEach { model.add(textWidget(it)) }
        // When the adapter does not exist yet, the safe call skips the update.
        w.adapter?.updateData(model)
    }
}
