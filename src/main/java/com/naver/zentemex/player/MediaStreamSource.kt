package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.Feature
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.audio.AudioNormalizeParams

interface MediaStreamSource {

  val uri: Uri?
    get() {
      // This is derived from the resource, so it is null whenever the resource is null.
      return this.resource?.uri
    }

  val isLive: Boolean

  val resource: MediaResource?

  val dimension: MediaDimension?

  val meta: MediaMeta?

  val audioNormalizeParams: AudioNormalizeParams?

  val streamSets: List<MediaStreamSet>

  /**
   * DRM, Segment를 조합해서 만든 URL의 템플릿.
   */
  val multiTrackUrlTemplate: String?

  var isAd: Boolean
    get() = this.extra[Key.EXTRA_AD] == true
    set(value) {
      this.extra[Key.EXTRA_AD] = value
    }

  /**
   * HLS의 경우 Variant Stream에 포함되어 있는 자막 Group의 자막 (SUBTITLES 타입)
   * MPEG-DASH의 경우 TextAdaptationSet 으로 정의되어 있는 자막 (lang만 이용한 MediaText 리스트)
   */
  val textTracks: List<MediaText>?

  var startPosition: Long
    get() = (this.extra[Key.EXTRA_START_POSITION_KEY] as? Long) ?: 0L
    set(value) {
      this.extra[Key.EXTRA_START_POSITION_KEY] = value
    }

  var startOffset: Long
    get() = (this.extra[Key.EXTRA_START_OFFSET_KEY] as? Long) ?: 0L
    set(value) {
      this.extra[Key.EXTRA_START_OFFSET_KEY] = value
    }

  /**
   * A missing entry, or one that is not a String, reads as null.
   */
  var playerCacheKey: String?
    get() = this.extra[Key.EXTRA_PLAYER_CACHE_KEY] as? String
    set(value) {
      this.extra[Key.EXTRA_PLAYER_CACHE_KEY] = value
    }

  var selectedTrackGroup: Map<Int, String>

  /**
   * 해당 소스 내에서 startStream을 꺼내옵니다.
   */
  val startStream: MediaStream?

  /**
   *  해당 소스 내에서 시작 stream index의 값을 가져옵니다.
   */
  var selectedIndex: Int

  var manifestResource: ManifestResource?

  val extra: MutableMap<String, Any?>

  val features: Set<Feature>
    get() = Feature.defaultFeatures()

  /**
   * MediaStreamSource가 다를 수 있으므로, 복사할때는 본인의 family에 맞춰서 복사할 수 있도록 직접 구현을 유도합니다.
   */
  fun copyWith(
      streamSets: List<MediaStreamSet> = this.streamSets,
      multiTrackUrlTemplate: String? = this.multiTrackUrlTemplate,
      textTracks: List<MediaText>? = this.textTracks,
      audioNormalizeParam: AudioNormalizeParams? = this.audioNormalizeParams,
      selectedTrackGroup: Map<Int, String> = this.selectedTrackGroup,
      startStream: MediaStream? = this.startStream,
      meta: MediaMeta? = this.meta,
      resource: MediaResource? = this.resource,
      dimension: MediaDimension? = this.dimension,
      manifestResource: ManifestResource? = this.manifestResource,
      isLive: Boolean = this.isLive,
      features: Set<Feature> = this.features,
      extra: Map<String, Any?> = this.extra
  ): MediaStreamSource

  interface Factory {
    fun create(): MediaStreamSource
  }

  /**
   * These strings are keys into extra. Changing one orphans values already stored under the old
   * key.
   */
  object Key {
    const val EXTRA_PLAYER_CACHE_KEY = "extra_player_cache_key"
    const val EXTRA_START_POSITION_KEY = "extra_start_position_key"
    const val EXTRA_START_OFFSET_KEY = "extra_start_offset_key"
    const val EXTRA_AD = "extra_ad"
  }
}
