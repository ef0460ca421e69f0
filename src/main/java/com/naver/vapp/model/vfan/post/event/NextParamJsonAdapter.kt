package com.naver.vapp.model.vfan.post.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextParamJsonAdapter(moshi: Moshi) : JsonAdapter<NextParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("after")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java, emptySet(), "after")

    @Volatile
    private var constructorRef: Constructor<NextParam>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NextParam" + ")"
    }

    override fun fromJson(reader: JsonReader): NextParam {
        var after: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    after = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that "after" appeared, even as an explicit null, so
                    // the constructor keeps the read value instead of its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructorRef = constructorRef
        // The cached constructor is the synthetic one taking the mask and a marker. Later calls
        // reuse it without reflection.
        val constructor: Constructor<NextParam> = localConstructorRef ?: NextParam::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // With "after" absent, mask0 stays -1 and the constructor applies the declared default,
        // null.
        return constructor.newInstance(after, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NextParam?) {
        // Null is refused here; use nullSafe() to write a null NextParam.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("after")
        nullableStringAdapter.toJson(writer, value.after)
        writer.endObject()
    }
}
