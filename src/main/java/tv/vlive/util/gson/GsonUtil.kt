package tv.vlive.util.gson

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.naver.zentemex.api.serializer.EnumSerializer
import com.naver.zentemex.api.serializer.UriSerializer
import com.naver.zentemex.live.LiveStatus
import com.naver.vapp.shared.V
import java.lang.reflect.Type

class GsonUtil {
    companion object {
        private val gson: Gson = GsonBuilder().disableHtmlEscaping()
                .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializerDoubleAsInt())
                .registerTypeAdapterFactory(VResponseModelTypeAdapterFactory())
                .registerTypeAdapter(Uri::class.java, UriSerializer())
                .registerTypeAdapter(LiveStatus::class.java, EnumSerializer(LiveStatus::class.java))
                .addSerializationExclusionStrategy(GsonExclusionsStrategy(true))
                .addDeserializationExclusionStrategy(GsonExclusionsStrategy(false))
                .create()

        @JvmStatic
        fun getGson(): Gson {
            return gson
        }

        @JvmStatic
        fun <T> fromBundle(bundle: Bundle?, c: Class<T>) : T? {
            // Payload is stored under the class's canonical name; a missing bundle or key returns
            // null.
            bundle?.apply {
                val string = getString(c.canonicalName)
                string?.apply {
                    return fromJson(string, c)
                }
            }
            return null
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JsonSyntaxException::class)
        fun <T> fromJson(json: JsonElement, type: Type, gson: Gson? = null): T? {
            // In release builds parse failures become null; elsewhere they are rethrown so bad
            // payloads surface during development.
            return try {
                (gson?: getGson()).fromJson(json, type)
            } catch (e: Exception) {
                if (V.Build.RELEASE) {
                    null
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun <T> fromJson(json: String, c: Class<T>, gson: Gson? = null) : T? {
            return try {
                (gson?: getGson()).fromJson(json, c)
            } catch (e: Exception) {
                if (V.Build.RELEASE) {
                    null
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JsonSyntaxException::class)
        fun <T> fromJson(json: String, type: Type, noException: Boolean = false, gson: Gson? = null): T? {
            return try {
                (gson?: getGson()).fromJson(json, type)
            } catch (e: Exception) {
                // noException is inverted in effect: true forces rethrow even in release builds.
                if (V.Build.RELEASE && !noException) {
                    null
                } else {
                    throw e
                }
            }
        }

        /**
         * Reified T lets the TypeToken capture the full generic type, unlike the Class-based
         * overloads.
         */
        inline fun <reified T> fromJson(json: String, gson: Gson? = null): T? {
            return try {
                (gson?: getGson()).fromJson(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                if (V.Build.RELEASE) {
                    null
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun toJson(any: Any, gson: Gson? = null) : String? {
            return try {
                (gson?: getGson()).toJson(any)
            } catch (e: Exception) {
                if (V.Build.RELEASE) {
                    null
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun toJson(any: Any, type: Type, gson: Gson? = null) : String? {
            return try {
                (gson?: getGson()).toJson(any, type)
            } catch (e: Exception) {
                if (V.Build.RELEASE) {
                    null
                } else {
                    throw e
                }
            }
        }

        @JvmStatic
        fun<T> toJsonList(list: List<T>) : List<String> {
            val li = ArrayList<String>()
            list.forEach { item ->
                val type: Type = object: TypeToken<T>() {}.type
                val json = toJson(item as Any, type)
                // Elements that fail to serialize are dropped, so the result can be shorter than
                // the input.
                json?.apply {
                    li.add(this)
                }
            }
            return li
        }

        @JvmStatic
        fun<T: Any> fromJsonList(jsonList: List<String>, c: Class<T>): ArrayList<T> {
            val li = ArrayList<T>()
            jsonList.forEach {
                // Entries that fail to parse are skipped rather than inserted as nulls.
                fromJson<T>(it, c)?.apply {
                    li.add(this)
                }
            }
            return li
        }
    }
}
