package com.naver.vapp.model.store.sticker

import com.naver.vapp.model.store.ProductRight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StickerListJsonAdapter(moshi: Moshi) : JsonAdapter<StickerList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packSeq", "packVersion", "packCode", "packTitle",
        "animationYn", "promotionYn", "representedImageUrl", "zipUrl", "zipCheckSum",
        "vStoreStickers", "rights", "channelName", "downloadProgress", "isDownloaded",
        "isDownloading", "isExpired", "isInfinite"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "packSeq")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "packCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "animationYn")
    private val nullableListOfVStoreStickerInfoAdapter: JsonAdapter<List<StickerList.VStoreStickerInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StickerList.VStoreStickerInfo::class.java),
            emptySet(), "vStoreStickers")
    private val nullableListOfProductRightAdapter: JsonAdapter<List<ProductRight>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductRight::class.java), emptySet(), "rights")

    /**
     * The capacity 33 is exactly the length of the resulting string, so the builder never needs to
     * grow.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("StickerList").append(')')
        }

    override fun fromJson(reader: JsonReader): StickerList {
        var packSeq: Int = 0
        var packVersion: Int = 0
        var packCode: String? = null
        var packTitle: String? = null
        var animationYn: Boolean = false
        var promotionYn: Boolean = false
        var representedImageUrl: String? = null
        var zipUrl: String? = null
        var zipCheckSum: String? = null
        var vStoreStickers: List<StickerList.VStoreStickerInfo>? = null
        var rights: List<ProductRight>? = null
        var channelName: String? = null
        // A separate flag is needed because null is a valid decoded channelName, so null alone
        // cannot tell "absent" from "explicitly null".
        var channelName_isSet = false
        // These are nullable here only to mark absence; a JSON null for them is rejected below,
        // not stored.
        var downloadProgress: Int? = null
        var isDownloaded: Boolean? = null
        var isDownloading: Boolean? = null
        var isExpired: Boolean? = null
        var isInfinite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices returned by selectName follow the order of names in options, so
            // reordering that list requires renumbering these branches.
            when (reader.selectName(options)) {
                // A JSON null for a non-null primitive field throws instead of silently keeping
                // the default 0.
                0 -> packSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packSeq", "packSeq", reader)
                1 -> packVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packVersion", "packVersion",
                    reader)
                2 -> packCode = nullableStringAdapter.fromJson(reader)
                3 -> packTitle = nullableStringAdapter.fromJson(reader)
                4 -> animationYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animationYn", "animationYn",
                    reader)
                5 -> promotionYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionYn", "promotionYn",
                    reader)
                6 -> representedImageUrl = nullableStringAdapter.fromJson(reader)
                7 -> zipUrl = nullableStringAdapter.fromJson(reader)
                8 -> zipCheckSum = nullableStringAdapter.fromJson(reader)
                9 -> vStoreStickers = nullableListOfVStoreStickerInfoAdapter.fromJson(reader)
                10 -> rights = nullableListOfProductRightAdapter.fromJson(reader)
                11 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    channelName_isSet = true
                }
                12 -> downloadProgress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadProgress",
                    "downloadProgress", reader)
                13 -> isDownloaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDownloaded",
                    "isDownloaded", reader)
                14 -> isDownloading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDownloading",
                    "isDownloading", reader)
                15 -> isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired", "isExpired",
                    reader)
                16 -> isInfinite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInfinite", "isInfinite",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only constructor parameters go through the constructor; the body properties are applied
        // afterwards so their class defaults survive when the JSON omits them.
        return StickerList(
            packSeq = packSeq,
            packVersion = packVersion,
            packCode = packCode,
            packTitle = packTitle,
            animationYn = animationYn,
            promotionYn = promotionYn,
            representedImageUrl = representedImageUrl,
            zipUrl = zipUrl,
            zipCheckSum = zipCheckSum,
            vStoreStickers = vStoreStickers,
            rights = rights
        ).apply {
            // channelName is assigned even when the decoded value is null, overwriting the
            // default, but only if the key was present.
            if (channelName_isSet) {
                this.channelName = channelName
            }
            // When downloadProgress is missing, the -1 default from the class is kept.
            if (downloadProgress != null) {
                this.downloadProgress = downloadProgress
            }
            if (isDownloaded != null) {
                this.isDownloaded = isDownloaded
            }
            if (isDownloading != null) {
                this.isDownloading = isDownloading
            }
            if (isExpired != null) {
                this.isExpired = isExpired
            }
            if (isInfinite != null) {
                this.isInfinite = isInfinite
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: StickerList?) {
        // Null values are rejected here; callers that need nulls must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field, including the local download state, is always written, so a round trip
        // through JSON keeps the values of body properties too.
        writer.beginObject()
        writer.name("packSeq")
        intAdapter.toJson(writer, value.packSeq)
        writer.name("packVersion")
        intAdapter.toJson(writer, value.packVersion)
        writer.name("packCode")
        nullableStringAdapter.toJson(writer, value.packCode)
        writer.name("packTitle")
        nullableStringAdapter.toJson(writer, value.packTitle)
        writer.name("animationYn")
        booleanAdapter.toJson(writer, value.animationYn)
        writer.name("promotionYn")
        booleanAdapter.toJson(writer, value.promotionYn)
        writer.name("representedImageUrl")
        nullableStringAdapter.toJson(writer, value.representedImageUrl)
        writer.name("zipUrl")
        nullableStringAdapter.toJson(writer, value.zipUrl)
        writer.name("zipCheckSum")
        nullableStringAdapter.toJson(writer, value.zipCheckSum)
        writer.name("vStoreStickers")
        nullableListOfVStoreStickerInfoAdapter.toJson(writer, value.vStoreStickers)
        writer.name("rights")
        nullableListOfProductRightAdapter.toJson(writer, value.rights)
        // channelName is written even when null, which reads back as an explicit null rather than
        // an absent key.
        writer.name("channelName")
        nullableStringAdapter.toJson(writer, value.channelName)
        writer.name("downloadProgress")
        intAdapter.toJson(writer, value.downloadProgress)
        writer.name("isDownloaded")
        booleanAdapter.toJson(writer, value.isDownloaded)
        writer.name("isDownloading")
        booleanAdapter.toJson(writer, value.isDownloading)
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value.isExpired)
        writer.name("isInfinite")
        booleanAdapter.toJson(writer, value.isInfinite)
        writer.endObject()
    }
}
