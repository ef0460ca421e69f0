package com.naver.vapp.shared.api.gson

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.naver.vapp.shared.V
import com.naver.vapp.shared.feature.upload.model.Status
import java.lang.reflect.Type

class GsonUtil {
    companion object {

        @JvmStatic
        val DEFAULT_GSON: Gson = GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializerDoubleAsInt())
                .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, Status.VodStatusSerializer())
                .addSerializationExclusionStrategy(GsonExclusionsStrategy(serializer = true))
                .addDeserializationExclusionStrategy(GsonExclusionsStrategy(serializer = false))
                .create()

        @JvmStatic
        @Throws(JsonSyntaxException::class)
        fun <T> fromBlob(bytes:ByteArray, type: Type) : T? {
            // throwException is false, so in release builds a bad blob returns null rather than
            // throwing.
            return fromJson(bytes.toString(Charsets.UTF_8), type, false, null)
        }

        @JvmStatic
        fun <T> fromBundle(bundle: Bundle?, c: Class<T>) : T? {
            if (bundle == null) {
                return null
            }
            // The JSON is read under the class's canonical name; a missing key or a class without
            // a canonical name gives null.
            val json = bundle.getString(c.canonicalName) ?: return null
            return fromJson(json, c)
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JsonSyntaxException::class)
        fun <T> fromJson(json: JsonElement, type: Type, gsonArg : Gson? = null): T? {
            val gson = gsonArg ?: DEFAULT_GSON
            // In non-release builds parse failures are rethrown to surface bad JSON; release
            // builds return null instead.
            return try {
                gson.fromJson(json, type)
            } catch (exception: Exception) {
                if (!V.Build.IS_RELEASE) {
                    throw exception
                }
                return null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun <T> fromJson(json: String, c: Class<T>, gsonArg : Gson? = null): T? {
            val gson = gsonArg ?: DEFAULT_GSON
            return try {
                gson.fromJson(json, c)
            } catch (exception: Exception) {
                if (!V.Build.IS_RELEASE) {
                    throw exception
                }
                return null
            }
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JsonSyntaxException::class)
        fun <T> fromJson(json: String, type: Type, throwException : Boolean = false, gsonArg : Gson? = null): T? {
            val gson = gsonArg ?: DEFAULT_GSON
            return try {
                gson.fromJson(json, type)
            } catch (exception: Exception) {
                // throwException forces the rethrow even in release builds.
                if (!V.Build.IS_RELEASE || throwException) {
                    throw exception
                }
                return null
            }
        }

        inline fun <reified T> fromJson(json: String, gsonArg : Gson? = null): T? {
            val gson = gsonArg ?: DEFAULT_GSON
            return try {
                // Reified T keeps generic arguments, e.g. List<Item>, which a Class object would
                // lose.
                val type = object : TypeToken<T>() {}.type
                gson.fromJson<T>(json, type)
            } catch (exception: Exception) {
                if (!V.Build.IS_RELEASE) {
                    throw exception
                }
                return null
            }
        }

        @JvmStatic
        fun <T> fromJsonList(jsonList: List<String>, c: Class<T>): ArrayList<T> {
            return ArrayList<T>().apply {
                for (jsonString in jsonList) {
                    // Entries that fail to parse in release builds are dropped, so the result can
                    // be shorter than the input.
                    GsonUtil.fromJson(jsonString, c)?.let {
                        add(it)
                    }
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun toBlob(any: Any, gsonArg : Gson? = null):ByteArray? {
            // Null from toJson passes through as null instead of an empty array.
            return toJson(any, gsonArg)?.toByteArray(Charsets.UTF_8)
        }

        @JvmStatic
        @JvmOverloads
        fun toJson(any: Any, gsonArg : Gson? = null): String? {
            val gson = gsonArg ?: DEFAULT_GSON
            return try {
                gson.toJson(any)
            } catch (exception: Exception) {
                if (!V.Build.IS_RELEASE) {
                    throw exception
                }
                null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun toJson(any: Any, type: Type, gsonArg : Gson? = null): String? {
            val gson = gsonArg ?: DEFAULT_GSON
            return try {
                gson.toJson(any, type)
            } catch (exception: Exception) {
                if (!V.Build.IS_RELEASE) {
                    throw exception
                }
                null
            }
        }

        @Suppress("EXPERIMENTAL_FEATURE_WARNING")
        @JvmStatic
        fun <T> toJsonList(list: List<T>): List<String> {
            return ArrayList<String>().apply {
                for (any in list) {
                    // T is erased here, so this token does not carry the element's real generic
                    // type.
                    val type = object : TypeToken<T>() {}.type
                    toJson(any as Any, type)?.let {
                        add(it)
                    }
                }
            }
        }
    }
}
