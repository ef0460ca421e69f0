package com.naver.vapp.model.vfan.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MultinationalTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultinationalTitle>() {
    /**
     * Option order fixes the indexes returned by selectName; reordering these names breaks the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "seq",
            "locale",
            "label",
            "defaultYn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "seq")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "defaultYn")

    /**
     * Cached reflectively on first parse; a racing second lookup only repeats work, since both
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MultinationalTitle>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MultinationalTitle").append(')')
    }

    override fun fromJson(reader: JsonReader): MultinationalTitle {
        var type: String? = null
        var seq: Long = 0
        var locale: String? = null
        var label: String? = null
        var defaultYn: Boolean = false

        // A bit stays set for each property absent from the JSON, so the default constructor uses its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected rather than replaced by the default, unlike an
                // absent key.
                0 -> { type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                    mask = mask and 0x00000001.inv()
                }
                1 -> { seq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)

                    mask = mask and 0x00000002.inv()
                }
                2 -> { locale = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locale", "locale", reader)

                    mask = mask and 0x00000004.inv()
                }
                3 -> { label = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)

                    mask = mask and 0x00000008.inv()
                }
                4 -> { defaultYn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultYn", "defaultYn", reader)

                    mask = mask and 0x00000010.inv()
                }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic Kotlin defaults constructor takes the real arguments, then the int mask,
        // then a marker; its parameter types must match the data class fields in order.
        val localConstructor: Constructor<MultinationalTitle> = this.constructorRef ?: MultinationalTitle::class.java.getDeclaredConstructor( String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type,
            seq,
            locale,
            label,
            defaultYn,
            mask,
            null
        )
    }

    /**
     * Writes every field, defaults included, so an absent key read in comes back out with its
     * default value.
     */
    override fun toJson(writer: JsonWriter, value: MultinationalTitle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("seq")
        longAdapter.toJson(writer, value.seq)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("defaultYn")
        booleanAdapter.toJson(writer, value.defaultYn)
        writer.endObject()
    }
}
