package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventData>() {
    /**
     * Option indexes follow this order, so 0 is pv and 1 is cu in the switch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pv", "cu")
    private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java, emptySet(), "pv")
    private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Event::class.java),
        emptySet(),
        "cu"
    )

    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventData").append(')')
    }

    override fun fromJson(reader: JsonReader): EventData {
        reader.beginObject()
        var pv: Event? = null
        var cu: List<Event>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped whole, so extra fields in the input never fail
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for pv is accepted and leaves pv null, same as leaving the key out.
                0 -> pv = nullableEventAdapter.fromJson(reader)
                // An explicit null for cu fails here, while a missing cu fails only after the
                // object ends.
                1 -> cu = listOfEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cu", "cu", reader)
            }
        }
        reader.endObject()
        return EventData(
            pv = pv,
            cu = cu ?: throw Util.missingProperty("cu", "cu", reader)
        )
    }

    /**
     * pv is always written, so a null pv comes out as "pv": null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, value: EventData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pv")
        nullableEventAdapter.toJson(writer, value.pv)
        writer.name("cu")
        listOfEventAdapter.toJson(writer, value.cu)
        writer.endObject()
    }
}
