package com.naver.vapp.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for EndPlaylistStatusModel; a missing videoList takes the class default.
 */
class EndPlaylistStatusModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPlaylistStatusModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoList")
    private val listOfEndLiveStatusModelAdapter: JsonAdapter<List<EndLiveStatusModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EndLiveStatusModel::class.java), emptySet(), "videoList")

    @Volatile
    private var constructorRef: Constructor<EndPlaylistStatusModel>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("EndPlaylistStatusModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EndPlaylistStatusModel {
        reader.beginObject()

        var videoList: List<EndLiveStatusModel>? = null
        // Bit 0 stays set when videoList is absent, so the constructor applies its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped so extra fields are tolerated.
                    reader.skipValue()
                }
                0 -> {
                    videoList = listOfEndLiveStatusModelAdapter.fromJson(reader)
                    // A JSON null for videoList throws instead of falling back to the default.
                    if (videoList == null) {
                        throw Util.unexpectedNull("videoList", "videoList", reader)
                    }
                    // Clears bit 0, giving -2, so the parsed list is used.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        var constructor = constructorRef
        // The reflective lookup is done once and cached in constructorRef.
        if (constructor == null) {
            constructor = EndPlaylistStatusModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // videoList may be null here only when its mask bit is still set.
        return constructor!!.newInstance(
            videoList,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EndPlaylistStatusModel?) {
        // Null values must go through nullSafe() to be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videoList")
        listOfEndLiveStatusModelAdapter.toJson(writer, value.videoList)
        writer.endObject()
    }
}
