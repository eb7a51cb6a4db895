package com.zentavex.edgelightinglighting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.zentavex.edgelightinglighting.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Hosts
import java.time.Duration

/** Starts the app the way the system does and follows the activities it opens. */
object ShellRun {
    fun hosts() {
        Hosts.start()
        // the manifest's start-up provider, which Robolectric does not install by itself
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    val app get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> build(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** Launches IntroActivity with the intent and returns the MainActivity it opens. */
    fun main(intent: Intent = launcherIntent()): MainActivity {
        build<Activity>(intent)
        idle(3)
        return build(nextStarted()!!)
    }

    /** The launcher start up to the home grid: through the tutorial, the consent and the paywall. */
    fun home(): MainActivity {
        val main = main()
        repeat(2) { click(dialogView(R.id.text_next_start)) }
        click(dialogView(android.R.id.button1))
        click(dialogView(R.id.image_close))
        return main
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun dialogView(id: Int): View? = dialogs().lastOrNull()?.findViewById(id)

    inline fun <reified T : DialogFragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    fun click(view: View?) {
        view!!.performClick()
        idle()
    }
}
