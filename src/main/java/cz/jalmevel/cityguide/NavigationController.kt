/*
 * Routes the app's screens through one fragment container. Most calls replace the container's
 * fragment and push that transaction onto the back stack, so Back returns to the previous screen.
 * Tab and tutorial switches clear the stack, and the dashboard is committed with no back-stack
 * entry. Link navigation goes through SchemeHandler, which parses the URL and can ask for a leave
 * dialog, handle a special link itself, or build the section fragment. Dialogs are shown under
 * fixed tags, and checking those tags keeps a second copy from opening while one is showing.
 * Dashboard controls, sections and sections with controls all end up in the same SectionBrief
 * navigation.
 */
package cz.jalmevel.cityguide

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.onesignal.OneSignal

import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.config.getConfigVersion
import cz.jalmevel.cityguide.constant.ItemType
import cz.jalmevel.cityguide.fragment.BaseFragment
import cz.jalmevel.cityguide.fragment.BookingFragment
import cz.jalmevel.cityguide.fragment.DebugIconFragment
import cz.jalmevel.cityguide.fragment.DefectsFragment
import cz.jalmevel.cityguide.fragment.DetailFragment
import cz.jalmevel.cityguide.fragment.EditorItemFragment
import cz.jalmevel.cityguide.fragment.ErrorFragment
import cz.jalmevel.cityguide.fragment.IMpRefreshDelegate
import cz.jalmevel.cityguide.fragment.IRefreshDelegate
import cz.jalmevel.cityguide.fragment.ISettingsLocalizedNotifDialogFragment
import cz.jalmevel.cityguide.fragment.LeaveAppDialogFragment
import cz.jalmevel.cityguide.fragment.LeaveExternalAppDialogFragment
import cz.jalmevel.cityguide.fragment.ListFragmentSimpleMHD
import cz.jalmevel.cityguide.fragment.LoggerFragment
import cz.jalmevel.cityguide.fragment.MpRatingDialogFragment
import cz.jalmevel.cityguide.fragment.ProfileFragment2
import cz.jalmevel.cityguide.fragment.ProfileFragmentEmailNotVerified
import cz.jalmevel.cityguide.fragment.RatingDialogFragment
import cz.jalmevel.cityguide.fragment.SectionMapFragment
import cz.jalmevel.cityguide.fragment.SectionMapFragmentOld
import cz.jalmevel.cityguide.fragment.SearchListFragment
import cz.jalmevel.cityguide.fragment.SectionViewPagerFragment
import cz.jalmevel.cityguide.fragment.SettingsFragment
import cz.jalmevel.cityguide.fragment.SettingsLocalizedNotifDialogFragment
import cz.jalmevel.cityguide.fragment.SurveyDetailFragment
import cz.jalmevel.cityguide.fragment.VideoFragment
import cz.jalmevel.cityguide.fragment.tutorial.TutorialTabFragment
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.preparator.SectionWithControls
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.EditorItem
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.cityguide.utils.PushNotificationService
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.defects.Defect
import cz.jalmevel.et_kutils.fragments.DevDialogFragment
import cz.jalmevel.et_kutils.fragments.IDevModeDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.ButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

/**
 * Controller which manages all navigations through app
 */
