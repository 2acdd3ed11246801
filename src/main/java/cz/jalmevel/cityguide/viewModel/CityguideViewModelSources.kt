package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.rcParsed
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.constant.SectionType
import cz.jalmevel.cityguide.fragment.Booking
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.utils.CityguidePrefs

// The sources of CityguideViewModel's lazy properties: the guids and urls a screen sets, and the
// database queries behind the dashboard, the tab bar and the action bar.

internal fun createSectionGuid() = MutableLiveData<Long?>()
/**
 * Each holds no value until a screen sets one, and each call gives a new holder.
 */
internal fun createItemGuid() = MutableLiveData<Long?>()
internal fun createItemsGuid() = MutableLiveData<List<Long>?>()
internal fun createSection2Guid() = MutableLiveData<Long?>()
internal fun createItemPoisUrls() = MutableLiveData<List<String>?>()

internal fun createSectionsDashboard(): LiveData<List<SectionBrief>> = DB.sectionDao().loadDashboard()

/**
 * The tab bar's sections when the remote configuration has a tab bar (a bottom bar holds five at
 * most), once the configuration is parsed.
 */
internal fun createSectionsTabbar(): LiveData<List<SectionBrief>> = Transformations.switchMap(rcParsed) {
    // RC.hasTabBar is read on every emission after the configuration is parsed; eight tab-bar
    // sections show as the first five.
    Transformations.map(DB.sectionDao().loadBriefByType(SectionType.TAB_BAR.value)) { if (RC.hasTabBar) it.take(5) else emptyList() }
}

internal fun createSectionsActionBar(): LiveData<List<SectionBrief>> = DB.sectionDao().loadBriefByType(SectionType.ACTION_BAR.value)

internal fun createControlsRootActionBar(): LiveData<List<Control>> = DB.controlDao().loadRootByType(ControlType.ACTION_BAR_ICON.value)

/** The newest released items. */
internal fun createPinpointMsg(): LiveData<List<ItemFull>> = DB.itemDao().loadNewestReleased(5)

/** The events not yet passed, the soonest first. */
internal fun createPinpointEvents(): LiveData<List<ItemFull>> = Transformations.map(DB.itemDao().loadWithDates()) { items ->
    items.ignoreHiddenAndPassed().sortedBy { item -> item.dates.mapNotNull { it.startDate }.minOrNull() }
}

/**
 * This is the same query as the pinpoint events, but each call makes a new LiveData.
 */
internal fun createDashboardEvents(): LiveData<List<ItemFull>> = createPinpointEvents()

/** The items released since the user last read the messages. */
internal fun createNewMsgCount(): LiveData<Int?> = DB.itemDao().countReleasedAfter(CityguidePrefs.lastMessageReleaseDate)

internal fun createBooking() = Booking()
