package com.naver.zentemex.offline

import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.MediaText
import com.naver.zentemex.utils.getStringOrNull
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * When no downloadType is passed, it comes from the content protections first, and otherwise from
 * the stream protocol of uri.
 */
data class DownloadMeta(
    val uri: Uri,
    val file: File? = null,
    val md5: String? = null,
    val title: String? = null,
    val coverImageUri: Uri = Uri.EMPTY,
    val resolution: Int = 0,
    val bitrate: Int = -1,
    val licenseRequired: Boolean = true,
    val secureParameters: Map<String, String>? = null,
    val contentProtections: List<ContentProtection>? = null,
    val mediaTexts: List<MediaText>? = null,
    val downloadType: DownloadType = contentProtections?.toDownloadType()
        ?: MediaStreamProtocol.fromUri(uri).toDownloadType()
) {
    companion object {
        private const val TAG = "DownloadMeta"

        /**
         * Parses meta written as UTF-8 JSON; returns null if parsing fails.
         */
        fun toDownloadMeta(bytes: ByteArray): DownloadMeta? {
            // Any failure while parsing, including malformed JSON or a wrong value type, yields
            // null instead of a partial meta.
            return try {
                val json = String(bytes)
                val jsonObject = JSONObject(json)

                jsonObject.run {
                    // A missing uri gives Uri.EMPTY rather than failing the parse.
                    val uri = getStringOrNull("uri")?.let { Uri.parse(it) }
                        ?: Uri.EMPTY

                    val file = getStringOrNull("file")?.let { File(it) }

                    val md5 = getStringOrNull("md5")

                    val title = getStringOrNull("title")

                    val coverImageUri = getStringOrNull("coverImageUri")?.let {
                        Uri.parse(it)
                    } ?: Uri.EMPTY

                    // These fallbacks match the constructor defaults, so an omitted key reads back
                    // as the default value.
                    val resolution = optInt("resolution", 0)
                    val bitrate = optInt("bitrate", -1)

                    val licenseRequired = optBoolean("licenseRequired", true)

                    // LinkedHashMap keeps the JSON key order, and optString turns non-string
                    // values into their string form.
                    val secureParameters = optJSONObject("secureParameters")?.run {
                        LinkedHashMap<String, String>().also {
                            keys().forEach { key ->
                                it[key] = optString(key)
                            }
                        }
                    }

                    val drmMedia = optJSONArray("contentProtections")?.run {
                        ArrayList<ContentProtection>(length()).also {
                            for (idx in 0 until length()) {
                                // Entries that are not objects, or that fail to convert, are
                                // dropped, so the list can be shorter than the array.
                                ContentProtection.fromJson(get(idx) as? JSONObject)?.let { drm ->
                                    it.add(drm)
                                }
                            }
                        }
                    }

                    val mediaTexts = optJSONArray("mediaTexts")?.let { array ->
                        ArrayList<MediaText>(array.length()).also {
                            for (idx in 0 until array.length()) {
                                MediaText.fromJson(array[idx] as? JSONObject)?.let { sub ->
                                    it.add(sub)
                                }
                            }
                        }
                    }

                    // The stored name is always passed in, so the constructor never derives the
                    // type here. A missing or unknown name gives PROGRESSIVE even when protections
                    // are present.
                    val downloadType =
                        DownloadType.fromName(getStringOrNull("downloadType"), true)

                    DownloadMeta(
                        uri, file, md5, title, coverImageUri, resolution, bitrate, licenseRequired,
                        secureParameters, drmMedia, mediaTexts, downloadType
                    )
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

}
