package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class TopActivityUsersJsonAdapter(moshi: Moshi) : JsonAdapter<TopActivityUsers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updatedAt", "members")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "updatedAt")
    private val listOfTopActiveMemberAdapter: JsonAdapter<List<TopActiveMember>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TopActiveMember::class.java),
            emptySet(), "members")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TopActivityUsers").append(')') }
    /**
     * Both locals start null to track which keys were seen; a key absent from the object throws
     * missingProperty after the loop.
     */
    override fun fromJson(reader: JsonReader): TopActivityUsers = reader.run {
        var updatedAt: String? = null
        var members: List<TopActiveMember>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A present key holding null throws unexpectedNull at once, a different error from
                // an absent key.
                0 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("updatedAt", "updatedAt", reader)
                // Each list element is parsed by the TopActiveMember adapter, so a null memberId
                // inside one member fails the whole object.
                1 -> members = listOfTopActiveMemberAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("members", "members", reader)
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return TopActivityUsers(
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt",
                        reader),
                members = members ?: throw Util.missingProperty("members", "members", reader)
        )
    }

    /**
     * Null values throw; use nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: TopActivityUsers?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("members")
        listOfTopActiveMemberAdapter.toJson(writer, value.members)
        writer.endObject()
    }
}
