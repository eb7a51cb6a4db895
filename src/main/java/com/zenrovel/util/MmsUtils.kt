/*
 * Turns picked media files into MMS send requests and hands them to the platform SmsManager, one
 * message per file. sendMms copies each file's content into a cache file and a files-directory
 * copy. Then, on an IO coroutine, buildMmsPdu encodes a SendReq whose body addMediaPart,
 * addTextPart and addSmilPart fill, and the encoded bytes overwrite the cache file. The platform
 * reads that file through a content URI and reports the result through a PendingIntent broadcast
 * to MmsSentReceiver, while the sent message is recorded with RepoHelper. getLineNumber supplies
 * the sender number when one is known.
 */
package com.zenrovel.util

import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresPermission
import com.google.android.mms.pdu_alt.CharacterSets
import com.google.android.mms.pdu_alt.EncodedStringValue
import com.google.android.mms.pdu_alt.PduBody
import com.google.android.mms.pdu_alt.PduComposer
import com.google.android.mms.pdu_alt.PduHeaders
import com.google.android.mms.pdu_alt.PduPart
import com.google.android.mms.pdu_alt.SendReq
import com.zenrovel.helpers.RepoHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.MediaFile
import com.zenrovel.model.Message
import com.zenrovel.receivers.MmsSentReceiver
import com.utils.PermissionUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MmsUtils {

    /**
     * Adds one text part named "text_0.txt" that holds the message. When a media element is given,
     * it also adds a SMIL part that shows that element and the text part. The return value is the
     * size taken from the text part.
     */
    private fun addTextPart(body: PduBody, text: String, media: String?): Int {
        val filename = "text_0.txt"
        val index: Int
        val type = "text/plain"
        val part = PduPart()
        part.setCharset(CharacterSets.UTF_8)
        part.setContentType(type.toByteArray())
        part.setContentLocation(filename.toByteArray())
        index = filename.indexOf(".")
        // The content id drops the extension: "text_0.txt" has its dot at index 6, so the id is
        // "text_0"; a name without a dot is used whole.
        val contentId = if (index == -1) filename else filename.substring(0, index)
        part.setContentId(contentId.toByteArray())
        // Kotlin's toByteArray encodes as UTF-8, which matches the charset set on the part above.
        part.setData(text.toByteArray())
        body.addPart(part)

        // buildMmsPdu always passes the element returned by addMediaPart, so on that path the SMIL
        // part is always added.
        if (media != null) {
            // The doubled percent signs escape "%" for String.format. The first %s takes the media
            // element and the second the text file name, so the slide shows the file in the top
            // 80% "Image" region and the text in the bottom 20% "Text" region for 8000 ms.
            val smil = String.format(
                "<smil><head><layout><root-layout/><region height=\"80%%\" id=\"Image\" " +
                        "left=\"0%%\" top=\"0%%\" width=\"100%%\"/><region height=\"20%%\" id=\"Text\" " +
                        "left=\"0%%\" top=\"80%%\" width=\"100%%\"/></layout></head><body>" +
                        "<par dur=\"8000ms\">%s<text src=\"%s\" region=\"Text\"/></par></body></smil>",
                media, filename
            )
            addSmilPart(body, smil)
        }
        // This is a UTF-8 byte count, not a character count: "hi" gives 2, and the empty message
        // sent by sendMms gives 0.
        return part.data.size
    }

    /**
     * Adds the picked file as a part named "media_0" and returns the SMIL element that shows it.
     */
    private fun addMediaPart(body: PduBody, data: ByteArray, type: String): String {
        val part = PduPart()
        part.setContentType(type.toByteArray())
        // The SMIL element returned below refers to this part by "media_0", so the src there and
        // this content location must stay equal.
        part.setContentLocation("media_0".toByteArray())
        part.setContentId("media_0".toByteArray())
        part.setData(data)
        body.addPart(part)
        // The top-level MIME type picks the SMIL element: "image/png" gives img, "video/mp4" gives
        // video, and "application/octet-stream" gives ref.
        val tag = when (type.substringBefore('/')) { "image" -> "img"; "video" -> "video"; "audio" -> "audio"; else -> "ref" }
        return "<$tag src=\"media_0\" region=\"Image\"/>"
    }

    private fun addSmilPart(body: PduBody, smil: String) {
        val part = PduPart()
        val id = "smil"
        part.setContentId(id.toByteArray())
        part.setContentLocation("smil.xml".toByteArray())
        val type = "application/smil"
        part.setContentType(type.toByteArray())
        part.setData(smil.toByteArray())
        // Index 0 puts the SMIL part ahead of every part already in the body. In addTextPart it
        // therefore ends up before the media and text parts added first.
        body.addPart(0, part)
    }

    /**
     * Callers must hold all three permissions; sendMms calls this only from the callback it passes
     * to PermissionUtils.requestPermissions for them.
     */
    @RequiresPermission(
        allOf = [
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_SMS
        ]
    )
    /**
     * Builds the encoded send request bytes for the given recipients, subject, message text and
     * file (its bytes and content type).
     */
    private fun buildMmsPdu(context: Context, addressList: String, subject: String?, message: String, data: ByteArray, type: String): ByteArray {
        val pdu = SendReq()

        val fromPhoneNumber = getLineNumber(context)
        // getLineNumber returns an empty string when no number is found, and then the From header
        // stays unset.
        if (fromPhoneNumber.isNotEmpty()) {
            pdu.from = EncodedStringValue(fromPhoneNumber)
        }

        // Recipients are separated by spaces
        val recipients = addressList.split(" ".toRegex())
        val encodedNumbers = EncodedStringValue.encodeStrings( recipients.toTypedArray())
        pdu.to = encodedNumbers

        if (!subject.isNullOrEmpty()) {
            pdu.subject = EncodedStringValue(subject)
        }

        // The Date header is in whole seconds, so 5,500 milliseconds becomes 5.
        pdu.date = System.currentTimeMillis() / 1000

        val body = PduBody()

        // The body holds a SMIL part, then the file's part and the text part that the SMIL names.
        val slideSize = addTextPart(body, message, addMediaPart(body, data, type))
        pdu.setBody(body)
        // The size is the text byte count plus the file's bytes: an empty message with a
        // 2,000-byte file gives 2,000.
        pdu.messageSize = slideSize.toLong() + data.size

        pdu.messageClass = "personal".toByteArray()

        // one week
        pdu.expiry = (86400 * 7).toLong()

        // If a setter throws, the error is logged and the headers after it in this block stay
        // unset, but the PDU is still composed.
        try {
            pdu.priority = PduHeaders.PRIORITY_NORMAL
            pdu.deliveryReport = PduHeaders.VALUE_NO
            pdu.readReport = PduHeaders.VALUE_NO
        } catch (e: Exception) {
            Utils.logDebug("${e.message}")
        }

        return PduComposer(context, pdu).make()

    }

    @RequiresPermission(allOf = [Manifest.permission.READ_PHONE_STATE])
    fun getLineNumber(context: Context): String {

        var phoneNumber = ""

        // Below API 23 no lookup is done, and the empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val subscription = context.getSystemService(SubscriptionManager::class.java)

            val activeSubscriptions = subscription?.activeSubscriptionInfoList

            // Each active subscription overwrites the value, so with two SIMs the last one in the
            // list wins; with none the result stays empty.
            activeSubscriptions?.forEach {
                phoneNumber = it.number
            }

        }
        return phoneNumber
    }

    fun sendMms(
        context: Context?,
        files: List<MediaFile>,
        address: String,
        contact: String,
        threadId: Long
    ) {
        if(context == null) return

        // All sending work runs inside the callback given to requestPermissions, which asks for
        // the three permissions buildMmsPdu is annotated with.
        PermissionUtils.requestPermissions(
            context, arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS)
        ) {

            // Random numbers keep the cache and stored file names apart between files and between
            // calls.
            val rand = Random()

            // Each file becomes its own MMS, with its own PDU file, PendingIntent and conversation
            // update.
            files.forEach {

                val partsStream = context.contentResolver.openInputStream(Uri.parse(it.uriPath))

                val datSendFileName = "send.${Math.abs(rand.nextLong())}.dat"
                // The mimeType value serves as the file extension here, and below it is passed to
                // MimeTypeMap as an extension too.
                val storageName = "${Math.abs(rand.nextLong())}.${it.mimeType}"
                // pduFile in the cache directory is what the platform reads for sending. localFile
                // in the files directory is the copy that is kept and recorded with the message.
                val pduFile = File(context.cacheDir, datSendFileName)
                val localFile = File(context.filesDir, storageName)

                val partsOutput = FileOutputStream(pduFile)
                val localOutput = FileOutputStream(localFile)
                // If the source cannot be opened, both files stay empty, and the PDU below is
                // still built with zero media bytes.
                partsStream?.copyTo(partsOutput)
                if (partsStream != null) {
                    // The first copy consumed the source, so read it again for the local copy
                    context.contentResolver.openInputStream(Uri.parse(it.uriPath))?.use { localStream ->
                        localStream.copyTo(localOutput)
                    }
                }
                partsStream?.close()
                partsOutput.close()
                localOutput.close()

                // A new coroutine is launched for each file and is not awaited. sendMms therefore
                // returns before any PDU is built, and several files can be built and sent at the
                // same time.
                CoroutineScope(Dispatchers.IO).launch {

                    // The subject is "mms" and the text is empty. For the type, an extension such
                    // as "jpg" gives "image/jpeg", while an unknown one falls back to
                    // application/octet-stream, which addMediaPart turns into a ref element.
                    val pdu = buildMmsPdu(
                        context,
                        address,
                        "mms",
                        "",
                        localFile.readBytes(),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.mimeType) ?: "application/octet-stream"
                    )

                    // sendMultimediaMessage reads the PDU through this URI, so the provider behind
                    // the package-name authority must serve pduFile under this bare name.
                    val fileUri = Uri.Builder()
                        .authority(context.packageName)
                        .path(datSendFileName)
                        .scheme(ContentResolver.SCHEME_CONTENT)
                        .build()


                    // Then, write out the pdu
                    var writer: FileOutputStream? = null
                    try {
                        // This overwrites pduFile, replacing the bytes copied from the source
                        // earlier with the PDU that carries them.
                        writer = FileOutputStream(pduFile)
                        writer.write(pdu)
                    } catch (e: IOException) {
                        // A failed write is only logged, and the send below still goes ahead with
                        // whatever the file holds.
                        Utils.logDebug("${e.message}")
                    } finally {
                        try {
                            writer?.close()
                        } catch (e: IOException) {
                            Utils.logDebug("${e.message}")
                        }
                    }

                    if(it.uriPath != null) {

                        // The same action string builds both the intent and the filter, so the
                        // receiver registered below matches the sent broadcast.
                        val action = "${context.packageName}.MMS_SENT"

                        val mmsSentIntent = Intent(action)
                        val intentFilter = IntentFilter(action)
                        val receiver = MmsSentReceiver.getInstance()

                        // These extras let the receiver tie the result to its source URI, local
                        // copy, address, contact and type.
                        mmsSentIntent.putExtra("content_uri", it.uriPath)
                        mmsSentIntent.putExtra("file_path", localFile.absolutePath)
                        mmsSentIntent.putExtra("extra_address", address)
                        mmsSentIntent.putExtra("extra_contact", contact)
                        mmsSentIntent.putExtra("extra_mime_type", it.mimeType)

                        // The request code comes from the file's own local path, so each file gets
                        // its own PendingIntent and extras.
                        val sentRequestCode = localFile.absolutePath.hashCode()

                        // FLAG_UPDATE_CURRENT replaces the extras when a PendingIntent with the
                        // same request code already exists. FLAG_IMMUTABLE is required for
                        // PendingIntents from Android 12 on.
                        val sentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                        val sentIntent = PendingIntent.getBroadcast(context, sentRequestCode, mmsSentIntent, sentFlags)

                        // The receiver is registered before the send so that the sent broadcast
                        // can reach it. This runs once per file, with the same receiver instance
                        // each time.
                        context.registerReceiver(receiver, intentFilter)
                        
                        // The two nulls are the download location URL and the config overrides,
                        // and a send uses neither.
                        SmsManager.getDefault().sendMultimediaMessage(context,
                            fileUri,
                            null,
                            null,
                            sentIntent)
                        // The sent message is recorded right after the hand-off, without waiting
                        // for the sent broadcast.
                        val repoHelper = RepoHelper.getInstance(context)

                        val messageList = arrayListOf<Message>()

                        // The stored message has empty text and points at both the source URI and
                        // the local copy.
                        val message = Message(
                            msg = "",
                            folderName = Telephony.Sms.MESSAGE_TYPE_SENT,
                            mediaFile = MediaFile(it.uriPath, localFile.absolutePath, it.mimeType, true)
                        )
                        messageList.add(message)

                        // The file's mimeType, or "Media File" when it is null, goes into the
                        // conversation along with the current time in milliseconds.
                        val conversation = Conversation(
                            threadId,
                            address,
                            contact,
                            System.currentTimeMillis(),
                            0,
                            it.mimeType ?: "Media File",
                            messageList
                        )

                        repoHelper.updateConversation(conversation, message)
 
                    } else {
                        Utils.logError("ERROR WHILE SENDING MULTI MEDIA MESSAGE !! ")
                    }

                }

            }

        }

    }

}
