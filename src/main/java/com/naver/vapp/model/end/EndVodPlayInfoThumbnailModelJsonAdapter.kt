package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndVodPlayInfoThumbnailModel; defaults for absent keys come from the data
 * class through its synthetic defaults constructor.
 */
class EndVodPlayInfoThumbnailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoThumbnailModel>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is list, 1 is sprites.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "sprites")

    private val listOfPlayInfoThumbnailModelAdapter:
            JsonAdapter<List<PlayInfoThumbnailModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlayInfoThumbnailModel::class.java), emptySet(), "list")

    private val listOfPlayInfoSpriteModelAdapter: JsonAdapter<List<PlayInfoSpriteModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlayInfoSpriteModel::class.java), emptySet(), "sprites")

    /**
     * Caches the reflected defaults constructor; volatile so a lookup done on one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoThumbnailModel>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EndVodPlayInfoThumbnailModel").append(')')
    }

    @Suppress("cast_never_succeeds") override fun fromJson(reader: JsonReader):
            EndVodPlayInfoThumbnailModel {
        var list: List<PlayInfoThumbnailModel>? = null
        var sprites: List<PlayInfoSpriteModel>? = null

        // Every bit starts set, meaning "use the default"; bit 0 stands for list, bit 1 for
        // sprites. If only sprites is read, mask0 becomes -1 and not 2, which is -3, so only list
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // an absent key falls back to the empty list.
                    list = listOfPlayInfoThumbnailModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sprites = listOfPlayInfoSpriteModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sprites", "sprites", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // Constructor signature is the two fields plus the int mask and the marker type,
            // matching the synthetic constructor Kotlin emits for parameters with defaults.
            val constructor = EndVodPlayInfoThumbnailModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // The null marker argument only selects the defaults constructor; null fields whose
            // mask bit is set are replaced by their defaults.
            constructor.newInstance(list, sprites, mask0, null)
        } else {
            localConstructor.newInstance(list, sprites, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoThumbnailModel?) {
        if (value == null) {
            // Nulls are refused here; callers must use nullSafe() to write a nullable value.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPlayInfoThumbnailModelAdapter.toJson(writer, value.list)

        writer.name("sprites")
        listOfPlayInfoSpriteModelAdapter.toJson(writer, value.sprites)

        writer.endObject()
    }
}
