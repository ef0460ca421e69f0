package com.naver.vapp.model.vfan.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoticeJsonAdapter(moshi: Moshi) : JsonAdapter<Notice>() {
    /**
     * The index of each name here is the case number in fromJson and the bit position in mask0, so
     * reordering, inserting or removing a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerAndroidLanding",
        "bannerCommonLanding",
        "bannerImageUrl",
        "bannerIosLanding",
        "bannerPCLanding",
        "bannerTitle",
        "bannerTypeCode",
        "categoryName",
        "contents",
        "displayEndYmdt",
        "displayStartYmdt",
        "displayYN",
        "languageCode",
        "listImageToContentsExposeYN",
        "listImageUrl",
        "newNoticeYn",
        "noticeCategoryNo",
        "noticeNo",
        "prizeWinnerContents",
        "summary",
        "title",
        "topYN",
        "useDefaultBannerYn",
        "ymdtExposeYN"
    )

    /**
     * One shared adapter serves all nullable String properties; the name argument only labels
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "bannerAndroidLanding"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "displayEndYmdt"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "noticeCategoryNo"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "topYN"
    )

    /**
     * Capacity 28 is the exact length of "GeneratedJsonAdapter(Notice)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }

    /**
     * Duplicate keys overwrite: the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Notice {
        // Placeholders for primitives; they reach the constructor even when absent, and the
        // default is then chosen by mask0, not by these zeros.
        var displayEndYmdt: Long = 0L
        var displayStartYmdt: Long = 0L
        var noticeCategoryNo: Int = 0
        var noticeNo: Long = 0L
        var topYN: Boolean = false
        // Each of the 24 properties owns one bit, property index i maps to bit i; a set bit means
        // the key was absent and its default should be used. Starting at -1 sets all 32 bits, so
        // every property defaults until read.
        var mask0 = -1

        reader.beginObject()
        var bannerAndroidLanding: String? = null
        var bannerCommonLanding: String? = null
        var bannerImageUrl: String? = null
        var bannerIosLanding: String? = null
        var bannerPCLanding: String? = null
        var bannerTitle: String? = null
        var bannerTypeCode: String? = null
        var categoryName: String? = null
        var contents: String? = null
        var displayYN: String? = null
        var languageCode: String? = null
        var listImageToContentsExposeYN: String? = null
        var listImageUrl: String? = null
        var newNoticeYn: String? = null
        var prizeWinnerContents: String? = null
        var summary: String? = null
        var title: String? = null
        var useDefaultBannerYn: String? = null
        var ymdtExposeYN: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerAndroidLanding = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks bannerAndroidLanding as present, so the constructor
                    // keeps the parsed value (even an explicit null) instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bannerCommonLanding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bannerIosLanding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bannerPCLanding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bannerTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    bannerTypeCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    contents = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // A JSON null for a primitive Long cannot be stored, so it fails with a
                    // JsonDataException naming the field rather than silently becoming 0.
                    displayEndYmdt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayEndYmdt",
                        "displayEndYmdt",
                        reader
                    )
                    // Bit 9: 0xfffffdff is all ones except 1 shl 9.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    displayStartYmdt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayStartYmdt",
                        "displayStartYmdt",
                        reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    displayYN = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    languageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    listImageToContentsExposeYN = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    listImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    newNoticeYn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // Like the Long fields, a JSON null for the Int category number is rejected,
                    // not defaulted.
                    noticeCategoryNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "noticeCategoryNo",
                        "noticeCategoryNo",
                        reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    noticeNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "noticeNo",
                        "noticeNo",
                        reader
                    )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    prizeWinnerContents = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    // A JSON null for topYN is rejected; only a missing key falls back to the
                    // default.
                    topYN = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topYN",
                        "topYN",
                        reader
                    )
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    useDefaultBannerYn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    ymdtExposeYN = nullableStringAdapter.fromJson(reader)
                    // Bit 23 is the highest used; bits 24 to 31 stay set and the constructor
                    // ignores them.
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their value so extra server fields never break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor applies default values for every property whose bit is still set in mask0
        val localConstructor: Constructor<Notice> = this.constructorRef ?: Notice::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // mask0 is passed as the trailing int, and the last null fills the
        // DEFAULT_CONSTRUCTOR_MARKER slot; both must follow the 24 values in exactly the declared
        // parameter order.
        return localConstructor.newInstance(
            bannerAndroidLanding,
            bannerCommonLanding,
            bannerImageUrl,
            bannerIosLanding,
            bannerPCLanding,
            bannerTitle,
            bannerTypeCode,
            categoryName,
            contents,
            displayEndYmdt,
            displayStartYmdt,
            displayYN,
            languageCode,
            listImageToContentsExposeYN,
            listImageUrl,
            newNoticeYn,
            noticeCategoryNo,
            noticeNo,
            prizeWinnerContents,
            summary,
            title,
            topYN,
            useDefaultBannerYn,
            ymdtExposeYN,
            mask0,
            null
        )
    }

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * reflective lookup, which yields an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Notice>? = null

    override fun toJson(writer: JsonWriter, value: Notice?) {
        // Only non-null values are written; callers wanting null support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including nulls as JSON null, in the same order as options.
        writer.beginObject()
        writer.name("bannerAndroidLanding")
        nullableStringAdapter.toJson(writer, value.bannerAndroidLanding)
        writer.name("bannerCommonLanding")
        nullableStringAdapter.toJson(writer, value.bannerCommonLanding)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("bannerIosLanding")
        nullableStringAdapter.toJson(writer, value.bannerIosLanding)
        writer.name("bannerPCLanding")
        nullableStringAdapter.toJson(writer, value.bannerPCLanding)
        writer.name("bannerTitle")
        nullableStringAdapter.toJson(writer, value.bannerTitle)
        writer.name("bannerTypeCode")
        nullableStringAdapter.toJson(writer, value.bannerTypeCode)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("contents")
        nullableStringAdapter.toJson(writer, value.contents)
        writer.name("displayEndYmdt")
        longAdapter.toJson(writer, value.displayEndYmdt)
        writer.name("displayStartYmdt")
        longAdapter.toJson(writer, value.displayStartYmdt)
        writer.name("displayYN")
        nullableStringAdapter.toJson(writer, value.displayYN)
        writer.name("languageCode")
        nullableStringAdapter.toJson(writer, value.languageCode)
        writer.name("listImageToContentsExposeYN")
        nullableStringAdapter.toJson(writer, value.listImageToContentsExposeYN)
        writer.name("listImageUrl")
        nullableStringAdapter.toJson(writer, value.listImageUrl)
        writer.name("newNoticeYn")
        nullableStringAdapter.toJson(writer, value.newNoticeYn)
        writer.name("noticeCategoryNo")
        intAdapter.toJson(writer, value.noticeCategoryNo)
        writer.name("noticeNo")
        longAdapter.toJson(writer, value.noticeNo)
        writer.name("prizeWinnerContents")
        nullableStringAdapter.toJson(writer, value.prizeWinnerContents)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value.summary)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("topYN")
        booleanAdapter.toJson(writer, value.topYN)
        writer.name("useDefaultBannerYn")
        nullableStringAdapter.toJson(writer, value.useDefaultBannerYn)
        writer.name("ymdtExposeYN")
        nullableStringAdapter.toJson(writer, value.ymdtExposeYN)
        writer.endObject()
    }
}
