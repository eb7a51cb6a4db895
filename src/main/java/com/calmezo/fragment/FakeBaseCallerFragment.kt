/*
 * Shows a list of fake callers for one gender and starts a fake voice or video call for the one
 * the user picks, either right away or after a delay. Locally added callers that pass
 * filterValidCallers are loaded first, and callers fetched through FakeBaseCallerViewModel are
 * then appended to the same list. Tapping a row saves that caller to FakeCallPrefs under
 * "fake_call_clicked_model" and opens BottomCallScreen. Call requests then arrive through the
 * activity-scoped FakeShareViewModel with a delay in seconds, and the code reads the saved caller
 * back from preferences. A positive delay schedules an exact alarm to FakeCallTimerReceiver and
 * sends the task to the back. A zero delay navigates straight to the call page.
 */
package com.calmezo.fragment

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.R
import com.calmezo.activity.FakeMainActivity
import com.calmezo.adapter.FakeCallerAdapter
import com.calmezo.databinding.FakePopupLayoutBinding
import com.calmezo.dialog.BottomCallScreen
import com.calmezo.helper.FakeCallPrefs
import com.calmezo.helper.ResourceStatus
import com.calmezo.model.FakeCallerModel
import com.calmezo.receiver.FakeCallTimerReceiver
import com.calmezo.utils.filterValidCallers
import com.calmezo.utils.hasFrontCamera
import com.calmezo.utils.showAlert
import com.calmezo.utils.showToast
import com.calmezo.viewmodel.FakeAddCallerViewModel
import com.calmezo.viewmodel.FakeBaseCallerViewModel
import com.calmezo.viewmodel.FakeShareViewModel
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder

@Suppress("IMPLICIT_CAST_TO_ANY")
internal abstract class FakeBaseCallerFragment : Fragment(R.layout.fragment_fake_base_caller) {

    /**
     * Fragment-scoped; supplies the callers fetched for this page's gender.
     */
    private val viewModel by viewModels<FakeBaseCallerViewModel>()
    /**
     * Fragment-scoped; supplies the callers the user added locally.
     */
    private val addCallerViewModel by viewModels<FakeAddCallerViewModel>()
    /**
     * Activity-scoped, so every caller page observes the same call-click events.
     */
    private val shareViewModel by activityViewModels<FakeShareViewModel>()

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var fakeAdapter: FakeCallerAdapter

    /**
     * Holds the local callers first and the fetched callers after them; it is passed to the
     * adapter on each successful fetch.
     */
    private var totalCallerList = mutableListOf<FakeCallerModel>()
    private var curModel: FakeCallerModel? = null
    /**
     * Read from FakeCallPrefs only in onViewCreated, so a checkbox change in the popup takes
     * effect the next time the view is created.
     */
    private var isPopupVisible: Boolean = false
    /**
     * Set by the share observers just before a call is started; both the popup text and the alarm
     * delay use it.
     */
    private var delaySeconds: Int = 0

    private lateinit var rootBaseCall: RelativeLayout

    /**
     * Each subclass returns the gender used to query both local and fetched callers.
     */
    abstract fun getCallerGender(): String

    private fun adapterClicked(curModel: FakeCallerModel) {
        this.curModel = curModel

        activity?.run {
            if (!AdUtils.isActivityAlive(this)) return@run

            // commitAllowingStateLoss lets the sheet be added even after the activity has saved
            // its state, where a plain commit would throw.
            supportFragmentManager.beginTransaction().add(BottomCallScreen().apply {
                arguments = bundleOf(
                    "profile_url" to curModel.profileUrl,
                    "first_name" to curModel.firstName,
                    "last_name" to curModel.lastName,
                )
            }, "fake_bottom_tag").commitAllowingStateLoss()
        }
    }


    /**
     * Video calls need a front camera, so this check runs only on the video path; the voice
     * observer skips it.
     */
    private fun checkCameraAndStartTimer(isShortVideo: Boolean) {
        context?.let { notNullContext ->
            val isFrontCameraAvailable = notNullContext.hasFrontCamera()
            if (!isFrontCameraAvailable) {
                (activity as FakeMainActivity?)?.run {
                    val text = getString(R.string.fake_no_front_camera)
                    showAlert(text)
                }
                return
            }
            // The caller saved by the adapter click is read back here. A missing key gives null
            // JSON, Gson then returns null, and no call is started.
            val json = FakeCallPrefs.getPrefs()
                .getString("fake_call_clicked_model", null)
            val model = GsonBuilder().create().fromJson(json, FakeCallerModel::class.java)
            // When the popup is enabled, the call only starts after the user taps "Got it",
            // through DelayedCallStarter.
            if (isPopupVisible) {
                // pop up is visible
                showPopUp(DelayedCallStarter(model, this, isShortVideo))
            } else {
                model?.let { startCallTimer(it, isVoice = false, isShortVideo = isShortVideo) }
            }
        }


    }

