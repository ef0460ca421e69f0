@file:JvmName("StickerModelKt")

package com.naver.vapp.model.store.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.json.JSONException
import org.json.JSONObject

val StickerModel.bitmap: Bitmap?
    get() {
        // Key mixes pack code, pack sequence and sticker id, e.g. "abc::3::12".
        var bitmap = StickerModel.CACHES[packCode + "::" + packSeq + "::" + stickerId]
        if (bitmap != null) {
            return bitmap
        }

        val opts = BitmapFactory.Options().apply {
            inScaled = false
            inJustDecodeBounds = false
        }

        try {
            // _orgUrl is used as a local file path; decode failure yields null.
            bitmap = BitmapFactory.decodeFile(_orgUrl, opts)
            // LruCache.put throws on a null value; the catch absorbs it, so failed decodes are
            // never cached and retry each time.
            StickerModel.CACHES.put(packCode + "::" + packSeq + "::" + stickerId, bitmap)
        } catch (e: Exception) {
        }

        return bitmap
    }

/**
 * Produces the short "<packCode>/<stickerId>" form read back by parseWithId and parseFromObject.
 */
val StickerModel.objectId: String
    get() = packCode + "/" + stickerId

fun StickerModel.toJsonString(): String {
    val json = JSONObject()
    try {
        json.put(StickerModel.JSON_ID, objectId)
        json.put(StickerModel.JSON_ANIMATION, animation)
    } catch (e: JSONException) { }
    return json.toString()
}
