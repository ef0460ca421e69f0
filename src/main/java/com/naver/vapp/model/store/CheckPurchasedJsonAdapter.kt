package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CheckPurchasedJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPurchased>() {
    private val options: JsonReader.Options = JsonReader.Options.of("purchased")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!, emptySet(),
            "purchased"
        )

    @Volatile
    private var constructorRef: Constructor<CheckPurchased>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CheckPurchased {
        var purchased = false
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error naming the field, since the
                    // property is a non-null Boolean.
                    purchased =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "purchased", "purchased", reader
                        )
                    // Clearing bit 0 marks purchased as supplied, so the constructor keeps the
                    // read value instead of the default.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this@CheckPurchasedJsonAdapter.constructorRef
        if (constructorRef == null) {
            // Resolves the synthetic defaults constructor (boolean, mask, marker) on first use and
            // caches it for later calls.
            constructorRef = CheckPurchased::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this@CheckPurchasedJsonAdapter.constructorRef = constructorRef
        }
        // With the key absent the mask stays all ones and the constructor applies purchased =
        // false.
        return constructorRef!!.newInstance(purchased, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CheckPurchased?) {
        // Null is refused; use nullSafe() when writing nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchased")
        booleanAdapter.toJson(writer, value.purchased)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("CheckPurchased")
            .append(')')
            .toString()
    }
}
