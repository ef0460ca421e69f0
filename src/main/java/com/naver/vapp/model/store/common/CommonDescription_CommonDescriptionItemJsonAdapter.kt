package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for CommonDescriptionItem; seq and type may be omitted and fall back to the class
 * defaults, while texts is required.
 */
@Suppress("unused", "unchecked")
class CommonDescription_CommonDescriptionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonDescription.CommonDescriptionItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "label", "texts")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableCommonDescriptionLabelAdapter:
            JsonAdapter<CommonDescription.CommonDescriptionLabel?> = moshi.adapter(CommonDescription.CommonDescriptionLabel::class.java, emptySet(), "label")

    private val listOfCommonDescriptionTextAdapter:
            JsonAdapter<List<CommonDescription.CommonDescriptionText>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommonDescription.CommonDescriptionText::class.java), emptySet(), "texts")

    @Volatile
    private var constructorRef: Constructor<CommonDescription.CommonDescriptionItem>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CommonDescription.CommonDescriptionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CommonDescription.CommonDescriptionItem {
        // The default of 0 is a placeholder only; the constructor ignores it unless bit 0 of the
        // mask is cleared.
        var seq: Long = 0L
        var type: String? = null
        var label: CommonDescription.CommonDescriptionLabel? = null
        var texts: List<CommonDescription.CommonDescriptionText>? = null
        // Each set bit tells the synthetic constructor to use the Kotlin default for that
        // parameter; all bits start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seq = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("seq", "seq", reader)
                    // Clearing bit 0 (mask becomes -2) keeps the parsed seq instead of the
                    // default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    // Clearing bit 1 keeps the parsed type; with both read, mask is -4.
                    mask = mask and 0xfffffffd.toInt()
                }
                // The label bit is never cleared, so the constructor's own rule decides whether a
                // parsed label is kept.
                2 -> label = nullableCommonDescriptionLabelAdapter.fromJson(reader)
                3 -> {
                    // An explicit null is rejected, and an absent key fails below, so texts is
                    // always non-empty-reference on success.
                    texts = listOfCommonDescriptionTextAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("texts", "texts", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective constructor is looked up once and cached; concurrent first calls may each
        // look it up, which only repeats the work.
        @Suppress("DEPRECATION")
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // This is the synthetic defaults constructor: the four fields, the int mask and the
            // marker argument, which is passed as null.
            val newConstructor = CommonDescription.CommonDescriptionItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, CommonDescription.CommonDescriptionLabel::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor
        } else {
            localConstructor
        }.newInstance(seq,
                type,
                label, texts ?: throw Util.missingProperty("texts", "texts", reader),
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CommonDescription.CommonDescriptionItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        longAdapter.toJson(writer, value.seq)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("label")
        nullableCommonDescriptionLabelAdapter.toJson(writer, value.label)
        writer.name("texts")
        listOfCommonDescriptionTextAdapter.toJson(writer, value.texts)
        writer.endObject()
    }
}
