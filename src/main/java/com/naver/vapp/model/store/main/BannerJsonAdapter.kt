package com.naver.vapp.model.store.main

import com.naver.vapp.model.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").
            append("Banner").append(')')
    }

    /**
     * The order of these names fixes the indices 0 to 7 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "mainTitle1",
        "mainTitle2", "subTitle", "scheme", "type", "badge")

    /**
     * One nullable String adapter serves all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val nullableCodeAdapter: JsonAdapter<Tab.Code?> = moshi.adapter(Tab.Code::class.java,
        emptySet(), "type")

    private val nullableListOfBadgeAdapter: JsonAdapter<List<Badge>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Badge::class.java), emptySet(), "badge")

    /**
     * Every property is nullable, so any missing key or JSON null leaves that field null and never
     * fails the read.
     */
    public override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var url: String? = null
        var image: String? = null
        var mainTitle1: String? = null
        var mainTitle2: String? = null
        var subTitle: String? = null
        var scheme: String? = null
        var type: Tab.Code? = null
        var badge: List<Badge>? = null
        // If a key repeats, the last value read wins because each branch simply overwrites its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> mainTitle1 = nullableStringAdapter.fromJson(reader)
                3 -> mainTitle2 = nullableStringAdapter.fromJson(reader)
                4 -> subTitle = nullableStringAdapter.fromJson(reader)
                5 -> scheme = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableCodeAdapter.fromJson(reader)
                7 -> badge = nullableListOfBadgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader ends positioned after this object for the
        // enclosing parse.
        reader.endObject()
        return Banner(url = url, image = image, mainTitle1 = mainTitle1, mainTitle2 = mainTitle2, subTitle =
                subTitle, scheme = scheme, type = type, badge = badge)
    }

    /**
     * Null properties are written as explicit JSON nulls rather than omitted, because each
     * nullable adapter is called for every field.
     */
    public override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("mainTitle1")
        nullableStringAdapter.toJson(writer, value.mainTitle1)
        writer.name("mainTitle2")
        nullableStringAdapter.toJson(writer, value.mainTitle2)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("type")
        nullableCodeAdapter.toJson(writer, value.type)
        writer.name("badge")
        nullableListOfBadgeAdapter.toJson(writer, value.badge)
        writer.endObject()
    }
}
