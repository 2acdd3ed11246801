/*
 * Runs ListItemMediatorLiveData over hand-built sections and checks the item titles it emits after
 * filtering, search and sorting. Fixture items carry a tag attribute, which second-level filter
 * options match by value, and may carry one date some days ahead. Each list is observed forever
 * and read after the main looper has run.
 */
package cz.jalmevel.cityguide.filters

import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.constant.OptionType
import cz.jalmevel.cityguide.model.ControlFull
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.cityguide.widget.FilterRowWidget
import cz.jalmevel.et_kutils.appContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The section list's rules: the filter tree chosen in its dialog, search and sorting. */
@RunWith(RobolectricTestRunner::class)
class SectionListTest {

    private fun item(guid: Long, title: String, tag: String, daysAhead: Int? = null) = ItemFull().apply {
        this.guid = guid
        this.title = title
        attributes = listOf(Attribute().apply { type = AttributeType.TAG.value; value = tag })
        // Adds at most one date, with start and end alike, daysAhead days from now: 86_400_000 ms
        // is one day, so 30 gives a date 30 days ahead.
        dates = listOfNotNull(daysAhead?.let { d ->
            Date().apply { startDate = java.util.Date(System.currentTimeMillis() + d * 86_400_000L); endDate = startDate }
        })
    }

    /**
     * The value is the lowercased name, so option Park matches the tag park of two items.
     */
    private fun option(type: OptionType, name: String) = Option().apply { this.type = type.value; this.name = name; value = name.lowercase() }

    private val section = SectionFull().apply {
        guid = 1
        color = "2E7D32"
        controls = listOf(ControlFull().apply {
            type = ControlType.FILTER.value
            options = listOf(option(OptionType.FIRST_LEVEL_FILTER, "Typ"), option(OptionType.SECOND_LEVEL_FILTER, "Park"),
                option(OptionType.SECOND_LEVEL_FILTER, "Muzeum"))
        })
        // Only Zámecký park and Muzeum have dates, 1 and 30 days ahead; Lesopark has none.
        items = listOf(item(10, "Muzeum", "muzeum", 30), item(11, "Zámecký park", "park", 1), item(12, "Lesopark", "park"))
    }

    private fun titles(live: LiveData<List<SectionFull>>): List<String?> {
        // Idling the main looper lets the mediator's pending updates run before the value is read;
        // value!! fails if nothing was emitted.
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!.flatMap { it.items }.map { it.title }
    }

    /**
     * The sort LiveData gets no value when no sort is given. observeForever makes the mediator
     * active, because a MediatorLiveData follows its sources only while it is observed.
     */
    private fun list(search: String? = null, sort: Int? = null, tree: LiveData<FilterTree>? = null, sec: SectionFull = section) =
        ListItemMediatorLiveData(MutableLiveData(listOf(sec)), search?.let { MutableLiveData(it) }, null, null, null,
            MutableLiveData<Int>().also { s -> sort?.let { s.value = it } }, tree).getFiltered().also { it.observeForever {} }

    @Test
    fun filterChosenInTheDialogNarrowsTheList() {
        val tree = FilterTree.asLiveData(listOf(section))
        val list = list(tree = tree)
        // With nothing checked, all three items show, in title order.
        assertEquals(listOf("Lesopark", "Muzeum", "Zámecký park"), titles(list))

        val park = tree.value!!.renderToWidgets(FilterUsage.REGULAR).filterIsInstance<FilterRowWidget>().first { it.rowText == "Park" }
        // Calling the row's change callback as if its switch were checked checks Park in the tree,
        // which keeps only the two park-tagged items.
        park.onCheckedChanges!!(SwitchCompat(appContext), true)
        assertEquals(listOf("Lesopark", "Zámecký park"), titles(list))
    }

    @Test
    fun andFiltersGivenInTreeOrderNarrowTheList() {
        fun sec(guid: Long, settings: String?, vararg options: Option) = SectionFull().apply {
            this.guid = guid
            controls = listOf(ControlFull().apply { type = ControlType.FILTER.value; value = settings; this.options = options.toList() })
            items = section.items
        }
        // Two first-level groups are marked and: Typ with Park and Muzeum, and Vstup with Zdarma.
        val and = sec(2, null, option(OptionType.FIRST_LEVEL_FILTER, "Typ").apply { iosPredicate = "and" },
            option(OptionType.SECOND_LEVEL_FILTER, "Park"), option(OptionType.SECOND_LEVEL_FILTER, "Muzeum"),
            option(OptionType.FIRST_LEVEL_FILTER, "Vstup").apply { iosPredicate = "and" }, option(OptionType.SECOND_LEVEL_FILTER, "Zdarma"))
        val tree = FilterTree.asLiveData(listOf(and))
        val list = list(tree = tree, sec = and)
        assertEquals(listOf("Lesopark", "Muzeum", "Zámecký park"), titles(list))

        val park = tree.value!!.renderToWidgets(FilterUsage.REGULAR).filterIsInstance<FilterRowWidget>().first { it.rowText == "Park" }
        park.onCheckedChanges!!(SwitchCompat(appContext), true)
        assertEquals(listOf("Lesopark", "Zámecký park"), titles(list))
        // Only Typ has a checked option, so it is the only active group, and the unchecked Vstup
        // group does not narrow the list.
        assertEquals(listOf("Typ"), tree.value!!.activeFiltersGrouped.map { it.first })

        // one checked at the last level, with no second-level option to check
        val none = sec(3, "{\"exactlyOneCheckedLast\": true}", option(OptionType.FIRST_LEVEL_FILTER, "Typ"))
        // The settings ask for exactly one checked option at the last level, but Typ has no
        // second-level option, so nothing is checked and all three items stay.
        assertEquals(listOf("Lesopark", "Muzeum", "Zámecký park"), titles(list(tree = FilterTree.asLiveData(listOf(none)), sec = none)))
    }

    @Test
    fun searchKeepsItemsWhoseTitleHoldsTheText() {
        // The search ignores case: PARK matches Lesopark and Zámecký park, but not Muzeum.
        assertEquals(listOf("Lesopark", "Zámecký park"), titles(list(search = "PARK")))
    }

    @Test
    fun dateSortPutsTheNextEventFirstAndUndatedItemsLast() {
        // Zámecký park, 1 day ahead, comes before Muzeum at 30 days, and Lesopark, which has no
        // date, goes last.
        assertEquals(listOf("Zámecký park", "Muzeum", "Lesopark"), titles(list(sort = OptionType.DATE_SORT.value)))
    }
}
