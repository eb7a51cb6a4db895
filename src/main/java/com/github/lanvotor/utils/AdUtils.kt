package com.github.lanvotor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.fragment.app.Fragment
import com.github.lanvotor.helper.RemoteConfigHelper
import java.util.concurrent.TimeUnit

object AdUtils {
    private var updatedLongAgo = false


    /**
     * Ads show only while the user has not bought premium.
     */
    @JvmStatic
    fun canShowAds(context: Context): Boolean = RemoteConfigHelper.getInstance(context).isActive()

    /**
     * The time the app was first installed, or defaultTime when the package manager can't tell.
     */
    @JvmStatic
    fun getFirstOpenTime(context: Context, defaultTime: Long): Long =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            defaultTime
        }

    fun isSameActivityClass(firstActivity: Activity, secondActivity: Activity): Boolean {
        return firstActivity.javaClass == secondActivity.javaClass
    }

    /**
     * Gives 30 s instead of 10 s when app_updated is on or the timestamp is more than three days
     * old.
     */
    fun getCheckInterval(context: Context?, updated: Long): Long {
        return chooseDelay(context, updated, 10_000, 30_000)
    }


    fun chooseDelay(context: Context?, updated: Long, defaultValue: Long, optimized: Long): Long {
        // With no context the default is returned and updatedLongAgo keeps its last value.
        if (context == null) return defaultValue
        updatedLongAgo = isOlderThanDays(3, updated)
        return if (RemoteConfigHelper.getInstance(context)
                .isEnabled("app_updated") || updatedLongAgo
        ) optimized else defaultValue
    }


    /**
     * Strictly greater: a timestamp exactly 3 days (259,200,000 ms) old gives false, and so does a
     * future timestamp, whose diff is negative.
     */
    fun isOlderThanDays(days: Long, timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        return diff > TimeUnit.DAYS.toMillis(days)
    }

    /**
     * Check if an activity is still alive
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        // Activity.isDestroyed exists only from API 17; older devices check for null only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity != null && !activity.isDestroyed
        } else {
            activity != null
        }
    }

    /**
     * Check if context is valid
     */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        return context != null
    }


    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean {
        // Only isRemoving is checked, so a fragment that is detached but not being removed counts
        // as alive.
        return fragment != null && !fragment.isRemoving
    }

    /**
     * Get application debug status
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        return isDebugFlagSet(context, null)
    }

    /**
     * Utility method to check debug flag from application info
     */
    fun isDebugFlagSet(context: Context, flag: Boolean?): Boolean {
        // An explicit flag overrides the manifest's debuggable bit.
        if (flag != null) {
            return flag
        }
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    enum class AdError(val message: String) {
        NULL_ENABLE_KEY("can not load ad ENABLE key null !!"),
        MISSING_TAG("missing tag!!"),
        TIMEOUT("timeout"),
        INIT_FAILED("init failed"),
        NULL_ID_KEY("can not load ad ID key null !!");
    }

    /**
     * Converts dp value to pixels
     */
    fun dpToPx(activity: Activity, dp: Float): Int {
        val density = activity.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28 px.
        return (dp * density + 0.5f).toInt()
    }


    fun startAndFinish(activity: Activity, intent: Intent?) {
        // A null intent starts nothing and leaves the activity open.
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
