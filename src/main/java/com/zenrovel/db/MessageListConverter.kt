package com.zenrovel.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrovel.model.Message

/**
 * Stores a conversation's messages as one JSON column. Reading gives an ArrayList, which the
 * repository casts to append and remove messages.
 */
class MessageListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<Message>): String = gson.toJson(list)

    @TypeConverter
    fun toList(json: String): List<Message> =
        gson.fromJson<ArrayList<Message>>(json, object : TypeToken<ArrayList<Message>>() {}.type) ?: ArrayList()
}
