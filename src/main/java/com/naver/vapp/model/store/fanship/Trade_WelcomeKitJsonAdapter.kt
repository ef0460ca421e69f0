package com.naver.vapp.model.store.fanship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Trade.WelcomeKit; kitSeq is non-null with a constructor default, kitItem is
 * nullable.
 */
class Trade_WelcomeKitJsonAdapter(moshi: Moshi) : JsonAdapter<Trade.WelcomeKit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("kitSeq", "kitItem")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "kitSeq")
    /**
     * Nested KitItem values go through the adapter Moshi resolves for that type, so its rules on
     * kitItemSeq apply inside kitItem.
     */
    private val nullableKitItemAdapter: JsonAdapter<Trade.KitItem> = moshi.adapter(Trade.KitItem::class.java, emptySet(), "kitItem")
    @Volatile
    private var constructorRef: Constructor<Trade.WelcomeKit>? = null

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("Trade.WelcomeKit").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Trade.WelcomeKit {
        // Only a placeholder; an absent kitSeq leaves bit 0 set and the constructor supplies the
        // default.
        var kitSeq = 0L
        reader.beginObject()
        var kitItem: Trade.KitItem? = null
        var mask = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    var _kitSeq = this.longAdapter.fromJson(reader)
                    if (_kitSeq == null) {
                        // JSON null for kitSeq is rejected; only omitting the key triggers the
                        // default.
                        throw Util.unexpectedNull("kitSeq", "kitSeq", reader)
                    } else {
                        kitSeq = _kitSeq
                        // Clear bit 0 so the constructor keeps the read value instead of its default
                        mask = mask and 4294967294L.toInt()
                    }
                }
                1 -> {
                    kitItem = this.nullableKitItemAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor: values, bit mask of defaulted parameters, marker
        val localConstructor = constructorRef
            ?: Trade.WelcomeKit::class.java.getDeclaredConstructor(java.lang.Long.TYPE, Trade.KitItem::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Mask -2 when kitSeq was read, -1 when absent; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(kitSeq, kitItem, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Trade.WelcomeKit?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kitSeq")
        this.longAdapter.toJson(writer, value.kitSeq)
        writer.name("kitItem")
        this.nullableKitItemAdapter.toJson(writer, value.kitItem)
        writer.endObject()
    }
}