    /**
     * The popup text shows the current delaySeconds value.
     */
    private fun showPopUp(popupDismissListener: PopupDismissListener) {
        // The popup reports its dismissal through the listener, so the caller decides what starts
        // afterwards.
        val activity = activity as FakeMainActivity? ?: return
        val popupLayout = FakePopupLayoutBinding.inflate(activity.layoutInflater, null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(popupLayout.root)
            .create()
        dialog.show()
        // The format argument is the current delay, so with delaySeconds = 15 the text shows "15".
        popupLayout.textInfo.text =
            String.format(
                resources.getString(
                    R.string.fake_popup_text
                ), "$delaySeconds"
            )
        // A checked box stores false, which turns the popup off for later views.
        popupLayout.popupCheckBox.setOnCheckedChangeListener { _, isChecked ->
            FakeCallPrefs.setShowPopup(!isChecked)
        }
        popupLayout.textGotIt.setOnClickListener {
            dialog.dismiss()
            popupDismissListener.onDismiss()
        }
    }

    /**
     * Only a positive delay takes the alarm path; a delay of zero or less opens the call page at
     * once.
     */
    fun startCallTimer(model: FakeCallerModel, isVoice: Boolean, isShortVideo: Boolean = false) {
        val activity = activity as FakeMainActivity? ?: return
        if (delaySeconds > 0) {
            // The receiver can only read the caller and the short-video flag from preferences,
            // because the activity is finished before the alarm fires.
            FakeCallPrefs.saveObject(model, "fake_start_timer_model")
            FakeCallPrefs.saveObject(isShortVideo, "fake_is_short_video")
            activity.finish()
            activity.moveTaskToBack(true)
            val myIntent = Intent(context, FakeCallTimerReceiver::class.java).apply {
                putExtra("fake_configure", activity.fakeConfigure)
            }
            if (isVoice) {
                "fake_open_voice_call".showToast()
                myIntent.putExtra(
                    "fake_start_timer_receiver",
                    "fake_open_voice_call"
                )
            } else {
                "fake_open_video_call".showToast()
                myIntent.putExtra(
                    "fake_start_timer_receiver",
                    "fake_open_video_call"
                )
            }

            // The fixed request code and FLAG_UPDATE_CURRENT make every scheduling reuse one
            // PendingIntent, so a new alarm replaces a pending one. FLAG_IMMUTABLE is only added
            // from API 23, where the constant exists.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                96208,
                myIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )

            val alarmManager = getActivity()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // For example, delaySeconds = 10 gives a trigger time 10000 ms after the current
            // wall-clock time.
            val triggerTime = (delaySeconds * 1000) + System.currentTimeMillis()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            } else {
                // From API 23 this variant is used so the alarm can still fire while the device is
                // idle.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            }
        } else {
            if (isVoice) {
                activity.navigateVoicePage(model)
            } else {
                activity.navigateVideoPage(model, isShortVideo)
            }
        }
    }

    private fun subscribeShareObservers() {
        shareViewModel.run {
            getVideoCallClicked().observe(viewLifecycleOwner) { dataModel ->
                dataModel ?: return@observe
                // A value of -1 is ignored and leaves delaySeconds unchanged.
                if (dataModel.seconds == -1) return@observe
                // Every page shares this view model; only the shown (resumed) page starts the call.
                if (!isResumed) return@observe

                val activity = activity as FakeMainActivity? ?: return@observe

                // The delay is stored before either branch, because checkCameraAndStartTimer and
                // the popup both read the field.
                delaySeconds = dataModel.seconds
                if (dataModel.needsRewardedAd) {
                    // After the rewarded ad, the callback's flag is inverted to choose a short
                    // video, instead of using the event's isShortVideo value.
                    activity.showRewardedAds {
                        checkCameraAndStartTimer(isShortVideo = !it)
                    }
                } else
                    checkCameraAndStartTimer(isShortVideo = dataModel.isShortVideo)
            }
            // The voice path mirrors the video path but takes a bare seconds value and skips the
            // camera and ad steps.
            getVoiceCallClicked().observe(viewLifecycleOwner) { seconds ->
                if (seconds == null) return@observe
                if (seconds == -1) return@observe
                if (!isResumed) return@observe

                delaySeconds = seconds
                val json = FakeCallPrefs.getPrefs()
                    .getString("fake_call_clicked_model", null)
                val model = GsonBuilder().create().fromJson(json, FakeCallerModel::class.java)

                if (isPopupVisible) {
                    showPopUp(object : PopupDismissListener {
                        override fun onDismiss() {
                            model?.let {
                                startCallTimer(it, isVoice = true)
                            }
                        }
                    })
                } else {
                    model?.let { startCallTimer(it, isVoice = true) }
                }
            }
        }
    }

