/*
 * Bottom sheet that shows one caller's name and picture and lets the user pick a delay of 0 to 60
 * seconds before starting a voice or video call through the activity-scoped FakeShareViewModel.
 * The caller comes from the profile_url, first_name and last_name arguments. If any of them is
 * empty, the sheet dismisses itself before setting up any handlers. The delay is kept in curSecond
 * and mirrored to textSec, but getSecond reads it back from that text rather than from the field.
 * A remote-config flag decides whether the sheet offers one video button or a short and long pair.
 */
package com.calmezo.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calmezo.R
import com.calmezo.databinding.FakeLayoutDetailBinding
import com.calmezo.viewmodel.FakeShareViewModel
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.utils.AdUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.PermissionUtils

class BottomCallScreen : BottomSheetDialogFragment() {
    private var _binding: FakeLayoutDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var shareViewModel: FakeShareViewModel

    private lateinit var profileUrl: String
    private lateinit var firstName: String
    private lateinit var lastName: String

    private var curSecond = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoping to the activity gives this sheet the same FakeShareViewModel instance as the
        // host activity, so the call requests land there.
        shareViewModel = ViewModelProvider(activity!!)[FakeShareViewModel::class.java]
        _binding = FakeLayoutDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileUrl = arguments?.getString("profile_url").orEmpty()
        firstName = arguments?.getString("first_name").orEmpty()
        lastName = arguments?.getString("last_name").orEmpty()

        // A sheet opened without complete caller data closes at once, and none of the buttons
        // below get listeners.
        if (profileUrl.isEmpty() || firstName.isEmpty() || lastName.isEmpty()) {
            dismissAllowingStateLoss()
            return
        } else {
            // Draws the starting value 0, which shows as the fake_now text with the seconds label
            // hidden.
            updateSecond(curSecond)

            Glide.with(view).load(profileUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop())
                .into(binding.imageCaller)

            binding.textNameCaller.text = "$firstName $lastName"

            binding.imageCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // When rew_inters is true, the short and long video buttons are shown and the single
            // video button is hidden; when it is false, the reverse.
            RemoteConfigHelper.getInstance(context!!)
                .getBoolean("rew_inters").let { isRewInters ->
                    binding.videoCallShort.isVisible = isRewInters
                    binding.videoCallLong.isVisible = isRewInters
                    binding.videoCall.isGone = isRewInters
                }

            binding.videoCallShort.setOnClickListener {
                // The short and plain video buttons both start a non-long call without a reward;
                // only the long button asks for one.
                videoCall(isLongCall = false, needToReward = false)
            }

            binding.videoCallLong.setOnClickListener {
                videoCall(isLongCall = true, needToReward = true)
            }

            binding.videoCall.setOnClickListener {
                videoCall(isLongCall = false, needToReward = false)
            }

            binding.voiceCall.setOnClickListener {
                // A voice call needs no camera permission, so it starts and the sheet closes
                // straight away.
                shareViewModel.startVoiceCall(getSecond())
                dismissAllowingStateLoss()
            }

            binding.btnMinus.setOnClickListener {
                // Together with the check in btnPlus, this keeps the delay within 0 to 60; for
                // example, pressing minus at 0 leaves 0.
                if (curSecond > 0) {
                    curSecond--
                    updateSecond(curSecond)
                }
            }

            binding.btnPlus.setOnClickListener {
                if (curSecond < 60) {
                    curSecond++
                    updateSecond(curSecond)
                }
            }

            // The window animation is set last, and only on the path where the sheet stays open.
            dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimations
        }

    }

    private fun getSecond(): Int {
        // A shown value of "15" returns 15. At zero the text is the fake_now string, which gives 0
        // if it is not all digits.
        return if (TextUtils.isDigitsOnly(binding.textSec.text)) {
            binding.textSec.text.toString().toInt()
        } else 0
    }

    private fun updateSecond(second: Int) {
        // The seconds label is hidden at zero, so only the fake_now text shows.
        binding.textSecTranslate.isGone = second == 0
        binding.textSec.text = if (second == 0) {
            getString(R.string.fake_now)
        } else second.toString()
    }

    private fun videoCall(isLongCall: Boolean, needToReward: Boolean) {
        // The call starts and the sheet closes inside the callback passed with the CAMERA
        // permission, and only if AdUtils.isContextValid accepts the context when that callback
        // runs.
        PermissionUtils.requestPermission(context, {
            if (AdUtils.isContextValid(context)) {
                shareViewModel.startVideoCall(getSecond(), isLongCall, needToReward)
                dismissAllowingStateLoss()
            }
        }, android.Manifest.permission.CAMERA)
    }
}
