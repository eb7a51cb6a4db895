/*
 * Room row for one blacklisted number; the default id 0 counts as unset under autoGenerate, so
 * Room assigns a fresh id on insert.
 */
package com.quasavel.data.database.quasavel.blacklist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blacklist")
class BlackListEntity(

    @ColumnInfo(name = "blacklist_id")
    @PrimaryKey(autoGenerate = true)
    val blackListId: Int = 0,

    @ColumnInfo(name = "user_name")
    val userName: String = "",

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String = ""
)