    private fun updateList() {
        // Re-requests the local callers on every call; the observer below is only registered the
        // first time.
        addCallerViewModel.getAllAddedCallersByGender(getCallerGender())
        // One observer per view; later updates only ask again.
        if (addCallerViewModel.getAddedCallersByGender().hasObservers()) return

        addCallerViewModel.getAddedCallersByGender().observe(viewLifecycleOwner) { callerList ->
            if (callerList == null) return@observe
            // Clearing and refilling with local callers before fetching keeps the local callers at
            // the head of the list.
            totalCallerList.clear()
            totalCallerList.addAll(filterValidCallers(callerList))
            getCallersFromApi()
        }
    }

    private fun getCallersFromApi() {
        viewModel.getFakeCallers(getCallerGender())
        if (viewModel.getCallerList().hasObservers()) return
        viewModel.getCallerList().observe(viewLifecycleOwner) {
            // When take() yields null, the observer returns here, so the !! below never sees null.
            val resource = it.take().also { response ->
                if (response == null) return@observe
            }
            when (resource!!.status) {
                ResourceStatus.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }

                ResourceStatus.SUCCESS -> {
                    val list = resource.data ?: return@observe
                    // Fetched callers are appended after the local ones already in the list.
                    totalCallerList.addAll(list)
                    fakeAdapter.run {
                        setData(totalCallerList)
                        progressBar.visibility = View.GONE
                    }

                }

                ResourceStatus.ERROR -> {
                    progressBar.visibility = View.VISIBLE
                    resource.message!!.showToast()
                }

                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_circular)
        recyclerView = view.findViewById(R.id.fake_recycler_view)
        rootBaseCall = view.findViewById(R.id.root_base_call)

        // Read once per view; see the isPopupVisible field.
        isPopupVisible = FakeCallPrefs.getShowPopup()

        // The click saves the caller before the ad runs, so later call requests can read it from
        // preferences even if the sheet is dismissed.
        fakeAdapter = FakeCallerAdapter {
            val activity = activity as FakeMainActivity? ?: return@FakeCallerAdapter
            FakeCallPrefs.saveObject(it, "fake_call_clicked_model")
            activity.showAds {
                adapterClicked(it)
            }

            val input = bundleOf(
                "name" to "${it.firstName} ${it.lastName}",
                "gender" to it.gender,
            )
            // Logs the full name and gender of the tapped caller.
            FirebaseAnalytics.getInstance(activity).logEvent("celeb_selected", input)
        }
        recyclerView.run {
            val divider = context.run {
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            }
            ContextCompat.getDrawable(view.context, R.drawable.fake_rv_divider)?.let { drawable ->
                divider.setDrawable(drawable)
            }
            // The RecyclerView's own size does not depend on its content, so it can skip
            // re-measuring when items change.
            setHasFixedSize(true)
            adapter = fakeAdapter
            addItemDecoration(divider)
        }
        // Each change to the full set of added callers reloads this page's list through
        // updateList.
        addCallerViewModel.getAllAddedCallers()
            .observe(viewLifecycleOwner) {
                updateList()
            }

        // Subscribed last, once the adapter and views are ready for any event already held in the
        // shared view model.
        subscribeShareObservers()
    }

    /**
     * Popup dismiss interface
     */
    interface PopupDismissListener {
        /**
         * Called after the popup is dismissed with "Got it".
         */
        fun onDismiss()
    }

    /**
     * Start call timer after dismissing the popup
     * @param model [FakeCallerModel]
     * @param isShortVideo Boolean
     */
    private class DelayedCallStarter(
        private val model: FakeCallerModel?,
        private val fragment: FakeBaseCallerFragment,
        private val isShortVideo: Boolean,
    ) : PopupDismissListener {
        /**
         * A null model, from missing saved JSON, starts no call.
         */
        override fun onDismiss() {
            model?.let {
                fragment.startCallTimer(it, isVoice = false, isShortVideo = isShortVideo)
            }
        }
    }
}
