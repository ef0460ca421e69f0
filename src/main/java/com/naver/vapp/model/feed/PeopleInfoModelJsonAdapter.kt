package com.naver.vapp.model.feed

import com.naver.vapp.model.ChannelModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PeopleInfoModel; absent keys fall back to the data class defaults.
 */
internal class PeopleInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PeopleInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("people", "subscribedChannelList")

    private val nullablePeopleModelAdapter: JsonAdapter<PeopleModel?> = moshi.adapter<PeopleModel?>(PeopleModel::class.java,
            emptySet(), "people")

    /**
     * Built from a parameterized List<ChannelModel> type so each element goes through the
     * ChannelModel adapter.
     */
    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java),
                            emptySet(), "subscribedChannelList")

    @Volatile
    private var constructorRef: Constructor<PeopleInfoModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PeopleInfoModel" + ")"
    }

    override fun fromJson(reader: JsonReader): PeopleInfoModel {
        var people: PeopleModel? = null
        var subscribedChannelList: List<ChannelModel>? = null

        // Bit 0 is people and bit 1 is subscribedChannelList; a set bit tells the constructor to
        // use the default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Parse json value.
                0 -> {
                    people = nullablePeopleModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null throws here; only a missing key yields the default
                    // empty list.
                    subscribedChannelList = listOfChannelModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("subscribedChannelList", "subscribedChannelList", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Invoke the defaults constructor reflectively; the mask marks the absent parameters.
        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // Matches the synthetic constructor: both properties, the Int mask, then the
            // DefaultConstructorMarker.
            constructor = PeopleInfoModel::class.java.getDeclaredConstructor(PeopleModel::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // With an empty object the mask stays all ones, giving people null and an empty list.
        return constructor!!.newInstance(people,
                subscribedChannelList,
                mask,
                /*DefaultConstructorMarker*/ null)
    }

    override fun toJson(writer: JsonWriter, value: PeopleInfoModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("people")
        nullablePeopleModelAdapter.toJson(writer, value.people)
        writer.name("subscribedChannelList")
        // The list is always written since the property is non-null.
        listOfChannelModelAdapter.toJson(writer, value.subscribedChannelList)
        writer.endObject()
    }
}
