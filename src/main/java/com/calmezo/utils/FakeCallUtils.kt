package com.calmezo.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.calmezo.api.ApiProvider
import com.calmezo.model.FakeCallerModel
import com.calmezo.room.AddedCallerModel
import java.io.File

/**
 * Added callers whose picture, background and video files are still there, as list callers (the
 * one video serves both lengths).
 */
fun filterValidCallers(callers: List<AddedCallerModel>): List<FakeCallerModel> =
    callers.filter {
        File(it.callerImagePath).exists() && File(it.callerBackGroundPath).exists() &&
                File(it.callerVideoPath).exists()
    }.map {
        FakeCallerModel(
            it.callerFirstName, it.callerLastName, it.callerGender, it.callerImagePath,
            it.callerBackGroundPath, it.callerVideoPath, it.callerVideoPath
        )
    }

fun Context.hasFrontCamera(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

fun Activity.showAlert(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * Shown over the screen that ApiProvider holds; nothing shows before one is set.
 */
fun String.showToast() {
    ApiProvider.getActivity()?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).show() }
}
