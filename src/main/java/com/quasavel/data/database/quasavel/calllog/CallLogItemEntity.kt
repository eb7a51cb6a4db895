/*
 * Room entity for one call_log row. Every field has a default, and the default logId of 0 lets
 * Room generate the key on insert.
 */
package com.quasavel.data.database.quasavel.calllog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "call_log")
data class CallLogItemEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "log_id") val logId: Int = 0,
        @ColumnInfo(name = "call_log_time") val logDate: Date = Date(),
        @ColumnInfo(name = "user_name") val userName: String = "",
        @ColumnInfo(name = "phone_number") val phoneNumber: String = ""
)
