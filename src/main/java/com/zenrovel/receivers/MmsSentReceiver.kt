/*
 * Marks an MMS as sent when a broadcast with action packageName + ".MMS_SENT" arrives. It passes
 * the file_path and extra_address extras to RepoHelper.updateMmsStatus and logs any database error
 * there instead of throwing it. Broadcasts with other actions are ignored.
 */
package com.zenrovel.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.net.Uri

import com.zenrovel.helpers.RepoHelper
import com.zenrovel.util.Utils

open class MmsSentReceiver : BroadcastReceiver() {

    companion object {
        private var instance: MmsSentReceiver? = null

        /**
         * Returns the one instance held in the companion, creating it on the first call.
         */
        fun getInstance(): MmsSentReceiver {
            if (instance == null) {
                instance = MmsSentReceiver()
            }
            return instance!!
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Utils.logDebug("MMS has finished sending, marking it as so, in the database", "MmsSentReceiver")

        val action = context.packageName + ".MMS_SENT"

        if (intent.action == action) {
            val helper: RepoHelper = RepoHelper.getInstance(context.applicationContext)
            val filePath = intent.getStringExtra("file_path")
            val address = intent.getStringExtra("extra_address")
            val contact = intent.getStringExtra("extra_contact")
            val mimetype = intent.getStringExtra("extra_mime_type")
            val uri = Uri.parse(intent.getStringExtra("content_uri"))

            Utils.logDebug(uri.toString(), "MmsSentReceiver")

            try {
                // Both extras must be present: a null one makes !! throw NullPointerException,
                // which the SQLiteException catch does not cover.
                helper.updateMmsStatus(address!!, filePath!!)
            } catch (e: SQLiteException) {
                Utils.logError(e.toString())
            }
        }

    }

}
