package com.naver.vapp.model.feed

import com.naver.vapp.model.vfan.post.Post
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ContentModel
 *
 * json formats
 * {
 *      "type": {},
 *      "id": {},
 *      "content": {}
 * }
 */
internal class ContentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentModel>() {
    /**
     * Order must match the when branches in fromJson: index 0 is "type", 1 is "id", 2 is
     * "content".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullablePostAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java, emptySet(), "content")

    /**
     * Cached reflective constructor; volatile so a lookup done on one thread is seen by others,
     * and a duplicate lookup by two threads is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ContentModel>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ContentModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ContentModel {
        var type: String? = null
        var id: String? = null
        var content: Post? = null
        // Bit mask handed to the synthetic defaults constructor: a set bit means "use the Kotlin
        // default" for that parameter. Starting at -1 marks every parameter as defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0 so the constructor keeps the parsed type instead of its
                    // default; e.g. -1 becomes -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 1 for id; after both fields are read the mask is -4, so only
                    // later parameters fall back to defaults.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // No mask bit is cleared for content, so the value read here, including an
                    // explicit null, is what is passed.
                    content = nullablePostAdapter.fromJson(reader)// actual value or null
                }
            }
        }
        reader.endObject()
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot of the synthetic
        // constructor.
        return constructorRef?.newInstance(type, id, content, mask, null) ?:
        ContentModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Post::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }.newInstance(
                type,
                id,
                content,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentModel?) {
        // Null models are rejected here; callers wanting null output must wrap this adapter with
        // nullSafe().
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, nonNullValue.type)
        writer.name("id")
        stringAdapter.toJson(writer, nonNullValue.id)
        writer.name("content")
        nullablePostAdapter.toJson(writer, nonNullValue.content)
        writer.endObject()
    }
}
