package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.preparator.CityguidePreparatorResponse
import cz.jalmevel.et_kutils.defects.Defect
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The defect of the old ticket list (content whose items are the reported defects, in sections by
 * category) with the guid; null when the list didn't load or lacks it.
 */
fun ApiResponse<CityguidePreparatorResponse>.toDefect(guid: Long): Defect? {
    // A failed response, or a body without entities, gives null.
    val entities = (this as? ApiSuccessResponse)?.body?.entities ?: return null
    val item = entities.item?.find { it.guid == guid } ?: return null
    return Defect(
        title = item.title,
        desc = item.description ?: item.text ?: "",
        address = item.place,
        lat = item.latitude?.toDouble(),
        lng = item.longitude?.toDouble(),
        time = item.releaseDate?.let { SimpleDateFormat("d. M. yyyy HH:mm", Locale("cs")).format(it) },
        category = entities.section?.find { it.guid == item.itemSection }?.title,
        imagePath = item.thumbnailUrl,
        thumbnailPath = item.thumbnailPath?.value,
        id = guid.toString()
    )
}
