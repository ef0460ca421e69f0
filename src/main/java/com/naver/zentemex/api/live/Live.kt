package com.naver.zentemex.api.live

import android.net.Uri
import com.google.gson.annotations.Expose
import com.naver.zentemex.MediaApi
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.api.API_GSON
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.HmacKey
import com.naver.zentemex.api.addPop
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQueries
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.subscribeOnIo
import com.naver.zentemex.utils.takeIfNotEmpty
import io.reactivex.Single
import java.util.Locale
import com.naver.zentemex.utils.getTelephonyInfo

object Live {
    const val NAME = "com.naver.live"

    /**
     * The development endpoint is built with a null key argument, while the stage and release
     * endpoints supply HmacKey.REAL.
     */
    internal val LIVE_DEV_URI = HmacUri(Uri.parse("http://dev.livecloud.corp.example/xray/"), null)

    internal val LIVE_STAGE_URI = HmacUri(Uri.parse("https://stg.apis.playback.example/neonplayer/olive-play/")) {
        HmacKey.REAL
    }

    internal val LIVE_RELEASE_URI = HmacUri(Uri.parse("https://apis.playback.example/neonplayer/olive-play/")) {
        HmacKey.REAL
    }

    /**
     * Only DEVELOPMENT and CANDIDATE have their own endpoints; every other stage, including
     * RELEASE, uses the release endpoint.
     */
    internal fun hmacUriOf(apiStage: MediaApi.Stage): HmacUri {
        return when (apiStage) {
            MediaApi.Stage.DEVELOPMENT -> LIVE_DEV_URI
            MediaApi.Stage.CANDIDATE -> LIVE_STAGE_URI
            else -> LIVE_RELEASE_URI
        }
    }

