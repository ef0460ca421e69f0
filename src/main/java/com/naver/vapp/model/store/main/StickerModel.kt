package com.naver.vapp.model.store.main

import android.graphics.Bitmap
import android.util.LruCache
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonAdapter(StickerDeserializer::class)
@JsonClass(generateAdapter = true)
data class StickerModel constructor(

        @Json(name = "id") val stickerId: Int = 0,
        val animation: Boolean = false):
        Comparable<StickerModel>, Serializable {

    var isLocalSticker = false
    var packSeq: Int = 0
    var packCode: String = ""
    @Json(name = "orgUrl") var _orgUrl: String = ""
    var keyUrl: String = ""

    fun setOrgUrl(url: String) {
        _orgUrl = url
    }

    /**
     * Ordering applies only within one pack, by ascending stickerId; stickers from different packs
     * compare as equal, so a sort keeps their relative order only if it is stable.
     */
    override fun compareTo(other: StickerModel): Int {
        return if (other.packCode == packCode) {
            when {
                other.stickerId > stickerId -> -1
                other.stickerId < stickerId -> 1
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * Equality and hashing use only stickerId and animation, so the same id in two packs counts as
     * equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerModel) return false

        if (stickerId != other.stickerId) return false
        if (animation != other.animation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stickerId
        result = 31 * result + if (animation) 1 else 0
        return result
    }

    override fun toString(): String {
        return "StickerModel(stickerId=$stickerId, animation=$animation)"
    }

    companion object {

        /**
         * Cache budget in bytes: 6 * 1024 * 1024 * 2 = 12,582,912.
         */
        private const val MAX_BYTES = 6 * 1024 * 1024 * 2

        val CACHES = object : LruCache<String, Bitmap>(MAX_BYTES) {
            // Sizes entries by bitmap bytes so the budget above limits memory rather than entry
            // count.
            override fun sizeOf(key: String?, value: Bitmap?) = value?.byteCount ?: 0
        }

        @JvmStatic
        fun clearCache() {
            CACHES.evictAll()
        }

        const val JSON_ID = "id"
        const val JSON_ANIMATION = "animation"

        fun parseFromObject(jsonObject: JsonObject): StickerModel? {
            // A missing id gives an empty string, which has no slash and falls through to the long
            // form.
            val objectId = jsonObject.get(JSON_ID)?.asString ?: ""
            var model: StickerModel? = null

            // Short form: "id" holds "<packCode>/<stickerId>"
            val idx = objectId.indexOf("/")
            if (idx != -1) {
                try {
                    val packCode = objectId.substring(0, idx)
                    // Takes everything after the first slash, so "abc/12" gives 12; a non-numeric
                    // tail throws and is swallowed, leaving model null.
                    val stickerId = objectId.substring(idx + 1, objectId.length).toInt()
                    val isAnimation = jsonObject.get(JSON_ANIMATION)?.asBoolean ?: false

                    if (packCode.isNotEmpty() && stickerId >= 0) {
                        model = StickerModel(stickerId, isAnimation).apply {
                            this.packCode = packCode
                        }
                    }
                } catch(e: Exception) { }
            } else {
                // A missing or non-numeric stickerId becomes -1, which the check below rejects.
                val stickerId = runCatching { jsonObject.get("stickerId").asInt }.getOrDefault(-1)
                val packCode = jsonObject.get("packCode")?.asString ?: ""
                val packSeq = runCatching { jsonObject.get("packSeq").asInt }.getOrDefault(0)
                val isAnimation = jsonObject.get(JSON_ANIMATION)?.asBoolean ?: false
                val isLocalSticker = jsonObject.get("isLocalSticker")?.asBoolean ?: false
                val keyUrl = jsonObject.get("keyUrl")?.asString ?: ""
                val orgUrl = jsonObject.get("orgUrl")?.asString ?: ""
                // Both forms require a non-empty packCode and stickerId >= 0; otherwise null is
                // returned.
                if (packCode.isNotEmpty() && stickerId >= 0) {
                    model = StickerModel(stickerId, isAnimation).apply {
                        this.packCode = packCode
                        this.packSeq = packSeq
                        this.isLocalSticker = isLocalSticker
                        this.keyUrl = keyUrl
                        this.setOrgUrl(orgUrl)
                    }
                }
            }
            return model
        }

        /**
         * Same short-form rule as parseFromObject, with animation supplied by the caller; ids
         * without a slash give null.
         */
        fun parseWithId(id: String, animated: Boolean): StickerModel? {
            var model: StickerModel? = null
            val idx = id.indexOf("/")
            try {
                if (idx != -1) {
                    val packCode = id.substring(0, idx)
                    val stickerId = id.substring(idx + 1, id.length).toInt()
                    if (packCode.isNotEmpty() && stickerId >= 0) {
                        model = StickerModel(stickerId, animated).apply {
                            this.packCode = packCode
                        }
                    }
                }
            } catch(e: Exception) { }
            return model
        }
    }
}
