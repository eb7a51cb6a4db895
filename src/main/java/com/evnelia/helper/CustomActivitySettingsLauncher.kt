/*
 * Opens the system screen for granting this app write access to system settings and, when the user
 * returns, reports whether that access is now held.
 */
package com.evnelia.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class CustomActivitySettingsLauncher(private val context: Context) :
    ActivityResultContract<Int?, Boolean>() {

    override fun createIntent(context: Context, input: Int?): Intent {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:${context.packageName}")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code is ignored; the answer comes from checking the permission directly.
        return Settings.System.canWrite(context)
    }
}
