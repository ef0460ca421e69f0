package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for FanshipList, which holds one required trades array.
 */
class FanshipListJsonAdapter(moshi: Moshi) : JsonAdapter<FanshipList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("trades")

    /**
     * The list adapter delegates each element to the FanshipItem adapter Moshi resolves, so one
     * invalid item fails the whole list.
     */
    private val mutableListOfFanshipItemAdapter: JsonAdapter<List<FanshipItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, FanshipItem::class.java), emptySet(), "trades")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FanshipList").append(')')
    }

    override fun fromJson(reader: JsonReader): FanshipList {
        var trades: List<FanshipItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for trades throws here; an absent trades key throws after endObject.
                0 -> trades = mutableListOfFanshipItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trades", "trades", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FanshipList(
            trades = trades ?: throw Util.missingProperty("trades", "trades", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FanshipList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trades")
        mutableListOfFanshipItemAdapter.toJson(writer, value.trades)
        writer.endObject()
    }
}
