package com.naver.vapp.model.store.fanshipplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MemberBenefitJsonAdapter(moshi: Moshi) : JsonAdapter<MemberBenefit>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("texts")

    private val nullableListOfMemberBenefitLabelAdapter: JsonAdapter<List<MemberBenefitLabel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MemberBenefitLabel::class.java),
            emptySet(), "texts")

    @Volatile
    private var constructorRef: Constructor<MemberBenefit>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("MemberBenefit").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MemberBenefit {
        var texts: List<MemberBenefitLabel>? = null
        // All bits set means every defaulted parameter takes its Kotlin default; each field read
        // clears its own bit.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    texts = nullableListOfMemberBenefitLabelAdapter.fromJson(reader)
                    // Clearing bit 0 tells the default constructor that texts was present, so an
                    // explicit JSON null stays null instead of becoming the default empty list.
                    _mask = _mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped so extra server fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the fields, the mask and a marker; it is looked
        // up once and cached, and the volatile field makes a racing lookup harmless.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            MemberBenefit::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(texts, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MemberBenefit?) {
        if (value == null) {
            // Null is rejected here rather than written as JSON null; nullSafe() is the way to
            // allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("texts")
        nullableListOfMemberBenefitLabelAdapter.toJson(writer, value.texts)
        writer.endObject()
    }
}
