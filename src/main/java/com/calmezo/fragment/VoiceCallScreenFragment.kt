/*
 * Shows the voice-call screen for the caller model passed in through navigation arguments.
 * Accepting the call moves its MotionLayout to the accepted state and starts the call counter. The
 * accept button, the name and counter views, and stopRinging and updateCounter come from
 * BaseCallScreenFragment.
 */
package com.calmezo.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.calmezo.R
import com.calmezo.model.FakeCallerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceCallScreenFragment : BaseCallScreenFragment() {

    private val args: VoiceCallScreenFragmentArgs by navArgs()
    private lateinit var rootMotion: MotionLayout
    private lateinit var imageSound: ImageView

    override val layout = R.layout.fragment_voice_call_screen

    /**
     * The arguments are parsed on first access. A missing or null "model" makes
     * VoiceCallScreenFragmentArgs.fromBundle throw IllegalArgumentException here.
     */
    override val curModel: FakeCallerModel get() = args.model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageSound = view.findViewById(R.id.image_sound)
        rootMotion = view.findViewById(R.id.root_voice_motion)
        // This plays the incoming-call transition as soon as the view exists.
        rootMotion.transitionToEnd()
        imageAccept.setOnClickListener {
            rootMotion.transitionToState(R.id.call_accepted)
            // A disabled view receives no clicks, so a second tap cannot launch another counter
            // coroutine.
            imageAccept.isEnabled = false
            imageAccept.visibility = View.GONE
            stopRinging()
            textCallerName.visibility = View.GONE
            textCounter.visibility = View.VISIBLE
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) { updateCounter() }
        }
    }

}
