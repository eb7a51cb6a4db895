/*
 * Lets Room store Date fields as epoch milliseconds and restore them when read.
 */
package com.quasavel.data.database

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {

    @TypeConverter
    fun fromDate(date: Date): Long = date.time

    @TypeConverter
    fun toDate(time: Long): Date = Date(time)
}
