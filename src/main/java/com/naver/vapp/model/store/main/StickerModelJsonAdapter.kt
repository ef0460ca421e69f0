package com.naver.vapp.model.store.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.util.Objects

class StickerModelJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<StickerModel>() {
    /**
     * Name order sets the selectName indices used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "animation",
            "orgUrl",
            "isLocalSticker",
            "keyUrl",
            "packCode",
            "packSeq"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "stickerId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "animation")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "_orgUrl")
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<StickerModel>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("StickerModel").append(')')
        }
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): StickerModel {
        var localIntVar1 = 0
        var localBooleanVar1 = false
        var localStringVar1: String? = null
        var localBooleanVar2: Boolean? = null
        var localStringVar2: String? = null
        var localStringVar3: String? = null
        var localIntVar2: Int? = null

        // Each bit set means the matching constructor parameter was absent and its default
        // applies; bits are cleared as values arrive.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localIntVar1 = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("stickerId", "id", reader)
                    // Clears bit 0 (stickerId present).
                    mask = mask and -0x00000002
                }
                1 -> {
                    localBooleanVar1 = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("animation", "animation", reader)
                    // Clears bit 1 (animation present).
                    mask = mask and -0x00000003
                }
                // The body properties take no part in the mask; they are nullable locals assigned
                // after construction.
                2 -> localStringVar1 = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("_orgUrl", "orgUrl", reader)
                3 -> localBooleanVar2 = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isLocalSticker", "isLocalSticker", reader)
                4 -> localStringVar2 = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("keyUrl", "keyUrl", reader)
                5 -> localStringVar3 = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("packCode", "packCode", reader)
                6 -> localIntVar2 = intAdapter.fromJson(reader)  ?: throw com.squareup.moshi.internal.Util.unexpectedNull("packSeq", "packSeq", reader)
            }
        }
        reader.endObject()
        // Looks up the synthetic defaults constructor once and caches it; a race at worst repeats
        // the lookup.
        val constructorRef = this.constructorRef ?: StickerModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passing the mask makes the constructor use defaults for unset bits, so a JSON without
        // "id" yields stickerId 0.
        val result = constructorRef.newInstance(localIntVar1, localBooleanVar1, mask, null)
        // Absent fields keep the values already held by the new instance.
        result._orgUrl = localStringVar1 ?: result._orgUrl
        result.isLocalSticker = localBooleanVar2 ?: result.isLocalSticker
        result.keyUrl = localStringVar2 ?: result.keyUrl
        result.packCode = localStringVar3 ?: result.packCode
        result.packSeq = localIntVar2 ?: result.packSeq
        return result
    }

    override fun toJson(writer: JsonWriter, value: StickerModel?) {
        // The adapter rejects null; a nullable write needs nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value!!.stickerId)
        writer.name("animation")
        booleanAdapter.toJson(writer, value.animation)
        writer.name("orgUrl")
        stringAdapter.toJson(writer, value._orgUrl)
        writer.name("isLocalSticker")
        booleanAdapter.toJson(writer, value.isLocalSticker)
        writer.name("keyUrl")
        stringAdapter.toJson(writer, value.keyUrl)
        writer.name("packCode")
        stringAdapter.toJson(writer, value.packCode)
        writer.name("packSeq")
        intAdapter.toJson(writer, value.packSeq)
        writer.endObject()
    }
}
