/*
 * Room calls fromCards when writing a row and toCards when reading one; null passes through both
 * ways, and the TypeToken tells Gson to build Card elements.
 */
package com.torreno.tarot.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.torreno.tarot.tarot.bean.Card
import json.Json

/** Stores DrawHistory.cards as a JSON text column. */
class ListConverters {

    @TypeConverter
    fun fromCards(cards: List<Card>?): String? = cards?.let { Json.gson.toJson(it) }

    @TypeConverter
    fun toCards(json: String?): List<Card>? =
        json?.let { Json.gson.fromJson(it, object : TypeToken<List<Card>>() {}.type) }
}
