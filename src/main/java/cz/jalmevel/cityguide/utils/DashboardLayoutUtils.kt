package cz.jalmevel.cityguide.utils

import android.graphics.Bitmap
import android.view.View
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.model.TileType
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.widget.DashboardWidgetV4
import cz.jalmevel.cityguide.widget.DashboardWidgetV5
import cz.jalmevel.cityguide.widget.DashboardWidgetV6
import cz.jalmevel.cityguide.widgets.BasicDashboardWidget
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp

/**
 * The dashboard's grid: how many tile columns, how wide a tile is, and the tile of a section in
 * the look the remote UI configuration asks for (RC_UI.dashboard.tileType).
 */
class DashboardLayoutUtils {

    /** Big tiles stand two in a row, the others three. */
    fun numberOfComlumns(): Int = if (RC_UI.dashboard.tileType == TileType.BIG) 2 else 3

    /** The screen's width without the list's padding (8 dp each side), shared by the columns. */
    fun tileWidth(numberOfColumns: Int): Int =
        (appContext.resources.displayMetrics.widthPixels - 2 * getDp(8)) / numberOfColumns

    /**
     * The section's tile: plain rounded tiles for the simple type, tiles drawn from the type's
     * background image otherwise (cut to c's mask shape for the custom type). [newCount] is shown
     * in the bubble, [backgroundBitmap] replaces the type's image, [onClick] makes it clickable.
     */
    fun getWidget(section: Section, tileWidth: Int, newCount: Int?, backgroundBitmap: Bitmap?, onClick: View.OnClickListener?): BasicDashboardWidget {
        // Read once, so the widget class and the tint come from the same tile type.
        val tileType = RC_UI.dashboard.tileType
        val widget = when (tileType) {
            TileType.SIMPLE -> DashboardWidgetV4()
            TileType.CUSTOM -> DashboardWidgetV6()
            else -> DashboardWidgetV5()
        }
        // Simple tiles tint the icon in the tile text colour. The others use the configured
        // dashboard image colour.
        val tint = if (tileType == TileType.SIMPLE) c.tileTextColor.color else ColorsUtils.colorFromRGB(RC_UI.colors.dashboardTileImageColor)
        // Every field is set here, so the caller gets a filled widget back.
        return widget.apply {
            this.section = section
            icon = Icon(section.iconUrl, tint)
            computedWidth = tileWidth
            bubbleCount = newCount
            this.backgroundBitmap = backgroundBitmap
            onClickListener = onClick
            // The section title serves as the tile's description for screen readers.
            accessibilityContentDescription = section.title
        }
    }
}
