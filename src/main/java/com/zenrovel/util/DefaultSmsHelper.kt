package com.zenrovel.util

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.utils.PermissionUtils
import com.zenrovel.ui.alert.DefaultAppDialog

/**
 * The default SMS app role and the runtime permissions the SMS screens need.
 */
object DefaultSmsHelper {

    fun isDefaultSmsApp(context: Context?): Boolean {
        if (context == null) return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_SMS) == true
        } else {
            Telephony.Sms.getDefaultSmsPackage(context) == context.packageName
        }
    }

    /**
     * Opens the system request for the SMS role; its answer comes back through the launcher.
     */
    fun launchDefaultSmsRequest(activity: Activity?, launcher: ActivityResultLauncher<Intent>?) {
        if (activity == null || launcher == null) return
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.packageName)
        }
        launcher.launch(intent)
    }

    /**
     * Calls back true at once when this app is the default SMS app. Otherwise DefaultAppDialog
     * asks first: yes opens the role request (answered through the launcher), no calls back false.
     */
    fun requestDefaultSms(activity: Activity?, launcher: ActivityResultLauncher<Intent>?, callback: (Boolean) -> Unit) {
        if (activity == null) return
        if (isDefaultSmsApp(activity)) {
            callback(true)
            return
        }
        val fm = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        DefaultAppDialog().apply {
            setListener(object : DefaultAppDialog.ButtonClickListener {
                override fun onResult(accepted: Boolean) {
                    if (accepted) launchDefaultSmsRequest(activity, launcher) else callback(false)
                }
            })
        }.show(fm, "default_app_dialog")
    }

    /**
     * Calls back true once contacts and SMS reading are granted, false when one is denied.
     */
    fun requestContactsAndSmsPermissions(activity: Activity?, callback: (Boolean) -> Unit) {
        if (activity == null) return
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() = callback(true)
                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) = callback(false)
            })
            .setPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS)
            .check(activity)
    }

    /**
     * As the default SMS app, sends after the send permissions; otherwise asks for the role first
     * and the launcher's result goes on from there.
     */
    fun requestSmsAccess(activity: Activity?, launcher: ActivityResultLauncher<Intent>?, onGranted: () -> Unit) {
        if (activity == null) return
        if (isDefaultSmsApp(activity)) requestSendReceivePermissions(activity, onGranted)
        else launchDefaultSmsRequest(activity, launcher)
    }

    fun requestSendReceivePermissions(activity: Activity, onGranted: () -> Unit) {
        PermissionUtils.requestPermissions(
            activity, arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS), onGranted
        )
    }

    fun requestStoragePermissions(activity: Activity?, onGranted: () -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionUtils.requestPermissions(activity, permissions, onGranted)
    }
}
