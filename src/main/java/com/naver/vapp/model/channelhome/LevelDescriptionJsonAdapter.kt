package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class is the json adapter for [LevelDescription]
 */
class LevelDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<LevelDescription>() {

    /**
     * Indices returned by selectName follow this order, so the when branches 0, 1 and 2 must keep
     * matching it; the third key is spelled "conditonText" to match the JSON.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("levelName", "needApproval", "conditonText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "levelName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needApproval")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LevelDescription")
            .append(')')
    }

    @Volatile
    private var constructorRef: Constructor<LevelDescription>? = null

    override fun fromJson(reader: JsonReader): LevelDescription {
        var LevelName: String? = null
        var NeedApproval = false
        var ConditonText: String? = null

        reader.beginObject()
        // All bits start set; clearing bit n marks constructor parameter n as present, and set
        // bits tell the synthetic constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their value, so extra fields
            // never fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    LevelName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("levelName", "levelName", reader)
                    // Clears bit 0 for levelName: -1 and 0xfffffffe leaves 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    NeedApproval = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needApproval", "needApproval", reader)

                    // Clears bit 1 for needApproval; with bit 0 also cleared the mask is
                    // 0xfffffffc.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    ConditonText = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditonText", "conditonText", reader)
                    // Clears bit 2 for conditonText; when all three keys are read the mask ends as
                    // 0xfffffff8.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Looks up the synthetic defaults constructor (fields, mask, marker) once and caches it; a
        // race only repeats the lookup.
        val localConstructor: Constructor<LevelDescription> = this.constructorRef ?: LevelDescription::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The null fills the marker slot; fields still null here get their defaults because their
        // mask bits stay set.
        return localConstructor.newInstance(LevelName, NeedApproval, ConditonText, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LevelDescription?) {
        // Writing null throws; callers needing null output must use nullSafe().
        val levelDescription: LevelDescription = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("levelName")
        this.stringAdapter.toJson(writer, levelDescription.levelName)

        writer.name("needApproval")
        booleanAdapter.toJson(writer, levelDescription.needApproval)

        writer.name("conditonText")
        this.stringAdapter.toJson(writer, levelDescription.conditonText)

        writer.endObject()
    }
}
