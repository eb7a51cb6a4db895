/*
 * Downloads an audio file, registers it in the media store and makes it the default ringtone,
 * notification or alarm sound, or one contact's ringtone. downloadRingtone derives an extension
 * from the URL's MIME type and hands the download to FileDownloader, whose saved path goes to
 * applyRingtoneFile. applyRingtoneFile inserts a media row, then applies the resulting URI. A
 * ringtone type of -1 with a contact URI selects the per-contact path; any other type without a
 * contact sets a system default.
 */
package com.evnelia.helper

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.widget.Toast
import com.evnelia.data.model.RingtoneModel
import com.evnelia.utils.FileDownloader
import com.evnelia.utils.getMimeType
import com.evnelia.utils.logMessage
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object RingtoneSetter {

    /**
     * Reads the contact's ID and display name from contactUri, then writes the ringtone URI into
     * CUSTOM_RINGTONE through a URI built from that ID. Nothing happens on a null or empty cursor,
     * and any exception is only logged.
     */
    private fun setContactRingtone(context: Context, ringtoneUri: Uri?, contactUri: Uri) {
        try {
            context.contentResolver.query(
                contactUri,
                arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER
                ),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val contactName =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                    val contactIdUri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI,
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    )
                    val values = ContentValues()
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactUri.lastPathSegment)
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString())
                    context.contentResolver.update(contactIdUri, values, null, null)
                    Toast.makeText(
                        context,
                        "Successfully set ringtone for $contactName",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }catch (e: Exception){
            logMessage("exception2:" + e)
        }
    }



    /**
     * Returns without downloading when the URL yields no MIME type; for audio/mpeg the extension
     * is mpeg, which later rebuilds the MIME type as audio/mpeg.
     */
    fun downloadRingtone(
        context: Context,
        ringtoneModel: RingtoneModel,
        ringtoneType: Int,
        contactInfo: Uri?
    ) {
        val fileExtension = ringtoneModel.ringtoneUrl.getMimeType()
            ?.substringAfterLast("/")
        logMessage("fileExtension:" + fileExtension)
        if (fileExtension == null) return
        FileDownloader.downloadAudioFile(
            context = context,
            downloadUrl = ringtoneModel.ringtoneUrl,
            fileName = ringtoneModel.ringtoneName,
            fileExtension = fileExtension
        ) { path ->
            logMessage("downloadRingtone path:" + path)
            applyRingtoneFile(context, path, ringtoneType, contactInfo, fileExtension) { success ->
                if (success) {
                    // Failure results produce no toast here.
                    Toast.makeText(context, "Changed successfully", Toast.LENGTH_SHORT).show()

                }
            }

        }
    }


        fun applyRingtoneFile(
            context: Context,
            path: String,
            ringtoneType: Int,
            contactInfo: Uri?,
            fileExtension: String,
            onFinished: (Boolean) -> Unit
        ) {
            val file = File(path)
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, file.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/$fileExtension")
            // Exactly one flag is set for a matching type; -1 and other values add none.
            if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
                values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }
            var uri: Uri? = null
            // On Android 10 and later the row carries no file path, so the content is copied into
            // the returned URI; earlier releases register the existing file by its DATA path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    try {
                        context.contentResolver.openOutputStream(uri).use { outputStream ->
                            try {
                                // The whole file is read into a single array sized from its
                                // length.
                                val fileSize = file.length().toInt()
                                val bytes = ByteArray(fileSize)
                                val buf = BufferedInputStream(FileInputStream(file))
                                buf.read(bytes, 0, bytes.size)
                                buf.close()
                                if (outputStream != null) {
                                    outputStream.write(bytes)
                                    outputStream.close()
                                    outputStream.flush()
                                }
                            } catch (ex: IOException) {
                                // Each failure reports false once and returns, so the
                                // default-setting step below never runs for a row whose content
                                // was not written.
                                onFinished(false)
                                logMessage(("error in set as ringtone " + "exception1:" + ex.message), true)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        onFinished(false)
                        logMessage(("error in set as ringtone " + "exception2:" + e.message), true)
                        return
                    }
                } else {
                    onFinished(false)
                    return
                }

                // Sets the system default only when no contact is supplied; onFinished(true) is
                // reported only on this branch.
                if (ringtoneType != -1 && contactInfo == null){
                    logMessage("ringtoneType:" + ringtoneType)
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, ringtoneType, uri
                    )
                    onFinished(true)
                }else if (ringtoneType == -1 && contactInfo != null) {
                    // This branch does not call onFinished; setContactRingtone shows its own toast
                    // on success.
                    setContactRingtone(context, uri, contactInfo)
                }

            } else {
                try {
                    values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                    if (uri != null) {
                        // Removes any row with the same file path before inserting, so repeated
                        // applies of one file leave a single entry.
                        context.contentResolver.delete(
                            uri, "${MediaStore.MediaColumns.DATA}=?", arrayOf(file.absolutePath)
                        )
                    }
                    val newUri = if (uri != null) {
                        context.contentResolver.insert(uri, values)
                    } else {
                        null
                    }
                    // A failed insert reports false; onFinished returns Unit, so this also ends
                    // the method.
                    if (newUri == null) return onFinished(false)
                    logMessage("ringtoneType:" + ringtoneType)
                    if (ringtoneType != -1 && contactInfo == null){
                        RingtoneManager.setActualDefaultRingtoneUri(
                            context, ringtoneType, newUri
                        )
                        onFinished(true)
                    }else if (ringtoneType == -1 && contactInfo != null) {
                        setContactRingtone(context, newUri, contactInfo)
                    }
                } catch (ex: Exception) {
                    // Any exception from the delete, insert or default update reports false.
                    onFinished(false)
                    logMessage(("error in set as ringtone " + "exception3:" + ex.message), true)
                }
            }
        }

}
