/*
 * Ringtone record that is stored as a row in Room's favourites table and passed between components
 * as a Parcelable.
 */
package com.evnelia.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "ringtone_favourites")
data class RingtoneModel(
    val categoryKey: String,
    val ringtoneName: String,
    val ringtoneUrl: String,
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parcelled and not part of equals, and a copy
     * read from a parcel comes back with a null id.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int? = null

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryKey)
        out.writeString(ringtoneName)
        out.writeString(ringtoneUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RingtoneModel> {
            // Reads the three strings in the order writeToParcel wrote them, and a null string
            // throws.
            override fun createFromParcel(`in`: Parcel) = RingtoneModel(
                `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<RingtoneModel>(size)
        }
    }
}
