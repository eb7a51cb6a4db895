/*
 * Shared helpers for the call blocker tests: open QuasaVelActivity the way the host app does, with
 * ads that never block the flow; poll the main looper until a condition holds; and close the
 * database between tests.
 */
package com.quasavel

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.quasavel.data.database.DatabaseProvider
import com.quasavel.ui.quasavel.QuasaVelActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Starts the call blocker as MainActivity.redirect does, waits for Rx work and resets the database. */
object QuasaVelTestSupport {

    /**
     * Shows no ads: each module ad request runs its continuation straight away, so flows go on.
     */
    class NoAds : AdModule.ModuleListener {
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            runnable?.run()
        }

        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun startActivity(): QuasaVelActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start launches QuasaVelActivity from a plain host, and its started intent is used to
        // build the real activity. The for-result queue is drained too, so a later
        // nextStartedActivityForResult check sees only requests the test itself triggers.
        QuasaVelActivity.start(host, QuasaVelModule(NoAds(), AdEnableKeys("cb_i", "cb_t", "cb_b", null)))
        val intent = shadowOf(host).nextStartedActivity
        shadowOf(host).nextStartedActivityForResult
        return Robolectric.buildActivity(QuasaVelActivity::class.java, intent).setup().get()
    }

    fun waitUntil(what: String, check: () -> Boolean) {
        // Up to 1000 rounds of idling plus a 10 ms sleep, roughly 10 s, before an AssertionError
        // names what was awaited.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun closeDatabase() {
        DatabaseProvider.getDatabase(app).close()
        // The static database field is cleared after closing, so a closed instance is not left in
        // it for the next test.
        ReflectionHelpers.setStaticField(DatabaseProvider::class.java, "database", null)
    }
}
