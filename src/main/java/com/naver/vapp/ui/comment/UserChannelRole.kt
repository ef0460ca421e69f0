package com.naver.vapp.ui.comment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(UserChannelRole.UserChannelRoleSerializer::class)
enum class UserChannelRole {
    NONE, CELEB, AGENCY;

    class UserChannelRoleSerializer : JsonDeserializer<Enum<UserChannelRole>> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Enum<UserChannelRole> {
            // Names match case-insensitively, so "celeb" gives CELEB. Unknown values fall back to
            // NONE instead of failing the parse.
            val ty = values()
            for (type in ty) {
                if (type.name.equals(json.asString, ignoreCase = true)) {
                    return type
                }
            }
            return NONE
        }
    }
}
