package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class is the json adapter for [MemberLevelInfo]
 */
class MemberLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberLevelInfo>() {

    /**
     * The position of each name is the index selectName returns and the mask bit cleared below, so
     * order, branches and mask constants must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "levelDescriptions",
        "currentLevelName",
        "guideText",
        "possiblePropose"
    )

    private val listOfLevelDescriptionAdapter: JsonAdapter<List<LevelDescription>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LevelDescription::class.java
            ), emptySet(), "levelDescriptions"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentLevelName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "possiblePropose")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MemberLevelInfo")
            .append(')')
    }

    @Volatile
    private var constructorRef: Constructor<MemberLevelInfo>? = null

    override fun fromJson(reader: JsonReader): MemberLevelInfo {
        var levelDescriptions: List<LevelDescription>? = null
        var currentLevelName: String? = null
        var guideText: String? = null
        var possiblePropose = false

        reader.beginObject()
        // Each bit stands for one constructor parameter; a bit left set makes the constructor
        // apply that parameter's Kotlin default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // a missing key falls back to the empty list.
                    levelDescriptions = this.listOfLevelDescriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("levelDescriptions", "levelDescriptions", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    currentLevelName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentLevelName", "currentLevelName", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // currentLevelName and guideText share one String adapter, but each clears its
                    // own bit.
                    guideText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("guideText", "guideText", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    possiblePropose = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("possiblePropose", "possiblePropose", reader)
                    // Clears bit 3; with all four keys read the mask is 0xfffffff0, so no defaults
                    // apply.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the primary constructor in order, then the Int mask and
        // the marker, or the lookup fails with NoSuchMethodException.
        val localConstructor: Constructor<MemberLevelInfo> =
            this.constructorRef ?: MemberLevelInfo::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null is the DefaultConstructorMarker argument; possiblePropose is passed as
        // false when missing and then replaced by its default.
        return localConstructor.newInstance(
            levelDescriptions,
            currentLevelName,
            guideText,
            possiblePropose,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberLevelInfo?) {
        val memberLevelInfo: MemberLevelInfo = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("levelDescriptions")
        this.listOfLevelDescriptionAdapter.toJson(writer, memberLevelInfo.levelDescriptions)

        writer.name("currentLevelName")
        this.stringAdapter.toJson(writer, memberLevelInfo.currentLevelName)

        writer.name("guideText")
        stringAdapter.toJson(writer, memberLevelInfo.guideText)

        writer.name("possiblePropose")
        booleanAdapter.toJson(writer, memberLevelInfo.possiblePropose)

        writer.endObject()
    }
}
