package com.naver.vapp.model.feed

import com.naver.vapp.model.common.PageableCursor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("attention", "homeBannerList", "birthdayStarProfiles", "contentList", "pageableCursor")
    private val nullableAttentionModelAdapter: JsonAdapter<AttentionModel?> =
            moshi.adapter(AttentionModel::class.java, emptySet(), "attention")
    private val listOfHomeBannerModelAdapter: JsonAdapter<List<HomeBannerModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, HomeBannerModel::class.java), emptySet(), "homeBannerList"
            )
    private val listOfBirthdayStarProfileModelAdapter: JsonAdapter<List<BirthdayStarProfileModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, BirthdayStarProfileModel::class.java),
                    emptySet(),
                    "birthdayStarProfiles"
            )
    private val listOfContentModelAdapter: JsonAdapter<List<ContentModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentModel::class.java), emptySet(), "contentList")
    private val pageableCursorAdapter: JsonAdapter<PageableCursor> =
            moshi.adapter(PageableCursor::class.java, emptySet(), "pageableCursor")
    @Volatile
    private var constructorRef: Constructor<FeedModel>? = null

    override fun toString(): String {
        val sb = 31
        return buildString(sb) {
            append("GeneratedJsonAdapter(")
            append("FeedModel")
            append(')')
        }
    }

    /**
     * Keys absent from the JSON take the constructor defaults of FeedModel, but an explicit JSON
     * null for a non-null field throws.
     */
    override fun fromJson(reader: JsonReader): FeedModel {
        reader.beginObject()
        var attention: AttentionModel? = null
        var homeBannerList: List<HomeBannerModel>? = null
        var birthdayStarProfiles: List<BirthdayStarProfileModel>? = null
        var contentList: List<ContentModel>? = null
        var pageableCursor: PageableCursor? = null
        // Each set bit tells the synthetic default constructor to use the default for that
        // parameter, so all bits start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attention = nullableAttentionModelAdapter.fromJson(reader)
                1 -> {
                    // A JSON null is rejected, not replaced by the empty-list default; only a
                    // missing key gets the default.
                    homeBannerList = listOfHomeBannerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "homeBannerList", "homeBannerList", reader
                    )
                    // Clearing bit 1 marks homeBannerList as supplied. If only contentList is
                    // read, mask0 ends as 0xfffffff7 and the other lists and cursor take their
                    // defaults.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    birthdayStarProfiles = listOfBirthdayStarProfileModelAdapter.fromJson(
                            reader
                    ) ?: throw Util.unexpectedNull(
                            "birthdayStarProfiles", "birthdayStarProfiles", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    contentList = listOfContentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentList", "contentList", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pageableCursor = pageableCursorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageableCursor", "pageableCursor", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once keeps the null check and the use on the same value. Two
        // threads may both look up the constructor, which only repeats the same lookup.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // This signature is the synthetic constructor Kotlin emits for defaults: the real
            // parameters, then the int bit mask, then a marker. The types must match FeedModel's
            // parameters in order.
            val constructor = FeedModel::class.java.getDeclaredConstructor(
                    AttentionModel::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PageableCursor::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }.newInstance(
                attention,
                homeBannerList,
                birthdayStarProfiles,
                contentList,
                pageableCursor,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedModel?) {
        if (value == null) {
            // This adapter never writes a JSON null for the whole object; callers need nullSafe()
            // for nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attention")
        // The key is always written, so a null attention comes out as an explicit JSON null.
        nullableAttentionModelAdapter.toJson(writer, value.attention)
        writer.name("homeBannerList")
        listOfHomeBannerModelAdapter.toJson(writer, value.homeBannerList)
        writer.name("birthdayStarProfiles")
        listOfBirthdayStarProfileModelAdapter.toJson(writer, value.birthdayStarProfiles)
        writer.name("contentList")
        listOfContentModelAdapter.toJson(writer, value.contentList)
        writer.name("pageableCursor")
        pageableCursorAdapter.toJson(writer, value.pageableCursor)
        writer.endObject()
    }
}
