package com.naver.vapp.model.feed

import com.naver.vapp.model.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for HomeBannerModel; reads through the defaults constructor so absent keys keep
 * the data class defaults.
 */
internal class HomeBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeBannerModel>() {
    /**
     * Order fixes the indices selectName returns; index n here must match mask bit n and the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerSeq", "badge",
            "firstTitle", "secondTitle", "subTitle", "thumbUrl", "appNewScheme")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "bannerSeq")

    private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter<Badge?>(Badge::class.java,
            emptySet(), "badge")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "firstTitle")

    @Volatile
    private var constructorRef: Constructor<HomeBannerModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "HomeBannerModel" + ")"
        }
    override fun fromJson(reader: JsonReader): HomeBannerModel {
        var bannerSeq: Long = 0
        var badge: Badge? = null
        var firstTitle: String? = null
        var secondTitle: String? = null
        var subTitle: String? = null
        var thumbUrl: String? = null
        var appNewScheme: String? = null

        // All bits start set, meaning "use default"; each key read clears its bit. If only
        // bannerSeq and firstTitle arrive, the low bits become 0b1111010 and the rest keep their
        // defaults.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Parse json value.
                0 -> {
                    // A JSON null for bannerSeq throws instead of leaving 0, since the property is
                    // a non-null Long.
                    bannerSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerSeq", "bannerSeq", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Badge is nullable, so an explicit null is stored and still clears bit 1,
                    // overriding any default.
                    badge = nullableBadgeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // The non-null String fields share one adapter; a JSON null in any of them
                    // throws with that field's name.
                    firstTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstTitle", "firstTitle", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    secondTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondTitle", "secondTitle", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    thumbUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbUrl", "thumbUrl", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    appNewScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appNewScheme", "appNewScheme", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unknown keys are consumed whole so the reader stays aligned for the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Invoke the defaults constructor reflectively; the mask marks the absent parameters.
        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        // Lookup is cached; concurrent first calls may each resolve it, which only repeats
        // identical work.
        if (constructor == null) {
            // Parameter types must match the synthetic defaults constructor: the seven properties,
            // then the Int mask, then the marker.
            constructor = HomeBannerModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Badge::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Arguments whose mask bit is still set are ignored by the constructor and replaced by
        // their defaults.
        return constructor!!.newInstance(bannerSeq,
                badge,
                firstTitle,
                secondTitle,
                subTitle,
                thumbUrl,
                appNewScheme,
                mask,
                /*DefaultConstructorMarker*/ null)
    }

    override fun toJson(writer: JsonWriter, value: HomeBannerModel?) {
        if (value == null) {
            // A null value cannot be written as an object; the message points callers to
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including a null badge, so the output always carries all
        // seven keys.
        writer.beginObject()
        writer.name("bannerSeq")
        longAdapter.toJson(writer, value.bannerSeq)
        writer.name("badge")
        nullableBadgeAdapter.toJson(writer, value.badge)
        writer.name("firstTitle")
        stringAdapter.toJson(writer, value.firstTitle)
        writer.name("secondTitle")
        stringAdapter.toJson(writer, value.secondTitle)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("thumbUrl")
        stringAdapter.toJson(writer, value.thumbUrl)
        writer.name("appNewScheme")
        stringAdapter.toJson(writer, value.appNewScheme)
        writer.endObject()
    }
}
