package cz.jalmevel.et_kutils.widgetBase

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.widgets.MapInfoWidget
import cz.jalmevel.cityguide.widgets.NoDataWidget
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyDynamicWidgetRecyclerAdapterTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MyDynamicWidgetRecyclerAdapter

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
        adapter = MyDynamicWidgetRecyclerAdapter(activity, MyMapperContext())
        recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MyDynamicWidgetRecyclerAdapterTest.adapter
        }
        activity.setContentView(recyclerView)
    }

    private fun layout() {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(position: Int): View = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun titles() = (0 until adapter.itemCount).map {
        (row(it).findViewById<TextView>(R.id.titleTextView) ?: row(it).findViewById(R.id.textView)).text.toString()
    }

    private fun mapInfo(title: String) = MapInfoWidget().apply { this.title = title }

    @Test
    fun showsTheModelsWidgetsInOrder() {
        adapter.updateData(MyDynamicWidgetListModel().apply {
            add(mapInfo("Radnice"))
            add(TextWidget().apply { text = "Otevřeno" })
            add(mapInfo("Muzeum").apply { subtitle = "Náměstí 1" })
        })
        layout()

        assertEquals(listOf("Radnice", "Otevřeno", "Muzeum"), titles())
        assertEquals("Náměstí 1", row(2).findViewById<TextView>(R.id.subtitleTextView).text.toString())
    }

    @Test
    fun aChangedModelUpdatesTheList() {
        val town = mapInfo("Radnice")
        val museum = mapInfo("Muzeum")
        adapter.updateData(MyDynamicWidgetListModel().apply { add(town); add(museum) })
        layout()

        adapter.updateDataUsingDiff(MyDynamicWidgetListModel().apply { add(museum); add(mapInfo("Hrad")) })
        layout()
        assertEquals(listOf("Muzeum", "Hrad"), titles())

        museum.title = "Muzeum města"
        adapter.updateWidget(museum)
        layout()
        assertEquals(listOf("Muzeum města", "Hrad"), titles())
    }

    @Test
    fun rowsGetDefaultPaddingsUnlessSetAndTheWidgetsClickListener() {
        var clicked = 0
        adapter.updateData(MyDynamicWidgetListModel().apply {
            add(TextWidget().apply {
                text = "Více"
                paddingTopPx = 0
                setOnClickListener { clicked++ }
            })
        })
        layout()

        assertEquals(0, row(0).paddingTop)
        assertEquals(Defaults.paddingLeft, row(0).paddingLeft)
        row(0).performClick()
        assertEquals(1, clicked)
    }

    @Test
    fun aWeightedRowFillsTheHeightTheOtherRowsLeave() {
        adapter.updateData(MyDynamicWidgetListModel().apply {
            add(TextWidget().apply { text = "Hledání" })
            add(NoDataWidget().apply { text = "Nic nenalezeno" })
        })
        // The window lays the list out; the weighted row is fitted after that, in a later pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(row(1).height > 2 * row(0).height)
        assertEquals(recyclerView.height, row(0).height + row(1).height)
    }
}
