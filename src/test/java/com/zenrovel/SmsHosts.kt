package com.zenrovel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ContentValues
import android.os.Looper
import android.telephony.SmsManager
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import com.zenrovel.db.SMSDatabase
import com.zenrovel.helpers.RepoHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import smsstub.SmsStubProvider

/** The phone around the SMS manager: the SMS provider stand-in, the SMS role and its permissions. */
object SmsHosts {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Registers a fresh SMS store; the module's singletons start over on this test's application. */
    fun start(defaultApp: Boolean = true) {
        // under Robolectric an activity's application context can be an earlier test's application,
        // so the module's Room database starts over in memory
        RepoHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SMSDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.run {
            (get(null) as? SMSDatabase)?.close()
            set(null, Room.inMemoryDatabaseBuilder(app, SMSDatabase::class.java).build())
        }
        Robolectric.setupContentProvider(SmsStubProvider::class.java, "sms")
        // the shell's shortcuts notification (MyApp) is not this module's
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // SmsManager's shadow outlives a test: an earlier test's MMS is not this one's
        shadowOf(SmsManager.getDefault()).clearLastSentMultimediaMessageParams()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            // the phone's own broadcasts of incoming SMS (the receiver asks its sender for this)
            Manifest.permission.BROADCAST_SMS
        )
        if (defaultApp) setDefault(true)
    }

    fun setDefault(held: Boolean) {
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        if (held) roles.addHeldRole(RoleManager.ROLE_SMS) else roles.removeHeldRole(RoleManager.ROLE_SMS)
    }

    /** type 1 = inbox, 2 = sent. */
    fun addSms(address: String, body: String, type: Int, date: Long, read: Int = 1) {
        app.contentResolver.insert(SmsStubProvider.CONTENT_URI, ContentValues().apply {
            put("address", address); put("body", body); put("type", type); put("date", date); put("read", read)
        })
    }

    fun count(where: String, vararg args: String): Int =
        app.contentResolver.query(SmsStubProvider.CONTENT_URI, null, where, arrayOf(*args), null)!!.use { it.count }

    /** Idles the main looper until the condition holds (Room, loaders and coroutines run on threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Runs a Room read off the main thread, where Room refuses to query. */
    fun <T> io(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Opens the module the way the shell does and builds the started activity. */
    fun open(address: String? = null): ActivityController<SmsActivity> {
        val shell = Robolectric.buildActivity(Activity::class.java).setup().get()
        SmsActivity.start(shell, null, address)
        val intent = shadowOf(shell).nextStartedActivity
        return Robolectric.buildActivity(SmsActivity::class.java, intent).setup()
    }

    fun currentFragment(activity: SmsActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.sm_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
