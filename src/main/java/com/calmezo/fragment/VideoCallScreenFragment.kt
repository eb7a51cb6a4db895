/*
 * Plays a caller's prerecorded video full screen and, once the call is accepted, shows the
 * device's front camera preview in cameraContainer. onCreate registers a camera permission
 * launcher. Its callback hides the camera views on denial. Otherwise it fetches
 * ProcessCameraProvider asynchronously and calls bindPreview on the main thread. The accept click
 * hides the caller info, requests the permission, stops ringing, starts the looping video,
 * crossfades the layouts and starts updateCounter. onStart and onStop rebind and unbind the
 * preview so the camera runs only while the fragment is started. Decline stops playback, reports
 * to shareViewModel and navigates back.
 */
package com.calmezo.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calmezo.R
import com.calmezo.model.FakeCallerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCallScreenFragment : BaseCallScreenFragment() {
    override val layout: Int = R.layout.fragment_video_call_screen
    /**
     * Read from the navigation arguments on every access, so it is only usable once the fragment
     * has its arguments.
     */
    override val curModel: FakeCallerModel
        get() = args.model

    private lateinit var videoView: VideoView
    private lateinit var imageTransparent: ImageView
    private lateinit var layoutVideoCallStart: LinearLayout
    private lateinit var layoutVideoCall: LinearLayout
    private lateinit var container: ConstraintLayout
    private lateinit var layoutTop: LinearLayout
    private lateinit var imageDecline2: ImageView
    private lateinit var viewFinder: PreviewView
    private lateinit var cameraContainer: ConstraintLayout
    /**
     * Assigned only in bindPreview; onStart reads it only after checking that preview was
     * initialized.
     */
    private lateinit var cameraSelector: CameraSelector
    private lateinit var preview: Preview
    /**
     * Stays null until the provider future completes in the permission callback, so the safe calls
     * in onStart and onStop do nothing before then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private val args: VideoCallScreenFragmentArgs by navArgs()
    private var cameraPermission: ActivityResultLauncher<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult has to be called before the fragment reaches STARTED, which is
        // why the launcher is created here rather than in the click handler.
        context?.let {
            cameraPermission =
                    registerForActivityResult(ActivityResultContracts.RequestPermission()){
                        // Denial hides both camera views; they exist by now because the request is
                        // only launched from the accept click in onViewCreated.
                        if (!it){
                            cameraContainer.visibility = View.GONE
                            viewFinder.visibility = View.GONE
                            return@registerForActivityResult
                        }
                        // On a device with no camera the container stays visible, as the accept
                        // click left it, and nothing is bound.
                        if (activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) != true)
                            return@registerForActivityResult

                        activity?.let {activity ->
                            val provider = ProcessCameraProvider.getInstance(activity)
                            // getInstance returns a future; the listener runs on the main
                            // executor, so provider.get() returns the completed value and
                            // bindPreview can touch views.
                            provider.addListener(Runnable {
                                cameraProvider = provider.get()
                                bindPreview()
                            }, ContextCompat.getMainExecutor(requireContext()))
                        }
                    }

        }
    }

    /**
     * cameraProvider is null until permission is granted, and preview is built only once the front
     * lens is found, so this rebinding on return to the foreground does nothing before then.
     */
    override fun onStart() {
        super.onStart()
        if (::preview.isInitialized) cameraProvider?.bindToLifecycle(this, cameraSelector, preview);
    }
    override fun onStop() {
        super.onStop()
        // Releases the camera whenever the fragment stops; onStart binds the same preview again.
        cameraProvider?.unbindAll()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoView = view.findViewById(R.id.video_view)
        imageTransparent = view.findViewById(R.id.image_transparent)
        imageDecline2 = view.findViewById(R.id.image_decline_2)
        viewFinder = view.findViewById(R.id.view_finder)
        cameraContainer = view.findViewById(R.id.camera_container)
        layoutVideoCallStart = view.findViewById(R.id.layout_video_call_start)
        layoutVideoCall = view.findViewById(R.id.layout_video_call)
        layoutTop = view.findViewById(R.id.layout_top)

        // Casting the root throws ClassCastException unless the layout's root is a
        // ConstraintLayout.
        container = view as ConstraintLayout
        viewFinder = container.findViewById(R.id.view_finder)

        // Fades the incoming-call controls and top bar to full opacity over 1000 ms.
        layoutVideoCallStart.animate().alpha(1f).setDuration(1000)
        layoutTop.animate().alpha(1f).setDuration(1000)

        imageAccept.setOnClickListener {
            // Disabling the button keeps a second tap from requesting the permission again and
            // restarting the video and counter.
            imageAccept.isEnabled = false
            imageTransparent.visibility = View.GONE
            cameraContainer.visibility = View.VISIBLE
            textCallerName.visibility = View.GONE
            imageBg.visibility = View.GONE
            imageCaller.visibility = View.GONE
            // The permission result arrives asynchronously, so the camera is bound only after the
            // steps below have already run.
            cameraPermission?.launch(Manifest.permission.CAMERA)

            stopRinging()
            setCounterTextBg()
            startVideo()
            layoutVideoCallStart.animate().alpha(0f).setDuration(500)
            layoutVideoCall.animate().alpha(1f).setDuration(500)
            // The counter coroutine runs on the main thread in lifecycleScope and is cancelled
            // when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                updateCounter()
            }
        }
        imageDecline2.setOnClickListener {
            videoView.stopPlayback()
            shareViewModel.startVideoCall(-1, isLongVideo = false, needsRewardedAd = false)
            stopRinging()
            findNavController().navigateUp()
        }
    }


    /**
     * Returns early when the fragment is detached.
     */
    private fun startVideo() {
        context?:return

        // For example, shortVideo true plays curModel.videoUrl and false plays
        // curModel.videoUrlLong.
        val uri = if (args.shortVideo) curModel.videoUrl else curModel.videoUrlLong
        Log.w("XXXXXXYXX", "args.shortVideo:${args.shortVideo}")
        videoView.setVideoURI(Uri.parse(uri))
        videoView.requestFocus()
        videoView.start()
        // Looping is applied when the player is prepared, so the video repeats for as long as the
        // screen stays open.
        videoView.setOnPreparedListener {player ->
            player.isLooping = true  // Set to true for continuous looping, false for play once
        }
    }

    private fun bindPreview() {
        val cameraProvider = cameraProvider ?: return
        // Only the front lens is accepted, and there is no fallback to another camera.
        cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()

        try {
            // Without a front camera it returns, leaving both camera views as they were.
            if (!cameraProvider.hasCamera(cameraSelector)) return

            cameraContainer.visibility = View.VISIBLE
            viewFinder.visibility = View.VISIBLE

            preview = Preview.Builder()
                    .build()


            preview.setSurfaceProvider(viewFinder.surfaceProvider)
            viewFinder.scaleType = PreviewView.ScaleType.FIT_CENTER

            // Bound to the fragment's lifecycle, so CameraX also stops the preview when the
            // fragment stops.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
