package com.naver.vapp.model.channel

import com.naver.vapp.model.channelhome.ChannelInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Moshi adapter for JoinedChannelDataModel; it needs no defaults mask because neither property has
 * a default value.
 */
class JoinedChannelDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<JoinedChannelDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "member")

    private val channelInfoAdapter: JsonAdapter<ChannelInfo> = moshi.adapter(ChannelInfo::class.java, emptySet(), "channel")

    private val nullableMemberProfileModelAdapter: JsonAdapter<MemberProfileModel> = moshi.adapter(MemberProfileModel::class.java, emptySet(), "member")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JoinedChannelDataModel" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): JoinedChannelDataModel {
        reader.beginObject()
        var channel: ChannelInfo? = null
        var member: MemberProfileModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
               -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for channel throws unexpectedNull, while a missing key is
                // caught after the loop as missingProperty.
                0 -> channel = channelInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                // Either null or a missing key leaves member as null.
                1 -> member = nullableMemberProfileModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Fails here when the channel key never appeared in the object.
        return JoinedChannelDataModel(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                member = member)
    }

    override fun toJson(writer: JsonWriter, value: JoinedChannelDataModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        channelInfoAdapter.toJson(writer, value.channel)

        writer.name("member")
        // A null member is handed to the nested adapter unchanged, so whatever that adapter does
        // with null applies here.
        nullableMemberProfileModelAdapter.toJson(writer, value.member)

        writer.endObject()
    }
}
