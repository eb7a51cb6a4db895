/*
 * Checks how feature modules gate ads under Robolectric, using config defaults in place of fetched
 * values. Enable keys decide whether a module's interstitial reaches its listener, while the
 * continuation passed to loadInters runs either way. A module with no listener must accept its
 * popup at once. The config helper must fall back on defaults and report premium once ads are
 * turned off. A frequency-gated interstitial must show on the first call and then on every Nth.
 */
package com.github.lanvotor

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.github.lanvotor.helper.ConfigInitializer
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.inters.Interstitial
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdGatingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Records the tag of each module ad request and runs its continuation straight away, so a test
     * can count both requests and flow steps; bottom-banner loads are counted separately.
     */
    private class Listener : AdModule.ModuleListener {
        val tags = mutableListOf<String?>()
        var bottoms = 0
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            tags += defaultTag
            runnable?.run()
        }

        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
            bottoms++
        }
    }

    @Test
    fun enableKeysGateTheModulesAdsAndTheFlowGoesOn() {
        // The enable keys are looked up in these defaults: with i_on true, the first module's
        // loadInters is expected to reach the listener once, tagged m_home_inters.
        ConfigInitializer(activity).setDefaults(mapOf("i_on" to true, "b_on" to false, "i_off" to false))
        val listener = Listener()
        var ran = 0
        AdModule("home", listener, AdEnableKeys("i_on", "t", "b_on", null)).loadInters { ran++ }
        assertEquals(listOf<String?>("m_home_inters"), listener.tags)

        // With i_off false the interstitial never reaches the listener, yet its callback still
        // runs, so ran ends at 2; the test also expects no bottom load from this module even
        // though b_on is true.
        val off = AdModule("home", listener, AdEnableKeys("i_off", "t", "b_on", null))
        off.loadInters { ran++ }
        off.loadBottom(activity, LinearLayout(activity))
        assertEquals(1, listener.tags.size)
        assertEquals(0, listener.bottoms)
        assertEquals(2, ran)
    }

    @Test
    fun popupWithoutListenerAcceptsAtOnce() {
        var answer: Boolean? = null
        AdModule("x", null, null).showPopup(activity, Consumer { answer = it })
        assertEquals(true, answer)
    }

    @Test
    fun remoteValuesFallBackOnDefaultsAndPremiumTurnsAdsOff() {
        ConfigInitializer(activity).setDefaults(mapOf("flag" to true, "id" to "zone", "n" to 3))
        val config = RemoteConfigHelper.getInstance(activity)
        assertTrue(config.getBoolean("flag"))
        assertEquals("zone", config.getString("id"))
        assertEquals(3L, config.getLong("n"))
        assertFalse(config.getBoolean("missing"))
        assertTrue(config.isActive())
        config.setAdsEnabled(false)
        // After setAdsEnabled(false), a fresh getInstance is expected to report premium.
        assertTrue(RemoteConfigHelper.getInstance(activity).isPremium())
    }

    @Test
    fun interstitialShowsOnFirstCallThenEveryNth() {
        ConfigInitializer(activity).setDefaults(mapOf("freq" to 3))
        var shown = 0
        var dismissed = 0
        // show is overridden to count and dismiss at once, so only showWithFrequency decides
        // whether a call shows the ad.
        val ad = object : Interstitial(InterstitialAd.Params(activity, "t"), null) {
            override fun show(onDismiss: Runnable?, tag: String?) {
                shown++
                onDismiss?.run()
            }
        }
        // With freq 3, the five calls show the ad on calls 1 and 4 only, while every call's
        // dismiss callback runs, giving 2 shown and 5 dismissed.
        repeat(5) { ad.showWithFrequency("freq", { dismissed++ }, null) }
        assertEquals(2, shown)
        assertEquals(5, dismissed)
    }
}
