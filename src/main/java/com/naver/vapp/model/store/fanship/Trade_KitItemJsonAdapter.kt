package com.naver.vapp.model.store.fanship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Trade.KitItem; kitItemSeq is non-null with a constructor default, the rest are
 * nullable.
 */
class Trade_KitItemJsonAdapter(moshi: Moshi) : JsonAdapter<Trade.KitItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("kitItemSeq", "itemNo", "startAt", "endAt")
    /**
     * Primitive long adapter; a JSON null for kitItemSeq returns null here and is rejected below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "kitItemSeq")
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long::class.java, emptySet(), "itemNo")
    /**
     * Cached reflective constructor; volatile so a lookup done on one thread is visible to others,
     * and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Trade.KitItem>? = null

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("Trade.KitItem").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Trade.KitItem {
        // Placeholder only; if the key is absent, bit 0 stays set and the constructor substitutes
        // its own default instead of this 0.
        var kitItemSeq = 0L
        reader.beginObject()
        var itemNo: Long? = null
        var startAt: Long? = null
        var endAt: Long? = null
        // All bits set means every defaultable parameter uses its default until a value is read.
        var mask = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    var _kitItemSeq = this.longAdapter.fromJson(reader)
                    if (_kitItemSeq == null) {
                        // An explicit null is an error, unlike an absent key, which falls back to
                        // the default.
                        throw Util.unexpectedNull("kitItemSeq", "kitItemSeq", reader)
                    } else {
                        kitItemSeq = _kitItemSeq
                        // Clear bit 0 so the constructor keeps the read value instead of its default
                        mask = mask and 4294967294L.toInt()
                    }
                }
                1 -> {
                    itemNo = this.nullableLongAdapter.fromJson(reader)
                }
                2 -> startAt = this.nullableLongAdapter.fromJson(reader)
                3 -> endAt = this.nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Synthetic defaults constructor: values, bit mask of defaulted parameters, marker
        val localConstructor = constructorRef
            ?: Trade.KitItem::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE, java.lang.Long::class.java, java.lang.Long::class.java, java.lang.Long::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }
        // Trailing null fills the marker parameter; example: kitItemSeq read gives mask -2, absent
        // gives -1.
        return localConstructor.newInstance(kitItemSeq, itemNo, startAt, endAt, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Trade.KitItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kitItemSeq")
        this.longAdapter.toJson(writer, value.kitItemSeq)
        writer.name("itemNo")
        this.nullableLongAdapter.toJson(writer, value.itemNo)
        writer.name("startAt")
        this.nullableLongAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        this.nullableLongAdapter.toJson(writer, value.endAt)
        writer.endObject()
    }
}
