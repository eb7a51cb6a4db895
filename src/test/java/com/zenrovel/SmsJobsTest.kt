package com.zenrovel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.model.Tab
import com.zenrovel.SmsHosts.addSms
import com.zenrovel.SmsHosts.count
import com.zenrovel.SmsHosts.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class SmsJobsTest {
    private var controller: ActivityController<SmsActivity>? = null

    @Before
    fun setUp() = SmsHosts.start()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    @Test
    fun sm1ConversationsFromTheProviderSearchAndDelete() {
        addSms("+15550001", "hello from ann", 1, 1_000)
        addSms("+15550001", "hi ann", 2, 2_000)
        addSms("+15550002", "parcel is here", 1, 3_000, read = 0)
        controller = SmsHosts.open()
        val messages = Tab.MESSAGES.fragment
        val list = messages.requireView().findViewById<RecyclerView>(R.id.rvMessages)
        waitFor("two conversations") { rows(list) == 2 }
        // newest first; the unread inbox message is counted
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+15550002", first.findViewById<TextView>(R.id.appCompatTextView).text.toString())
        assertEquals(View.VISIBLE, first.findViewWithTag<View>(null).let { first.findViewById<TextView>(R.id.appCompatTextView2) }.visibility)
        assertEquals(View.GONE, messages.requireView().findViewById<View>(R.id.btnSetAs).visibility)

        (messages as androidx.appcompat.widget.SearchView.OnQueryTextListener).onQueryTextChange("parcel")
        waitFor("search result") { rows(list) == 1 }
        messages.onQueryTextChange("")
        waitFor("full list") { rows(list) == 2 }

        // long press selects the older thread, delete confirms through the dialog
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        messages.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        waitFor("delete dialog") { controller!!.get().supportFragmentManager.fragments.any { it is com.zenrovel.ui.alert.DeleteDialog } }
        val dialog = controller!!.get().supportFragmentManager.fragments.first { it is com.zenrovel.ui.alert.DeleteDialog }
        dialog.requireView().findViewById<View>(R.id.btnDelete).performClick()
        waitFor("thread deleted") { rows(list) == 1 && count("address = ?", "+15550001") == 0 }
        assertEquals(1, count("address = ?", "+15550002"))
    }
}
