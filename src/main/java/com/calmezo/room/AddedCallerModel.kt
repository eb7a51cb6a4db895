/*
 * Room entity for a caller the user added, stored in added_called_table. It is also Parcelable, so
 * a row can travel between components.
 */
package com.calmezo.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "added_called_table")
data class AddedCallerModel (
    @PrimaryKey(autoGenerate = true)var id:Int,
    var callerFirstName:String,
    var callerLastName:String,
    var callerGender:String,
    var callerNumber:String,
    var callerImagePath:String,
    var callerBackGroundPath:String,
    var callerVideoPath:String
    ):Parcelable{

    /**
     * Writes the id first, then the seven strings. createFromParcel reads them in this same order,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(callerFirstName)
        parcel.writeString(callerLastName)
        parcel.writeString(callerGender)
        parcel.writeString(callerNumber)
        parcel.writeString(callerImagePath)
        parcel.writeString(callerBackGroundPath)
        parcel.writeString(callerVideoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddedCallerModel> {
        override fun createFromParcel(parcel: Parcel): AddedCallerModel {
            return AddedCallerModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddedCallerModel?> {
            return arrayOfNulls(size)
        }
    }


}
