/*
 * Drives the call blocker's screens end to end. It covers adding a picked contact to the blacklist
 * and deleting it from its row, and listing blocked calls with relative times. It also covers the
 * gate before the add dialog: a privacy sheet and a dialer role request, skipped when the app
 * already is the default dialer with contacts access. Hosts.start runs before each test and the
 * database is closed after, so rows never carry over. Helpers find a shown fragment by type, click
 * and then pump the main looper, and read each list row as the texts of its TextViews in layout
 * order.
 */
package com.quasavel

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.Intent
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quasavel.QuasaVelTestSupport.app
import com.quasavel.QuasaVelTestSupport.startActivity
import com.quasavel.QuasaVelTestSupport.waitUntil
import com.quasavel.data.database.DatabaseProvider
import com.quasavel.data.database.quasavel.addtoblacklist.AddToBlackListDialog
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity
import com.quasavel.ui.privacy.PrivacyDialog
import com.quasavel.ui.quasavel.QuasaVelActivity
import com.quasavel.ui.quasavel.blacklist.delete.BlackListItemDeleteDialog
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowRoleManager
import org.robolectric.shadows.ShadowToast
import testsupport.Hosts
import java.util.Date

/** CB1–CB3, started through QuasaVelActivity.start as MainActivity.redirect does. */
@RunWith(RobolectricTestRunner::class)
class QuasaVelActivityTest {

    @Before
    fun setUp() = Hosts.start()

    @After
    fun tearDown() = QuasaVelTestSupport.closeDatabase()

    /**
     * The first attached fragment of type T, or null when none is attached, which is how the tests
     * check that a dialog has closed.
     */
    private inline fun <reified T : Fragment> QuasaVelActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun View.click() {
        performClick()
        // The always-true check makes waitUntil idle the main looper exactly once, so work posted
        // by the click runs before the next step.
        waitUntil("the click handled") { true }
    }

    /** The texts of each row the list lays out. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // RecyclerView creates child views only after measure and layout, so the list is laid out
        // at a fixed 1080 by 1920 before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Depth-first walk: a TextView yields its text, a ViewGroup the texts of its children in
        // order, anything else nothing; a row holding an initial, a name and a number gives three
        // strings.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Makes ROLE_DIALER available on the shadow RoleManager; without it the block button ends in
     * an error toast, as the last test shows.
     */
    private fun allowDialerRole() =
        Shadow.extract<ShadowRoleManager>(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)

    @Test
    fun blacklistTabAddsAPickedContactAndDeletesItFromItsRow() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // With READ_CONTACTS granted and the app as default dialer, this test skips the privacy
        // sheet and role request.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        val activity = startActivity()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewBlackList)
        // contacts allowed and already the dialer: the add dialog opens at once
        activity.findViewById<View>(R.id.buttonBlockNumber).click()
        val add = activity.shown<AddToBlackListDialog>()!!.requireView()
        val name = add.findViewById<EditText>(R.id.editTextName)
        val phone = add.findViewById<EditText>(R.id.editTextPhoneNumber)
        name.setText("Spam")
        // no number: nothing is blocked and the dialog stays
        add.findViewById<View>(R.id.buttonBlock).click()
        assertTrue(activity.shown<AddToBlackListDialog>() != null)

