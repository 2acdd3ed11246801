/*
 * Shows one survey as a paged flow: an intro page, one page per question and a summary page with a
 * send button, all hosted in a view pager inside this fragment. The survey comes in through the
 * fragment arguments and is pushed into a fragment-scoped view model together with an answer list.
 * That answer list is rebuilt from saved instance state or from stored incomplete answers.
 * Observers on the view model build the pager once and keep the send button enabled only while
 * every question passes the view model's required check. Back navigation either closes a
 * geolocation map child, asks whether to keep unsent answers, or leaves directly once the survey
 * is sent or already answered.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.Survey2Repository
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.Survey2Prefs
import cz.jalmevel.cityguide.view.CustomViewPager
import cz.jalmevel.cityguide.viewModel.Survey2DetailViewModel
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.hideSoftKeyboard2
import cz.jalmevel.et_kutils.next
import cz.jalmevel.et_kutils.previous
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.showYesNoDialog
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.network.vo.observeOnceWhenFinished
import cz.jalmevel.et_kutils.tickets.BaseError
import cz.jalmevel.et_kutils.tickets.Survey2
import cz.jalmevel.et_kutils.tickets.Survey2AnswerData

class Survey2Fragment: BaseFragment() {

    companion object {

        const val SURVEY = "SURVEY"

        /**
         * Stores the survey as a parcelable under SURVEY; onCreate reads it back, and without it
         * nothing is posted to the view model.
         */
        fun newInstance(survey: Survey2): Survey2Fragment {
            val f = Survey2Fragment()
            val args = Bundle()
            args.putParcelable(SURVEY, survey)
            f.arguments = args
            return f
        }
    }

    /**
     * Scoped to this fragment, so the survey and answers live as long as the fragment does and
     * survive configuration changes.
     */
    val survey2DetailViewModel by lazy {
        ViewModelProvider(this).get(Survey2DetailViewModel::class.java)
    }

    /**
     * Set only after a confirmed successful send, so that onBackPressed leaves instead of offering
     * to save the answers.
     */
    var successfullySend = false

    var viewPagerAdapter: Survey2FragmentPagerAdapter? = null

    /**
     * Toolbar title for the intro page, used again when returning from the geolocation child or
     * paging back to the first page.
     */
    override var sectionTitle: String = "Úvod"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("XXXX onCreate")
        arguments?.getParcelable<Survey2>(SURVEY)?.let { s ->
            println("XXXX onCreate SURVEY ID ${s.id}")
            // The survey is posted before the answers, so by the time the answers observer runs,
            // survey2.value is already set for its required checks.
            survey2DetailViewModel.survey2.postValue(s)

            // Answers kept in onSaveInstanceState take precedence over stored incomplete answers,
            // so edits made before a recreation are not replaced.
            val answers = if (savedInstanceState != null && savedInstanceState.containsKey("answers")) {
                savedInstanceState.getParcelableArrayList<Survey2AnswerData>("answers")
            }
            else {
                // Prefill answers from a previously saved incomplete survey
                val inCompleteSurvey = Survey2Prefs.getInCompleteSurvey2(s.id)
                // Builds one answer per question, keyed by question id, and copies the fields of a
                // stored answer with the same id; questions without one get empty fields and
                // otherTextChecked false.
                s.questions?.map {
                    Survey2AnswerData().apply {
                        id = it.id
                        val ans = inCompleteSurvey?.find { it.id == this.id }
                        choices = ans?.choices
                        otherTextAns = ans?.otherTextAns
                        otherTextChecked = ans?.otherTextChecked ?: false
                        otherText = ans?.otherText
                        number = ans?.number
                        text = ans?.text
                    }
                }
            }

            survey2DetailViewModel.survey2Answers?.postValue(answers?.toMutableList())
        }

        // LiveData delivers to this observer only once the fragment is started, after onCreateView
        // has inflated the layout that showData looks up.
        survey2DetailViewModel?.survey2?.let { liveData ->
            liveData.observe(this, {
                showData(it)
            })
        }

        survey2DetailViewModel?.survey2Answers?.let {
            // Runs on every answer change and checks each question index. For example, with three
            // questions where index 1 fails isRequiredAndFilled, the button is disabled and drawn
            // at 0.25 alpha.
            it.observe(this, {
                var enable = true
                survey2DetailViewModel.survey2.value?.questions?.let { list ->
                    for (i in list.indices) {
                        if (!survey2DetailViewModel.isRequiredAndFilled(i)) {
                            enable = false
                        }
                    }
                }

                requireView().findViewById<AppCompatButton>(R.id.sendButton).apply {
                    isEnabled = enable
                    if (isEnabled) {
                        alpha = 1f
                    }
                    else {
                        alpha = 0.25f
                    }
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        survey2DetailViewModel.survey2Answers.value?.let {
            // Copied into an ArrayList because the bundle needs one; onCreate reads it under the
            // same "answers" key.
            outState.putParcelableArrayList("answers", ArrayList(it))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed(): Boolean {
        // Sent or already answered surveys leave through the activity's back stack, with no save
        // prompt.
        if (successfullySend || "answered" == survey2DetailViewModel.survey2.value?.answerStatus) {
            activity?.supportFragmentManager?.popBackStack()
        } else {

            // No child back stack entries means the geolocation map is not open, so leaving the
            // survey goes through the save prompt.
            if (childFragmentManager.backStackEntryCount < 1) {

                showNoCompleteDialog()
                return false

            }
            else {

                // The map child was added with the buttons hidden, so they are shown again and the
                // next button text is refreshed before the child is popped.
                requireView().findViewById<LinearLayoutCompat>(R.id.buttonsLinearLayout).visible(true)

                renderTextOfNextButton()

                (activity as? MainActivity)?.showToolbar(title = sectionTitle, showBack = true)

                childFragmentManager.popBackStack()

                return false

            }

        }
        // False is returned on every path; the fragment does all the back handling itself.
        return false
    }

    private fun showNoCompleteDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("Uložit anketu")
            builder.setMessage(getAppContext().getString(cz.jalmevel.et_kutils.R.string.save_defect_message_kutils))
            // Saving stores the current answers under the survey id, which onCreate later uses to
            // prefill the answers; both buttons then leave via the parent manager.
            builder.setPositiveButton(getAppContext().getString(cz.jalmevel.et_kutils.R.string.save_kutils)) { _, _ ->
                survey2DetailViewModel.survey2Answers.value?.let { answers ->
                    survey2DetailViewModel.survey2.value?.id?.let { surveyId ->
                        Survey2Prefs.setInCompleteSurvey2(surveyId, answers)
                    }
                }
                parentFragmentManager.popBackStackImmediate()
            }
            builder.setNegativeButton(getAppContext().getString(cz.jalmevel.et_kutils.R.string.dont_save_kutils)) { _, _ ->
                parentFragmentManager.popBackStackImmediate()
            }
            builder.create().show()
        }

    }

    override fun prepareNavigation(activity: FragmentActivity) {
        (activity as? MainActivity)?.showToolbar(title = sectionTitle, showBack = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_survey2_detail, container, false)
    }

    fun showData(survey: Survey2) {
        // Page 0 is the intro and pages 1 to n map to question indices 0 to n-1, so the page
        // number minus one is the question index.
        requireView().findViewById<AppCompatButton>(R.id.nextButton).setOnClickListener {
            val s = survey2DetailViewModel.survey2.value

            (context as? MainActivity)?.let { activity ->
                activity.hideSoftKeyboard2()
            }

            view?.findViewById<CustomViewPager>(R.id.viewPager)?.let { viewPager ->
                val pos = viewPager.currentItem
                if (pos != 0 && pos != viewPagerAdapter?.count) {

                    // A required question that is still empty asks for confirmation before moving
                    // on, except in a survey that is already answered.
                    if (!survey2DetailViewModel.isRequiredAndFilled(pos-1) && "answered" != survey2DetailViewModel.survey2.value?.answerStatus) {

                        context?.let { ctx ->
                            ctx.showYesNoDialog("Povinná otázka", "Tato otázka je nevyplněná, opravdu chcete přejít na další otázku?", { _, _ ->
                                view?.findViewById<CustomViewPager>(R.id.viewPager)?.let { vP ->
                                    vP.next()
                                }
                            })
                        }

                    }
                    else {

                        view?.findViewById<CustomViewPager>(R.id.viewPager)?.let { vP ->
                            vP.next()
                        }

                    }

                    return@setOnClickListener
                }

                // Only reached from the intro page. A geolocated survey that is not unlocked and
                // whose id is not yet in openedGeolocationSurvey opens the map first instead of
                // paging.
                if (s?.isGeolocated == true && !s.geolocationUnlocked && !CityguidePrefs.openedGeolocationSurvey.contains(survey2DetailViewModel.survey2.value?.id)) {

                    requireView().findViewById<LinearLayoutCompat>(R.id.buttonsLinearLayout).visible(false)

                    showGeolocationFragment()

                } else {

                    view?.findViewById<CustomViewPager>(R.id.viewPager)?.let { vP ->
                        vP.next()
                    }

                }
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.previousButton).setOnClickListener {
            (context as? MainActivity)?.let { activity ->
                activity.hideSoftKeyboard2()
            }

            view?.findViewById<CustomViewPager>(R.id.viewPager)?.let { vP ->
                vP.previous()
            }
        }

        view?.findViewById<AppCompatButton>(R.id.sendButton)?.setOnClickListener {
            (context as? MainActivity)?.let { activity ->
                activity.hideSoftKeyboard2()
            }

            sendAnswer()
        }

        // The adapter and page listener are created only on the first call; later calls reuse the
        // existing adapter and only set it on the pager again.
        if (viewPagerAdapter == null) {

            val fragments = ArrayList<BaseFragment>()

            // Intro page, one page per question, summary page at the end
            fragments.add(Survey2PageFragment.newInstance(null, true, false))

            survey.sortedQuestion?.let {
                for (i in it.indices) {
                    val f = Survey2PageFragment.newInstance(i)
                    fragments.add(f)
                }
            }

            // The adapter holds this same list object, so the summary page added next is still
            // counted. For example, three questions give five pages: intro 0, questions 1 to 3 and
            // summary 4.
            viewPagerAdapter = Survey2FragmentPagerAdapter(childFragmentManager, fragments)

            fragments.add(Survey2PageFragment.newInstance(null, false, true))

            // maxSize is the summary page index, which renderButtons uses to show the send button.
            renderButtons(0, fragments.size-1)

            requireView().findViewById<CustomViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    when {
                        position == 0 -> (activity as? MainActivity)?.showToolbar(title = sectionTitle, showBack = true)
                        position== fragments.size-1 -> (activity as? MainActivity)?.showToolbar(title = "Souhrn", showBack = true)
                        // Question pages show their place among questions only. With five pages,
                        // page 2 reads "2/3", because the size minus two excludes the intro and
                        // summary pages.
                        position> 0 -> (activity as? MainActivity)?.showToolbar(title = "${position}/${fragments.size-2}", showBack = true)
                    }
                    renderButtons(position, fragments.size-1)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

        }

        view?.findViewById<CustomViewPager>(R.id.viewPager)?.setSwipeEnabled(false)

        view?.findViewById<CustomViewPager>(R.id.viewPager)?.adapter = viewPagerAdapter
    }

    /**
     * Added to the child back stack so that onBackPressed sees an entry and handles closing the
     * map instead of prompting to save.
     */
    fun showGeolocationFragment() {
        val pageFragment = Survey2GeolocationMapFragment.newInstance()
        childFragmentManager.beginTransaction()
                .add(cz.jalmevel.et_kutils.R.id.containerCoordinatorLayout, pageFragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * The intro page shows only the next button, with its text from renderTextOfNextButton; the
     * summary page shows previous and send; question pages show next and previous.
     */
    fun renderButtons(position: Int, maxSize: Int) {
        when (position) {
            0 -> {
                renderTextOfNextButton()
                requireView().findViewById<AppCompatButton>(R.id.nextButton).visible(true)
                requireView().findViewById<AppCompatButton>(R.id.previousButton).visible(false)
                requireView().findViewById<AppCompatButton>(R.id.sendButton).visible(false)
            }

            maxSize -> {
                requireView().findViewById<AppCompatButton>(R.id.nextButton).visible(false)
                requireView().findViewById<AppCompatButton>(R.id.previousButton).visible(true)
                requireView().findViewById<AppCompatButton>(R.id.sendButton).visible(true)
            }

            else -> {
                requireView().findViewById<AppCompatButton>(R.id.nextButton).text = "Další"
                requireView().findViewById<AppCompatButton>(R.id.nextButton).visible(true)
                requireView().findViewById<AppCompatButton>(R.id.previousButton).visible(true)
                requireView().findViewById<AppCompatButton>(R.id.sendButton).visible(false)
            }
        }

        // Applied after the position cases so that an answered survey never shows the send button
        // on any page.
        if ("answered" == survey2DetailViewModel.survey2.value?.answerStatus) {
            requireView().findViewById<AppCompatButton>(R.id.sendButton).visible(false)
        }
    }

    fun renderTextOfNextButton() {
        // Uses the same condition as the intro page's next click, so the label says the location
        // must be checked exactly when that click opens the map. The !! is evaluated only after
        // isGeolocated was true, which needs a non-null survey.
        if (survey2DetailViewModel.survey2.value?.isGeolocated == true && !survey2DetailViewModel.survey2.value?.geolocationUnlocked!!  && !CityguidePrefs.openedGeolocationSurvey.contains(survey2DetailViewModel.survey2.value?.id)) {
            requireView().findViewById<AppCompatButton>(R.id.nextButton).text = "Ověřit polohu"
        } else {
            requireView().findViewById<AppCompatButton>(R.id.nextButton).text = "Spustit"
        }
    }

    /**
     * Takes a question index and moves the pager to that question's page; index 0 goes to page 1,
     * just after the intro.
     */
    fun goOnIndex(index: Int) {
        requireView().findViewById<CustomViewPager>(R.id.viewPager).currentItem = index+1
    }

    fun sendAnswer() {
        // Nothing is sent until the answers list has been posted.
        val survey2Answers = survey2DetailViewModel.survey2Answers.value ?: return
        val surveyId = survey2DetailViewModel.survey2.value?.id ?: ""

        // Checked answers get their free text copied into otherTextAns, in the same list objects
        // the view model holds, before sending.
        survey2Answers.forEach { answer ->

            if (answer.otherTextChecked) {
                answer.otherTextAns = answer.otherText
            }

        }

        // Waits until the request has finished and only handles that result once. LOADING shows
        // the overlay, and any other status hides it before the result is shown.
        Survey2Repository.sendAnswer(survey2Answers, surveyId).observeOnceWhenFinished(this) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                else -> {

                    hideLoading()

                    if (res.status == Status.SUCCESS) {

                        context?.let { ctx ->
                            ctx.showOkDialog("Odesláno", "Anketa je úspěšně odeslána.") { _, _ ->
                                successfullySend = true
                                // Stored incomplete answers are replaced with an empty list, so
                                // reopening the survey starts without them. The following
                                // onBackPressed leaves directly because successfullySend is now
                                // true.
                                Survey2Prefs.setInCompleteSurvey2(surveyId, mutableListOf())
                                onBackPressed()
                            }
                        }

                    } else {

                        context?.let { ctx ->
                            ctx.showOkDialog((res.data as? BaseError)?.title ?: "Chyba", (res.data as? BaseError)?.msg ?: "Neznámá chyba")
                        }

                    }

                }
            }
        }
    }

    fun showLoading() {
        view?.findViewById<FrameLayout>(R.id.fl_loading)?.apply { visible(true) }
    }

    fun hideLoading() {
        view?.findViewById<FrameLayout>(R.id.fl_loading)?.apply { visible(false) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serves the fragments built in showData by position and takes its count from the size of that
     * list.
     */
    class Survey2FragmentPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<BaseFragment>
    ): FragmentStatePagerAdapter(fragmentManager){

        override fun getItem(position: Int) = fragments[position]

        override fun getCount()  = fragments.size

    }
}
