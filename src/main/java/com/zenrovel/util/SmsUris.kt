package com.zenrovel.util

import android.net.Uri

object SmsUris {
    @JvmField
    val INBOX_URI: Uri = Uri.parse("content://sms/inbox")

    /** Every message of every folder. */
    @JvmField
    val CONTENT_URI: Uri = Uri.parse("content://sms")
}
