/*
 * Checks call blocking against a blacklist in the app database. The in-call service must reject
 * and log a ringing call whose number matches a listed entry, and leave other numbers and outgoing
 * calls alone. Calls the service keeps must be handed to the call screen. Before each test one
 * entry is inserted on an IO thread, and the database is closed afterwards so each test starts
 * clean. Calls are built by reflection around a proxy adapter, so every request the code sends to
 * telecom becomes a method name in a list the test can assert on.
 */
package com.quasavel

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.InCallService
import android.telecom.Phone
import android.telephony.TelephonyManager
import com.android.internal.telecom.IInCallAdapter
import com.quasavel.QuasaVelTestSupport.app
import com.quasavel.QuasaVelTestSupport.waitUntil
import com.quasavel.data.database.DatabaseProvider
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.ui.quasavel.service.CallService
import com.zalvitra.CallActivity
import com.zalvitra.ZalviTraTesting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** CB4: calls from blacklisted numbers are rejected and logged, by CallService and by CallReceiver. */
@RunWith(RobolectricTestRunner::class)
class CallBlockingTest {
    /**
     * A getter, so each use asks DatabaseProvider again instead of holding a repository across the
     * database reset in tearDown.
     */
    private val repository get() = DatabaseProvider.getRepository(app)

    @Before
    fun setUp() {
        repository.insertBlackListItem(BlackListEntity(userName = "Spam", phoneNumber = "+1 650-555-0100"))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun tearDown() = QuasaVelTestSupport.closeDatabase()

    /**
     * Takes the first emission of the call log as (name, number) pairs for direct comparison.
     */
    private fun logged() = repository.getCallLogs().blockingFirst().map { it.userName to it.phoneNumber }

    /** A call from [number] in [state]; the names of the calls it makes to telecom go to [requests]. */
    private fun call(number: String, state: Int, requests: MutableList<String>): Call {
        // The proxy answers every IInCallAdapter method by recording its name and returning null,
        // so a rejectCall or any other request shows up in requests without a telecom system
        // behind it.
        val adapter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, _ ->
            requests += method.name
            null
        }
        // Call's constructor is not public API, so the call is built reflectively with a null
        // Phone, the number as its id and an InCallAdapter wrapping the proxy.
        val call = ReflectionHelpers.callConstructor(Call::class.java, ClassParameter.from(Phone::class.java, null),
            ClassParameter.from(String::class.java, number), ClassParameter.from(InCallAdapter::class.java,
                ReflectionHelpers.callConstructor(InCallAdapter::class.java, ClassParameter.from(IInCallAdapter::class.java, adapter))),
            ClassParameter.from(String::class.java, app.packageName), ClassParameter.from(Int::class.javaPrimitiveType, 35))
        // The details carry the number as a tel URI; the state set next is what separates the
        // ringing cases from the dialling one.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null)).build())
        shadowOf(call).setState(state)
        return call
    }

    /** Lets the service's background lookups finish before asserting that nothing happened. */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    @Test
    fun inCallServiceRejectsAndLogsARingingCallFromABlacklistedNumber() {
        val service = Robolectric.setupService(CallService::class.java)
        val blocked = mutableListOf<String>()
        // the same number dialled locally: a national-number match
        service.onCallAdded(call("(650) 555-0100", Call.STATE_RINGING, blocked))
        // Polls because lookup and logging finish off the main thread; the log keeps the listed
        // name and stored number, not the dialled form.
        waitUntil("the blocked call logged") { logged().isNotEmpty() }
        assertEquals(listOf("rejectCall"), blocked)
        assertEquals(listOf("Spam" to "+1 650-555-0100"), logged())

        val other = mutableListOf<String>()
        val outgoing = mutableListOf<String>()
        // A different number while ringing, and the listed number while dialling out, must both
        // leave their adapters untouched, and the log stays at one entry.
        service.onCallAdded(call("+1 650-555-0199", Call.STATE_RINGING, other))
        service.onCallAdded(call("+1 650-555-0100", Call.STATE_DIALING, outgoing))
        settle()
        assertEquals(emptyList<String>(), other + outgoing)
        assertEquals(1, logged().size)
    }

    @Test
    fun belowAndroidMTheReceiverLetsARingingCallWithAWithheldNumberThrough() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to API 22 so the receiver path for older devices runs; finally
        // restores it because the field is static and later tests would see the change.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1)
        try {
            // A ringing broadcast with no incoming-number extra is a withheld number, and nothing
            // may be logged for it.
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
            settle()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(0, logged().size)
    }

    @Test
    fun theOneInCallServiceHandsCallsItDoesNotRejectToTheCallScreen() {
        ZalviTraTesting.reset()
        // The manifest must declare exactly one InCallService for the package, and it must be
        // CallService.
        val services = app.packageManager.queryIntentServices(Intent(InCallService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
        assertEquals(listOf(CallService::class.java.name), services.map { it.serviceInfo.name })
        // A ringing call from an unlisted number is not rejected and should end up starting
        // CallActivity.
        Robolectric.setupService(CallService::class.java).onCallAdded(call("+1 650-555-0199", Call.STATE_RINGING, mutableListOf()))
        waitUntil("the call screen") { shadowOf(app).nextStartedActivity?.component?.className == CallActivity::class.java.name }
    }
}
