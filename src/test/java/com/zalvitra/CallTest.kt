/*
 * Drives the in-call screen under Robolectric. Each test starts from reset app state with one
 * seeded contact and a stored default theme, feeds in a call through BindInCallService or
 * PhoneStateListenerService, and checks what CallActivity shows and what it sends back. Calls are
 * built around a proxy of the hidden telecom adapter interface, so each request the screen makes
 * to telecom is recorded as text in a list the tests compare against. State changes go through the
 * Call shadow, and the main looper is idled after each one so that assertions see the screen after
 * its callbacks have run. Within a test, ring has to come before any click on the screen.
 */
package com.zalvitra

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvitra.ZalviTraTesting.row
import com.zalvitra.ZalviTraTesting.waitUntil
import com.zalvitra.model.CallScreen
import com.zalvitra.service.BindInCallService
import com.zalvitra.service.PhoneStateListenerService
import com.zalvitra.util.CallScreenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy
import android.telecom.InCallAdapter
import android.telecom.Phone
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import testsupport.Hosts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only this theme's url is set. setUp writes three bytes to its storage file so that a default
     * theme with content exists on disk before any call arrives.
     */
    private val theme = CallScreen().apply { url = "http://localhost/media/callscreen/forest.png" }

    @Before
    fun setUp() {
        // Runs before the stores are written below, so the seeding that follows is what each test
        // starts from.
        ZalviTraTesting.reset()
        // The contact is stored with spaces and a country code, while calls arrive as 02079460018.
        // The name assertions depend on the screen matching these two forms.
        Hosts.addContact("Ada Lovelace", "+44 20 7946 0018")
        // the default theme, as CallScreenFragment leaves it
        theme.getStorageFile(app).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // A null number registers this theme for callers without their own. Button style 3 set
        // next is what the end-icon assertion in the first test checks.
        CallScreenStore.setScreenForNumber(null, theme)
        CallScreenStore.setCallButtons(theme, 3)
    }

    /** What reached the telecom side of the call: method name and arguments after the call id. */
    private val telecom = mutableListOf<String>()

    /**
     * Builds a real android.telecom.Call through its non-public constructor. The adapter is a
     * dynamic proxy over the internal IInCallAdapter interface. Each invocation is recorded into
     * requests as the method name plus every argument after the first (the call id), joined by
     * spaces, so answering is recorded as "answerCall 0". Passing a separate list keeps a second
     * call's requests apart from the first call's.
     */
    private fun newCall(state: Int, number: String = "02079460018", requests: MutableList<String> = telecom): Call {
        val adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter")
        val adapter = Proxy.newProxyInstance(adapterType.classLoader, arrayOf(adapterType)) { _, method, args ->
            requests += (listOf(method.name) + (args?.drop(1) ?: emptyList())).joinToString(" ")
            null
        }
        val call = ReflectionHelpers.callConstructor(
            Call::class.java,
            ClassParameter.from(Phone::class.java, null),
            ClassParameter.from(String::class.java, "call-$number"),
            ClassParameter.from(InCallAdapter::class.java, ReflectionHelpers.callConstructor(InCallAdapter::class.java, ClassParameter.from(adapterType, adapter))),
            ClassParameter.from(String::class.java, app.packageName),
            ClassParameter.from(Int::class.javaPrimitiveType, 35)
        )
        return call.also {
        // The handle is the caller's number as a tel: URI. Details and shadow state are given the
        // same state so either source reports it.
        shadowOf(it).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number")).setState(state).build())
        shadowOf(it).setState(state)
        }
    }

    /** Adds the call to the in-call service as the system does and opens the screen it starts. */
    private fun ring(): Triple<Call, CallActivity, BindInCallService> {
        val service = Robolectric.setupService(BindInCallService::class.java)
        val call = newCall(Call.STATE_RINGING)
        // The call is put into the shadow's call list and onCallAdded is then invoked by hand, so
        // the service both holds the call and is notified of it.
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        // onCallAdded is expected to start CallActivity. The intent it started is used to build
        // the activity, so whatever it carries reaches the screen.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        // The caller's name is not necessarily set by the end of setup, so the helper polls rather
        // than asserting at once.
        waitUntil("call shown") { activity.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        return Triple(call, activity, service)
    }

    /**
     * setState changes what getState returns and triggerStateChanged notifies callbacks. Both are
     * done so the screen sees the same state whichever it reads, and idling the looper runs any UI
     * work it posts.
     */
    private fun changeState(call: Call, state: Int, activity: CallActivity) {
        shadowOf(call).setState(state)
        shadowOf(call).triggerStateChanged(state)
        shadowOf(activity.mainLooper).idle()
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    private fun visible(activity: CallActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun cs3_inCallScreenFollowsACallAddedToTheInCallService() {
        // A camera with id 0 is registered so the screen has a torch, and the getTorchMode reads
        // below refer to that id.
        val camera = app.getSystemService(CameraManager::class.java)
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val (call, activity) = ring()

        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(app.getString(R.string.cc_status_ringing), activity.findViewById<TextView>(R.id.status).text.toString())
        assertTrue(visible(activity, R.id.btn_yes) && visible(activity, R.id.btn_no) && visible(activity, R.id.img))
        assertFalse(visible(activity, R.id.btn_mute))
        // call buttons 3: end icon 3 % 2 = 1, the second one
        assertEquals(
            shadowOf(app.getDrawable(R.drawable.cc_call_end_2)).createdFromResId,
            shadowOf(activity.findViewById<View>(R.id.btn_no).background).createdFromResId
        )
        // the torch blinks while it rings
        val torch = mutableListOf<Boolean>()
        // With the looper paused between steps, each 200 ms advance should flip the torch once, so
        // four samples alternate starting with on.
        repeat(4) {
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(200))
            torch += shadowOf(camera).getTorchMode("0")
        }
        assertEquals(listOf(true, false, true, false), torch)

        activity.findViewById<View>(R.id.btn_yes).performClick()
        // The list holds exactly this one entry, so nothing else reached telecom while the call
        // was ringing.
        assertEquals(listOf("answerCall 0"), telecom)
        changeState(call, Call.STATE_ACTIVE, activity)
        assertEquals(app.getString(R.string.cc_status_active), activity.findViewById<TextView>(R.id.status).text.toString())
        assertTrue(visible(activity, R.id.btn_mute) && visible(activity, R.id.timer) && visible(activity, R.id.btn_no2))
        assertFalse(visible(activity, R.id.btn_yes))
        assertFalse(shadowOf(camera).getTorchMode("0"))

        // Mute and speaker are read from AudioManager rather than from the telecom request list.
        val audio = app.getSystemService(AudioManager::class.java)
        activity.findViewById<View>(R.id.btn_mute).performClick()
        activity.findViewById<View>(R.id.btn_speaker).performClick()
        assertTrue(audio.isMicrophoneMute && audio.isSpeakerphoneOn)

        activity.findViewById<View>(R.id.btn_dialpad).performClick()
        waitUntil("dialpad") { visible(activity, R.id.gridLayout2) }
        assertFalse(visible(activity, R.id.btn_mute))
        val keys = activity.findViewById<android.view.ViewGroup>(R.id.gridLayout2)
        // Children 4 and 11 of the grid are the keys for 5 and #. Each press records a play
        // followed by a stop. drop(1) skips the earlier answerCall.
        keys.getChildAt(4).performClick()
        keys.getChildAt(11).performClick()
        assertEquals(listOf("playDtmfTone 5", "stopDtmfTone", "playDtmfTone #", "stopDtmfTone"), telecom.drop(1))
        activity.findViewById<View>(R.id.btn_dialpad2).performClick()
        waitUntil("dialpad closed") { !visible(activity, R.id.gridLayout2) }

        // The click only sends the disconnect request. The after-call layout appears once the
        // state callback reports DISCONNECTED, not on the click itself.
        activity.findViewById<View>(R.id.btn_no2).performClick()
        assertEquals("disconnectCall", telecom.last())
        changeState(call, Call.STATE_DISCONNECTED, activity)
        assertTrue(visible(activity, R.id.layout_aftercall))
        assertFalse(visible(activity, R.id.layout_call))
    }

    @Test
    fun cs3_whenAWaitingCallEndsTheScreenAndItsControlsGoBackToTheCallInProgress() {
        // The first call is answered and made active before the second caller arrives.
        val (call, activity, service) = ring()
        activity.findViewById<View>(R.id.btn_yes).performClick()
        changeState(call, Call.STATE_ACTIVE, activity)
        // a second caller rings in and hangs up before being answered
        val waitingRequests = mutableListOf<String>()
        // The waiting call gets its own request list, so the assertion at the end can prove the
        // end button never targeted it.
        val waiting = newCall(Call.STATE_RINGING, "02079460099", waitingRequests)
        shadowOf(service).addCall(waiting)
        service.onCallAdded(waiting)
        // The waiting call ends unanswered, and it is then removed from the service the way the
        // system would remove it.
        changeState(waiting, Call.STATE_DISCONNECTED, activity)
        shadowOf(service).removeCall(waiting)
        service.onCallRemoved(waiting)
        shadowOf(activity.mainLooper).idle()

        // After removal, the name and the end button belong to the first call again.
        // disconnectCall lands in the first call's list, while the waiting call's list stays
        // empty.
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(visible(activity, R.id.btn_no2))
        activity.findViewById<View>(R.id.btn_no2).performClick()
        assertEquals("disconnectCall", telecom.last())
        assertEquals(emptyList<String>(), waitingRequests)
    }

    @Test
    fun cs4_afterCallScreenCallsBackMessagesAddsTheContactAndOpensCards() {
        val cardIntent = Intent("com.zalvitra.test.CARD")
        // A single card with a test action, so the card click at the end can be matched by that
        // action.
        CardHolder.initialize(listOf(CardHolder.CardItem(R.string.cc_title, R.drawable.cc_fakeavatar_1, cardIntent)))
        val (call, activity) = ring()
        // The call is disconnected straight from ringing, without being answered, and the screen
        // still reaches the after-call layout.
        changeState(call, Call.STATE_DISCONNECTED, activity)
        assertTrue(visible(activity, R.id.layout_aftercall))
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.name2).text.toString())

        activity.findViewById<View>(R.id.btn_aa_call).performClick()
        val callBack = shadowOf(activity).nextStartedActivity
        // Call back dials the number as it arrived, not in the contact's stored format.
        assertEquals(Intent.ACTION_CALL, callBack.action)
        assertEquals("tel:02079460018", callBack.dataString)

        activity.findViewById<View>(R.id.btn_aa_add).performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, add.action)
        assertEquals("02079460018", add.getStringExtra(ContactsContract.Intents.Insert.PHONE))

        // Send starts disabled with an empty message. It is re-enabled after the text change,
        // which is polled for.
        assertFalse(activity.findViewById<View>(R.id.send).isEnabled)
        activity.findViewById<EditText>(R.id.quick_message).setText("On my way")
        waitUntil("send enabled") { activity.findViewById<View>(R.id.send).isEnabled }
        activity.findViewById<View>(R.id.send).performClick()
        val message = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, message.action)
        assertEquals("smsto:02079460018", message.dataString)
        assertEquals("On my way", message.getStringExtra("sms_body"))

        val cards = activity.findViewById<RecyclerView>(R.id.cards)
        // The cards list fills in asynchronously, hence the wait for one child.
        waitUntil("cards") { cards.childCount == 1 }
        assertEquals(app.getString(R.string.cc_title), cards.row(0).findViewById<TextView>(R.id.txt).text.toString())
        cards.row(0).performClick()
        assertEquals(cardIntent.action, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun cs3_phoneStateListenerReportsCallsOfAnotherDialerWithTheCallersOwnTheme() {
        // Gives the contact their own theme under the spaced form of the number. The bgFile
        // assertion shows it is chosen over the default from setUp even though telephony reports
        // the number unspaced.
        val own = CallScreen().apply { url = "http://localhost/media/callscreen/lake.png" }
        own.getStorageFile(app).writeBytes(byteArrayOf(4))
        CallScreenStore.setScreenForNumber("+44 20 7946 0018", own)
        Robolectric.setupService(PhoneStateListenerService::class.java)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Moving the telephony shadow to RINGING is expected to make the running service start
        // CallActivity, whose intent is taken next.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "02079460018")
        val activity = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil("call shown") { activity.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.name).text.toString())
        // The ViewModel comes from the activity's own store, so it is the instance the screen
        // uses.
        val model = androidx.lifecycle.ViewModelProvider(activity)[com.zalvitra.ui.call.CallViewModel::class.java]
        assertEquals(own.getStorageFile(app), model.bgFile.value)

        // Returning to IDLE ends the call, and the after-call layout is polled for.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE, "02079460018")
        waitUntil("ended") { visible(activity, R.id.layout_aftercall) }
    }
}
