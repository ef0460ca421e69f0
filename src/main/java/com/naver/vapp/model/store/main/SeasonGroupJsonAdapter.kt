package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeasonGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonGroup>() {

    /**
     * Order matters: each name's position is the case index in fromJson, so reordering here means
     * renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seasonSeq", "seasonNumber", "name", "image", "otherSeasons", "panels")

    /**
     * One Int adapter serves both seasonSeq and seasonNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seasonSeq")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfSeasonAdapter: JsonAdapter<List<Season>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Season::class.java), emptySet(), "otherSeasons")

    private val nullableListOfPanelAdapter: JsonAdapter<List<Panel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Panel::class.java), emptySet(), "panels")

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("SeasonGroup")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): SeasonGroup {
        var seasonSeq: Int? = null
        var seasonNumber: Int? = null
        var name: String? = null
        var image: String? = null
        var otherSeasons: List<Season>? = null
        var panels: List<Panel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null for a required int is rejected at once, with the JSON path taken from the
                // reader.
                0 -> seasonSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonSeq", "seasonSeq", reader)
                1 -> seasonNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonNumber", "seasonNumber", reader)
                // Nullable fields take null and absence alike, both leaving the value null.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> otherSeasons = nullableListOfSeasonAdapter.fromJson(reader)
                5 -> panels = nullableListOfPanelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped so extra fields from the server do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required ints are checked only after the whole object is read, so a missing key is
        // reported at the end.
        return SeasonGroup(
            seasonSeq = seasonSeq ?: throw Util.missingProperty("seasonSeq", "seasonSeq", reader),
            seasonNumber = seasonNumber ?: throw Util.missingProperty("seasonNumber", "seasonNumber", reader),
            name = name,
            image = image,
            otherSeasons = otherSeasons,
            panels = panels
        )
    }

    /**
     * Nullable fields are always written, as explicit JSON null when empty, never omitted.
     */
    override fun toJson(writer: JsonWriter, value: SeasonGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonSeq")
        intAdapter.toJson(writer, value.seasonSeq)
        writer.name("seasonNumber")
        intAdapter.toJson(writer, value.seasonNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("otherSeasons")
        nullableListOfSeasonAdapter.toJson(writer, value.otherSeasons)
        writer.name("panels")
        nullableListOfPanelAdapter.toJson(writer, value.panels)
        writer.endObject()
    }
}