open class NavigationController(
	fragmentManager: FragmentManager,
	containerId: Int
) : FragmentNavigator(containerId, fragmentManager) {

	/**
	 * Replaces the container's content with the given fragment and records the transaction on the
	 * back stack, so Back brings back whatever was shown before.
	 */
	fun navigate(fragment: BaseFragment) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != BaseFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, fragment)
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * Wraps a bare URL in an otherwise empty SectionBrief so that it follows the same parsing,
	 * special-link and leave-dialog path as a section link.
	 */
	fun navigate(url: String) {
		val brief = SectionBrief()
		brief.url = url
		navigate(brief)
	}

	open fun navigate(swc: SectionBrief?, withLeaveDialog: Boolean = RC.hasLeaveAppDialog) {

		// When parsing throws, the raw string is opened without the parser: behind the leave
		// dialog if withLeaveDialog is set, otherwise through ChromeTabUtils with the primary
		// colour. In either case the method returns without touching the fragment stack.
		val url = try {
			SchemeHandler.parseUrl(swc?.url)
		} catch (e: Exception) {

			swc?.url?.apply {

				if (withLeaveDialog) {
					navigateWithLeaveAppDialog(swc)
				} else {
					ChromeTabUtils.launch(this, appContext.getETColor(R.color.primaryEtColor))
				}
			}

			// url is null or throws error while it was parsing
			return
		}

		when {
			// The leave-dialog check runs before handleSpecials, so when the dialog is enabled, a
			// URL that SchemeHandler flags for the dialog never reaches special handling.
			withLeaveDialog && SchemeHandler.shouldShowLeaveDialog(url) -> {
				navigateWithLeaveAppDialog(swc)
			}
			// A true result means handleSpecials has already acted on the URL through this
			// controller, so nothing more is done here.
			SchemeHandler.handleSpecials(url, this) -> Unit
			else -> {

				val f = fragmentManager.findFragmentById(containerId)
				if (f?.javaClass != Fragment::class.java)
					fragmentManager?.beginTransaction()?.apply {

						// The fragment is built inside the transaction block. A null result
						// returns from navigate before replace or commit, so the screen stays
						// unchanged.
						val fragment = SchemeHandler.getSectionFragment(swc, url) ?: return
						replace(containerId, fragment)
						addToBackStack(null)
						commit()
					}
			}
		}
	}

	/**
	 * When getFragmentX yields no fragment for the dashboard_default_class resource, an
	 * ErrorFragment is shown instead, and that fallback gets no arguments bundle.
	 */
	fun navigateToDashboard(context: Context = appContext) {

		val fragment = context.getFragmentX(
			R.string.dashboard_default_class
		)?.apply {
			// Flags the dashboard with TOOLBAR_DONT_SHOW_BACK set to true. The transaction below
			// never adds it to the back stack, which makes it a root screen.
			arguments = Bundle().apply {
				putBoolean(TOOLBAR_DONT_SHOW_BACK, true)
			}
		} ?: ErrorFragment.newInstance()

		val trs = fragmentManager.beginTransaction()
		// isDashboardAdded looks up the "Dashboard" tag. commitNowAllowingStateLoss makes the swap
		// synchronous, and it still goes through after the activity state has been saved.
		trs.replace(containerId, fragment, "Dashboard")
		trs.commitNowAllowingStateLoss()
	}

	/**
	 * Clears the back stack and commits without addToBackStack, so Back does not step through
	 * earlier tabs. Selecting the tab whose fragment class is already shown does nothing.
	 */
	fun navigateToTabFragment(fragment: Fragment) {
		val fm = fragmentManager

		if (fm.findFragmentById(containerId)?.javaClass != fragment.javaClass) {

			fm.clearStack()

			fm.beginTransaction()?.apply {
				replace(containerId, fragment)
				commit()
			}
		}
	}

	/**
	 * Works like a tab switch: the stack is cleared and the tutorial replaces the content with no
	 * back-stack entry. Its fragment is created reflectively from the class.
	 */
	fun navigateToTutorial() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != TutorialTabFragment::class.java)
			fragmentManager.clearStack()?.apply {
				beginTransaction()?.apply {
					replace(
						containerId,
						TutorialTabFragment::class.java.newInstance()
					)
					commit()
				}
			}
	}

	/**
	 * This and the other navigateToX calls with the same shape skip the call when the container
	 * already shows that exact fragment class; otherwise they replace the content and push the
	 * change onto the back stack.
	 */
	fun navigateToDefects2() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != DefectsFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, DefectsFragment())
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * The guard compares against DefectsFragment, the same class the defects list uses, so this
	 * call does nothing while any DefectsFragment is in the container.
	 */
	fun navigateToDefect2(defect: Defect) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != DefectsFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(
					containerId,
					DefectsFragment.newInstance(defect)
				)
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToSettings() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != SettingsFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, SettingsFragment())
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToVideo() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != VideoFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, VideoFragment())
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToProfileNotVerified() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != ProfileFragmentEmailNotVerified::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, ProfileFragmentEmailNotVerified())
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * Opens the same screen as navigateToProfileNotVerified, but through
	 * newInstanceShouldLoadNewMplaCard. Because the guard only checks the class, a profile screen
	 * already shown is not replaced by this variant.
	 */
	fun navigateToProfileNotVerifiedLoadMplaCard() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != ProfileFragmentEmailNotVerified::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, ProfileFragmentEmailNotVerified.newInstanceShouldLoadNewMplaCard())
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToDebugIcon() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != DebugIconFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, DebugIconFragment())
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * This overload opens an existing EditorItem. The overload below opens a new item of itemType
	 * in sectionSlug, and both pass the optional categories map through.
	 */
	fun navigateToEditorItemFragment(item: EditorItem, categories: HashMap<String, String>?) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != EditorItemFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(
					containerId,
					EditorItemFragment.newInstance(item, categories)
				)
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToEditorItemFragment(
		itemType: ItemType,
		sectionSlug: String,
		categories: HashMap<String, String>?
	) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != EditorItemFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(
					containerId,
					EditorItemFragment.newInstance(itemType, sectionSlug, categories)
				)
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToDeparts(item: ItemFull) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != ListFragmentSimpleMHD::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(
					containerId,
					ListFragmentSimpleMHD.newInstance(item)
				)
				addToBackStack(null)
				commit()
			}
	}

	fun navigateToBookings(item: ItemFull) {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != BookingFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(
					containerId,
					BookingFragment.newInstance(item)
				)
				addToBackStack(null)
				commit()
			}
	}

	open fun navigateToSectionMapFragment(
		items: ArrayList<ItemFull>? = null,
		itemGuids: ArrayList<Long>? = null,
		sectionTitle: String,
		sectionColor: Int? = null,
		path: String? = null
	) {
		// c.useOldMapComponent picks the older map component (SectionMapFragmentOld), which takes
		// the same data.
		val fragment = if (c.useOldMapComponent)
			SectionMapFragmentOld.newInstance(items, itemGuids, sectionTitle, sectionColor, path = path)
		else
			SectionMapFragment.newInstance(
				items = items,
				itemGuids = itemGuids,
				title = sectionTitle,
				sectionColor = sectionColor,
				path = path
			)

		// The map, survey, section-pager and detail calls have no same-class guard, target
		// R.id.container directly and commit with state loss allowed. Repeated calls therefore
		// stack duplicate entries, and a commit still goes through after state save. Both map
		// variants share the "SectionMapFragment" tag.
		fragmentManager.beginTransaction().addToBackStack(null)
			.replace(
				R.id.container,
				fragment,
				"SectionMapFragment"
			)
			.commitAllowingStateLoss()
	}

	/**
	 * The survey screen is always given the primary colour, whatever the section's own colour is.
	 */
	fun navigateToSurveyDetailPribram(guid: Long) {
		fragmentManager.beginTransaction().addToBackStack(null)
			.replace(
				R.id.container,
				SurveyDetailFragment.newInstance(guid, appContext.getETColor(R.color.primaryEtColor)),
				"SurveyDetailFragment"
			)
			.commitAllowingStateLoss()
	}

	/**
	 * The pager gets the whole SectionFull together with the item guid, presumably so it opens on
	 * that item.
	 */
	open fun navigateToSectionViewPager(itemGuid: Long, section: SectionFull) {
		fragmentManager.beginTransaction().addToBackStack(null)
			.replace(
				R.id.container,
				SectionViewPagerFragment.newInstance(section, itemGuid),
				"SectionViewPagerFragment"
			)
			.commitAllowingStateLoss()
	}

	open fun navigateToDetail(
		item: ItemFull? = null,
		itemGuid: Long? = null,
		sectionColor: Int? = null,
		sharable: Boolean? = null
	) {
		// Without a sectionColor, the detail falls back to defaultSectionColor. The item and
		// itemGuid are both optional and are passed through unchanged.
		fragmentManager.beginTransaction().addToBackStack(null)
			.replace(
				R.id.container,
				DetailFragment.newInstance(item, itemGuid, sectionColor ?: etColor(R.color.defaultSectionColor), sharable),
				"DetailFragment"
			)
			.commitAllowingStateLoss()
	}

	/**
	 * Returns the container's current fragment when it is a BaseFragment, and null when the
	 * container is empty or holds another fragment type.
	 */
	val lastFragment get() =
		fragmentManager.findFragmentById(R.id.container) as? BaseFragment?


	fun navigateWithLeaveAppDialog(section: SectionBrief?) {
		// The "leave_dialog" tag lookup stops a second leave dialog from opening while one is
		// already showing.
		fragmentManager.apply {
			if (findFragmentByTag("leave_dialog") == null)
				LeaveAppDialogFragment.newInstance(section)
					.show(beginTransaction(), "leave_dialog")
		}
	}

	fun navigateWithExternalAppLeaveDialog(func: () -> Unit) {
		fragmentManager.apply {
			// Applies the same single-instance guard to the external-app dialog. func is handed to
			// the dialog unchanged.
			if (findFragmentByTag("external_leave_dialog") == null)
				LeaveExternalAppDialogFragment.newInstance(func)
					.show(beginTransaction(), "external_leave_dialog")
		}
	}

	fun navigateToRatingDialogFragment(etguid: String, iRefreshDelegate: IRefreshDelegate) {

		// The tag check returns before show, so a rating dialog that is already open keeps its
		// delegate and no second one appears.
		fragmentManager.beginTransaction().apply {

			// Prevent navigating again to diag fragment
			if (fragmentManager.findFragmentByTag("rating_dialog") != null)
				return

			RatingDialogFragment.newInstance(etguid, iRefreshDelegate)
				.show(this, "rating_dialog")
		}
	}

	fun navigateToMpRatingDialogFragment(etguid: Long, iRefreshDelegate: IMpRefreshDelegate) {

		// Uses the same early return as the rating dialog, but under its own "mp_rating_dialog"
		// tag, so the two kinds of rating dialog can be open at the same time.
		fragmentManager.beginTransaction().apply {

			// Prevent navigating again to diag fragment
			if (fragmentManager.findFragmentByTag("mp_rating_dialog") != null)
				return

			MpRatingDialogFragment.newInstance(etguid, iRefreshDelegate)
				.show(this, "mp_rating_dialog")
		}
	}


	fun navigateSettingsLocalizedNotifDialogFragment(delegate: ISettingsLocalizedNotifDialogFragment) {

		// Uses the same single-instance guard under the "notif_dialog" tag.
		fragmentManager.beginTransaction().apply {

			// Prevent navigating again to diag fragment
			if (fragmentManager.findFragmentByTag("notif_dialog") != null)
				return

			SettingsLocalizedNotifDialogFragment.newInstance()
				.apply{
					// this@apply binds to the innermost apply, which is the new dialog, so the
					// parameter is stored in the dialog's delegate property.
					this@apply.delegate = delegate
				}
				.show(this, "notif_dialog")
		}
	}

	fun navigateToDevDialogFragment(iDevModeDelegate: IDevModeDelegate, importerVersion: String, importerUrl: String, activity: MainActivity? = null) {

		fragmentManager.beginTransaction().apply {

			// an already shown dialog is replaced by a fresh one
			fragmentManager.findFragmentByTag("debug_dialog")?.let {
				(it as DevDialogFragment).dismiss()
			}

			// versionInfo is used twice: as the first text widget and as the start of the dialog
			// message. The message also gets the OneSignal user id, which Kotlin string templates
			// render as "null" when there is no device state.
			val versionInfo = "" +
					"Verze: ${Platform.getAppVersionName()} (${Platform.getAppVersionCode()})" +
					"\nAndroid SDK: ${Build.VERSION.SDK_INT}" +
					"\nModel: ${Build.MODEL}" +
					"\nHardware: ${Build.HARDWARE}" +
					"\nRoom DB: 79" +
					"\nImporter DB: $importerVersion" +
					"\nRemote Config: ${RemoteConfig.getConfigVersion()}"
			val message = versionInfo +
					"\nOneSignalUserId: ${OneSignal.getDeviceState()?.userId}"

			DevDialogFragment.newInstance("Info", message, iDevModeDelegate,
				arrayListOf(
					TextWidget().apply {
						setText(versionInfo)
						setPadding(0)
					},

					TextWidget().apply {
						// Shows the stored instance name, or "-" when none is set. Tapping it
						// opens an input dialog only when an activity was passed in.
						setText("Název zařízení: " + (CityguidePrefs.instanceName ?: "-"))
						setPadding(0)
						setOnClickListener {
							activity?.apply {
								val input = EditText(activity)
								input.layoutParams = LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT
								)
								input.setPadding(24.getDp, 16.getDp, 24.getDp, 16.getDp)
								input.setText(CityguidePrefs.instanceName)

								val builder = AlertDialog.Builder(activity)
								builder.setTitle("Zadejte název")
								builder.setView(input)
								// OK stores the entered name, calls
								// PushNotificationService.callUpdate and reopens this dev dialog
								// so the new name appears. Cancel only closes the input dialog.
								builder.setPositiveButton(appContext.getString(R.string.ok)) { _, _ ->
									CityguidePrefs.instanceName = input.text.toString()
									PushNotificationService.callUpdate()

									navigateToDevDialogFragment(iDevModeDelegate, importerVersion, importerUrl, this)
								}
								builder.setNegativeButton(appContext.getString(R.string.cancel)) { _, _ -> }

								builder.show()

								// Focus is requested after show so the text field is active when
								// the dialog appears.
								input.requestFocus()
							}
						}
					}
				),
				arrayListOf(
					TextWidget().apply {
						setText("Importer URL: $importerUrl")
						setPadding(0)
					},

					ButtonWidget().apply {
						setPadding(8.getDp, 8.getDp, 0, 0)
						setText("update Instance Id".uppercase())
						setTextColor(R.color.white)
						setGravity(Gravity.CENTER)
						// This button calls PushNotificationService.callUpdate without changing
						// the stored instance name.
						setOnClickListener { PushNotificationService.callUpdate() }

						setBackgroundButtonColorRes(R.color.colorPrimary)
					}
				)
							).show(this, "debug_dialog")
		}
	}

	fun navigateToLogger() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != LoggerFragment::class.java)
			fragmentManager?.beginTransaction()?.apply {
				replace(containerId, LoggerFragment())
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * True while the manager holds any fragment tagged "Dashboard", as set by navigateToDashboard.
	 */
	fun isDashboardAdded(): Boolean {
		return fragmentManager.findFragmentByTag("Dashboard") != null
	}

	/**
	 * Searches every fragment the manager holds, not only the container, and returns the first
	 * ProfileFragmentEmailNotVerified or null.
	 */
	fun geProfileFragment(): ProfileFragmentEmailNotVerified? {
		return (fragmentManager.fragments?.firstOrNull {
			it is ProfileFragmentEmailNotVerified
		}) as? ProfileFragmentEmailNotVerified
	}

	fun clearBackstack() {
		fragmentManager?.apply {
			// Runs the same stack clearing used by tab and tutorial switches, but leaves the
			// container's current content as it is.
			clearStack()
		}
	}

	// The dashboards' toolbar items and tiles.

	/** An action bar control opens its link. */
	fun openControl(control: Control) {
		// A control without a URL does nothing. One with a URL takes the string path of navigate.
		control.url?.let { navigate(it) }
	}

	fun openSection(section: SectionBrief) {
		navigate(section)
	}

	fun navigate(swc: SectionWithControls?) {
		// A null wrapper or a null section is forwarded as a null brief.
		navigate(swc?.section)
	}

	/** A section without its controls opens as a brief of it. */
	fun navigate(section: Section?) {
		// Builds a fresh brief by copying the guid first and then calling updateFrom, so the brief
		// goes through the same link handling as any other section.
		navigate(section?.let { s -> SectionBrief().also { it.guid = s.guid; it.updateFrom(s) } })
	}

	/**
	 * Opens a new search screen unless a SearchListFragment is already shown, and pushes it onto
	 * the back stack.
	 */
	fun navigateToSearch() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != SearchListFragment::class.java)
			fragmentManager.beginTransaction().apply {
				replace(containerId, SearchListFragment())
				addToBackStack(null)
				commit()
			}
	}

	/**
	 * Uses the same guard-replace-push pattern for ProfileFragment2, which is a different class
	 * from the not-verified profile screen.
	 */
	fun navigateToProfile2() {
		val f = fragmentManager.findFragmentById(containerId)
		if (f?.javaClass != ProfileFragment2::class.java)
			fragmentManager.beginTransaction().apply {
				replace(containerId, ProfileFragment2())
				addToBackStack(null)
				commit()
			}
	}

}
