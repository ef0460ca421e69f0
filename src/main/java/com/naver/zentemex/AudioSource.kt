package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioCloudAuth
import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.api.audioplatform.AudioPlayHistoryParams
import com.naver.zentemex.api.audioplatform.DrmAudioPlayParams

/**
 * Audio API를 이용해서 받아온 음원 정보를 PrismPlayer에 전달할때는 AudioSource객체를 이용한다.
 *
 * @property partnerKey 재생시 사용될 key가 들어있음
 * @property cloudParams AudioCloud 2.0 재생 파라미터. 이전 생성자로 만든 경우 null.
 * @property cloudAuth AudioCloud 2.0 재생 인증용 키.
 * @property playHistoryParams  playHistory API사용시 필요한 패러미터
 * @property analyticsParam  Analytics 로그에 필요한 파라미터
 * @property apiStage API stage
 * @property serviceId ServiceId 값.
 *
 * @property kbps deprecated
 * @property serviceType deprecated
 * @property drm deprecated
 */
class AudioSource : Source {
    /**
     * Both constructors set every property; the cloud and legacy fields are mutually exclusive.
     */
    val partnerKey: String
    /**
     * Null when built with the deprecated constructor.
     */
    val cloudParams: AudioCloudParams?
    val cloudAuth: AudioCloudAuth?
    var playHistoryParams: AudioPlayHistoryParams?
    var analyticsParam: AudioAnalyticsParam?
    val apiStage: MediaApi.Stage
    val serviceId: Int?

    @Deprecated("AudioCloud 2.0 생성자 사용.")
    val serviceType: String?

    @Deprecated("AudioCloud 2.0 생성자 사용.")
    val kbps: String?

    @Deprecated("AudioCloud 2.0 생성자 사용.")
    val drm: Boolean

    /**
     * @param audioId 음원 데이터의 고유 ID
     * @param title 음원 제목
     * @param description 음원 설명
     * @param coverUrl 음원 커버이미지에 접근하는 URL
     */
    constructor(
        audioId: String,
        partnerKey: String,
        audioCloudParams: AudioCloudParams,
        audioCloudAuth: AudioCloudAuth? = null,
        title: String? = null,
        description: String? = null,
        coverUrl: String? = null,
        playHistoryParams: AudioPlayHistoryParams? = null,
        audioAnalyticsParam: AudioAnalyticsParam? = null,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        serviceId: Int? = null
    ) : super(audioId, title = title, description = description, coverUrl = coverUrl) {
        this.partnerKey = partnerKey
        this.cloudParams = audioCloudParams
        this.cloudAuth = audioCloudAuth
        this.playHistoryParams = playHistoryParams
        this.analyticsParam = audioAnalyticsParam
        this.apiStage = apiStage
        this.serviceId = serviceId
        this.serviceType = null
        this.kbps = null
        // drm follows the params type here: true only for DrmAudioPlayParams.
        this.drm = audioCloudParams is DrmAudioPlayParams
    }

    /**
     * Legacy path: serviceType, kbps and drm come from arguments, and cloudParams and cloudAuth
     * stay null, so callers must check cloudParams before using the cloud playback fields.
     */
    @Deprecated("AudioCloud 2.0 생성자 사용.")
    constructor(
        audioId: String,
        partnerKey: String,
        title: String? = null,
        description: String? = null,
        coverUrl: String? = null,
        serviceType: String? = null,
        kbps: String? = null,
        playHistoryParams: AudioPlayHistoryParams? = null,
        audioAnalyticsParam: AudioAnalyticsParam? = null,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        serviceId: Int? = null,
        drm: Boolean = false
    ) : super(audioId, title = title, description = description, coverUrl = coverUrl) {
        this.partnerKey = partnerKey
        this.serviceType = serviceType
        this.kbps = kbps
        this.playHistoryParams = playHistoryParams
        this.analyticsParam = audioAnalyticsParam
        this.apiStage = apiStage
        this.serviceId = serviceId
        this.drm = drm
        // Always null here, which marks a source built without AudioCloud 2.0 parameters.
        this.cloudParams = null
        this.cloudAuth = null
    }
}
