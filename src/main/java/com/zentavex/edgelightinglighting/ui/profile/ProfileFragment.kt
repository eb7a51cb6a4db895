/*
 * Runs the profile screen: it shows the saved profile image and name, lets the user change both,
 * switches the static notification, and sends the remaining buttons to other screens or dialogs.
 * onViewCreated registers the two result launchers, loads UserSettings and routes every button
 * click to onClick, which picks an action by view id. A new image goes through four steps:
 * btnUpload asks for the permission, the GetContent launcher opens the picker, CropImage starts
 * with this fragment as its target, and onActivityResult saves and shows the cropped image. Views
 * may only be touched between onCreateView and onDestroyView.
 */
package com.zentavex.edgelightinglighting.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.telnemex.ConsentHelper
import com.github.lanvotor.helper.RemoteConfigHelper
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.databinding.FragmentProfileBinding
import com.zentavex.edgelightinglighting.ui.dialog.EditNameDialog
import com.zentavex.edgelightinglighting.ui.dialog.SubscDetailsDialog
import com.zentavex.edgelightinglighting.utils.UserSettings
import com.rate.RateDialog
import com.zenrovel.SmsConfigure
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.utils.PermissionUtils
import com.utils.ShareUtils
import com.utils.staticnotif.StaticNotifHelper

class ProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Backing field for the view binding; it is cleared in onDestroyView so the fragment does not
     * keep views whose lifetime has ended.
     */
    private var _binding: FragmentProfileBinding? = null
    private var userSettings: UserSettings? = null
    /**
     * Both launchers stay null until onViewCreated registers them, so a launch through ?. before
     * then does nothing.
     */
    private var getImageFromGallery: ActivityResultLauncher<String>? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, for example
     * from a callback that arrives late.
     */
    private val binding get() = _binding!!

    /**
     * Gets the crop result because onViewCreated starts the crop activity with this fragment as
     * its target. Only an OK result carrying the crop request code is handled, so a cancelled crop
     * leaves the saved image unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            if (result != null) {
                val resultUri = result.uri

                // The URI is saved as a string so that onViewCreated loads the same image the next
                // time the view is built.
                userSettings?.profileImage = resultUri.toString()
                Glide.with(this)
                    .load(resultUri)
                    .circleCrop()
                    .into(binding.profileImg)

                (activity as MainActivity).showIntersAd()
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks that arrive while the fragment has no activity are ignored.
        activity?.let { hostActivity ->
            when (v.id) {
                R.id.btnRemoveAds -> {
                    MainActivity.show(activity, "profile")
                }

                R.id.btnSetAs -> {
                    // When the launched screen returns, the launcher callback in onViewCreated
                    // works out btnSetAs visibility again.
                    SmsConfigure.requestPermissions(activity, activityResultLauncher)
                }

                R.id.btnAdSettings -> {
                    ConsentHelper.showNormalDialog(hostActivity as MainActivity, null)
                }

                R.id.txtName -> {
                    // On dismiss the name is read back from userSettings, and the write_your_name
                    // string is used when userSettings is null.
                    EditNameDialog.show(hostActivity, object : EditNameDialog.DismissListener {
                        override fun onDismiss() {
                            binding.txtName.text =
                                userSettings?.profileName ?: getString(R.string.write_your_name)
                            (hostActivity as MainActivity).showIntersAd()
                        }
                    })
                }

                R.id.btnUpload -> {
                    // The picker only opens after READ_EXTERNAL_STORAGE (from Android 13
                    // READ_MEDIA_IMAGES) is granted.
                    PermissionUtils.requestPermission(activity, {
                        getImageFromGallery?.launch("image/*")
                    }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
                    else android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                R.id.btnRate -> {
                    RateDialog().show(hostActivity, true)
                }

                R.id.btnShare -> {
                    ShareUtils.shareApp(
                        hostActivity,
                        getString(R.string.app_name)
                    )
                }

                R.id.btnSubscDetails -> {
                    // Not subscribed opens the details dialog; otherwise MainActivity.show is
                    // called with "profile".
                    val canOpen = RemoteConfigHelper.getInstance(v.context).isActive()
                    if (!canOpen) {
                        SubscDetailsDialog.start(hostActivity)
                    } else {
                        MainActivity.show(activity, "profile")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setNativeAd(binding.nativeLarge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set here and again whenever the launcher at the next step returns.
        binding.btnSetAs.visibility = SmsConfigure.getBannerVisibility(activity)

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            binding.btnSetAs.visibility = SmsConfigure.getBannerVisibility(activity)
        }

        getImageFromGallery =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (context != null && uri != null) {
                    // A 1:1 oval crop matches the circleCrop used to show the image; the result
                    // comes back through onActivityResult.
                    CropImage.activity(uri)
                        .setAspectRatio(1, 1)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .start(requireContext(), this@ProfileFragment)
                }
            }

        activity?.let { hostActivity ->
            userSettings = UserSettings.getOrCreate(hostActivity)
            Glide.with(this)
                .load(userSettings?.profileImage)
                .circleCrop()
                .placeholder(R.drawable.face)
                .into(binding.profileImg)

            binding.txtName.text = userSettings?.profileName ?: getString(
                R.string.write_your_name
            )

            val notifEnabled = StaticNotifHelper.isEnabled(hostActivity)
            // The saved state is set before the listener is attached, so showing it does not write
            // it back through setEnabled.
            binding.swNotif.isChecked = notifEnabled
            binding.swNotif.setOnCheckedChangeListener { _, isChecked ->
                StaticNotifHelper.setEnabled(hostActivity, isChecked)
            }

            // btnRemoveAds is hidden only when isActive returns false; otherwise its visibility
            // from the layout stays.
            val canOpen = RemoteConfigHelper.getInstance(requireActivity()).isActive()
            if (!canOpen)
                binding.btnRemoveAds.visibility = View.GONE
        }

        // ConsentHelper reports through the callback whether the ad settings button should be
        // shown.
        ConsentHelper.show(activity) { visible ->
            binding.btnAdSettings.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Every listener is this fragment, so onClick tells the buttons apart by view id.
        binding.btnRemoveAds.setOnClickListener(this)
        binding.btnAdSettings.setOnClickListener(this)
        binding.btnSetAs.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnUpload.setOnClickListener(this)
        binding.txtName.setOnClickListener(this)
        binding.btnSubscDetails.setOnClickListener(this)
    }
}
