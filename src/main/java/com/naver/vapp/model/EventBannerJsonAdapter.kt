package com.naver.vapp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keys absent from the JSON keep the defaults of a freshly built EventBanner; an explicit JSON
 * null on any non-badge key throws instead.
 */
class EventBannerJsonAdapter(moshi: Moshi) : JsonAdapter<EventBanner>() {
    /**
     * selectName returns the index into this list, so the when branches below must follow this
     * exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("appNewScheme", "badge", "bannerSeq", "landingUrl",
                    "subscribed", "subtitle", "thumb", "title", "title1", "title2", "videoSeq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appNewScheme")

    private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
            emptySet(), "badge")

    /**
     * A primitive int adapter never yields null itself, but the elvis still guards an explicit
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "bannerSeq")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "subscribed")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): EventBanner {
        var appNewScheme: String? = null
        var badge: Badge? = null
        var bannerSeq: Int? = null
        var landingUrl: String? = null
        var subscribed: Boolean? = null
        var subtitle: String? = null
        var thumb: String? = null
        var title: String? = null
        var title1: String? = null
        var title2: String? = null
        var videoSeq: Int? = null
        // badge may legitimately be null, so track whether it was present at all
        var badgeSet = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values, so extra server fields
            // never fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException naming the field and path rather
                    // than storing an empty string.
                    appNewScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appNewScheme",
                            "appNewScheme", reader)
                }
                1 -> {
                    badge = nullableBadgeAdapter.fromJson(reader)
                    // Marks presence so that an explicit null badge is kept as null instead of
                    // falling back to the default.
                    badgeSet = 1
                }
                2 -> {
                    bannerSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerSeq",
                            "bannerSeq", reader)
                }
                3 -> {
                    landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingUrl",
                            "landingUrl", reader)
                }
                4 -> {
                    subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribed",
                            "subscribed", reader)
                }
                5 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }
                6 -> {
                    thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                            "thumb", reader)
                }
                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                8 -> {
                    title1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title1", "title1",
                            reader)
                }
                9 -> {
                    title2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title2", "title2",
                            reader)
                }
                10 -> {
                    videoSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoSeq",
                            "videoSeq", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields stay null unless read, so each falls back to the default of the new instance; a
        // duplicated key keeps its last value.
        return EventBanner().apply {
            this.appNewScheme = appNewScheme ?: this.appNewScheme
            // With badgeSet at 0 the default badge is kept; otherwise the parsed value, possibly
            // null, wins.
            this.badge = if (badgeSet == 0) {
                this.badge
            } else {
                badge
            }
            this.bannerSeq = bannerSeq ?: this.bannerSeq
            this.landingUrl = landingUrl ?: this.landingUrl
            this.subscribed = subscribed ?: this.subscribed
            this.subtitle = subtitle ?: this.subtitle
            this.thumb = thumb ?: this.thumb
            this.title = title ?: this.title
            this.title1 = title1 ?: this.title1
            this.title2 = title2 ?: this.title2
            this.videoSeq = videoSeq ?: this.videoSeq
        }
    }

    override fun toJson(writer: JsonWriter, value: EventBanner?) {
        // Non-null only; wrap with nullSafe to emit JSON null for a missing banner.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appNewScheme")
        stringAdapter.toJson(writer, value.appNewScheme)
        writer.name("badge")
        // The badge key is always written, as null when absent.
        nullableBadgeAdapter.toJson(writer, value.badge)
        writer.name("bannerSeq")
        intAdapter.toJson(writer, value.bannerSeq)
        writer.name("landingUrl")
        stringAdapter.toJson(writer, value.landingUrl)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title1")
        stringAdapter.toJson(writer, value.title1)
        writer.name("title2")
        stringAdapter.toJson(writer, value.title2)
        writer.name("videoSeq")
        intAdapter.toJson(writer, value.videoSeq)
        writer.endObject()
    }
}
