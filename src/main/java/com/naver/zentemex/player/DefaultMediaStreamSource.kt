package com.naver.zentemex.player

import com.naver.zentemex.Feature
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.trackType

/**
 * 미디어 스트림 소스
 */
data class DefaultMediaStreamSource @JvmOverloads constructor(
    /** 재생 할 스트림 그룹 목록 */
    override val streamSets: List<MediaStreamSet>,
    /** 멀티트랙 스트림인 경우 기본 스트림의 매니패스트 URL 템플릿 */
    override var multiTrackUrlTemplate: String? = null,
    /** 부가 자막 트랙 */
    override val textTracks: List<MediaText>? = null,
    /** Audio normalize 계산 파라미터 */
    override val audioNormalizeParams: AudioNormalizeParams? = null,
    /** 라이브 스트리밍 여부 */
    override val isLive: Boolean = false,
    /** 추가 정보 */
    override val extra: MutableMap<String, Any?> = mutableMapOf(),

    /** 최초 재생을 시작할 단일 스트림 정보 */
    override val startStream: MediaStream? = null,
    /** (Optional) 초기 트랙 선택 정보. 기본값은 시작 스트림의 트랙 타입과 트랙 ID **/
    override var selectedTrackGroup: Map<Int, String> = startStream?.let { mapOf(it.track.trackType() to it.trackId) }
        ?: emptyMap(),
    /** (Optional) 인덱스 기준 트랙 선택 정보 **/
    override var selectedIndex: Int = -1,

    /** 재생에 필요한 기능 set */
    override val features: Set<Feature> = Feature.defaultFeatures(),
    /** 라이선스 등 매니페스트 리소스 */
    override var manifestResource: ManifestResource? = null,
    /** 미디어 메타데이터 */
    override val meta: MediaMeta? = null,
    /** 미디어 리소스 */
    override val resource: MediaResource? = null,
    /** 미디어 해상도 */
    override val dimension: MediaDimension? = null,
) : MediaStreamSource {

    // Returns a new instance through the data class copy. The selectedTrackGroup argument becomes
    // selectedTrack, and that value is always passed explicitly. A new startStream therefore never
    // re-derives selectedTrack from its own track type and track ID. That default applies only
    // when selectedTrack is left out at construction. selectedTrackGroupIndex is not a parameter
    // here, so the copy keeps the current index, and -1 stays -1. Mutable var fields such as
    // selectedTrack and manifestResource are read at the moment of the call. Later changes to the
    // original do not reach the copy.
    override fun copyWith(
        streamSets: List<MediaStreamSet>,
        multiTrackUrlTemplate: String?,
        textTracks: List<MediaText>?,
        audioNormalizeParam: AudioNormalizeParams?,
        selectedTrackGroup: Map<Int, String>,
        startStream: MediaStream?,
        meta: MediaMeta?,
        resource: MediaResource?,
        dimension: MediaDimension?,
        manifestResource: ManifestResource?,
        isLive: Boolean,
        features: Set<Feature>,
        extra: Map<String, Any?>,
    ): MediaStreamSource = copy(
        streamSets = streamSets,
        multiTrackUrlTemplate = multiTrackUrlTemplate,
        textTracks = textTracks,
        audioNormalizeParams = audioNormalizeParam,
        extra = extra.toMutableMap(),
        startStream = startStream,
        selectedTrackGroup = selectedTrackGroup,
        features = features,
        manifestResource = manifestResource,
        meta = meta,
        resource = resource,
        dimension = dimension,
        isLive = isLive,
    )
}
