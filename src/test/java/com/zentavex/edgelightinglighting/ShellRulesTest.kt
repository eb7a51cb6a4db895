/*
 * Robolectric tests of smaller rules behind the shell: how SubscriptionModel computes discounts
 * from prices in micros, where MainMenuAdapter places its extra view types, and how the paywall
 * reports dismissal to a DismissListener. setUp starts the hosts the app needs. The discount and
 * adapter checks then work on objects built directly, while the paywall test opens
 * SubscriptionDialog through MainActivity.show on the home screen. The paywall test depends on
 * order: it first restores without an entitlement, then grants one and restores again, and last
 * opens the paywall while already premium.
 */
package com.zentavex.edgelightinglighting

import com.github.lanvotor.helper.RemoteConfigHelper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import com.zentavex.edgelightinglighting.ShellRun.click
import com.zentavex.edgelightinglighting.ShellRun.dialogView
import com.zentavex.edgelightinglighting.ShellRun.idle
import com.zentavex.edgelightinglighting.ShellRun.shown
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.adapters.MainMenuAdapter
import com.zentavex.edgelightinglighting.model.MainMenuItem
import com.zentavex.edgelightinglighting.subs.SubscriptionDialog
import com.zentavex.edgelightinglighting.subs.SubscriptionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {
    @Before
    fun setUp() = ShellRun.hosts()

    /**
     * Builds a model whose package carries only a type and a price in micros. The title and ids
     * are fixed because the discount depends only on these two values.
     */
    private fun model(type: PackageType, micros: Long) =
        SubscriptionModel("t", Package("p", type, StoreProduct("p", "", micros)))

    @Test
    fun discountsAreAgainstTheWeeklyPriceAndSmallOnesCountAsNone() {
        // All discounts are measured against 2.99 a week, that is 2_990_000 micros. At that rate,
        // 6.99 a month gives 45 and 29.99 a year gives 80.
        val weekly = 2_990_000L
        assertEquals(45, model(PackageType.MONTHLY, 6_990_000L).apply { updateDiscount(weekly) }.discountPercent)
        assertEquals(80, model(PackageType.ANNUAL, 29_990_000L).apply { updateDiscount(weekly) }.discountPercent)
        assertEquals(0, model(PackageType.WEEKLY, weekly).apply { updateDiscount(weekly) }.discountPercent)
        // A monthly price of 12.30 against the same weekly price must count as no discount, and so
        // must the weekly package compared with itself.
        assertEquals(0, model(PackageType.MONTHLY, 12_300_000L).apply { updateDiscount(weekly) }.discountPercent)
        // A weekly price of zero must give 0, not an arithmetic failure.
        assertEquals(0, model(PackageType.ANNUAL, 1L).apply { updateDiscount(0L) }.discountPercent)
    }

    @Test
    fun homeGridPutsTheAdSlotFirstUntilTheTutorialIsClosed() {
        val main = ShellRun.main()
        val items = MainMenuItem.values().toList()
        // Before the tutorial is closed the view-type-1 slot is at position 0; after it is closed,
        // at position 1. The last position, items.size, always has type 998.
        for ((closed, slot) in listOf(false to 0, true to 1)) {
            val adapter = MainMenuAdapter(main, closed).apply { setData(items) }
            assertEquals(items.size + 1, adapter.itemCount)
            assertEquals(1, adapter.getItemViewType(slot))
            assertEquals(998, adapter.getItemViewType(items.size))
        }
        // With no data the adapter has no items, so the extra slots are counted only once data is
        // set.
        assertEquals(0, MainMenuAdapter(main, true).itemCount)
    }

    @Test
    fun paywallIsSkippedForPremiumAndRestoreNeedsAnActiveEntitlement() {
        val main = ShellRun.home()
        val results = mutableListOf<Boolean>()
        val listener = object : SubscriptionDialog.DismissListener {
            override fun onDismiss(purchased: Boolean) {
                results += purchased
            }
        }
        // Restoring with no active entitlement tells the listener false and closes the paywall.
        MainActivity.show(main, "restore", onDismiss = listener)
        idle()
        click(dialogView(R.id.text_restore))
        assertEquals(listOf(false), results)
        assertNull(main.shown<SubscriptionDialog>())

        Purchases.sharedInstance.grantEntitlement("premium")
        MainActivity.show(main, "restore", onDismiss = listener)
        idle()
        click(dialogView(R.id.text_restore))
        // With the entitlement granted, the restore reports true and isActive turns false.
        assertEquals(listOf(false, true), results)
        assertFalse(RemoteConfigHelper.getInstance(main).isActive())

        // When the user is already premium, show calls the listener with true at once and no
        // paywall stays on screen.
        MainActivity.show(main, "premium", onDismiss = listener)
        idle()
        assertEquals(listOf(false, true, true), results)
        assertNull(main.shown<SubscriptionDialog>())
        assertTrue(RemoteConfigHelper.getInstance(main).isPremium())
    }
}
