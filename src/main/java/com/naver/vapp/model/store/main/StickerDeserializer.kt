package com.naver.vapp.model.store.main

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class StickerDeserializer: JsonDeserializer<StickerModel> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StickerModel? {
        // Throws for any non-object element, such as an array or primitive.
        val jsonObject = json.asJsonObject
        // May return null when neither id form yields a pack code and a non-negative sticker id.
        return StickerModel.parseFromObject(jsonObject)
    }
}
