package com.zalvitra

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.module.AdModule
import com.zalvitra.service.CallStateNotifier
import com.zalvitra.util.TorchController
import io.paperdb.Paper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import testsupport.Hosts
import java.time.Duration

/** Shared steps of this module's tests: clean process state, the app's way in, and waiting. */
object ZalviTraTesting {
    /** Starts the hosts and clears what the module keeps per process (Paper, singletons). */
    fun reset() {
        Hosts.start()
        ReflectionHelpers.setStaticField(CallStateNotifier::class.java, "instance", null)
        ReflectionHelpers.setStaticField(TorchController::class.java, "instance", null)
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
    }

    /** Idles the main looper (frames included) until the condition holds, for at most 20 s. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** Opens the gallery as MainActivity.redirect does and waits for the server's lists. */
    fun openGallery(popup: AdModule.PopupListener?): ZalviTraActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalviTraActivity.start(host, ZalviTraConfig(null, null, popup))
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ZalviTraActivity::class.java, intent).setup().get()
        waitUntil("categories and themes") {
            activity.list(R.id.rv_categories).childCount == 4 && activity.list(R.id.rv_callscreens).childCount == 4
        }
        return activity
    }

    fun Activity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id)!!

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
}
