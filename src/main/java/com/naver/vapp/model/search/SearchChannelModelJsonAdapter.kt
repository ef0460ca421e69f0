package com.naver.vapp.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SearchChannelModel; absent optional fields are resolved by the Kotlin synthetic
 * defaults constructor rather than by this adapter.
 */
class SearchChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchChannelModel>() {
    /**
     * Cached reflective constructor; a race only means two threads look it up, and both results
     * are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<SearchChannelModel>? = null

    /**
     * Index order here must match the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelCode", "channelName", "channelProfileImage",
        "channelCoverImage", "openAt", "memberCount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCode")

    /**
     * Primitive long adapter, so a JSON null for openAt or memberCount throws instead of producing
     * a boxed null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "openAt")

    @Suppress("DEPRECATION", "VARIABLE_WITH_REDUNDANT_INITIALIZER")
    override fun fromJson(reader: JsonReader): SearchChannelModel {
        var channelCode: String? = null
        var channelName: String? = null
        var channelProfileImage: String? = ""
        var channelCoverImage: String? = ""
        var openAt: Long = 0L
        var memberCount: Long = 0L
        // Bits left set tell the default constructor which parameters take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                1 -> channelName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                2 -> {
                    channelProfileImage = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channelProfileImage", "channelProfileImage", reader)
                    // Clears bit 2 (parameter index 2, channelProfileImage): 0xfffffffb is all
                    // ones except 4.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    channelCoverImage = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channelCoverImage", "channelCoverImage", reader)
                    // Clears bit 3 (channelCoverImage): all ones except 8.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    openAt = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("openAt", "openAt", reader)
                    // Clears bit 4 (openAt): all ones except 16.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    memberCount = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("memberCount", "memberCount", reader)
                    // Clears bit 5 (memberCount): all ones except 32; if every optional field
                    // arrives, mask0 ends as -61.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<SearchChannelModel>? = this.constructorRef
        return if (localConstructor == null) {
            // The synthetic constructor takes the six fields, then the int mask, then a marker
            // argument that is passed as null.
            val constructor = SearchChannelModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Published only after lookup succeeds; later calls take the else branch.
            this.constructorRef = constructor
            constructor.newInstance(
                    channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
                    channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
                    channelProfileImage, channelCoverImage, openAt, memberCount, mask0, null)
        } else {
            localConstructor.newInstance(
                    channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
                    channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
                    channelProfileImage, channelCoverImage, openAt, memberCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchChannelModel?) {
        if (value == null) {
            // Only non-null values are written; callers wanting null support must wrap the
            // adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channelName")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channelProfileImage")
        stringAdapter.toJson(writer, value.channelProfileImage)
        writer.name("channelCoverImage")
        stringAdapter.toJson(writer, value.channelCoverImage)
        writer.name("openAt")
        longAdapter.toJson(writer, value.openAt)
        writer.name("memberCount")
        longAdapter.toJson(writer, value.memberCount)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchChannelModel").append(')') }
}
