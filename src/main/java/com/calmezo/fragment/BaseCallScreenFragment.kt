package com.calmezo.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calmezo.R
import com.calmezo.model.FakeCallerModel
import com.calmezo.viewmodel.FakeShareViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * The incoming call both call screens share: the caller's picture, background and name, the
 * ringing, decline and the call-time counter.
 */
abstract class BaseCallScreenFragment : Fragment() {
    abstract val layout: Int
    abstract val curModel: FakeCallerModel

    protected val shareViewModel by activityViewModels<FakeShareViewModel>()

    protected lateinit var imageAccept: ImageView
    protected lateinit var imageDecline: ImageView
    protected lateinit var textCallerName: TextView
    protected lateinit var imageBg: ImageView
    protected lateinit var imageCaller: ImageView
    protected lateinit var textCounter: TextView

    private var ringtone: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageAccept = view.findViewById(R.id.image_accept)
        imageDecline = view.findViewById(R.id.image_decline)
        textCallerName = view.findViewById(R.id.text_caller_name)
        imageBg = view.findViewById(R.id.image_bg)
        imageCaller = view.findViewById(R.id.image_caller)
        textCounter = view.findViewById(R.id.text_counter)

        textCallerName.text = "${curModel.firstName} ${curModel.lastName}"
        Glide.with(this).load(curModel.bgUrl).into(imageBg)
        Glide.with(this).load(curModel.profileUrl).transform(CircleCrop()).into(imageCaller)

        // The phone's default ringtone, looped until the call is accepted or declined; a phone
        // without one rings silently.
        ringtone = MediaPlayer.create(requireContext(), Settings.System.DEFAULT_RINGTONE_URI)
            ?.apply {
                isLooping = true
                start()
            }

        // Leaving a call screen sends -1 for both kinds, so the caller lists do not start the
        // same call again when they come back.
        imageDecline.setOnClickListener {
            stopRinging()
            shareViewModel.startVoiceCall(-1)
            shareViewModel.startVideoCall(-1, isLongVideo = false, needsRewardedAd = false)
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopRinging()
    }

    fun stopRinging() {
        ringtone?.run {
            stop()
            release()
        }
        ringtone = null
    }

    fun setCounterTextBg() {
        textCounter.setBackgroundResource(R.drawable.fake_counter_bg)
        textCounter.visibility = View.VISIBLE
    }

    /**
     * Shows the call time as mm:ss, once a second, until the screen's scope is cancelled.
     */
    suspend fun updateCounter() {
        var seconds = 0
        while (coroutineContext.isActive) {
            textCounter.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            delay(1000)
            seconds++
        }
    }
}
