/*
 * Drives the SMS module end to end under Robolectric. Each test seeds the SMS provider through
 * SmsHosts, opens SmsActivity the way the shell does, then polls with waitFor until loaders, Room
 * and coroutines have caught up; setUp gives a fresh in-memory Room database, granted permissions
 * and, by default, the SMS role. The controller field holds the activity under test so tearDown
 * can take it down, and page and row read fragments and list rows from it. Incoming SMS and status
 * reports are built as raw 3GPP PDUs by deliverPdu and statusReport and delivered as the phone's
 * broadcasts or as PendingIntent fill-ins. Results are read back from Robolectric's shadows of
 * SmsManager, NotificationManager, toasts and started activities.
 */
package com.zenrovel

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.SmsManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.ui.messages.MessagesFragment
import com.zenrovel.SmsHosts.addSms
import com.zenrovel.SmsHosts.count
import com.zenrovel.SmsHosts.waitFor
import org.junit.After
import android.app.role.RoleManager
import com.zenrovel.adapter.ContactsAdapter
import com.zenrovel.db.SMSDatabase
import com.zenrovel.helpers.RepoHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.MediaFile
import com.zenrovel.model.Message
import com.zenrovel.receivers.MmsSentReceiver
import com.zenrovel.receivers.NotifUpdateReceiver
import com.zenrovel.service.HeadlessSmsSendService
import com.zenrovel.ui.alert.DefaultAppDialog
import com.zenrovel.ui.alert.DeleteDialog
import com.zenrovel.util.MmsUtils
import com.zenrovel.util.SmsRepository
import com.google.android.mms.pdu_alt.PduParser
import com.google.android.mms.pdu_alt.SendReq
import com.zenrovel.receivers.SmsReceiver
import com.zenrovel.ui.detail.DetailFragment
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPendingIntent
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import testsupport.Hosts

@RunWith(RobolectricTestRunner::class)
class SmsJobsTest {
    /**
     * Set only by tests that open SmsActivity; it stays null in the others, which is why tearDown
     * uses safe calls.
     */
    private var controller: ActivityController<SmsActivity>? = null

    /**
     * Runs before every test, so each starts with an empty provider, a fresh Room database and the
     * SMS role held; sm6 drops the role again itself.
     */
    @Before
    fun setUp() = SmsHosts.start()

