/*
 * Represents one message with its text, read state, timestamp, folder number and optional media
 * attachment, compared and hashed over all six fields.
 */
package com.zenrovel.model

class Message(
    val id: Long = 0,
    var msg: String? = null,
    var readState: String? = null,
    var dateSms: Long = System.currentTimeMillis(),
    val folderName: Int = -1,
    val mediaFile: MediaFile? = null) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Message) return false
        if (id != o.id) return false
        if (msg != o.msg) return false
        if (readState != o.readState) return false
        if (dateSms != o.dateSms) return false
        if (folderName != o.folderName) return false
        // Delegates to MediaFile.equals, so attachments with the same field values match.
        if (mediaFile != o.mediaFile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (readState?.hashCode() ?: 0)
        result = 31 * result + dateSms.hashCode()
        result = 31 * result + folderName.hashCode()
        result = 31 * result + (mediaFile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Message(id=$id, msg=$msg, readState=$readState, dateSMS=$dateSms, folderName=$folderName, mediaFile=$mediaFile)"
    }
}
