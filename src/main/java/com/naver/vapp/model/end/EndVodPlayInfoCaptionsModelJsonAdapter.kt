package com.naver.vapp.model.end

import com.naver.vapp.model.play.CaptionModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndVodPlayInfoCaptionsModel; a missing list takes the class default.
 */
class EndVodPlayInfoCaptionsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndVodPlayInfoCaptionsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfCaptionModelAdapter: JsonAdapter<MutableList<CaptionModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CaptionModel::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<EndVodPlayInfoCaptionsModel>? = null

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("EndVodPlayInfoCaptionsModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EndVodPlayInfoCaptionsModel {
        reader.beginObject()

        var list: MutableList<CaptionModel>? = null
        // Bit 0 stays set when list is absent, telling the constructor to build its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped without failing.
                    reader.skipValue()
                }
                0 -> {
                    list = listOfCaptionModelAdapter.fromJson(reader)
                    // A JSON null for list throws rather than using the default.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    // Clears bit 0, giving -2, so the parsed list is passed through.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        var constructor = constructorRef
        // The synthetic constructor is found by reflection once, then reused.
        if (constructor == null) {
            constructor = EndVodPlayInfoCaptionsModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // list is null only when its mask bit is set, in which case it is ignored.
        return constructor!!.newInstance(
            list,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EndVodPlayInfoCaptionsModel?) {
        // Writing null needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfCaptionModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
