package com.naver.vapp.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostWithVideoParamJsonAdapter(moshi: Moshi) : JsonAdapter<PostWithVideoParam>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "officialVideoSeq",
            "withSchedule",
            "includedCountries",
            "excludedCountries",
            "sharedBoardIds",
            "isCommentEnabled",
            "exposeStatus"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(),
        "officialVideoSeq"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "withSchedule"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "includedCountries"
    )

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Long::class.javaObjectType
        ), emptySet(), "sharedBoardIds"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isCommentEnabled"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "exposeStatus"
        )

    @Volatile
    private var constructorRef: Constructor<PostWithVideoParam>? = null

    override fun toString(): String {
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("PostWithVideoParam")
            .append(')').toString()
    }

    /**
     * officialVideoSeq has no default, so its absence raises an error at the end, while every
     * other key may be left out.
     */
    override fun fromJson(reader: JsonReader): PostWithVideoParam {
        var officialVideoSeq: Long? = null
        // This initial false is ignored unless bit 1 is cleared, since the constructor otherwise
        // applies the declared default.
        var withSchedule: Boolean? = false
        var includedCountries: List<String>? = null
        var excludedCountries: List<String>? = null
        var sharedBoardIds: List<Long>? = null
        var isCommentEnabled: Boolean? = null
        var exposeStatus: String? = null
        // A cleared bit tells the synthetic constructor that the parameter was read; set bits keep defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The missing bit clear is intended: a required parameter has no default to
                // suppress.
                0 -> officialVideoSeq =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "officialVideoSeq",
                        "officialVideoSeq",
                        reader
                    )

                1 -> {
                    withSchedule = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "withSchedule",
                        "withSchedule",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // An explicit null is accepted and clears the bit, so a JSON null gives null
                    // and not the default; for these fields the two happen to match.
                    includedCountries = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    excludedCountries = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    sharedBoardIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    isCommentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    // exposeStatus rejects JSON null; only leaving the key out yields the default
                    // "EXPOSED".
                    exposeStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exposeStatus",
                        "exposeStatus",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // Boolean is boxed only for isCommentEnabled because that parameter is nullable;
        // withSchedule and officialVideoSeq stay primitive to match the constructor signature.
        val localConstructor: Constructor<PostWithVideoParam> = this.constructorRef ?: PostWithVideoParam::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // missingProperty is thrown only after the whole object has been consumed, so the error
        // points past the end of the object.
        return localConstructor.newInstance(
            officialVideoSeq ?: throw Util.missingProperty(
                "officialVideoSeq",
                "officialVideoSeq",
                reader
            ),
            withSchedule,
            includedCountries,
            excludedCountries,
            sharedBoardIds,
            isCommentEnabled,
            exposeStatus,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: PostWithVideoParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is always written, including null lists and isCommentEnabled, which
        // appear as explicit JSON nulls.
        writer.name("officialVideoSeq")
        longAdapter.toJson(writer, value.officialVideoSeq)
        writer.name("withSchedule")
        booleanAdapter.toJson(writer, value.withSchedule)
        writer.name("includedCountries")
        nullableListOfStringAdapter.toJson(writer, value.includedCountries)
        writer.name("excludedCountries")
        nullableListOfStringAdapter.toJson(writer, value.excludedCountries)
        writer.name("sharedBoardIds")
        nullableListOfLongAdapter.toJson(writer, value.sharedBoardIds)
        writer.name("isCommentEnabled")
        nullableBooleanAdapter.toJson(writer, value.isCommentEnabled)
        writer.name("exposeStatus")
        stringAdapter.toJson(writer, value.exposeStatus)
        writer.endObject()
    }
}
