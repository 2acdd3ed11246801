/*
 * Reads a url from its arguments and shows it as a heading with a play button. When the url is
 * missing, it shows only an unavailable-content heading.
 */
package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.net.Uri
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.startSafe
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ButtonWidget

/**
 * A video that a link names by its url: a button plays it in the device's video player.
 */
class Video2Fragment : BaseDynamicWidgetFragmentV2() {

    override fun showData() {
        val url = arguments?.getString(URL)
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(url ?: getString(R.string.unavailable_content_this)))
        if (url != null)
            model.add(ButtonWidget().apply {
                text = getString(R.string.play_video)
                setOnClickListener {
                    startSafe(requireContext(), Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
                }
            })
        w.adapter?.updateData(model)
    }

    companion object {
        private const val URL = "URL"

        fun newInstance(url: String?): Video2Fragment = Video2Fragment().apply {
            // A null url is stored as is, and showData then skips the button.
            arguments = android.os.Bundle().apply { putString(URL, url) }
        }
    }
}
