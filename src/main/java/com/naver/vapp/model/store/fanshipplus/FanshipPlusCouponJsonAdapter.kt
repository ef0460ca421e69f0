package com.naver.vapp.model.store.fanshipplus

import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class FanshipPlusCouponJsonAdapter(moshi: Moshi) :
    JsonAdapter<FanshipPlusCoupon>() {
    /**
     * Name order fixes the indexes that selectName returns, so the when branches and mask bits
     * below depend on it; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketId",
        "description", "descriptionEn", "startAt", "endAt", "scheme", "type", "accent",
        "used")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ticketId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "startAt")

    private val nullableCouponTypeAdapter: JsonAdapter<MyFanship.CouponType?> =
        moshi.adapter(MyFanship.CouponType::class.java, emptySet(), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "used")

    /**
     * Caches the reflective constructor; a race only means looking it up twice, as every lookup
     * yields an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<FanshipPlusCoupon>? = null

    /**
     * Capacity 39 is just a size hint for the builder.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FanshipPlusCoupon").append(')')
    }

    /**
     * A JSON null and an absent key differ here: null clears the bit and is passed on as null,
     * while absence leaves the bit set so the constructor's default applies.
     */
    override fun fromJson(reader: JsonReader): FanshipPlusCoupon {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var ticketId: String? = null
        var description: String? = null
        var descriptionEn: String? = null
        var startAt: Long? = null
        var endAt: Long? = null
        var scheme: String? = null
        var type: MyFanship.CouponType? = null
        var accent: String? = null
        var used: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = nullableStringAdapter.fromJson(reader)
                    // Bit n is cleared for option n, e.g. index 3 (startAt) clears 0x8, giving
                    // 0xfffffff7 when it is the only key present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    descriptionEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    startAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    endAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableCouponTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    accent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    used = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it. 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so the reader is left positioned after this
        // object.
        reader.endObject()
        // Synthetic constructor that applies defaults for properties whose mask bit is still set.
        val localConstructor: Constructor<FanshipPlusCoupon> = this.constructorRef
            ?: FanshipPlusCoupon::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, MyFanship.CouponType::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; mask0 comes just before it
        // and must match the parameter count of nine.
        return localConstructor.newInstance(ticketId, description, descriptionEn,
            startAt, endAt, scheme, type, accent, used, mask0, null)
    }

    /**
     * Every key is always written, nulls included, so a round trip turns absent keys into explicit
     * nulls and defaults no longer apply.
     */
    override fun toJson(writer: JsonWriter, value: FanshipPlusCoupon?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        nullableStringAdapter.toJson(writer, value.ticketId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("descriptionEn")
        nullableStringAdapter.toJson(writer, value.descriptionEn)
        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value.startAt)
        writer.name("endAt")
        nullableLongAdapter.toJson(writer, value.endAt)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("type")
        nullableCouponTypeAdapter.toJson(writer, value.type)
        writer.name("accent")
        nullableStringAdapter.toJson(writer, value.accent)
        writer.name("used")
        nullableBooleanAdapter.toJson(writer, value.used)
        writer.endObject()
    }
}
