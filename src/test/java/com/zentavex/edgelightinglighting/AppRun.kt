package com.zentavex.edgelightinglighting

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.dordavo.LiveWallpaperShadow
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.Hosts
import java.io.File

/**
 * Starts the app as the system does (MyApp, then the launcher activity), follows the screens it
 * opens, and saves a PNG of each under target/app-run. Run: mvn -B test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [LiveWallpaperShadow::class]) // the phone's wallpaper service
class AppRun {
    private val out = File("target/app-run").apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        Hosts.start()
        // the manifest's start-up provider, which Robolectric does not install by itself
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        var activity = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) activity = next() ?: break
        dialogs().forEach { snap(it.window!!.decorView, "dialog") }
        // the tutorial sheet, if shown: Continue, then Start once the ad has answered
        repeat(2) { click(dialogs().lastOrNull()?.findViewById<TextView>(R.id.text_next_start)) }
        // consent, then the paywall: OK, then close
        dialogs().lastOrNull()?.findViewById<View>(android.R.id.button1)?.let { click(it) }
        dialogs().lastOrNull()?.findViewById<View>(R.id.image_close)?.let { click(it) }
        snap(activity.window.decorView, "home")
        val tiles = activity.findViewById<RecyclerView>(R.id.rv_main_menu)
        for (i in 0 until (tiles.adapter?.itemCount ?: 0)) {
            tiles.scrollToPosition(i)
            idle()
            click(tiles.findViewHolderForAdapterPosition(i)?.itemView)
            dialogs().lastOrNull()?.let { snap(it.window!!.decorView, "tile$i-dialog"); it.dismiss(); idle() }
            while (true) next()?.finish() ?: break
        }
    }

    /** The next activity the app started in its own package (system screens are passed over). */
    private fun next(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return if (intent.component == null) next() else follow(intent)
    }

    @Suppress("UNCHECKED_CAST")
    private fun follow(intent: android.content.Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        snap(activity.window.decorView, type.simpleName)
        return activity
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun click(view: View?) {
        view?.performClick()
        idle()
        dialogs().lastOrNull()?.let { snap(it.window!!.decorView, "dialog") }
    }

    /** Lets the main looper run and gives the content server's answers time to arrive. */
    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(50)
        }
    }

    private fun snap(view: View, name: String) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "%02d-%s.png".format(++shot, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
