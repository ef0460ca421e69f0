package com.naver.zentemex.offline

import com.naver.zentemex.toJson
import com.naver.zentemex.utils.putNotEmpty
import com.naver.zentemex.utils.putUri
import com.naver.zentemex.utils.toJsonArray
import com.naver.zentemex.utils.toJsonObject
import org.json.JSONObject

private const val KEY_URI = "uri"
private const val KEY_FILE = "file"
private const val KEY_MD5 = "md5"
private const val KEY_TITLE = "title"
private const val KEY_COVER_IMAGE_URI = "coverImageUri"
private const val KEY_RESOLUTION = "resolution"
private const val KEY_BITRATE = "bitrate"
private const val KEY_LICENSE_REQUIRED = "licenseRequired"
private const val KEY_SECURE_PARAMETERS = "secureParameters"
private const val KEY_CONTENT_PROTECTIONS = "contentProtections"
private const val KEY_MEDIA_TEXTS = "mediaTexts"
private const val KEY_DOWNLOAD_TYPE = "downloadType"

internal fun DownloadMeta.toByteArray(): ByteArray {
    return toJsonObject().toString().toByteArray()
}

private fun DownloadMeta.toJsonObject(): JSONObject {
    return JSONObject().apply {
        putUri(KEY_URI, uri)
        putNotEmpty(KEY_FILE, file?.absolutePath)
        putNotEmpty(KEY_MD5, md5)
        putNotEmpty(KEY_TITLE, title)
        putUri(KEY_COVER_IMAGE_URI, coverImageUri)
        put(KEY_RESOLUTION, resolution)
        put(KEY_BITRATE, bitrate)
        put(KEY_LICENSE_REQUIRED, licenseRequired)
        put(KEY_SECURE_PARAMETERS, secureParameters.toJsonObject())
        // JSONObject.put with a null value removes the key, so a null list is absent and reads
        // back as null.
        put(KEY_CONTENT_PROTECTIONS, contentProtections?.map { it.toJson() }?.toJsonArray())
        put(KEY_MEDIA_TEXTS, mediaTexts?.map { it.toJson() }?.toJsonArray())
        // This is stored by enum name, so renaming a constant makes existing metas read back as
        // PROGRESSIVE.
        put(KEY_DOWNLOAD_TYPE, downloadType.name)
    }
}
