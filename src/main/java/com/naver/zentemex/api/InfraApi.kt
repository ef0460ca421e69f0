package com.naver.zentemex.api

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.naver.zentemex.MediaApi.Stage
import com.naver.zentemex.api.live.LiveWaitingResponse
import com.naver.zentemex.api.live.LiveWatchingResponse
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDParser
import com.naver.zentemex.api.serializer.EnumSerializer
import com.naver.zentemex.api.serializer.UriSerializer
import com.naver.zentemex.glad.isGladAvailable
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQueries
import com.naver.zentemex.utils.build
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.subscribeOnIo
import com.naver.zentemex.utils.io
import io.reactivex.Single
import org.json.JSONObject

/**
 * Shared Gson for API responses, built on first use; LiveStatus and Uri fields need the registered
 * serializers to map to and from JSON.
 */
val API_GSON: Gson by lazy {
    GsonBuilder()
            .registerTypeAdapter(LiveStatus::class.java, EnumSerializer(LiveStatus::class.java))
            .registerTypeAdapter(Uri::class.java, UriSerializer())
            .create()
}

/**
 * Fetches live waiting state with the HMAC from the HmacUri. The request runs on the IO scheduler
 * and the parsed response is delivered on the UI thread.
 */
internal fun requestLiveWaiting(url: HmacUri): Single<LiveWaitingResponse> {
    return url.uri.addPop().httpGet(
        hmac = url.hmac,
        logging = "OLive@Waiting"
    ).executeAsSingle()
    // Parse to LiveWaitingResponse
    .map { API_GSON.fromJson(it.body, LiveWaitingResponse::class.java) }
    .subscribeOnIo()
    .observeOnUi()
}

/**
 * Posts a watching request. When playerType is null, "neon_and" is sent; first and quality go into
 * the JSON body unchanged.
 */
internal fun requestLiveWatching(url: HmacUri,
                                 first: Boolean,
                                 quality: String,
                                 playerType: String? = null): Single<LiveWatchingResponse> {
    // trimMargin strips everything up to each '|' so the JSON body has no leading indentation,
    // e.g. a line becomes "first": true,
    return url.uri.addPop().httpPost(
        Http.headers(contentType = "application/json"),
        """{
            |"first": $first,
            |"quality": "$quality",
            |"osType" : "ANDROID",
            |"playerType" : "${playerType ?: "neon_and"}"
        |}""".trimMargin(),
        url.hmac,
        logging = "OLive@Watching"
    ).executeAsSingle()
    // String -> LiveWatchingResponse
    .map { API_GSON.fromJson(it.body, LiveWatchingResponse::class.java) }
    .subscribeOnIo()
    .observeOnUi()
}

/**
 * Expects a body like {"data":{"value":"..."}}. A missing "data" or "value" makes JSONObject
 * throw, which ends the Single with an error.
 */
internal fun requestSecureVodKey(url: String): Single<String> {
    // Execute request
    return url.addPop().httpGet(logging = "VOD@SecureVodKey").executeAsSingle()
        // Extract key
        .map {
            // A body that is not valid JSON throws here, and the Single emits that error.
            val json = JSONObject(it.body)
            val data = json.getJSONObject("data")
            data.getString("value")
        }
        .io()
}

/**
 * Playback request against play API version 3, parsed as a DASH MPD. If no endpoint exists for
 * apiStage, it fails with UnsupportedOperationException without any network call.
 */
internal fun requestVodPlayApi3(videoId: String,
                                key: String,
                                sid: Int = ZenteMex.installedConfigurationOrThrow.serviceId,
                                pid: String = ZenteMex.installedConfigurationOrThrow.preference.playerId,
                                adi: String? = null,
                                adu: String? = null,
                                etd: String? = null,
                                preview: Boolean = false,
                                aeds: String? = null,
                                region: String? = null,
                                glad: Boolean = isGladAvailable(),
                                apiStage: Stage = Stage.RELEASE): Single<MPD> {
    // Get url
    val playApi = VodCloud.playApiOf(apiStage, 3, region)
            ?: return Single.error<MPD>(UnsupportedOperationException())
    // Build
    return playApi.uri.build {
        // Preview and normal playback use separate paths under the same base uri.
        appendEncodedPath(if (preview) "v1/preview/$videoId" else "v1/playback/$videoId")
        // "drm" is "Widevine" only when aeds is non-empty, so both parameters travel together.
        appendQueries(
            "devt" to "neon_and",
            "key" to key,
            "sid" to sid,
            "pid" to pid,
            "adi" to adi,
            "adu" to adu,
            "etd" to etd,
            "drm" to if (aeds.isNullOrEmpty()) null else "Widevine",
            "aeds" to aeds
        )
    }.addPop().httpGet(
        headers = Http.headers(extras = mapOf("Accept" to "application/xml")),
        hmac = playApi.hmac,
        logging = "VOD@PlayInfo3"
    // Execute
    ).executeAsSingle()
    .io()
    .map {
        // The response body is XML, matching the Accept header above, and MPDParser parses it with
        // an empty base uri.
        MPDParser().parse("", it.body)
    }
}

/**
 * Play info request against play API version 2, where region picks the endpoint map. It fails with
 * UnsupportedOperationException when no endpoint exists for apiStage.
 */
internal fun requestVodPlayInfo(videoId: String,
                                key: String,
                                sid: Int = ZenteMex.installedConfigurationOrThrow.serviceId,
                                pid: String = ZenteMex.installedConfigurationOrThrow.preference.playerId,
                                adi: String? = null,
                                adu: String? = null,
                                etd: String? = null,
                                prv: Boolean = false,
                                aeds: String? = null,
                                region: String? = null,
                                glad: Boolean = isGladAvailable(),
                                apiStage: Stage = Stage.RELEASE): Single<PlayInfo> {
    // Get url
    val playApi = VodCloud.playApiOf(apiStage, 2, region)
            ?: return Single.error<PlayInfo>(UnsupportedOperationException())
    // Build
    return playApi.uri.build {
        // The path is appended as already encoded, so videoId is inserted as given.
        appendEncodedPath("vod/play/v2.0/$videoId")
        // prv is always sent, as "Y" or "N". "adt" is "glad" only when glad is true.
        appendQueries(
            "devt" to "neon_and",
            "key" to key,
            "sid" to sid,
            "pid" to pid,
            "adi" to adi,
            "adu" to adu,
            "etd" to etd,
            "prv" to if (prv) "Y" else "N",
            "drm" to if (aeds.isNullOrEmpty()) null else "Widevine",
            "aeds" to aeds,
            "adt" to if (glad) "glad" else null)
    }.addPop().httpGet(
        headers = Http.headers(extras = mapOf("Accept" to "application/json")),
        hmac = playApi.hmac,
        logging = "VOD@PlayInfo"
    ).executeAsSingle()
    // String -> PlayInfo
    .map { response -> API_GSON.fromJson(response.body, PlayInfo::class.java) }
    .subscribeOnIo()
    .observeOnUi()
}
