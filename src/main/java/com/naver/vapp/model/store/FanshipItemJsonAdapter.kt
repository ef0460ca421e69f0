package com.naver.vapp.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for FanshipItem in which every property but fandomName must be present and
 * non-null.
 */
class FanshipItemJsonAdapter(moshi: Moshi) : JsonAdapter<FanshipItem>() {

    /**
     * Positions here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tradeSeq",
        "channelSeq",
        "channelCode",
        "agencySeq",
        "name",
        "profileImg",
        "fandomName",
        "bundle"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tradeSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fandomName")

    private val bundleAdapter: JsonAdapter<Bundle> = moshi.adapter(Bundle::class.java, emptySet(), "bundle")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FanshipItem").append(')')
    }

    /**
     * Locals start as null so a field that never appeared can be told apart from one that was
     * read; a repeated name keeps the last value.
     */
    override fun fromJson(reader: JsonReader): FanshipItem {
        var tradeSeq: Int? = null
        var channelSeq: Int? = null
        var channelCode: String? = null
        var agencySeq: Int? = null
        var name: String? = null
        var profileImg: String? = null
        var fandomName: String? = null
        var bundle: Bundle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a non-null property fails here with unexpectedNull, before
                // the missing check below.
                0 -> tradeSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tradeSeq", "tradeSeq", reader)
                1 -> channelSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelSeq", "channelSeq", reader)
                2 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                3 -> agencySeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agencySeq", "agencySeq", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> profileImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImg", "profileImg", reader)
                6 -> fandomName = nullableStringAdapter.fromJson(reader)
                7 -> bundle = bundleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundle", "bundle", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required property that never appeared throws missingProperty, which names the JSON
        // field; fandomName may be absent and stays null.
        return FanshipItem(
            tradeSeq = tradeSeq ?: throw Util.missingProperty("tradeSeq", "tradeSeq", reader),
            channelSeq = channelSeq ?: throw Util.missingProperty("channelSeq", "channelSeq", reader),
            channelCode = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
            agencySeq = agencySeq ?: throw Util.missingProperty("agencySeq", "agencySeq", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profileImg = profileImg ?: throw Util.missingProperty("profileImg", "profileImg", reader),
            fandomName = fandomName,
            bundle = bundle ?: throw Util.missingProperty("bundle", "bundle", reader)
        )
    }

    /**
     * Null fandomName is written as JSON null instead of being omitted.
     */
    override fun toJson(writer: JsonWriter, value: FanshipItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradeSeq")
        intAdapter.toJson(writer, value.tradeSeq)
        writer.name("channelSeq")
        intAdapter.toJson(writer, value.channelSeq)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("agencySeq")
        intAdapter.toJson(writer, value.agencySeq)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profileImg")
        stringAdapter.toJson(writer, value.profileImg)
        writer.name("fandomName")
        nullableStringAdapter.toJson(writer, value.fandomName)
        writer.name("bundle")
        bundleAdapter.toJson(writer, value.bundle)
        writer.endObject()
    }
}
