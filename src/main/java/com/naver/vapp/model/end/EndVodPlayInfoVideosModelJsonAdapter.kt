package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndVodPlayInfoVideosModel; fields missing from the JSON take the data class
 * defaults through the synthetic defaults constructor.
 */
class EndVodPlayInfoVideosModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoVideosModel>() {
    /**
     * Position in this list is the index returned by selectName and must stay in step with the
     * when branches and the mask bits (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "hasPreview", "isPreview",
                                                                    "isMultiTrack", "dimension", "list",
                                                                    "dimensionRendering")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * One primitive boolean adapter serves all three flags; a JSON null for any of them throws
     * rather than becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPreview")

    private val listOfVodPlayInfoModelAdapter:
            JsonAdapter<List<VodPlayInfoModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                                                           VodPlayInfoModel::class.java), emptySet(), "list")

    private val nullableDimensionRenderingAdapter: JsonAdapter<DimensionRendering?>
            = moshi.adapter(DimensionRendering::class.java, emptySet(), "dimensionRendering")

    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoVideosModel>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EndVodPlayInfoVideosModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EndVodPlayInfoVideosModel {
        var type: String? = null
        // These initial falses are only placeholders; when the key is absent its mask bit stays
        // set and the constructor applies the declared default.
        var hasPreview: Boolean = false
        var isPreview: Boolean = false
        var isMultiTrack: Boolean = false
        var dimension: String? = null
        var list: List<VodPlayInfoModel>? = null
        var dimensionRendering: DimensionRendering? = null

        // Bits 0 to 6 follow the options order. For example, reading only type and list clears
        // bits 0 and 5, giving -1 and not 33, which is -34.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Non-nullable fields reject an explicit JSON null with a JsonDataException
                    // naming the field and path.
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hasPreview = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasPreview", "hasPreview", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isPreview = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPreview", "isPreview", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isMultiTrack = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isMultiTrack", "isMultiTrack", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    dimension = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dimension", "dimension", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    list = listOfVodPlayInfoModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // dimensionRendering is the only nullable field, so a JSON null is accepted
                    // and still clears bit 6, keeping the null.
                    dimensionRendering = nullableDimensionRenderingAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            // Parameter types must follow the constructor's declaration order exactly, with the
            // booleans as primitives, or the lookup throws NoSuchMethodException.
            val constructor = EndVodPlayInfoVideosModel::class.java.getDeclaredConstructor(String::class.java,
                                                                                           Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                                                                                           String::class.java, List::class.java, DimensionRendering::class.java, Int::class.javaPrimitiveType,
                                                                                           Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(type, hasPreview, isPreview, isMultiTrack, dimension, list,
                                    dimensionRendering, mask0, null)
        } else {
            localConstructor.newInstance(type, hasPreview, isPreview, isMultiTrack, dimension, list,
                                         dimensionRendering, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoVideosModel?) {
        if (value == null) {
            // Writing a null model needs the adapter to be wrapped with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("hasPreview")
        booleanAdapter.toJson(writer, value.hasPreview)

        writer.name("isPreview")
        booleanAdapter.toJson(writer, value.isPreview)

        writer.name("isMultiTrack")
        booleanAdapter.toJson(writer, value.isMultiTrack)

        writer.name("dimension")
        stringAdapter.toJson(writer, value.dimension)

        writer.name("list")
        listOfVodPlayInfoModelAdapter.toJson(writer, value.list)

        writer.name("dimensionRendering")
        // A null dimensionRendering is written as a JSON null.
        nullableDimensionRenderingAdapter.toJson(writer, value.dimensionRendering)

        writer.endObject()
    }
}
