package com.naver.vapp.model.common

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.WildcardType

/**
 * Gson factory that routes RankingModel, including a wildcard form such as `? extends
 * RankingModel`, through a JSON tree before delegating.
 */
class RankingModelTypeAdapterFactory : TypeAdapterFactory {

    private fun <T> getRankingModelTypeAdapter(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the delegate cannot recurse back into it.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java!!)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun read(`in`: JsonReader): T {
                val jsonElement = elementAdapter.read(`in`)
                // Throws IllegalStateException when the input is not a JSON object, for example an
                // array or JSON null.
                val jsonObject = jsonElement.asJsonObject
                val result = delegate.fromJsonTree(jsonObject)
                // Fails fast when the delegate did not produce a RankingModel
                result as RankingModel<*>
                return result
            }

            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: T) {
                val jsonElement = delegate.toJsonTree(value)
                elementAdapter.write(out, jsonElement)
            }
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (RankingModel::class.java == type.rawType) {
            // For a wildcard, the first upper bound is used as the concrete type to adapt.
            if (type.type is WildcardType) {
                val upperType = (type.type as WildcardType).upperBounds[0]
                @Suppress("UNCHECKED_CAST")
                val upperTypeToken = TypeToken.get(upperType) as TypeToken<T>
                getRankingModelTypeAdapter(gson, upperTypeToken)
            } else {
                getRankingModelTypeAdapter(gson, type)
            }
        } else null
    }
}
