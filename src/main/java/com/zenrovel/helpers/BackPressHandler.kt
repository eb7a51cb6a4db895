package com.zenrovel.helpers

/**
 * The Boolean result tells the caller whether the press was handled here.
 */
interface BackPressHandler {
    // ব্যাক প্রেস হ্যান্ডেল করার জন্য একটি নামপ্পানা
    fun onBackPressed(): Boolean
}
