package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.MimeTypes
import com.naver.zentemex.utils.getStringOrNull
import com.naver.zentemex.utils.toUriFromString
import org.json.JSONObject

/**
 * 자막 정보를 규정합니다.
 */
data class MediaText(

    /**
     * 자막 ID
     */
    val id: String,

    /**
     * track 을 다운로드 받을 URL
     */
    val uri: Uri? = null,

    /**
     * 언어 코드(ko, ja, en 등의 ISO639-1 코드)
     */
    val language: String? = null,

    /**
     * 국가 코드(KR, JP, US 등의 ISO3166-1 코드)
     */
    val country: String? = null,

    /**
     * 언어 및 국가 정보를 포함한 전체 로케일 정보
     */
    val locale: String? = null,

    /**
     * 자막 이름
     */
    val displayName: String? = null,

    /**
     * Track type: "subtitles | captions | chapters | .ass | .xml" 등
     */
    val type: String? = null,

    /**
     * 팬자막 이름
     */
    val fanName : String? = null,

    /**
     * TextTrack에서 지원되는 Label 정보
     */
    val subLabel : String? = null,

    /**
     * MimeType 의 문자열 표현
     *
     * 이 값이 주어지지 않을 경우 [uri] 로부터 [MimeTypes.getMimeTypeFromUrl] 를 통해 추출한
     * MimeType 값으로 초기화합니다.
     */
    val mimeType: String? = uri?.let { MimeTypes.getMimeTypeFromUrl(it.toString()) },

    /**
     * 자막이 Manifest에 포함되어있는지 여부
     */
    val embedded: Boolean = false
) {

    companion object {

        /**
         * 오브젝트 정의에 대한 키 필드들을 정의합니다.
         */
        const val JSON_KEY_ID = "id"
        /**
         * These keys name the fields that fromJson reads, though fromJson repeats the same strings
         * as literals; renaming a key means changing both places.
         */
        const val JSON_KEY_URI = "uri"
        const val JSON_KEY_LANGUAGE = "language"
        const val JSON_KEY_COUNTRY = "country"
        const val JSON_KEY_LOCALE = "locale"
        const val JSON_KEY_DISPLAY_NAME = "displayName"
        const val JSON_KEY_TYPE = "type"
        const val JSON_KEY_FAN_NAME = "fanName"
        const val JSON_KEY_SUB_LABEL = "subLabel"
        const val JSON_KEY_MIME_TYPE = "mimeType"
        /**
         * A missing or non-boolean embedded value reads as false.
         */
        const val JSON_KEY_EMBEDDED = "embedded"

        /**
         * [JSONObject]를 [MediaText] 단위로 파싱합니다.
         */
        fun fromJson(json: JSONObject?): MediaText? {
            // A null JSON object gives null, and any exception while building the object also
            // gives null instead of being thrown.
            return json?.run {
                runCatching {
                    val uri = getStringOrNull("uri")?.toUriFromString()
                    // An explicit mimeType here replaces the default derived from uri, and a
                    // missing key falls back to the mime type derived from uri.
                    MediaText(
                        id = optString("id"),
                        uri = uri,
                        language = getStringOrNull("language"),
                        country = getStringOrNull("country"),
                        locale = getStringOrNull("locale"),
                        displayName = getStringOrNull("displayName"),
                        type = getStringOrNull("type"),
                        fanName = getStringOrNull("fanName"),
                        subLabel = getStringOrNull("subLabel"),
                        mimeType = getStringOrNull("mimeType") ?: uri?.let { MimeTypes.getMimeTypeFromUrl(it.toString()) },
                        embedded = optBoolean("embedded", false)
                    )
                }.getOrNull()
            }
        }
    }
}
