package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CelebStoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CelebStoreInfo>() {
    /**
     * Order here fixes the indices returned by selectName in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelCode", "profileImg",
    "name", "latestUpdatedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "channelCode")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "latestUpdatedAt")

    /**
     * Cached after the first lookup; concurrent first calls may each resolve it, which only
     * repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<CelebStoreInfo>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CelebStoreInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CelebStoreInfo {
        reader.beginObject()
        var channelCode: String? = null
        var profileImg: String? = null
        var name: String? = null
        var latestUpdatedAt: Long? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelCode = nullableStringAdapter.fromJson(reader)
                    // Bit 0 cleared, so an explicit JSON null stays null instead of taking the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    profileImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    latestUpdatedAt = nullableLongAdapter.fromJson(reader)
                    // Bit 3 cleared; if the key is absent the constructor default of 0 applies,
                    // not null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CelebStoreInfo>? = this.constructorRef
        return if (localConstructor == null) {
            // Resolves the synthetic constructor taking the four values, the default mask and a
            // marker; parameter types must follow the declaration order of CelebStoreInfo.
            val constructor = CelebStoreInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            // Example: only "name" present gives mask -1 and 0xfffffffb, so the other three fields
            // get defaults.
            constructor.newInstance(channelCode, profileImg, name, latestUpdatedAt, mask0, null)
        } else {
            localConstructor.newInstance(channelCode, profileImg, name, latestUpdatedAt, mask0,
                    null)
        }
    }

    /**
     * Every field is written even when null, so output always has all four keys.
     */
    override fun toJson(writer: JsonWriter, value: CelebStoreInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        nullableStringAdapter.toJson(writer, value.channelCode)
        writer.name("profileImg")
        nullableStringAdapter.toJson(writer, value.profileImg)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("latestUpdatedAt")
        nullableLongAdapter.toJson(writer, value.latestUpdatedAt)
        writer.endObject()
    }
}
