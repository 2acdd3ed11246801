/*
 * Holds a three-level tree of filters parsed from a control's options: roots, their second-level
 * children and third-level grandchildren. It tracks which nodes are selected or hidden, and
 * decides whether an item passes by matching its lowercase tag attributes. process() walks the
 * levels in a fixed order and is reused for hiding unused values, rendering widgets, syncing from
 * a value set and exporting map layers. Selection changes go through setCheckedValue, which either
 * hands the selected value set to prefsHandler or posts on changed. asLiveData feeds both of those
 * sources into a MediatorLiveData that re-emits the tree.
 */
package cz.jalmevel.cityguide.filters

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.ControlFull
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.widget.FilterHeaderWidget
import cz.jalmevel.cityguide.widget.FilterRadioButtonWidget
import cz.jalmevel.cityguide.widget.FilterRowWidget
import cz.jalmevel.cityguide.widgets.ChipsWidget
import cz.jalmevel.et_kutils.FormatterUtils.LOCALE
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class FilterTree(
    control: ControlFull,
    val settings: FilterTreeSettings,
    private val prefsHandler: FilterSharedPrefsHandler? = null,
    usedValuesLowercase: Set<String>? = null
) {

    /**
     * Posted by updateFromValuesSet and by setCheckedValue when there is no prefsHandler;
     * asLiveData observes it to re-emit this tree.
     */
    private val changed = MutableLiveData<Boolean>()

    @Transient
    var showFilterDialog: () -> Unit = {}

    /**
     * Kept as a var so deepCopySimple can swap in deep-copied roots after construction.
     */
    private var roots = FilterParser.parse(control.options)

    init {
        // Runs two passes because second-level hiding depends on the finished third-level result.
        // For example, a second whose thirds all have values missing from the set ends up hidden.
        if (usedValuesLowercase != null) {
            // first hide 3rd level filters whose values are not used
            process(roots, {}, {}, { thirdFilter, _ ->
                if (!usedValuesLowercase.contains(thirdFilter.valueLowerCase)) {
                    thirdFilter.hidden = true
                }
            })
            // now check 2nd level
            process(roots, {}, { second ->
                val leafs = second.children.filter { thirdFilter ->
                    !thirdFilter.hidden
                }
                if (leafs.isEmpty()) {
                    second.hidden = true
                }
            }, { _, _ -> })
        }
    }

    /**
     * True when everything should be shown because no visible filter is checked.
     */
    fun noFiltered(): Boolean {
        // The text set is empty when no visible second- or third-level node is selected.
        return settings.showAllWhenNoFilter && getFlattenedSelectedNotHiddenTexts().isEmpty()
    }

    fun renderToChips(chipsWidget: ChipsWidget?): ChipsWidget {
        return (chipsWidget ?: ChipsWidget()).also {
            it.update(this)
        }
    }

    fun renderToWidgets(usage: FilterUsage): List<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>> {
        val result = mutableListOf<MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>>()
        // Computed once before the walk, because the second-level callback consults it for every
        // node.
        val isList3FiltersEmpty = !anyLevel3()

        // First-level roots get a dark gray header only when there are several roots, so a single
        // root renders without a header.
        process(roots, {
            // level 1 header
            if (roots.size > 1) {
                result.add(toHeaderWidget(it, Color.DKGRAY, false))
            }
        }, { _level1 ->
            // level 2 header if it has children
            if (_level1.children.isNotEmpty()) {
                // Seconds with children become primary-colored headers whose switch shows only for
                // FILTERS_ALL. Leaf seconds become rows, except in IMPORT_FROM_CSV when any third
                // level exists.
                result.add(toHeaderWidget(_level1, showSwitchFilter = usage == FilterUsage.FILTERS_ALL))
            } else if (usage != FilterUsage.IMPORT_FROM_CSV || isList3FiltersEmpty) {
                // level 2 it is leaf -> show simple row
                result.add(toRowWidget(_level1))
            }
        }) { _level2, _ ->

            // level 3 widget
            if (usage != FilterUsage.IMPORT_FROM_CSV) {
                // Third-level rows are left out entirely for IMPORT_FROM_CSV.
                result.add(toRowWidget(_level2, settings.isMapLayer))
            }
        }

        return result
    }

    fun shouldShowItem(item: ItemFull): Boolean {
        // Only TAG attributes count; their values are lowercased and nulls are dropped, so they
        // compare with valueLowerCase.
        val tags = item.attributes.filter { it.type == AttributeType.TAG.value }.mapNotNull { it.value?.toLowerCase(LOCALE) }

        // Any root whose type is not OR is handled by the AND branch.
        val (roots_or, roots_and) = roots.partition { it.type == FilterType.OR }

        // Every AND root must accept the item: it fails when none of the root's selected seconds
        // or thirds appears in the tags. With showAllWhenNoFilter, a root with nothing selected is
        // skipped. For example, if "park" is selected and the tags are {"museum"}, the method
        // returns false.
        roots_and.forEach { rootAnd ->
            val somethingSelectedLazy = lazy {
                rootAnd.children.any { it.selected } || rootAnd.children.flatMap { it.children }.any { it.selected }
            }

            // The lazy selection check is only evaluated when showAllWhenNoFilter is true, because
            // && short-circuits.
            if (settings.showAllWhenNoFilter && !somethingSelectedLazy.value) {
                // FILTER IS EMPTY
            } else {
                if (
                    !rootAnd.children.filter { it.selected }.any { tags.contains(it.valueLowerCase) } &&
                    !rootAnd.children.flatMap { it.children }.filter { it.selected }.any { tags.contains(it.valueLowerCase) }
                ) return false
            }
        }

        // The first OR root that either has nothing selected (with showAllWhenNoFilter) or matches
        // a tag accepts the item at once, without looking at later OR roots.
        roots_or.forEach { rootOr ->
            val somethingSelectedLazy = lazy {
                rootOr.children.any { it.selected } || rootOr.children.flatMap { it.children }.any { it.selected }
            }

            if (settings.showAllWhenNoFilter && !somethingSelectedLazy.value) {
                return true
            } else if (
                rootOr.children.filter { it.selected }.any { tags.contains(it.valueLowerCase) } ||
                rootOr.children.flatMap { it.children }.filter { it.selected }.any { tags.contains(it.valueLowerCase) }
            ) {
                return true
            }
        }

        // Reached when the item passed every AND root and no OR root accepted it: it is shown only
        // when there is no OR root at all.
        return roots_or.isEmpty()
    }

    /**
     * Sets second and third levels by membership, so the set must hold lowercase values;
     * first-level nodes are untouched. It always posts changed.
     */
    fun updateFromValuesSet(set: Set<String>) {
        process(roots, {}, { second ->
            second.selected = set.contains(second.valueLowerCase)
        }, { third, _ ->
            third.selected = set.contains(third.valueLowerCase)
        })
        changed.postValue(true)
    }

    fun setCheckedValue(filter: Filter, checked: Boolean) {
        // First-level nodes are not selectable; the call is reported through FilterHelper and
        // ignored.
        if (filter.level == FilterLevel.FIRST) {
            FilterHelper.err(null, "Cannot call setCheckedValue() on FilterLevel.FIRST")
            return
        } else if (settings.exactlyOneCheckedLast) {
            // remove old checked value and add newly clicked
            roots.first().children.forEach { it.selected = false }
            filter.selected = true

            if (prefsHandler != null) {
                // save checked values to preference if needed
                prefsHandler.updateSelected(getFlattenedSelectedValuesSet())
            } else {
                changed.postValue(true)
            }

        } else {
            // Cascades to direct children only, so checking a second selects all of its thirds.
            filter.selected = checked
            // set all children selected to same value as parent
            filter.children.forEach { it.selected = checked }

            // if selected 3rd level -> uncheck it's parent (2nd level)
            when (filter.level) {
                // Toggling a third either way clears its parent second, so the selected value set
                // lists the individual thirds instead of the parent.
                FilterLevel.THIRD -> {
                    val parent2nd = getParentFor3rd(filter)
                    parent2nd?.selected = false
                }
                else -> {
                    // nothing
                }
            }

            // In this branch changed is posted only when there is no handler; with a handler,
            // asLiveData re-emits whenever the handler's selectedLiveData delivers a set.
            if (prefsHandler != null) {
                // save checked values to preference if needed
                prefsHandler.updateSelected(getFlattenedSelectedValuesSet())
            } else {
                changed.postValue(true)
            }
        }
    }

    // see filter iteration in process()
    fun anyLevel3(): Boolean {
        // True when any second-level node has children.
        return roots.flatMap { it.children }.any { it.children.isNotEmpty() } // check every level 2 children for nonEmpty
    }

    /**
     * Matches by lowercase value, not by identity, so the first third anywhere with that value
     * decides the parent. return@process only ends the current callback, so the walk continues but
     * later matches are ignored.
     */
    private fun getParentFor3rd(filter: Filter): Filter? {
        var parent2nd: Filter? = null
        process(roots, {
            // nothing to do
        }, {
            // nothing to do
        }, { third, second ->
            if (parent2nd?.valueLowerCase != null) return@process
            if (third.valueLowerCase == filter.valueLowerCase) {
                parent2nd = second
            }
        })

        return parent2nd
    }

    /**
     * Header toggles are routed back through setCheckedValue, so widget state and tree state stay
     * in one path.
     */
    private fun toHeaderWidget(filter: Filter, color: Int = settings.primaryColor, showSwitchFilter: Boolean = true) = FilterHeaderWidget().also {
        it.headerText = filter.text
        it.checked = filter.selected
        it.backgroundColor = color
        it.onCheckedChanges = { _, checked -> setCheckedValue(filter, checked) }
        it.showSwitch = showSwitchFilter
    }

    internal fun toRowWidget(filter: Filter, mapLayer: Boolean = false) = FilterRowWidget().also {
        it.rowText = filter.text
        it.checked = filter.selected
        it.tintColor = settings.primaryColor
        it.rowIcon = filter.icon
        it.useMapIcon = mapLayer
        // Nodes with a null or blank value get a row without a switch.
        it.showSwitch = !filter.value.isNullOrBlank() // header has no value attribute
        it.onCheckedChanges = { _, checked -> setCheckedValue(filter, checked) }
    }

    internal fun toRadioButtonWidget(filter: Filter) = FilterRadioButtonWidget().also {
        it.rowText = filter.text
        it.checked = filter.selected
        it.tintColor = settings.primaryColor
        it.rowIcon = filter.icon
        it.onCheckedChanges = { _, checked -> setCheckedValue(filter, checked) }
    }

    /**
     * Walks depth first in list order: each root, then each child, then each grandchild. The third
     * callback also receives its second-level parent, and nodes deeper than three levels are never
     * visited.
     */
    private fun process(list: List<Filter>, levelFirst: (level0: Filter) -> Unit, levelSecond: (level1: Filter) -> Unit, levelThird: (level2: Filter, level1: Filter) -> Unit) {

        list.forEach { level0 ->
            levelFirst.invoke(level0)

            level0.children.forEach { level1 ->
                levelSecond.invoke(level1)

                level1.children.forEach { level2 ->
                    levelThird.invoke(level2, level1)
                }
            }
        }
    }

    /**
     * A selected, visible second stands for its whole subtree. Otherwise its visible selected
     * thirds are collected, which also covers a second that is selected but hidden.
     */
    private fun getFlattenedSelectedNotHiddenTexts(): Set<String> {
        val result = mutableSetOf<String>()

        roots.flatMap { it.children }.forEach { lvl2 ->
            if (lvl2.selected && !lvl2.hidden) {
                result.add(lvl2.text)
            } else {
                result.addAll(lvl2.children.filter { !it.hidden && it.selected }.map { it.text })
            }
        }

        return result
    }

    /**
     * Same rule as above but ignores hidden and yields lowercase values for storage. For example,
     * a selected "Food" gives {"food"}; an unselected Food with "cafe" selected gives {"cafe"}.
     */
    private fun getFlattenedSelectedValuesSet(): Set<String> {
        val result = mutableSetOf<String>()

        roots.flatMap { it.children }.forEach { lvl2 ->
            if (lvl2.selected) {
                result.add(lvl2.valueLowerCase)
            } else {
                result.addAll(lvl2.children.filter { it.selected }.map { it.valueLowerCase })
            }
        }

        return result
    }

    /**
     * If first is empty the result is second (or "" when that is null), and "a" with "b" gives
     * "a,b". Empty parts therefore produce no stray divider.
     */
    private fun join(first: String?, second: String?, divider: String = ","): String {
        return if (first.isNullOrEmpty()) {
            second ?: ""
        } else if (second.isNullOrEmpty()) {
            first
        } else {
            "$first$divider$second"
        }
    }

    fun getActiveFiltersString(): String {
        // Unlike shouldShowItem, here only AND roots go first and every other type falls into the
        // second group.
        val (roots_and, roots_or) = roots.partition { it.type == FilterType.AND }

        val str_and = roots_and.joinToString(" & ") {
            "(${it.text.trim()}: ${it.activeFiltersForSubtree.joinToString(", ") { text -> "'$text'" }})"
        }

        // OR roots contribute only their own trimmed text, whatever is selected under them.
        val str_or = roots_or.joinToString(", ") {
            "'${it.text.trim()}'"
        }

        return join(str_and, str_or, " & ")
    }

    val activeFiltersGrouped: List<Pair<String, List<Filter>>> get() {
        // Roots with no active filters are dropped, so an empty list means nothing is active.
        return roots.map { it.text to it.activeFiltersForSubtree }.filter { it.second.isNotEmpty() }
    }

    /**
     * Maps value to selected state for leaf seconds and all thirds, including hidden ones; on a
     * duplicate value the later node wins.
     */
    fun getValuesForMapLayers(): Map<String, Boolean> {
        val layers = mutableMapOf<String, Boolean>()

        process(roots, {
            // nothing to do on 1st level
        }, { node2 ->
            // 2nd level leaf stores selected state
            if (node2.children.isEmpty()) {
                layers[node2.value] = node2.selected
            }
        }, { third, _ ->
            // 3rd store selected states
            layers[third.value] = third.selected
        })

        return layers
    }

    fun getSelectedValueForMapStyles(): List<String> {
        // Only the first root's children are considered.
        val children = roots.first().children.toList()

        if (children.isEmpty()) {
            return listOf(FilterHelper.err("", "Date problem with options"))
        }

        val selected = children.filter { it.selected }.toMutableList()

        // With nothing selected the last child is the default; for children [A, B, C] the result
        // is [C.value].
        if (selected.isEmpty()) {
            // add default selected value
            selected.add(children.last())
        }

        return selected.map { it.value }
    }

    /**
     * The placeholder ControlFull and null usedValuesLowercase mean init hides nothing. The copy
     * has no prefsHandler, so its setCheckedValue posts changed, and showFilterDialog is not
     * copied.
     */
    fun deepCopySimple(updateFrom: Set<String>? = null): FilterTree {
        val new = FilterTree(
                control = ControlFull(),
                // #control, #prefsHandler and #usedValuesLowercase parameters make no difference, because roots are replaced later
                settings = settings
        ).apply {
            roots = this@FilterTree.roots.map { root ->
                root.deepCopy()
            }
        }

        if (updateFrom != null) {
            // Applied after the roots are replaced, so the copy's selection follows the set while
            // the original stays unchanged.
            new.updateFromValuesSet(updateFrom)
        }

        return new
    }

    companion object {

        private fun getFilterTreeSettings(control: ControlFull, sectionColorStringWithoutHex: String?): FilterTreeSettings {
            val primaryColor = try {
                // The section color comes without the hash, e.g. "ff0000" becomes "#ff0000"; any
                // parse failure falls back to the default section color.
                Color.parseColor("#" + sectionColorStringWithoutHex)
            } catch (ex: Exception) {
                etColor(R.color.defaultSectionColor)
            }

            // A missing control value, a parse error or a null result all yield default settings.
            val settings = try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(FilterTreeSettings::class.java)
                        .fromJson(control.value ?: throw Exception("Missing filter control value"))
                        ?: throw Exception("Filter settings Parsed as null")

            } catch (ex: Exception) {
                FilterTreeSettings()
            }

            // Always overwritten here; forcedSettings bypass this function and keep their own
            // color.
            settings.primaryColor = primaryColor

            return settings
        }

        fun asLiveData(sections: List<SectionFull>, controlType: ControlType = ControlType.FILTER, forcedSettings: FilterTreeSettings? = null): LiveData<FilterTree> {
            // Without a section or a control of the requested type, the result is an absent
            // LiveData.
            val sec = sections.firstOrNull() ?: return AbsentLiveData.create()
            val ctl = sec.controls.firstOrNull { it.type == controlType.value } ?: return AbsentLiveData.create()
            val settings = forcedSettings ?: getFilterTreeSettings(ctl, sec.color)

            // These also mutate forcedSettings; if both flags are set, the last2 defaults win
            // because they are assigned later.
            if (settings.allCheckedByDefault) {
                settings.defaultValues = FilterParser.allAsDefaults2And3(ctl)
            }
            if (settings.exactlyOneCheckedLast) {
                settings.defaultValues = FilterParser.last2(ctl)
            }

            val result = MediatorLiveData<FilterTree>()
            val prefsHandler = if (settings.savePreferences) {
                // Default values are lowercased to match the stored value sets.
                FilterSharedPrefsHandler(sec.guid, settings.customPostfix, settings.defaultValues.map { it.toLowerCase(LOCALE) }.toSet())
            } else null
            val filterTree = FilterTree(ctl, settings, prefsHandler, null)

            if (settings.savePreferences) {
                // Each set the handler delivers (null treated as empty) overwrites the selection,
                // and updateFromValuesSet then posts changed.
                result.addSource(prefsHandler!!.selectedLiveData) {
                    filterTree.updateFromValuesSet(it ?: emptySet())
                }
            }
            // Every change re-emits the same tree instance rather than a copy.
            result.addSource(filterTree.changed) {
                result.postValue(filterTree)
            }

            return result
        }

    }

}
