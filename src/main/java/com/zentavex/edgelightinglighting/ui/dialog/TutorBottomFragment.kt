/*
 * Shows a two-page tutorial in a bottom sheet that back presses and outside taps cannot close.
 * Pages move forward with the button or a left swipe and back with a right swipe. curTutor holds
 * the page as 1 or 2, while showTutor and the four parallel lists use a 0-based index, so the two
 * always differ by one. An activity-shared flag gates the last page: there the button stays
 * disabled and shows the thanks text until the flag turns true. Every dismissal marks the tutorial
 * closed in the shared view model.
 */
package com.zentavex.edgelightinglighting.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.github.lanvotor.helper.RemoteConfigHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.databinding.FragmentTutorBinding
import com.zentavex.edgelightinglighting.utils.SwipeTouchListener
import com.zentavex.edgelightinglighting.viewmodel.SharedViewModel

class TutorBottomFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentTutorBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Current page, 1-based; the code only moves it between 1 and 2.
     */
    var curTutor = 1

    /**
     * imageList, titleList, descList and nextList are read at the same 0-based page index, so each
     * must hold one entry per page, in the same order.
     */
    private val imageList = listOf(
        R.drawable.tut_img2,
        R.drawable.tut_image1,
    )

    private val titleList = listOf(
        R.string.title_tutorial_2,
        R.string.title_tutorial_1,
    )

    private val descList = listOf(
        R.string.txt_tutorial_2,
        R.string.txt_tutorial_3,
    )

    private val nextList = listOf(
        R.string.txt_continue,
        R.string.txt_start
    )

    /**
     * Last value of the shared start-button flag, kept so that a later showTutor(1) applies the
     * same gating as the observer.
     */
    private var hasResponse = false

    /**
     * Maps swipes on the main layout to page moves; a right swipe steps back only from page 2 and
     * does nothing on page 1.
     */
    class TutorSwipeListener(context: Context, private val fragment: TutorBottomFragment): SwipeTouchListener(
        context) {
        override fun onSwipeRight() {
            if (fragment.curTutor == 2) {
                fragment.curTutor--
                fragment.showTutor(0)
            }
        }

        override fun onSwipeLeft() {
            // A left swipe on the last page ends the tutorial, just as the button does.
            fragment.showNextTutor()
        }
    }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The native ad slot is filled only when the remote-config flag is on.
        if (RemoteConfigHelper.getInstance(context!!).getBoolean("tutor_native_enabled")) {
            (activity as MainActivity).setNativeAd(binding.layoutNative)
        }

        // With cancelling off, within this class only showNextTutor closes the sheet.
        isCancelable = false
        showTutor(0)
        binding.textNextStart.setOnClickListener { showNextTutor() }

        sharedViewModel.tutorialStartButtonState.observe(viewLifecycleOwner){ state ->
            binding.textNextStart.text = getString(if(curTutor == 2 && !state) R.string.frt_text_thanks else nextList[curTutor - 1])
            if(curTutor == 2){
                binding.textNextStart.isEnabled = state
            }else{
                binding.textNextStart.isEnabled = true
            }
            hasResponse = state
        }

        context?.let {
            binding.mainLayout.setOnTouchListener(TutorSwipeListener(it, this))
            FirebaseAnalytics.getInstance(it).logEvent("tut_start", null)
        }

        dialog?.window?.attributes?.windowAnimations = R.style.TutDialogAnimation
    }

    fun showNextTutor(){
        if(curTutor == 1){
            // Page 1 moves to page 2 (index 1); on page 2 the same call closes the tutorial and
            // logs its completion.
            curTutor++
            showTutor(1)
        }else{
            // Allowing state loss keeps a call made after state has been saved from throwing.
            dismissAllowingStateLoss()
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("tut_finished", null)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTutTheme
    }

    fun showTutor(index: Int){
        binding.tutorImage.setBackgroundResource(imageList[index])
        binding.tutorTitle.text = getString(titleList[index])
        binding.tutorDesc.text = getString(descList[index])
        // Same gating as the observer, but driven by the stored hasResponse.
        binding.textNextStart.text = getString(if(index == 1 && !hasResponse) R.string.frt_text_thanks else nextList[index])
        if(index == 1){
            binding.textNextStart.isEnabled = hasResponse
        }else{
            binding.textNextStart.isEnabled = true
        }
        // Only the indicator whose position equals index is shown as selected.
        setIndicatorBg(binding.imageIndicator1, index, 0)
        setIndicatorBg(binding.imageIndicator2, index, 1)
    }

    private fun setIndicatorBg(view: ImageView, cur: Int, id: Int){
        view.setImageResource(if(cur == id) R.drawable.tut_selected_indicator else R.drawable.tut_normal_indicator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Set on every dismissal, not only when the tutorial is finished.
        sharedViewModel.tutorClosed = true
        Firebase.analytics.logEvent("user_closed_tutorial", null)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("user_at_tutorial", null)
    }
}
