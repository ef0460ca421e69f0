package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [EndVodPlayInfoStreamKeyModel].
 */
internal class EndVodPlayInfoStreamKeyModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoStreamKeyModel>() {
    /**
     * Option indexes 0..2 are the branch numbers in fromJson, so this order must match the when
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "value"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoStreamKeyModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EndVodPlayInfoStreamKeyModel" + ")"
    }

    override fun fromJson(reader: JsonReader): EndVodPlayInfoStreamKeyModel {
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var value: String? = null
        // Every bit starts set, meaning "use the default"; a bit is cleared when its field is
        // read, so with all three names present the mask ends as -8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A name that matches none of the options is skipped together with its value, so
                // unknown JSON fields are ignored.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected even though the property has a default;
                    // only an absent name falls back to the default.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor takes the three values, the mask and a marker; it is
        // looked up once and cached.
        val localConstructor: Constructor<EndVodPlayInfoStreamKeyModel> = this.constructorRef ?: EndVodPlayInfoStreamKeyModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A field left null here is replaced by its default because its mask bit is still set.
        return localConstructor.newInstance(type, name, value, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoStreamKeyModel?) {
        // A null model is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
