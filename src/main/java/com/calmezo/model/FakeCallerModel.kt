/*
 * Describes a preset caller by name, gender and media URLs. It is Parcelable, so it can be passed
 * between Android components inside intents or bundles.
 */
package com.calmezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FakeCallerModel (
    val firstName:String,
    val lastName:String,
    val gender:String,
    val profileUrl:String,
    val bgUrl:String,
    val videoUrl:String,
    val videoUrlLong:String
):Parcelable{

    /**
     * Writes the seven strings in field order. createFromParcel reads them back in exactly this
     * order, so any change to one list must also be made to the other, or fields get swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(profileUrl)
        parcel.writeString(bgUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(videoUrlLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds a Parcelable's rebuilding factory by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<FakeCallerModel> {
        override fun createFromParcel(parcel: Parcel): FakeCallerModel {
            return FakeCallerModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FakeCallerModel?> {
            return arrayOfNulls(size)
        }
    }
}