        // a picked contact fills in its name and first number
        val ann = Hosts.addContact("Ann", "+1 650-555-0100")
        // The contacts button must launch ACTION_PICK for a result; answering with the contact's
        // URI fills in both fields.
        add.findViewById<View>(R.id.buttonContacts).click()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, ann)))
        assertEquals("Ann" to "+1 650-555-0100", name.text.toString() to phone.text.toString())
        add.findViewById<View>(R.id.buttonBlock).click()
        // The blocked number is written to the database off the main thread, so the test polls
        // until the row appears; it reads as initial, name and number.
        waitUntil("the number listed") { rows(list).isNotEmpty() }
        assertNull(activity.shown<AddToBlackListDialog>())
        assertEquals(listOf(listOf("A", "Ann", "+1 650-555-0100")), rows(list))

        // Tapping a row opens the delete dialog, and its delete button removes both the entry and
        // the row.
        list.getChildAt(0).click()
        activity.shown<BlackListItemDeleteDialog>()!!.requireView().findViewById<View>(R.id.buttonDelete).click()
        waitUntil("the row removed") { rows(list).isEmpty() }
        assertEquals(listOf<List<String>>(), rows(list))
    }

    @Test
    fun addDialogShowsItsFieldsAtAReadableWidth() {
        val activity = startActivity()
        // Shown directly, without the block button's gate, to check layout alone; waitUntil
        // repeats until the dialog view has a width.
        AddToBlackListDialog.create().show(activity.supportFragmentManager, null)
        waitUntil("the dialog laid out") { (activity.shown<AddToBlackListDialog>()?.view?.width ?: 0) > 0 }
        val name = activity.shown<AddToBlackListDialog>()!!.requireView().findViewById<EditText>(R.id.editTextName)
        assertTrue(name.width >= 200)
    }

    @Test
    fun callLogTabShowsBlockedCallsWithRelativeTime() {
        val repository = DatabaseProvider.getRepository(app)
        // Two entries, five minutes and two hours old, inserted before the activity starts; the
        // second has an empty name, which the list shows as Unknown number with initial U.
        repository.insertCallLog(CallLogItemEntity(0, Date(System.currentTimeMillis() - 5 * 60_000), "Spam", "+1 650-555-0100"))
            .andThen(repository.insertCallLog(CallLogItemEntity(0, Date(System.currentTimeMillis() - 2 * 3600_000), "", "0412 345 678")))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = startActivity()
        val tabs = activity.findViewById<TabLayout>(R.id.tablayout)
        // Each tab has a custom view whose text is found by id, and the selected tab is the one
        // marked activated.
        val tab = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.text) }
        assertEquals(listOf("Blacklist", "Blocked calls"), listOf(tab(0).text, tab(1).text).map { it.toString() })
        assertEquals(listOf(true, false), listOf(tab(0).isActivated, tab(1).isActivated))

        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // The second page's list is absent until the pager shows that page, so it is looked up
        // only after waitUntil finds it.
        waitUntil("the second page") { activity.findViewById<View>(R.id.recyclerViewCallLogs) != null }
        assertEquals(listOf(false, true), listOf(tab(0).isActivated, tab(1).isActivated))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCallLogs)
        waitUntil("the calls listed") { rows(list).size == 2 }
        assertEquals(listOf(
            listOf("S", "Spam", "+1 650-555-0100", "5 minutes ago"),
            listOf("U", "Unknown number", "0412 345 678", "2 hours ago")), rows(list))
    }

    @Test
    fun blockNumberGoesThroughPrivacySheetAndDialerRoleToTheAddDialog() {
        // With the role available and no default dialer, the block button first shows the privacy
        // sheet, whose description begins with the app name.
        allowDialerRole()
        val activity = startActivity()
        activity.findViewById<View>(R.id.buttonBlockNumber).click()
        val sheet = activity.shown<PrivacyDialog>()!!.requireView()
        assertTrue(sheet.findViewById<TextView>(R.id.txtDesc).text.startsWith(app.getString(R.string.app_name)))
        sheet.findViewById<View>(R.id.btnContinue).click()

        // Continue on the sheet requests ROLE_DIALER through RoleManager, and a RESULT_OK answer
        // leads to the add dialog.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil("the add dialog") { activity.shown<AddToBlackListDialog>() != null }
    }

    @Test
    fun declinedSheetMissingRoleOrRefusedRequestOpensNoAddDialog() {
        val activity = startActivity()
        activity.findViewById<View>(R.id.buttonBlockNumber).click()
        // Dismissing the sheet must start no role request.
        activity.shown<PrivacyDialog>()!!.requireView().findViewById<View>(R.id.btnDismiss).click()
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // no dialer role on this device
        activity.findViewById<View>(R.id.buttonBlockNumber).click()
        activity.shown<PrivacyDialog>()!!.requireView().findViewById<View>(R.id.btnContinue).click()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // With no dialer role available, no request is started and a toast reading ERROR is shown.
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast())

        allowDialerRole()
        activity.findViewById<View>(R.id.buttonBlockNumber).click()
        activity.shown<PrivacyDialog>()!!.requireView().findViewById<View>(R.id.btnContinue).click()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled role request leaves the add dialog closed.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        waitUntil("the result handled") { true }
        assertNull(activity.shown<AddToBlackListDialog>())
    }
}
