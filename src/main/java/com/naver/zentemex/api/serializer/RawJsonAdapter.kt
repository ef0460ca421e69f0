package com.naver.zentemex.api.serializer

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class RawJsonAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader?): String {
        // Re-serializes whatever JSON value sits here, object, array or primitive, so the field
        // keeps raw JSON text for later parsing.
        val json = JsonParser().parse(reader).toString()

        return json
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: String?) {
        // Writes the text as a JSON string value, so read then write turns an object into a quoted
        // string.
        out?.let {
            it.value(value)
        }
    }
}
