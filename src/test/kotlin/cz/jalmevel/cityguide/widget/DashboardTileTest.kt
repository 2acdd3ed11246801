package cz.jalmevel.cityguide.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.model.RemoteConfigModel
import cz.jalmevel.cityguide.model.RemoteConfigPackage
import cz.jalmevel.cityguide.model.RemoteUIConfigModel
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.utils.DashboardLayoutUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashboardTileTest {

    @Test
    fun tileShowsTheSectionTitleAndItsNewItemCount() {
        appContext = RuntimeEnvironment.getApplication()
        appContext.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        RemoteConfig.remoteConfigPackage = RemoteConfigPackage(RemoteConfigModel(), RemoteUIConfigModel())
        val section = Section(7).apply { title = "Aktuality"; iconUrl = "assets://poi" }

        val tile = DashboardLayoutUtils().getWidget(section, 300, 3, null, null)
        val view = LayoutInflater.from(appContext).inflate(tile.viewLayoutId, FrameLayout(appContext), false)
        val holder = MyDynamicWidget.DynamicViewHolder(view)
        tile.bindDefault(holder)
        tile.bind(holder)

        assertEquals("Aktuality", view.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bubbleCardView).visibility)
        assertEquals("3", view.findViewById<TextView>(R.id.bubbleTextView).text.toString())
    }
}
