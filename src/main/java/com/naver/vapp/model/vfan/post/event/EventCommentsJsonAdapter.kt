package com.naver.vapp.model.vfan.post.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("DEPRECATION")
class EventCommentsJsonAdapter(moshi: Moshi) : JsonAdapter<EventComments>() {
    @Volatile
    private var constructorRef: Constructor<EventComments>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "users", "nextParam")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "totalCount")
    private val listOfEventCommentAdapter: JsonAdapter<List<EventComment>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventComment::class.java), emptySet(), "users")
    private val nextParamAdapter: JsonAdapter<NextParam> = moshi.adapter(NextParam::class.java, emptySet(), "nextParam")

    override fun toString(): String {
        return buildString(capacity = 35) {
            append("GeneratedJsonAdapter(")
            append("EventComments")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EventComments {
        reader.beginObject()
        var totalCount = 0L
        var users: List<EventComment>? = null
        var nextParam: NextParam? = null
        // Every bit set means every default-valued parameter uses its default; only bit 0, for
        // totalCount, is ever cleared. If totalCount is absent, the mask stays -1 and the
        // constructor supplies 0L.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected, not turned into 0L, because the adapter
                    // is for the primitive long.
                    totalCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    // Clear bit 0 so the default-argument constructor keeps the parsed value
                    mask = mask and 4294967294L.toInt()
                }

                1 -> users = listOfEventCommentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("users", "users", reader)

                2 -> nextParam = nextParamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextParam", "nextParam", reader)

                -1 -> {
                    // Unrecognised keys and their values are discarded rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs once and is then cached. Its signature is the three
        // properties, then the mask int, then the marker type that tells it apart from the primary
        // constructor.
        val constructor: Constructor<EventComments> = this.constructorRef
            ?: EventComments::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                List::class.java,
                NextParam::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // users and nextParam have no defaults, so a missing key throws here rather than being
        // filled by the mask. The marker argument is passed as null.
        val result: EventComments = constructor.newInstance(
            totalCount,
            users ?: throw Util.missingProperty("users", "users", reader),
            nextParam ?: throw Util.missingProperty("nextParam", "nextParam", reader),
            mask,
            null,
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: EventComments?) {
        // Null values are rejected, as in the single-comment adapter. All three fields are always
        // written, including a default totalCount.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalCount")
        longAdapter.toJson(writer, value!!.totalCount)
        writer.name("users")
        listOfEventCommentAdapter.toJson(writer, value.users)
        writer.name("nextParam")
        nextParamAdapter.toJson(writer, value.nextParam)
        writer.endObject()
    }
}
