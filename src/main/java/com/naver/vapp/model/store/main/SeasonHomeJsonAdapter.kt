package com.naver.vapp.model.store.main

import com.naver.vapp.model.ChannelPlusType
import com.naver.vapp.model.store.sticker.StoreSticker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeasonHomeJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonHome>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "code", "latestReleaseTime", "season", "repChannelSeq", "repChannelPlusType", "tabs", "stickers", "lightSticks", "fanship")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableSeasonGroupAdapter: JsonAdapter<SeasonGroup> = moshi.adapter(SeasonGroup::class.java, emptySet(), "season")
    /**
     * Uses the primitive int type so that a JSON null is returned as null and rejected in fromJson
     * instead of boxed silently.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "repChannelSeq")
    private val channelPlusTypeAdapter: JsonAdapter<ChannelPlusType> = moshi.adapter(ChannelPlusType::class.java, emptySet(), "repChannelPlusType")
    private val nullableListOfTabAdapter: JsonAdapter<List<Tab>> = moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(), "tabs")
    private val nullableListOfStoreStickerAdapter: JsonAdapter<List<StoreSticker>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreSticker::class.java), emptySet(), "stickers")
    private val nullableListOfStickAdapter: JsonAdapter<List<Stick>> = moshi.adapter(Types.newParameterizedType(List::class.java, Stick::class.java), emptySet(), "lightSticks")
    private val nullableFanshipAdapter: JsonAdapter<Fanship> = moshi.adapter(Fanship::class.java, emptySet(), "fanship")

    override fun fromJson(reader: JsonReader): SeasonHome {
        var name: String? = null
        var image: String? = null
        var code: String? = null
        var latestReleaseTime: String? = null
        var season: SeasonGroup? = null
        // Boxed and null-initialized so a missing key can be told apart from a value of 0 when
        // building the result.
        var repChannelSeq: Int? = null
        var repChannelPlusType: ChannelPlusType? = null
        var tabs: List<Tab>? = null
        var stickers: List<StoreSticker>? = null
        var lightSticks: List<Stick>? = null
        var fanship: Fanship? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of names in options; inserting or reordering a name there
            // shifts every branch below.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> latestReleaseTime = nullableStringAdapter.fromJson(reader)
                4 -> season = nullableSeasonGroupAdapter.fromJson(reader)
                // A JSON null here fails at once, because the field is a non-null Int; absence is
                // only caught after the loop.
                5 -> repChannelSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repChannelSeq", "repChannelSeq", reader)
                // Same rule as repChannelSeq: an explicit null is rejected, not treated as
                // missing.
                6 -> repChannelPlusType = channelPlusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repChannelPlusType", "repChannelPlusType", reader)
                7 -> tabs = nullableListOfTabAdapter.fromJson(reader)
                8 -> stickers = nullableListOfStoreStickerAdapter.fromJson(reader)
                9 -> lightSticks = nullableListOfStickAdapter.fromJson(reader)
                10 -> fanship = nullableFanshipAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // repChannelSeq and repChannelPlusType are the only required keys; every other field stays
        // null when absent.
        return SeasonHome(
                name = name,
                image = image,
                code = code,
                latestReleaseTime = latestReleaseTime,
                season = season,
                repChannelSeq = repChannelSeq ?: throw Util.missingProperty("repChannelSeq", "repChannelSeq", reader),
                repChannelPlusType = repChannelPlusType ?: throw Util.missingProperty("repChannelPlusType", "repChannelPlusType", reader),
                tabs = tabs,
                stickers = stickers,
                lightSticks = lightSticks,
                fanship = fanship
        )
    }

    /**
     * Writes every property, including nulls, so the output always carries all eleven keys in
     * constructor order.
     */
    override fun toJson(writer: JsonWriter, value: SeasonHome?) {
        if (value == null) {
            // Null handling is left to the caller via nullSafe(), matching the non-null result of
            // fromJson.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("latestReleaseTime")
        nullableStringAdapter.toJson(writer, value.latestReleaseTime)
        writer.name("season")
        nullableSeasonGroupAdapter.toJson(writer, value.season)
        writer.name("repChannelSeq")
        intAdapter.toJson(writer, value.repChannelSeq)
        writer.name("repChannelPlusType")
        channelPlusTypeAdapter.toJson(writer, value.repChannelPlusType)
        writer.name("tabs")
        nullableListOfTabAdapter.toJson(writer, value.tabs)
        writer.name("stickers")
        nullableListOfStoreStickerAdapter.toJson(writer, value.stickers)
        writer.name("lightSticks")
        nullableListOfStickAdapter.toJson(writer, value.lightSticks)
        writer.name("fanship")
        nullableFanshipAdapter.toJson(writer, value.fanship)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("SeasonHome").append(')').toString()
    }
}
