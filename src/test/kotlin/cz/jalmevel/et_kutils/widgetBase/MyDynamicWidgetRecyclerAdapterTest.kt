/*
 * Drives MyDynamicWidgetRecyclerAdapter inside a real RecyclerView of a Robolectric activity,
 * laying it out by hand after each change so that rows are bound before they are read. One test
 * replaces the list through a diff and then redraws one changed widget. Another replaces all
 * widgets and checks that the old ones, still held by the test, no longer write into the rows now
 * showing the new ones. The last binds a survey question without a tint and a slide without a
 * local file and checks that both still show content.
 */
package cz.jalmevel.et_kutils.widgetBase

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.cityguide.QuestionWithAnswers
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.widgets.EditTextWidget
import cz.jalmevel.cityguide.widgets.MapInfoWidget
import cz.jalmevel.cityguide.widgets.SlideWidget
import cz.jalmevel.cityguide.widgets.SurveyQuestionWidget
import cz.jalmevel.cityguide.widgets.SwichWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyDynamicWidgetRecyclerAdapterTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MyDynamicWidgetRecyclerAdapter

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, so rows inflated later get
        // a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
        adapter = MyDynamicWidgetRecyclerAdapter(activity, MyMapperContext())
        recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MyDynamicWidgetRecyclerAdapterTest.adapter
        }
        activity.setContentView(recyclerView)
    }

    /**
     * Measures and lays the list out at a fixed 1000 by 2000 pixels, so rows are created and bound
     * now rather than on a later frame. It then idles the main looper to run anything posted
     * meanwhile.
     */
    private fun layout() {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! throws if the position has no holder, for example when layout() was not called after
     * the last change.
     */
    private fun row(position: Int): View = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Map-info rows are read through titleTextView and other rows through textView; the first
     * lookup that finds a view gives the row's text.
     */
    private fun titles() = (0 until adapter.itemCount).map {
        (row(it).findViewById<TextView>(R.id.titleTextView) ?: row(it).findViewById(R.id.textView)).text.toString()
    }

    private fun mapInfo(title: String) = MapInfoWidget().apply { this.title = title }

    @Test
    fun aChangedModelUpdatesTheList() {
        val town = mapInfo("Radnice")
        val museum = mapInfo("Muzeum")
        // updateData sets the whole list. The diff below keeps museum, drops town and adds a new
        // Hrad widget.
        adapter.updateData(MyDynamicWidgetListModel().apply { add(town); add(museum) })
        layout()

        adapter.updateDataUsingDiff(MyDynamicWidgetListModel().apply { add(museum); add(mapInfo("Hrad")) })
        layout()
        assertEquals(listOf("Muzeum", "Hrad"), titles())

        // The title is changed on the very object already in the list, and updateWidget is then
        // asked to redraw that widget's row.
        museum.title = "Muzeum města"
        adapter.updateWidget(museum)
        layout()
        assertEquals(listOf("Muzeum města", "Hrad"), titles())
    }

    @Test
    fun aRecycledRowIsNoLongerChangedByTheWidgetThatShowedItBefore() {
        // field and switch stay referenced after the list is replaced, so the test can still call
        // them and check that they are cut off from the rows.
        val field = EditTextWidget().apply { text = "Praha" }
        val switch = SwichWidget().apply { title = "Aktuality" }
        adapter.updateData(MyDynamicWidgetListModel().apply { add(field); add(switch) })
        layout()
        var otherChecked: Boolean? = null
        // The same widget types sit in the same positions, so the rows' existing views can be
        // bound again to the new widgets.
        adapter.updateData(MyDynamicWidgetListModel().apply {
            add(EditTextWidget().apply { text = "Brno" })
            add(SwichWidget().apply { title = "Akce"; onCheckedChange = { otherChecked = it } })
        })
        layout()

        // the rows' views now show the new widgets: the old ones write into them no more
        field.text = "Plzeň"
        // If the old widgets still held the row views, refresh and setCheckedFun would change the
        // text and the switch.
        field.refresh()
        switch.setCheckedFun(true)
        assertEquals("Brno", row(0).findViewById<EditText>(R.id.textInputEditText).text.toString())
        assertFalse(row(1).findViewById<SwitchCompat>(R.id.switchCompact).isChecked)
        // otherChecked stays null, because the old switch must not toggle the row whose listener
        // now belongs to the new widget.
        assertNull(otherChecked)
    }

    @Test
    fun rowsLeftWithoutATintOrALocalImageStillShowTheirContent() {
        // a survey question without a tint; a slide whose path has no local file yet, but a URL
        adapter.updateData(MyDynamicWidgetListModel().apply {
            // With expanded set, each of the two answers should appear as one radio button in
            // itemsRadioGroup.
            add(SurveyQuestionWidget().apply { expanded = true; questionWitAnswers = QuestionWithAnswers("Kde?", listOf("V parku", "U rybníka")) })
            // The drawable check below only asks that some image be set, not that this URL was
            // loaded.
            add(SlideWidget().apply { heightPx = 300; list = arrayListOf(SlideWidget.SliderItem(url = "http://127.0.0.1:9/slide.jpg", path = "slide.jpg")) })
        })
        layout()
        assertEquals(2, row(0).findViewById<RadioGroup>(R.id.itemsRadioGroup).childCount)
        assertNotNull(row(1).findViewById<ImageView>(R.id.appCompactImageView).drawable)
    }
}