    /**
     * Returns null instead of throwing for malformed JSON or any other parse failure, so a caller
     * cannot tell bad input from a failed conversion.
     */
    fun playInfoOf(json: String): PlayInfo? {
        return try {
            API_GSON.fromJson<PlayInfo>(json, PlayInfo::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The response is parsed on the IO scheduler and delivered on the UI thread. A parse error
     * arrives as an error of the Single, not as null as in playInfoOf.
     */
    internal fun requestLiveStatus(hmacUri: HmacUri): Single<LiveStatusResponse> =
        hmacUri.uri.addPop().httpGet(
            hmac = hmacUri.hmac,
            logging = "LiveCloud@LiveStatus")
            .executeAsSingle()
            .map {
                API_GSON.fromJson<LiveStatusResponse>(it.body, LiveStatusResponse::class.java)
            }
            .subscribeOnIo()
            .observeOnUi()

    fun requestPlayInfo(
        liveId: String,
        adi: String? = null,
        adu: String? = null,
        timeMachine: Boolean = true,
        thumbnail: Boolean = true,
        countryCode: String? = null,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        contentProtectionHint: ProtectionSystem? = null
    ): Single<PlayInfo> {
        // Country code fallback order: an explicit non-empty argument wins, then the network
        // country from telephony info, then the default locale's country, then "KR". The first
        // non-null, non-empty value is used, so an empty argument falls through to the next
        // source.
        val resolvedCountryCode = countryCode?.takeIfNotEmpty
            ?: getTelephonyInfo()?.networkCountryIso
            ?: Locale.getDefault()?.country?.takeIfNotEmpty
            ?: "KR"

        val hmacUri = hmacUriOf(apiStage)
        return hmacUri.uri.buildUri {
            // The path is appended already encoded, so liveId goes in as given; any reserved
            // characters in it must be escaped by the caller.
            appendEncodedPath("livecloud/lives/v2/$liveId/playback")
            // Pairs whose value is null, such as adi, adu or cpa, are passed with that null; the
            // request still always carries devt, timeMachine, includeThumbnail and countryCode.
            appendQueries(
                "devt" to "neon_and",
                "timeMachine" to timeMachine.toString(),
                "includeThumbnail" to thumbnail.toString(),
                "adi" to adi,
                "adu" to adu,
                "countryCode" to resolvedCountryCode,
                "cpa" to contentProtectionHint?.scheme
            )
        }.addPop().httpGet(
            headers = Http.headers(
                extras = mapOf("Accept" to "application/json")
            ),
            hmac = hmacUri.hmac,
            logging = "LiveCloud@PlayInfo"
        ).executeAsSingle()
            .map {
                // Unlike playInfoOf, a malformed body here makes the Single fail instead of
                // producing null.
                API_GSON.fromJson<PlayInfo>(it.body, PlayInfo::class.java)
            }
            .subscribeOnIo()
            .observeOnUi()
    }

    /**
     * Gson may skip Kotlin constructors, so the default values below are not guaranteed when a
     * field is absent from the JSON. Non-null types such as meta can then still hold null.
     */
    class PlayInfo(
        @Expose val meta: Meta,
        @Expose val serviceMeta: ServiceMeta? = null,
        @Expose val live: LiveInfo? = null,
        @Expose val media: List<Media>? = listOf(),
        @Expose val api: List<AdditionalApi>? = listOf(),
        @Expose val thumbnail: Thumbnail? = null,
        @Expose val multiview: List<MultiViewTemplate>? = listOf()
    )

    class Meta(
        @Expose val streamSeq: Long,
        @Expose val liveId: String? = null,
        @Expose val videoId: String? = null,
        @Expose val cdnInfo: CdnInfo = CdnInfo()
    )

    /**
     * These defaults apply only when the object is built in Kotlin; a Meta parsed from JSON
     * without cdnInfo may not receive this instance.
     */
    class CdnInfo(@Expose val cdnType: String = "GCDN", @Expose val zeroRating: Boolean = false)

    class ServiceMeta(
        @Expose val channelId: String? = null,
        @Expose val subject: String? = null,
        @Expose val contentType: String? = null,
        @Expose val advertise: Advertise? = null,
        @Expose val coverImgUrl: String? = null
    )

    class ContentProtection(
        @Expose val algorithm: String? = null,
        @Expose val suTokenName: String? = null,
        @Expose val suExpireSeconds: Long? = 32400L,
        @Expose val suAcl: String? = null
    )

    class Advertise(
        @Expose val info: String? = null,
        @Expose val url: String? = null,
        @Expose val usable: Boolean? = false,
        @Expose val useInline: Boolean? = false
    )

    class LiveInfo(
        @Expose val status: String,
        @Expose val start: String? = null,
        @Expose val open: String? = null,
        @Expose val timeMachine: Boolean = false
    )

    class Media(
        @Expose val mediaId: String? = null,
        @Expose val protocol: String? = null,
        @Expose val drm: String? = null,
        @Expose val path: String? = null,
        @Expose val encodingTrack: List<Track>? = listOf(),
        @Expose val encodingGroup: List<TrackGroup>? = listOf(),
        @Expose val contentProtection: ContentProtection? = null
    )

    /**
     * A value of -1 marks a numeric property as unknown when the instance is built in Kotlin,
     * while null comes from an explicit JSON null.
     */
    class Track(
        @Expose val encodingTrackId: String? = null,
        @Expose val encodingGroupId: String? = null,
        @Expose val multiviewTemplateId: String? = null,
        @Expose val multiviewTrackInfoId: String? = null,
        @Expose val videoProfile: String? = null,
        @Expose val audioProfile: String? = null,
        @Expose val videoCodec: String? = null,
        @Expose val audioCodec: String? = null,
        @Expose val videoBitRate: Long? = -1L,
        @Expose val audioBitRate: Long? = -1L,
        @Expose val videoOnly: Boolean? = false,
        @Expose val audioOnly: Boolean? = false,
        @Expose val videoFrameRate: String? = null,
        @Expose val videoWidth: Long? = -1L,
        @Expose val videoHeight: Long? = -1L,
        @Expose val audioSamplingRate: Long? = -1L,
        @Expose val audioChannel: Long? = -1L,
        @Expose val path: String? = null
    )

    class TrackGroup(
        @Expose val encodingGroupId: String? = null
    )

    class Thumbnail(
        @Expose val timeMachineThumbnailTemplate: String? = null,
        @Expose val types: List<String> = listOf()
    )

    class AdditionalApi(
        @Expose val name: String? = null,
        @Expose val path: String? = null
    )

    class MultiViewTemplate(
        @Expose val multiviewTemplateId: String,
        @Expose val multiviewTrackInfo: List<MultiViewTrackInfo>,
        @Expose val canvas: MultiViewCanvas,
        @Expose val composingFrameInfo: List<MultiViewFrame>,
        @Expose val renderingFrameInfo: List<MultiViewFrame>
    )

    class MultiViewCanvas(
        @Expose val composingCanvas: MultiViewFrame,
        @Expose val renderingCanvas: MultiViewFrame
    )

    /**
     * frameId -1 is the default meaning no frame id. x and y default to 0, the canvas origin.
     */
    class MultiViewFrame(
        @Expose val width: Int,
        @Expose val height: Int,
        @Expose val x: Int? = 0,
        @Expose val y: Int? = 0,
        @Expose val frameId: Int? = -1
    )

    class MultiViewTrackInfo(
        @Expose val trackId: String,
        @Expose val multiviewTrackInfoId: String? = null,
        @Expose val frameIdAndTrackIdMappingList: List<String>? = listOf()
    )

    class LiveStatusResponse(
        @Expose val callPeriodMilliSecond: Long,

        @Expose val isPublishing: Boolean,

        @Expose val status: String,

        @Expose val playableStatus: String,

        @Expose val trafficThrottling: Long
    ) {
        // Lists every field, with the call period printed under the shorter name "period".
        override fun toString(): String {
            return "LiveStatus { $status, isPublishing=${isPublishing}, playableStatus=${playableStatus}, trafficThrottling=${trafficThrottling}, period=${callPeriodMilliSecond}}"
        }
    }
}
