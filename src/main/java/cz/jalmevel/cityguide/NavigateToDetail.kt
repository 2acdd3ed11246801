package cz.jalmevel.cityguide

import android.widget.Toast
import cz.jalmevel.et_kutils.appContext

fun navigateToDetailWork(guid: Long?, url: String?, activity: MainActivity) {
    // A null guid requires a non-null url, otherwise this throws; the url lookup yields the id.
    val goToDetailId = guid ?: App.database.itemDao().loadItemGuid(url!!)

    // An id of zero means no matching item, so a message is shown (on the main thread) instead of navigating.
    if (goToDetailId == 0L) {
        activity.runOnUiThread {
            val toast =
                Toast.makeText(
                    appContext, appContext.getString(R.string.unavailable_content_this),
                    Toast.LENGTH_SHORT
                )
            toast.show()
            toast.show()
        }
    } else {
        activity.navigator.navigateToDetail(itemGuid = goToDetailId)
    }
}
