/*
 * Collects a fake caller's name, number, gender, profile image, optional background image and
 * video, then stores them as one record through the view model. A tap on a picker button records
 * which media kind and which image slot is wanted, then requests a read permission. Once it is
 * granted, a pick chooser opens. The result callbacks show a circular preview and, on IO
 * coroutines, store a file path in the cur*Path fields. Saving runs inside the activity's showAds
 * callback, checks those fields and the text inputs in order, inserts the record and resets the
 * form.
 */
package com.calmezo.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calmezo.R
import com.calmezo.activity.FakeMainActivity
import com.calmezo.databinding.FragmentFakeAddCallerBinding
import com.calmezo.room.AddedCallerModel
import com.calmezo.utils.AppMessages
import com.calmezo.utils.UriPathHelper
import com.calmezo.viewmodel.FakeAddCallerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FakeAddCallerFragment : Fragment(R.layout.fragment_fake_add_caller), View.OnClickListener {

    /**
     * Both are assigned by the register functions called from onViewCreated, before any tap can
     * reach the permission callback that launches them; reading a lateinit before assignment
     * throws.
     */
    private lateinit var imageResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Nullable and assigned last in onViewCreated, so onClick reaches it through a safe call that
     * does nothing while it is still null.
     */
    private var readStoragePermission: ActivityResultLauncher<String>? = null

    private val addCallerViewModel: FakeAddCallerViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws outside
     * that window.
     */
    private var _binding: FragmentFakeAddCallerBinding? = null

    /**
     * Null means nothing chosen yet; addNewCaller requires the profile and video paths and falls
     * back to the profile path for the background.
     */
    private var curProfileImagePath: String? = null
    private var curBackGroundPath: String? = null
    internal var curVideoPath: String? = null

    /**
     * True for the profile and background buttons, false for video; it picks the MIME type,
     * chooser title, launcher and, from Android 13, the permission.
     */
    private var isImageSelected = false
    /**
     * A video tap leaves this untouched, so it keeps the last image slot chosen.
     */
    private var curSelectedMenu: SelectedMenu? = null

    enum class SelectedMenu {
        PROFILE_SELECTED, BACKGROUND_SELECTED
    }

    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFakeAddCallerBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is any other activity.
        val activity = (getActivity() as FakeMainActivity)
        activity.fakeConfigure?.loadNative(activity, binding.layoutNative)
        registerImagePicker(view)
        registerVideoPicker(view)
        binding.btnAddProfile.setOnClickListener(this)
        binding.btnAddBackground.setOnClickListener(this)
        binding.btnAddVideo.setOnClickListener(this)
        // Gender is kept in the isSelected flags, which addNewCaller reads. Checking radioFemale,
        // for example, gives male=false and female=true. Until a button is checked both flags are
        // false, and saving then shows the gender warning.
        binding.layoutEdit.radioGroup.setOnCheckedChangeListener { _, id ->
            binding.layoutEdit.run {
                radioMale.isSelected = id == R.id.radioMale
                radioFemale.isSelected = id != R.id.radioMale
            }
        }
        // addNewCaller runs only if showAds invokes the lambda.
        binding.layoutEdit.btnSave.setOnClickListener {
            (getActivity() as FakeMainActivity).showAds {
                addNewCaller()
            }
        }
        readStoragePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {

                    // Uses isImageSelected as it stood when onClick launched the request.
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = if (isImageSelected) "image/*" else "video/*"
                    val chooser = if (isImageSelected)
                        Intent.createChooser(intent, getString(R.string.fake_select_image))
                    else
                        Intent.createChooser(intent, getString(R.string.fake_select_video))
                    if (isImageSelected)
                        imageResultLauncher.launch(chooser)
                    else
                        videoResultLauncher.launch(chooser)
                }
            }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun registerImagePicker(view: View) {
        // Registration has to happen before the fragment starts, and onViewCreated runs before
        // onStart.
        imageResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result?.takeIf { it.resultCode == Activity.RESULT_OK }?.let {
                    it.data?.let { data ->
                        val resultUri = data.data
                        // The image goes to the button for the last tapped menu, and
                        // saveSelectedImagePath stores the path under that same menu.
                        if (curSelectedMenu == SelectedMenu.BACKGROUND_SELECTED)
                            // Blanks the target button first, so the previous picture does not
                            // stay visible while Glide loads.
                            binding.btnAddBackground.setImageResource(android.R.color.transparent)
                        else
                            binding.btnAddProfile.setImageResource(android.R.color.transparent)

                        Glide.with(view)
                            .load(resultUri)
                            .transform(CircleCrop())
                            .into(
                                if (curSelectedMenu == SelectedMenu.BACKGROUND_SELECTED)
                                    binding.btnAddBackground
                                else
                                    binding.btnAddProfile
                            )
                        // The path is resolved later on an IO coroutine, so the preview can appear
                        // before the path is set; that coroutine reads curSelectedMenu when it
                        // runs.
                        saveSelectedImagePath(resultUri)
                    }
                }
            }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun registerVideoPicker(view: View) {
        videoResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result?.takeIf { it.resultCode == Activity.RESULT_OK }?.let {
                    // Only the URI is read from the result; a null URI leaves the button and
                    // curVideoPath unchanged.
                    val resultUri: Uri? = it.data?.data
                    AppMessages.log("onActivityResult: resultUri:$resultUri")
                    resultUri?.let {
                        binding.btnAddVideo.setImageBitmap(null)
                        // The preview is a fixed drawable, not a frame from the chosen video.
                        Glide.with(view)
                            .load(R.drawable.fake_btn_video_added)
                            .transform(CircleCrop())
                            .into(binding.btnAddVideo)
                        copySelectedVideo(resultUri)
                    }

                }
            }
    }


    /**
     * Checks run in this order: profile path, video path, gender, name of at least 3 characters,
     * number of at least 6 characters. Only the first failing check shows a warning, and nothing
     * is saved.
     */
    private fun addNewCaller(){
        val callerName = binding.layoutEdit.nameTextField.editableText.toString()
        val callerNumber = binding.layoutEdit.numberTextField.editableText.toString()
        val activity = getActivity() as FakeMainActivity? ?: return

        if (curProfileImagePath == null){
            AppMessages.showWarning(activity,getString(R.string.fake_profile_image_is_invalid))
        }else if (curVideoPath == null){
            AppMessages.showWarning(activity,getString(R.string.fake_video_is_invalid))
        }else{
            if (curBackGroundPath == null){
                // The fallback is kept only until clearInputs resets both paths.
                curBackGroundPath = curProfileImagePath
            }
            if (binding.layoutEdit.radioMale.isSelected || binding.layoutEdit.radioFemale.isSelected){
                if (callerName.length < 3) {
                    AppMessages.showWarning(activity,getString(R.string.fake_name_is_invalid))
                }else if (callerNumber.length < 6){
                    AppMessages.showWarning(activity,getString(R.string.fake_number_is_invalid))
                }else {
                    // The name is split at its first space: "Ann Lee Smith" gives "Ann" and "Lee
                    // Smith". With no space, substringAfter returns the whole string, so "Ann"
                    // gives "Ann" for both parts.
                    val firstName = callerName.substringBefore(" ")
                    val lastName = callerName.substringAfter(" ")
                    val callerGender = if (binding.layoutEdit.radioMale.isSelected)
                        "male" else "female"
                    AppMessages.log("callerGender:$callerGender")
                    // The id is the current time in milliseconds narrowed to Int, which keeps only
                    // its low 32 bits.
                    val addCallerModel =
                        AddedCallerModel(
                            System.currentTimeMillis().toInt(),
                            firstName, lastName,
                            callerGender, callerNumber,curProfileImagePath!!,
                            curBackGroundPath!!,curVideoPath!!)

                    // The toast and the reset follow at once, without waiting for the insert to
                    // finish.
                    addCallerViewModel.insertData(addCallerModel)
                    AppMessages.showToast(activity,getString(R.string.fake_added_successfully))
                    clearInputs()
                }
            }else
                AppMessages.showWarning(activity,getString(R.string.fake_gender_is_invalid))
        }
    }

    /**
     * The radio selection and curSelectedMenu are left as they are, so the next save needs a new
     * profile image and video but not a new gender choice.
     */
    private fun clearInputs(){
        binding.layoutEdit.nameTextField.editableText.clear()
        binding.layoutEdit.numberTextField.editableText.clear()
        curProfileImagePath = null
        curBackGroundPath = null
        curVideoPath = null
        binding.btnAddProfile.setImageResource(android.R.color.transparent)
        binding.btnAddBackground.setImageResource(android.R.color.transparent)
        binding.btnAddVideo.setImageResource(android.R.color.transparent)
    }

    /**
     * The state set here is read later by the permission callback and the image result callback.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.btn_add_profile -> {
                    isImageSelected = true
                    curSelectedMenu = SelectedMenu.PROFILE_SELECTED
                }
                R.id.btn_add_background -> {
                    isImageSelected = true
                    curSelectedMenu = SelectedMenu.BACKGROUND_SELECTED
                }
                R.id.btn_add_video -> {
                    isImageSelected = false
                }
            }
            // Every tap on a picker button asks for the read permission again (from Android 13 the
            // one for images or videos), and the pick only goes ahead once it is granted.
            readStoragePermission?.launch(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_EXTERNAL_STORAGE
            else if (isImageSelected) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO)
        }
    }

    /**
     * Runs on Dispatchers.IO and writes whatever UriPathHelper.getPath returns into the slot
     * chosen by curSelectedMenu at that moment.
     */
    private fun saveSelectedImagePath(selectedImageUri: Uri?) = lifecycleScope.launch(Dispatchers.IO) {
        context?.let { ctx ->
            selectedImageUri?.let {
                val path = UriPathHelper.getPath(ctx, it)
                if (curSelectedMenu == SelectedMenu.BACKGROUND_SELECTED) {
                    curBackGroundPath = path
                    AppMessages.log("curBackGroundPath:$curBackGroundPath")
                } else {
                    curProfileImagePath = path
                    AppMessages.log("curProfileImagePath:$curProfileImagePath")
                }
            }
        }
    }

    // Copies the picked video into the app's storage and remembers its path.
    private fun copySelectedVideo(selectedUri: Uri?) = lifecycleScope.launch(Dispatchers.IO) {
        selectedUri?.let {
            val contentResolver = context?.contentResolver
            val filePath = context?.filesDir?.absolutePath +
                    System.currentTimeMillis() + ".mp4"
            val file = File(filePath)
            try {
                // Copies the stream in 1024-byte chunks and stops at the first read that returns 0
                // or less; read returns -1 at end of stream.
                contentResolver?.openInputStream(selectedUri).use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        val buf = ByteArray(1024)
                        while (true) {
                            val len = inputStream!!.read(buf)
                            if (len > 0) {
                                outputStream.write(buf, 0, len)
                            } else {
                                break
                            }
                        }
                    }
                }
                // Set only after the whole copy succeeds. An IOException is logged and leaves the
                // earlier path in place.
                curVideoPath = filePath
                AppMessages.log("curVideoPath:$curVideoPath")
            } catch (e: IOException) {
                AppMessages.log("copySelectedVideo exception:$e")
            }
        }
    }
}
