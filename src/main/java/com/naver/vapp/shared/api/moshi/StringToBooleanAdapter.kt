package com.naver.vapp.shared.api.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class StringToBooleanAdapter {
    companion object {
        val FACTORY = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: MutableSet<out Annotation?>?, moshi: Moshi): JsonAdapter<*>? {
                // Only primitive boolean is handled; boxed Boolean and every other type fall
                // through to the rest of the Moshi chain.
                if (type != Boolean::class.javaPrimitiveType) {
                    return null
                }

                // Delegate to the next factory so non-string tokens and unknown strings keep the
                // standard boolean handling.
                val adapter = moshi.nextAdapter<Any>(this, type, annotations)
                return object : JsonAdapter<Any>() {

                    override fun fromJson(reader: JsonReader): Any? {
                        // A JSON string "true" or "TRUE" becomes a boolean; any other token goes
                        // to the default adapter unchanged.
                        return if (reader.peek() != JsonReader.Token.STRING) {
                            adapter.fromJson(reader)
                        } else {
                            val value = reader.nextString()
                            if (value.equals("true", ignoreCase = true) || value.equals("false", ignoreCase = true)) {
                                java.lang.Boolean.parseBoolean(value)
                            } else {
                                // Other strings, such as "yes" or "1", are passed to the default
                                // adapter, which decides whether they are accepted.
                                adapter.fromJsonValue(value)
                            }
                        }
                    }

                    override fun toJson(writer: JsonWriter, value: Any?) {
                        // Booleans are always written as JSON true/false, never as strings.
                        if (value is Boolean) {
                            writer.value(value)
                        } else {
                            adapter.toJson(writer, value)
                        }
                    }
                }
            }
        }
    }
}
