package com.naver.vapp.model.comment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TranslationContentDeserializer : JsonDeserializer<TranslationContent> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): TranslationContent {
        // This throws if json is not a JSON object.
        return json.asJsonObject.run {
            TranslationContent(
                    lang = get(TranslationContent.JSON_LANG)?.asString ?: "",
                    contents = get(TranslationContent.JSON_CONTENTS)?.asString?.let { decodeXSSFilter(it) }
                            ?: ""
            )
        }
    }
}
