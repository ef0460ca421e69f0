package com.naver.vapp.shared.api.moshi

import android.os.Bundle
import com.naver.vapp.shared.V
import com.naver.vapp.shared.feature.upload.model.Status
import com.naver.vapp.shared.feature.upload.model.StatusJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Moshi instances of the app and JSON helpers around them. As with GsonUtil, parse and write
 * failures give null in release builds and are rethrown elsewhere.
 */
object MoshiUtil {

    /**
     * Generated adapters are found through @JsonClass; other Kotlin classes go through reflection,
     * which must come after every other factory. The upload status items pick their class by their
     * "type" (StatusJsonAdapter). A Void or Unit result (a call answered without content) reads as null or Unit.
     */
    @JvmStatic
    val DEFAULT: Moshi = Moshi.Builder()
        .add(Status::class.java, StatusJsonAdapter().nullSafe())
        .add(Void::class.java, object : JsonAdapter<Void>() {
            override fun fromJson(reader: JsonReader): Void? = null.also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, value: Void?) {
                writer.nullValue()
            }
        })
        .add(Unit::class.java, object : JsonAdapter<Unit>() {
            override fun fromJson(reader: JsonReader) = reader.skipValue()
            override fun toJson(writer: JsonWriter, value: Unit?) {
                writer.nullValue()
            }
        })
        .add(FallbackEnumJsonAdapter.FACTORY)
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * For the comment API, which sends booleans as strings.
     */
    @JvmStatic
    val COMMENT_PARSER: Moshi = Moshi.Builder()
        .add(StringToBooleanAdapter.FACTORY)
        .add(FallbackEnumJsonAdapter.FACTORY)
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Reads the JSON stored under the class's canonical name; a missing bundle or key gives null.
     */
    @JvmStatic
    fun <T> fromBundle(bundle: Bundle?, c: Class<T>): T? {
        val json = bundle?.getString(c.canonicalName) ?: return null
        return fromJson(json, c)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> fromJson(json: String, c: Class<T>, moshi: Moshi = DEFAULT): T? {
        return try {
            moshi.adapter(c).fromJson(json)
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
    fun <T> fromJson(json: String, type: Type, moshi: Moshi = DEFAULT): T? {
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            if (V.Build.RELEASE) {
                null
            } else {
                throw e
            }
        }
    }

    /**
     * Written by the value's runtime class (lists and maps by their elements' classes).
     */
    @JvmStatic
    @JvmOverloads
    fun toJson(any: Any?, moshi: Moshi = DEFAULT): String? {
        return try {
            moshi.adapter(Any::class.java).toJson(any)
        } catch (e: Exception) {
            if (V.Build.RELEASE) {
                null
            } else {
                throw e
            }
        }
    }

    @JvmStatic
    fun toBlob(any: Any?): ByteArray? = toJson(any)?.toByteArray()
}

/**
 * Reads json as T with this Moshi; like MoshiUtil.fromJson, failures give null in release builds.
 */
inline fun <reified T> Moshi.fromJson(json: String): T? = MoshiUtil.fromJson(json, T::class.java, this)