    @After
    fun tearDown() {
        // Pauses, stops and destroys in lifecycle order; the chained safe calls skip all of it
        // when no activity was opened.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Counts the adapter's items rather than laid-out children, and gives 0 while no adapter is
     * attached, so waitFor conditions can run before the list is wired.
     */
    private fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /**
     * Finds page fragments by the tag "f" followed by the position; the !! fails at once if that
     * page does not exist yet, which is why callers wait for f1's view first.
     */
    private fun page(position: Int) = controller!!.get().supportFragmentManager.findFragmentByTag("f$position")!!

    /**
     * Needs the row to be laid out: a position with no view holder makes the !! throw, hence the
     * scrollToPosition and wait in sm3.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun sm1ConversationsFromTheProviderSearchAndDelete() {
        // Three rows make two conversations: two for +15550001 (inbox and sent) and one unread
        // inbox message for +15550002, which is newest at 3_000 and so expected first.
        addSms("+15550001", "hello from ann", 1, 1_000)
        addSms("+15550001", "hi ann", 2, 2_000)
        addSms("+15550002", "parcel is here", 1, 3_000, read = 0)
        controller = SmsHosts.open()
        // Page 0 of the activity is the conversation list.
        val messages = page(0) as MessagesFragment
        val list = messages.requireView().findViewById<RecyclerView>(R.id.rvMessages)
        waitFor("two conversations") { rows(list) == 2 }
        // newest first; the unread inbox message is counted
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+15550002", first.findViewById<TextView>(R.id.appCompatTextView).text.toString())
        // The unread badge is reached as the second child of the parent of appCompatTextView2.
        val badge = (first.findViewById<View>(R.id.appCompatTextView2).parent as ViewGroup).getChildAt(1) as TextView
        // Pairing text with visibility checks both in one assertion: one unread message, and the
        // badge shown.
        assertEquals("1" to View.VISIBLE, badge.text.toString() to badge.visibility)
        // With the role held, as setUp leaves it, the set-as-default button stays hidden; sm6
        // checks the opposite case.
        assertEquals(View.GONE, messages.requireView().findViewById<View>(R.id.btnSetAs).visibility)

        // Search is driven by calling the query listener directly; "parcel" matches only the
        // second sender's body, and the empty query brings both rows back.
        messages.onQueryTextChange("parcel")
        waitFor("search result") { rows(list) == 1 }
        messages.onQueryTextChange("")
        waitFor("full list") { rows(list) == 2 }

        // long press selects the older thread, delete confirms through the dialog
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // Feeds the delete action straight to the fragment's menu handler through a RoboMenuItem
        // that carries only the id.
        messages.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        waitFor("delete dialog") { controller!!.get().supportFragmentManager.fragments.any { it is DeleteDialog } }
        val dialog = controller!!.get().supportFragmentManager.fragments.first { it is DeleteDialog }
        dialog.requireView().findViewById<View>(R.id.btnDelete).performClick()
        // Waits on both the list and the provider: the row must leave the adapter and every row of
        // +15550001 must be gone from the SMS store, while the other thread keeps its one message.
        waitFor("thread deleted") { rows(list) == 1 && count("address = ?", "+15550001") == 0 }
        assertEquals(1, count("address = ?", "+15550002"))

        // The list rebinds after the deletion, so the remaining row is waited for before the long
        // press.
        waitFor("remaining row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        messages.onOptionsItemSelected(RoboMenuItem(R.id.action_copy))
        val clipboard = SmsHosts.app.getSystemService(ClipboardManager::class.java)
        // Copy puts the selected conversation on the clipboard as address, colon, space and body.
        assertEquals("+15550002: parcel is here", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun sm2ContactsWithSectionsSearchAndATypedNumberOpensAThread() {
        Hosts.start()
        // Contacts are added out of name order, so the list has to sort them itself.
        Hosts.addContact("Bob", "+15550020")
        Hosts.addContact("Ann", "+15550010")
        Hosts.addContact("Bill", "+15550030")
        controller = SmsHosts.open()
        val activity = controller!!.get()
        // btnNew moves to the contacts page, page 1, whose view exists only once that fragment is
        // created.
        activity.findViewById<View>(R.id.btnNew).performClick()
        waitFor("contacts page") { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val contacts = page(1).requireView()
        val list = contacts.findViewById<RecyclerView>(R.id.rvContacts)
        // the page loads on creation and again on resume: search once both loads are in
        waitFor("contacts with section headers") { rows(list) == 5 && !LoaderManager.getInstance(page(1)).hasRunningLoaders() }
        // Five rows for three contacts: a one-letter section header comes before each new first
        // letter, A then B, and the B names follow in alphabetical order.
        assertEquals(listOf("A", "Ann", "B", "Bill", "Bob"), (list.adapter as ContactsAdapter).currentList.map { it.name })

        val number = contacts.findViewById<EditText>(R.id.edtNumber)
        // The number field also works as the search box: "bob" matches by name, "bobx" matches
        // nothing, and removing the extra character must bring the match back rather than leave
        // the list empty.
        number.setText("bob")
        waitFor("search") { rows(list) == 1 }
        number.setText("bobx")
        waitFor("no match") { rows(list) == 0 }
        number.setText("bob")
        waitFor("one character less finds the contact again") { rows(list) == 1 }
        // A number that matches no contact still opens a thread when Next is pressed, and the
        // typed digits reach the thread unchanged as its address argument.
        number.setText("5550099")
        contacts.findViewById<View>(R.id.btnNext).performClick()
        waitFor("thread for the typed number") { thread(activity) != null }
        assertEquals("5550099", thread(activity)!!.requireArguments().getString("address"))
    }

    @Test
    fun sm2AContactDeletedInTheContactsAppIsGoneOnReturn() {
        Hosts.start()
        val ann = Hosts.addContact("Ann", "+15550010")
        controller = SmsHosts.open()
        val activity = controller!!.get()
        activity.findViewById<View>(R.id.btnNew).performClick()
        waitFor("contacts page") { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val list = page(1).requireView().findViewById<RecyclerView>(R.id.rvContacts)
        // One contact plus its section header give two rows.
        waitFor("the contact under its header") { rows(list) == 2 }
        // the user deletes the only contact in the phone's contacts app and comes back
        controller!!.pause().stop()
        // The contact is deleted through the contacts provider by the id that addContact returned.
        SmsHosts.app.contentResolver.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, ann), null, null)
        controller!!.restart().resume()
        // Zero rows: the section header goes away together with its only contact.
        waitFor("no contacts left") { rows(list) == 0 }
    }

    /**
     * Gives null while the navigation host shows any other fragment, so it can be used inside
     * waitFor conditions.
     */
    private fun thread(activity: SmsActivity) = SmsHosts.currentFragment(activity) as? DetailFragment

    /**
     * Shared setup for the thread tests: it expects exactly one conversation in the provider, taps
     * it, and returns the activity together with the opened DetailFragment's view.
     */
    private fun openThread(): Pair<SmsActivity, View> {
        controller = SmsHosts.open()
        val activity = controller!!.get()
        val list = page(0).requireView().findViewById<RecyclerView>(R.id.rvMessages)
        waitFor("conversation") { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("thread") { thread(activity)?.view != null }
        val detail = thread(activity)!!.requireView()
        return activity to detail
    }

    @Test
    fun sm3ThreadShowsMessagesSendsSmsAndMms() {
        // Both seeded messages are sent ones to the same address, so they form one conversation.
        addSms("+15550001", "hello", 2, 1_000)
        addSms("+15550001", "hi", 2, 2_000)
        val (activity, detail) = openThread()
        val messages = detail.findViewById<RecyclerView>(R.id.rvDetail)
        waitFor("two messages") { rows(messages) == 2 }

        detail.findViewById<EditText>(R.id.edtTypeMessage).setText("on my way")
        detail.findViewById<View>(R.id.btnSend).performClick()
        // A typed SMS goes straight to SmsManager; the shadow keeps the last call's parameters,
        // including the PendingIntents the module passed.
        val sms = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("15550001", sms.destinationAddress) // threads keep the normalized address
        assertEquals("on my way", sms.text)
        // Firing the sent PendingIntent with RESULT_OK confirms the send; only then does the
        // message show in the thread as the third row.
        sms.sentIntent.send(SmsHosts.app, Activity.RESULT_OK, null)
        waitFor("sent message stored in the thread") { rows(messages) == 3 }
        // scrolled to the new message, the earlier day's messages keep their date under their last one
        messages.scrollToPosition(2)
        waitFor("the new row drawn") { messages.findViewHolderForAdapterPosition(2) != null }
        // The seeded messages carry timestamps of 1_000 and 2_000 ms, far from the new message's
        // time, so row 1 ends its day and shows its date label.
        assertEquals(View.VISIBLE, row(messages, 1).findViewById<View>(R.id.txtDate).visibility)

        // Attaches a three-byte file named pic1.png through the photo picker path.
        pick(activity, detail, 1, 2, 3)
        waitFor("attachment") { rows(detail.findViewById(R.id.rvMedia)) == 1 }
        detail.findViewById<View>(R.id.btnSend).performClick()
        // The MMS is handed over asynchronously, so the test polls for SmsManager's recorded call
        // instead of asserting right after the click.
        waitFor("MMS handed to SmsManager") { shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams != null }
        val pdu = shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams.contentUri
        // The PDU is served from a content URI whose authority is the app's own package name.
        assertEquals(SmsHosts.app.packageName, pdu.authority)
        // the system MMS service reads the PDU through the module's provider (left open: closing a
        // ParcelFileDescriptor needs JDK internals here)
        val parts = (PduParser(SmsHosts.app.contentResolver.openInputStream(pdu)!!.readBytes()).parse() as SendReq).body
        // Exactly one part must be the PNG, and its bytes must be the ones pick wrote.
        val part = (0 until parts.partsNum).map { parts.getPart(it) }.single { String(it.contentType) == "image/png" }
        assertEquals(listOf<Byte>(1, 2, 3), part.data.toList())
        // Part 0 must reference the image by the image part's content location inside a src
        // attribute.
        assertTrue(String(parts.getPart(0).data).contains("src=\"${String(part.contentLocation)}\""))
        // The MMS shows in the thread as a fourth, pending row, and the attachment tray is empty
        // after sending.
        waitFor("pending media message in the thread") { rows(messages) == 4 }
        assertEquals(0, rows(detail.findViewById(R.id.rvMedia)))
    }

    @Test
    fun sm3UpClearsTheSelectionAndDeleteRemovesTheChosenMessage() {
        addSms("+15550001", "hello", 1, 1_000)
        addSms("+15550001", "hi", 2, 2_000)
        val (activity, detail) = openThread()
        val messages = detail.findViewById<RecyclerView>(R.id.rvDetail)
        waitFor("two messages") { rows(messages) == 2 }
        // Reads the delete checkbox of a laid-out row; its visibility tells whether the thread is
        // in selection mode.
        val box = { position: Int -> row(messages, position).findViewById<CompoundButton>(R.id.boxDelete) }
        row(messages, 1).performLongClick()
        waitFor("selection") { box(1).visibility == View.VISIBLE }
        // the toolbar's Up arrow clears the selection and the thread stays open
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        waitFor("selection cleared") { box(1).visibility == View.GONE }
        assertNotNull(thread(activity)?.view)

        // a long press selects "hello", delete confirms through the dialog
        row(messages, 0).performLongClick()
        // Row 0 is "hello", the older message, so the delete must remove exactly that one and
        // leave "hi".
        thread(activity)!!.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        waitFor("delete dialog") { activity.supportFragmentManager.fragments.any { it is DeleteDialog } }
        activity.supportFragmentManager.fragments.first { it is DeleteDialog }.requireView().findViewById<View>(R.id.btnDelete).performClick()
        waitFor("the chosen message deleted") { count("body = ?", "hello") == 0 }
        assertEquals(1, count("body = ?", "hi"))
    }

    private fun pick(activity: SmsActivity, detail: View, vararg bytes: Byte) {
        // The file name comes from the first byte, so calls with different first bytes write
        // distinct files; bytes must not be empty or bytes[0] throws.
        val picture = File(SmsHosts.app.cacheDir, "pic${bytes[0]}.png").apply { writeBytes(bytes) }
        detail.findViewById<View>(R.id.btnMedia).performClick()
        // Chooses the photo entry of the popup menu that btnMedia opens.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.photo, 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker's request with the file's URI and RESULT_OK, the same shape of result
        // a chosen image would bring.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    @Test
    fun sm3TrayShowsEachPickAndARemovedFileStaysOutOfTheMms() {
        addSms("+15550001", "hello", 1, 1_000)
        val (activity, detail) = openThread()
        val tray = detail.findViewById<RecyclerView>(R.id.rvMedia)
        // Picks pic1 and pic2, removes the first tray entry (pic1), then adds pic3; the MMS sent
        // afterwards must carry only pic2 and pic3.
        pick(activity, detail, 1)
        waitFor("first pick") { rows(tray) == 1 }
        pick(activity, detail, 2)
        waitFor("second pick") { rows(tray) == 2 }
        tray.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnRemove).performClick()
        waitFor("removed") { rows(tray) == 1 }
        pick(activity, detail, 3)
        waitFor("third pick") { rows(tray) == 2 }
        detail.findViewById<View>(R.id.btnSend).performClick()
        val dao = SMSDatabase.getInstance(SmsHosts.app).dao()
        // Reads the stored conversation off the main thread and keeps only the messages that have
        // a media file; the lookup uses the normalized address 15550001.
        val sent = { SmsHosts.io { dao.findByAddress("15550001") }?.messageList.orEmpty().mapNotNull { it.mediaFile } }
        waitFor("two media messages stored") { sent().size == 2 }
        // Sorted because the order of the two media messages in storage is not part of the check.
        assertEquals(listOf("pic2.png", "pic3.png"), sent().map { Uri.parse(it.uriPath).lastPathSegment }.sorted())
    }

    @Test
    fun sm3TwoFilesToOneThreadAreBothStoredAndBothLeavePending() {
        // Calls sendMms directly from a plain activity, with two files addressed to one thread.
        val shell = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each file holds one byte equal to its index, 1 or 2, and has the mimeType png.
        val files = (1..2).map { MediaFile(Uri.fromFile(File(SmsHosts.app.cacheDir, "$it.png").apply { writeBytes(byteArrayOf(it.toByte())) }).toString(), mimeType = "png") }
        MmsUtils.sendMms(shell, files, "+15550001", "Ann", 1)
        val dao = SMSDatabase.getInstance(SmsHosts.app).dao()
        val stored = { SmsHosts.io { dao.findByAddress("15550001") }?.messageList }
        waitFor("both media messages stored") { stored()?.size == 2 }
        // Robolectric's list of created PendingIntents is read by reflection and narrowed to those
        // whose saved intent has the package's MMS_SENT action; one per file is expected.
        @Suppress("UNCHECKED_CAST")
        val sent = (ShadowPendingIntent::class.java.getDeclaredField("createdIntents").apply { isAccessible = true }.get(null) as List<PendingIntent>)
            .filter { shadowOf(it).savedIntent.action == SmsHosts.app.packageName + ".MMS_SENT" }
        assertEquals(2, sent.size)
        // Sending the intents one at a time checks that each result clears exactly one more
        // pending flag: 1 after the first, 2 after the second.
        sent.forEachIndexed { i, intent ->
            intent.send(Activity.RESULT_OK)
            waitFor("sent result ${i + 1}") { stored()!!.count { !it.mediaFile!!.isPending } == i + 1 }
        }
    }

    /** An SMS-DELIVER PDU; [part] (number, count) marks one part of a long SMS. */
    private fun deliverPdu(from: String, text: String, part: Pair<Int, Int>? = null): ByteArray {
        // The six-byte user data header is present only when part is given; its last two bytes
        // come from part, count first, then number.
        val header = part?.let { byteArrayOf(5, 0, 3, 7, it.second.toByte(), it.first.toByte()) } ?: byteArrayOf()
        val out = ByteArrayOutputStream()
        out.write(0x00) // no SMSC
        out.write(if (part == null) 0x04 else 0x44) // SMS-DELIVER (with a user data header)
        // The address length field counts digits, not bytes: "15550003" gives 8.
        out.write(from.length)
        out.write(0x91) // international number
        // Semi-octets need an even digit count, so an odd-length number is padded with F.
        val digits = if (from.length % 2 == 1) from + "F" else from
        // Each pair is written swapped, second digit in the high nibble: "15" becomes 0x51; F is
        // not a decimal digit, so digitToIntOrNull returns null and 15 fills that nibble.
        for (i in digits.indices step 2) out.write(((digits[i + 1].digitToIntOrNull() ?: 15) shl 4) or digits[i].digitToInt())
        out.write(0x00) // protocol
        out.write(0x00) // GSM 7-bit
        out.write(byteArrayOf(0x52, 0x10, 0x71, 0x21, 0x43, 0x65, 0x00)) // 2025-01-17 12:34:56
        // With the six-byte header, (48 + 6) / 7 = 7 septets are counted for it; without a header
        // that term is 0 and the length is just the text's character count.
        out.write((header.size * 8 + 6) / 7 + text.length) // septets, the header's included
        out.write(header)
        var acc = 0
        // The text starts on a septet boundary: after 48 header bits, (7 - 48 % 7) % 7 = 1 fill
        // bit is left empty; without a header the packing starts at bit 0.
        var bits = (7 - header.size * 8 % 7) % 7 // fill bits after the header
        // Each character's code is placed above the bits still waiting and whole bytes are flushed
        // low end first; for "hi" with no header, 'h' fills bits 0 to 6 and 'i' bits 7 to 13, so
        // one byte is flushed and 6 bits remain.
        for (ch in text) {
            acc = acc or (ch.code shl bits)
            bits += 7
            while (bits >= 8) {
                out.write(acc and 0xFF); acc = acc ushr 8; bits -= 8
            }
        }
        // The leftover bits are written as a final partial byte; in the "hi" case that gives 2
        // bytes in all.
        if (bits > 0) out.write(acc and 0xFF)
        return out.toByteArray()
    }

    /** The phone's broadcast of one incoming message (a long one in several PDUs). */
    private fun smsReceived(vararg pdus: ByteArray) = Intent("android.provider.Telephony.SMS_RECEIVED")
        .setPackage(SmsHosts.app.packageName).putExtra("pdus", arrayOf<Any>(*pdus)).putExtra("format", "3gpp")

    private fun addLauncher() {
        // Registers this component in the shadow package manager with a MAIN/LAUNCHER filter; both
        // notification tests call it before any SMS arrives.
        val launcher = ComponentName(SmsHosts.app, "com.zentavex.edgelightinglighting.activity.IntroActivity")
        shadowOf(SmsHosts.app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun sm4IncomingSmsIsStoredNotifiedAndTheTapOpensTheThread() {
        addLauncher()
        // One single-part SMS from 15550003; the checks below expect it stored as an unread inbox
        // row under +15550003, with the plus added.
        SmsHosts.app.sendBroadcast(smsReceived(deliverPdu("15550003", "see you at 5")))
        val notifications = shadowOf(SmsHosts.app.getSystemService(NotificationManager::class.java))
        waitFor("notification") { notifications.allNotifications.size == 1 }
        assertEquals(1, count("type = 1 AND read = 0 AND address = ? AND body = ?", "+15550003", "see you at 5"))

        // The tap's saved intent carries the sender under sms_notif_click.
        val tap = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals("+15550003", tap.getStringExtra("sms_notif_click"))
        // Calling the receiver directly with mark_as_read clears that sender's notification at
        // once, with no waiting.
        NotifUpdateReceiver().onReceive(SmsHosts.app, Intent().putExtra("mark_as_read", "+15550003"))
        assertEquals(0, notifications.allNotifications.size)

        // the shell's launcher gets the tap and opens the module on that address
        val shell = Robolectric.buildActivity(Activity::class.java, tap).setup().get()
        // The block starts SmsActivity on the tapped address; the test then builds whatever
        // activity the shell started.
        SmsConfigure.handleNotificationClick(shell) {
            SmsActivity.start(shell, null, shell.intent.getStringExtra("sms_notif_click"))
        }
        controller = Robolectric.buildActivity(SmsActivity::class.java, shadowOf(shell).nextStartedActivity).setup()
        // Opening on an address shows that sender's thread with its one message, and opening it
        // has to mark the message read in the provider.
        waitFor("the sender's thread") {
            thread(controller!!.get())?.view?.findViewById<RecyclerView>(R.id.rvDetail)?.let { rows(it) } == 1
        }
        waitFor("marked read") { count("read = 0") == 0 }
    }

    @Test
    fun sm4EachNotificationOpensItsOwnSendersThread() {
        addLauncher()
        // Two senders each send one SMS, so two separate notifications are expected.
        for (from in listOf("15550003", "15550004")) SmsHosts.app.sendBroadcast(smsReceived(deliverPdu(from, "hi")))
        val notifications = shadowOf(SmsHosts.app.getSystemService(NotificationManager::class.java))
        waitFor("two notifications") { notifications.allNotifications.size == 2 }
        val taps = notifications.allNotifications.map { shadowOf(it.contentIntent) }
        assertEquals(setOf("+15550003", "+15550004"), taps.map { it.savedIntent.getStringExtra("sms_notif_click") }.toSet())
        // Every tap PendingIntent must be immutable as well as carry its own sender.
        assertTrue(taps.all { it.isImmutable })
    }

    @Test
    fun sm4ALongSmsIsStoredAsOneMessageBeforeItsBroadcastEnds() {
        // Stays -1 until the final receiver of the ordered broadcast runs.
        var storedWhenDone = -1
        // The result receiver runs after the app's own receivers and counts the sender's stored
        // rows at that moment; the two PDUs are parts 1 of 2 and 2 of 2.
        SmsHosts.app.sendOrderedBroadcast(
            smsReceived(deliverPdu("15550006", "see you ", 1 to 2), deliverPdu("15550006", "at 5", 2 to 2)), null,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    storedWhenDone = count("address = ?", "+15550006")
                }
            }, null, Activity.RESULT_OK, null, null)
        // once the broadcast is done the phone may end the process, so the message is in by then
        waitFor("broadcast done") { storedWhenDone >= 0 }
        // Exactly one stored row by the time the broadcast ends: the two parts are joined into
        // "see you at 5", with a single notification.
        assertEquals(1, storedWhenDone)
        assertEquals(1, count("body = ?", "see you at 5"))
        assertEquals(1, shadowOf(SmsHosts.app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun sm4MarkAsReadReachesANewSendersSms() {
        // The sender has only an unread provider row and no conversation opened in the module, and
        // mark as read must still reach it.
        addSms("+15550005", "new here", 1, 1_000, read = 0)
        NotifUpdateReceiver().onReceive(SmsHosts.app, Intent().putExtra("mark_as_read", "+15550005"))
        waitFor("marked read in the provider") { count("read = 0") == 0 }
    }

    /** An SMS-STATUS-REPORT PDU for a message to +15550001 with the given TP-Status. */
    private fun statusReport(status: Int) = byteArrayOf(
        0x00, 0x06, 0x01, // no SMSC, status report, message reference
        0x08, 0x91.toByte(), 0x51, 0x55, 0x00, 0x10, // recipient
        0x52, 0x10, 0x71, 0x21, 0x43, 0x65, 0x00, 0x52, 0x10, 0x71, 0x21, 0x43, 0x66, 0x00, // sent, done
        status.toByte()
    )

    @Test
    fun sm5DeliveryReportAndMmsSentStatus() {
        val shell = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sends through SmsRepository rather than the UI; the delivery PendingIntent is taken from
        // SmsManager's recorded call.
        SmsRepository.sendSms(shell, "Ann", "+15550001", "ping")
        val delivery = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams.deliveryIntent
        // the phone adds the report's PDU; its TP-Status tells a failed delivery from a done one
        delivery.send(SmsHosts.app, Activity.RESULT_OK, Intent().putExtra("pdu", statusReport(0x45)).putExtra("format", "3gpp"))
        // A report with TP-Status 0x45 leads to the not-delivered toast and 0x00 to the delivered
        // one; a cancelled result with no PDU also ends in not delivered.
        waitFor("not delivered toast") { ShadowToast.getTextOfLatestToast() == "Message not delivered" }
        delivery.send(SmsHosts.app, Activity.RESULT_OK, Intent().putExtra("pdu", statusReport(0x00)).putExtra("format", "3gpp"))
        waitFor("delivered toast") { ShadowToast.getTextOfLatestToast() == "Message delivered" }
        delivery.send(SmsHosts.app, Activity.RESULT_CANCELED, null)
        waitFor("not delivered toast") { ShadowToast.getTextOfLatestToast() == "Message not delivered" }

        // A media message is stored first through RepoHelper, so the MMS_SENT receiver below has a
        // stored media file to update.
        val sent = Message(7, "", "1", 1_000, 2, MediaFile("content://media/1", "/files/1.png", "png", true))
        RepoHelper.getInstance(SmsHosts.app)
            .updateConversation(Conversation(1, "+15550001", "Ann", 1_000, 0, "png", arrayListOf(sent)), sent)
        val dao = SMSDatabase.getInstance(SmsHosts.app).dao()
        waitFor("pending MMS stored") { SmsHosts.io { dao.findByAddress("15550001") } != null }
        // The MMS_SENT broadcast is played by calling the receiver singleton with the same file
        // path, address and content URI as the stored media file.
        MmsSentReceiver.getInstance().onReceive(SmsHosts.app, Intent(SmsHosts.app.packageName + ".MMS_SENT")
            .putExtra("file_path", "/files/1.png").putExtra("extra_address", "+15550001")
            .putExtra("content_uri", "content://media/1"))
        waitFor("MMS no longer pending") {
            // single() also checks that the update changed the stored message and did not add a
            // second one.
            SmsHosts.io { dao.findByAddress("15550001") }!!.messageList.single().mediaFile!!.isPending.not()
        }
    }

    @Test
    fun sm6DefaultSmsRoleRequestThenTheListLoads() {
        // Drops the role that setUp granted, so the list page shows btnSetAs and the default-app
        // dialog opens by itself.
        SmsHosts.setDefault(false)
        addSms("+15550001", "hello", 1, 1_000)
        controller = SmsHosts.open()
        val activity = controller!!.get()
        assertEquals(View.VISIBLE, page(0).requireView().findViewById<View>(R.id.btnSetAs).visibility)
        waitFor("default-app dialog") { activity.supportFragmentManager.fragments.any { it is DefaultAppDialog } }
        activity.supportFragmentManager.fragments.first { it is DefaultAppDialog }
            .requireView().findViewById<View>(R.id.btnYes).performClick()
        waitFor("role request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // The role is held again before the result arrives, so after RESULT_OK the list loads its
        // one conversation.
        SmsHosts.setDefault(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        val list = page(0).requireView().findViewById<RecyclerView>(R.id.rvMessages)
        waitFor("conversations once the role is held") { rows(list) == 1 }

        // what makes the app eligible for the role: send-to activity, SMS/MMS delivery, headless send
        val pm = SmsHosts.app.packageManager
        val pkg = SmsHosts.app.packageName
        val smsto = Uri.parse("smsto:5550001")
        // Each query must match exactly one component in the package: single() fails on none or on
        // several.
        assertEquals(SmsActivity::class.java.name,
            pm.queryIntentActivities(Intent(Intent.ACTION_SENDTO, smsto).setPackage(pkg), 0).single().activityInfo.name)
        assertEquals(SmsReceiver::class.java.name,
            pm.queryBroadcastReceivers(Intent("android.provider.Telephony.SMS_DELIVER").setPackage(pkg), 0).single().activityInfo.name)
        assertEquals(HeadlessSmsSendService::class.java.name,
            pm.queryIntentServices(Intent("android.intent.action.RESPOND_VIA_MESSAGE", smsto).setPackage(pkg), 0).single().serviceInfo.name)
    }
}
