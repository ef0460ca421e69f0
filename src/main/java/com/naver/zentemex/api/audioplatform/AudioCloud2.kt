/*
 * Requests a play or download token for an audio item and decodes a Base64 URL-safe JSON token
 * into an AudioManifest2. requestToken first maps the params subtype to a relative token path. It
 * then picks a base URI: the open-gateway hosts when no auth is given, and the direct hosts
 * otherwise. Next it sends a GET with forwarding and auth headers. Finally it unwraps the token
 * from the JSON response. parseToken is independent and is applied to a token string obtained
 * separately.
 */
package com.naver.zentemex.api.audioplatform

import android.util.Base64
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.API_GSON
import com.naver.zentemex.api.HmacKey
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.offline.DownloadParams
import com.naver.zentemex.offline.DrmAudioDownloadParams
import com.naver.zentemex.offline.PdAudioDownloadParams
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.toUriFromString
import io.reactivex.Single
import com.naver.zentemex.utils.getLocalIpAddress

object AudioCloud2 {
    /**
     * Also written as sourceName into the MediaMeta built by mediaOf in AudioCloud2Kt.
     */
    const val NAME = "com.naver.audio2"

    private const val OPENGW_DOWNLOAD_API_REAL = "https://apis.audio-platform.example/audiocweb/audiocdownogwweb/"
    private const val OPENGW_DOWNLOAD_API_DEV = "https://dev.apis.audio-platform.example/audiocweb/audiocdownogwweb/"

    private const val DOWNLOAD_API_REAL = "http://download.audioc.example/"
    private const val DOWNLOAD_API_DEV = "http://dev-download.audioc.example/"

    private const val OPENGW_PLAY_API_REAL = "https://apis.audio-platform.example/audiocweb/audiocplayogwweb/"
    private const val OPENGW_PLAY_API_DEV = "https://dev.apis.audio-platform.example/audiocweb/audiocplayogwweb/"

    private const val PLAY_API_REAL = "http://play.audioc.example/"
    private const val PLAY_API_DEV = "http://dev-play.audioc.example/"

    internal fun getUri(
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        download: Boolean = false,
        getHmac: () -> String? = {
            if (apiStage == MediaApi.Stage.DEVELOPMENT) HmacKey.DEV else HmacKey.REAL
        }
    ): HmacUri {
        // RELEASE and CANDIDATE share the real hosts and only DEVELOPMENT uses the dev hosts; the
        // default getHmac follows the same split, so getUri(CANDIDATE, download = true) yields
        // DOWNLOAD_API_REAL signed with HmacKey.REAL.
        val url = when (apiStage) {
            MediaApi.Stage.RELEASE, MediaApi.Stage.CANDIDATE ->
                if (download) DOWNLOAD_API_REAL else PLAY_API_REAL
            MediaApi.Stage.DEVELOPMENT ->
                if (download) DOWNLOAD_API_DEV else PLAY_API_DEV
        }
        return HmacUri(url.toUriFromString(), getHmac)
    }

    internal fun getOpenGatewayUri(
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        download: Boolean = false,
        getHmac: () -> String? = {
            if (apiStage == MediaApi.Stage.DEVELOPMENT) HmacKey.DEV else HmacKey.REAL
        }
    ): HmacUri {
        // Same stage mapping as getUri but over the gateway bases; the returned HmacUri still
        // carries the key, although requestToken sends no HMAC on this route.
        val url = when (apiStage) {
            MediaApi.Stage.RELEASE, MediaApi.Stage.CANDIDATE ->
                if (download) OPENGW_DOWNLOAD_API_REAL else OPENGW_PLAY_API_REAL

            MediaApi.Stage.DEVELOPMENT ->
                if (download) OPENGW_DOWNLOAD_API_DEV else OPENGW_PLAY_API_DEV
        }
        return HmacUri(url.toUriFromString(), getHmac)
    }

    /**
     * Unmatched subtypes give null, which requestToken turns into an IllegalArgumentException
     * error; e.g. PdAudioPlayParams with audioId "a1" gives "play/audio/a1/audio/token", while
     * download paths use "audios".
     */
    private fun AudioCloudParams.getUriPath(audioId: String): String? = when {
        this is PdAudioPlayParams -> "play/audio/$audioId/audio/token"
        this is HlsAudioPlayParams -> "play/audio/$audioId/hls/token"
        this is DrmAudioPlayParams -> "play/audio/$audioId/drm/token"
        this is PdAudioDownloadParams -> "download/audios/$audioId/audio/token"
        this is DrmAudioDownloadParams -> "download/audios/$audioId/drm/token"
        else -> null
    }

    private fun AudioCloudParams.getHeaders(auth: AudioCloudAuth? = null): Map<String, String> =
        hashMapOf("X-Forwarded-For" to (getLocalIpAddress() ?: "localhost")).apply {
            if (auth != null) {
                putAll(auth.toHeader())
            }
        }

    fun parseToken(
        encryptedJson: String
    ): AudioManifest2? {
        // Decodes the URL-safe Base64 bytes to UTF-8 text and parses that as JSON; malformed
        // Base64 makes Base64.decode throw, and the nullable return covers Gson yielding null for
        // an empty document.
        return API_GSON.fromJson(
            String(
                Base64.decode(encryptedJson.toByteArray(), Base64.URL_SAFE),
                charset = Charsets.UTF_8
            ),
            AudioManifest2::class.java
        )
    }

    fun requestToken(
        audioId: String,
        params: AudioCloudParams,
        auth: AudioCloudAuth? = null,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        getHmac: () -> String? = {
            if (apiStage == MediaApi.Stage.DEVELOPMENT) HmacKey.DEV else HmacKey.REAL
        }
    ): Single<String> {
        // make a content uri using params
        val uriPath = params.getUriPath(audioId) ?: return Single.error<String>(
            IllegalArgumentException(
                "Failed to get uri path for '${params::class.java.simpleName}'."
            )
        )
        // Selects both the download host and the DownloadTokenResponse parsing in the map below.
        val isDownload = params is DownloadParams
        // A null auth selects the open gateway and also drops the HMAC from the request.
        val opengw = auth == null

        val hmacUri = if (opengw)
            getOpenGatewayUri(apiStage, isDownload, getHmac) else
            getUri(apiStage, isDownload, getHmac)
        // appendEncodedPath keeps the slashes in uriPath as path separators, and encodedQuery sets
        // params.toQueryString() verbatim as the whole query.
        val uri = hmacUri.run {
            this.uri.buildUpon()
                .appendEncodedPath(uriPath)
                .encodedQuery(params.toQueryString())
        }.build()

        return uri.httpGet(
            headers = params.getHeaders(auth),
            // The open gateway takes no HMAC signature.
            hmac = if (opengw) null else hmacUri.hmac
        )
            .executeAsSingle()
            .map { it ->
                if (isDownload) {
                    // A null result becomes a RuntimeException carrying the server message, which
                    // surfaces as the Single's error; an empty downloadTokens list makes first()
                    // throw NoSuchElementException.
                    val response = API_GSON.fromJson(it.body, DownloadTokenResponse::class.java)
                    val result = response.result ?: throw RuntimeException(response.message)
                    result.downloadTokens.first().downloadToken
                } else {
                    // Play responses carry a single playToken rather than a list.
                    val response = API_GSON.fromJson(it.body, PlayTokenResponse::class.java)
                    val result = response.result ?: throw RuntimeException(response.message)
                    result.playToken
                }
            }
    }
}
