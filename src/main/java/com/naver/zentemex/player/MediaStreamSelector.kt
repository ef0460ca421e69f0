package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Selects media streams, video qualities and video tracks by resolution
 */
object MediaStreamSelector {
    enum class SelectionPolicy {
        /**
         * Falls back to the auto stream (resolution 0), then to the default resolution
         */
        AUTO_HIGH,

        /**
         * Falls back to the default resolution
         */
        DEFAULT_HIGH
    }

    /**
     * Tries an exact match, then the highest resolution below defaultResolution, then the lowest
     * above it. Auto (resolution 0) comes last; the !! throws only when streams is empty.
     */
    private fun pickStreamByResolution(streams: List<MediaStream>, defaultResolution: Int): MediaStream {
        return streams.find { it.videoQuality.resolution == defaultResolution }
            ?: streams.filter {
                it.videoQuality.resolution in 1..defaultResolution
            }.maxByOrNull {
                it.videoQuality.resolution
            }
            ?: streams.filter {
                it.videoQuality.resolution >= defaultResolution
            }.minByOrNull {
                it.videoQuality.resolution
            }
            ?: streams.firstOrNull()!!
    }

    /**
     * Find video quality
     * It first tries to find video quality same as [resolution]. If failed, fallback to "auto" mode,
     * then to [defaultResolution], then to the highest resolution not above [defaultResolution]
     * and finally to the lowest resolution not below [defaultResolution]
     */
    @Deprecated(
        "use findVideoTrack",
        ReplaceWith("findVideoTrack(videoTrack, resolution, fallbackResolution) ", "com.naver.zentemex.player.quality.VideoQuality")
    )
    @JvmStatic
    @JvmOverloads
    fun findVideoQuality(
        videoQualityList: List<VideoQuality>,
        resolution: Int,
        defaultResolution: Int = 720
    ): VideoQuality {
        // Auto (resolution 0) is preferred over defaultResolution. The !! throws only for an empty
        // list.
        return videoQualityList.find { it.resolution == resolution }
            ?: videoQualityList.find { it.resolution == 0 }
            ?: videoQualityList.find { it.resolution == defaultResolution }
            ?: videoQualityList
                .filter { it.resolution <= defaultResolution }
                .maxByOrNull {
                    it.resolution
                }
            ?: videoQualityList
                .filter { it.resolution >= defaultResolution }
                .minByOrNull {
                    it.resolution
                }!!
    }

    /**
     * Find video track
     * For each track group in order, it first tries to find video track same as [resolution]. If failed,
     * it takes the track whose resolution is closest to [fallbackResolution]
     */
    @JvmStatic
    @JvmOverloads
    fun findVideoTrack(
        videoTrackGroups: List<TrackGroup<VideoTrack>>,
        resolution: Int,
        fallbackResolution: Int = 720
    ): VideoTrack? {
        // Groups are tried in order, and a group with an empty trackList is skipped. The first
        // group with any track always yields a result, even if it holds no exact match.
        for (trackGroup in videoTrackGroups) {
            val track = trackGroup.trackList.find { it.resolution == resolution }
                ?: trackGroup.trackList.minByOrNull {
                    // On equal distance, for example 480 and 960 against 720, the track listed
                    // first is taken.
                    abs(it.resolution - fallbackResolution)
                }
            if (track != null) return track
        }
        return null
    }

    /**
     * Find video track and its trackGroupId at once.
     * For each track group in order, it first tries to find video track same as [resolution]. If failed,
     * it takes the track whose resolution is closest to [fallbackResolution]
     */
    @JvmStatic
    @JvmOverloads
    fun findVideoTrackAndGroupId(
        videoTrackGroups: List<TrackGroup<VideoTrack>>,
        resolution: Int,
        fallbackResolution: Int = 720
    ): Pair<VideoTrack?, String?> {
        for (trackGroup in videoTrackGroups) {
            val track = trackGroup.trackList.find { it.resolution == resolution }
                ?: trackGroup.trackList.minByOrNull {
                    abs(it.resolution - fallbackResolution)
                }
            // The group id returned is always the one of the group the track came from. Both
            // values are null only when every group is empty.
            if (track != null) return track to trackGroup.trackGroupId
        }
        return null to null
    }

    /**
     * Compute maximum bandwidth in kbps allowed for tracks having higher resolution the given [resolution].
     *
     * @return the allowable value in kbps, or [Int.MAX_VALUE] if unlimited is appropriate
     */
    fun estimateMaxVideoBitrate(videoQualities: List<VideoQuality>, resolution: Int): Int {
        // A resolution of 0 (auto) or any value at or above this bound means no limit.
        if (resolution == 0 || resolution >= 1073741823) {
            return Int.MAX_VALUE
        }
        // average of the bitrates of the two lowest qualities at or above 'resolution' having a bitrate;
        // a single such quality is scaled by 1.5
        //
        // e.g., {1920x1080@5500kbps, 1280x720@3000kbps, 640x360@500kbps} with resolution=720 then (3000+5500)/2=4250

        val targetQualities = videoQualities
            .filter { it.resolution >= resolution && it.bitrate > 0.0 }
        return targetQualities
            .sortedBy { it.resolution }
            .take(2)
            .let {
                // The list is sorted ascending, so it[0] and it[1] are the two lowest resolutions
                // at or above the requested one. Qualities with a zero or negative bitrate were
                // filtered out, and if none remain the result is unlimited.
                when (it.size) {
                    0 -> Int.MAX_VALUE
                    // A single quality is scaled up by 1.5, so a bitrate of 2000 gives 3,000,000.
                    1 -> (it[0].bitrate * 1000 * 1.5).toInt() // only one quality at or above the given resolution
                    else -> ((it[0].bitrate * 1000).toInt() + (it[1].bitrate * 1000).toInt()) / 2 // normal case
                }
            }
    }

    /**
     * Compute max long side pixel of targeting resolution appropriate for the given [resolution] to be used for scaling.
     * It uses the aspect ratio of the quality in [videoQualities] closest to [resolution] and evaluates its ceiling of 10 pixel unit.
     *
     * @return the allowable value max long side pixel, or [Int.MAX_VALUE] if unlimited is appropriate
     */
    fun estimateAspectScaledLimit(videoQualities: List<VideoQuality>, resolution: Int): Int {
        if (resolution == 0 || resolution >= 1073741823 ||
            videoQualities.isEmpty()
        ) {
            return Int.MAX_VALUE
        }
        // Never null, because an empty list has already returned above. When two qualities are
        // equally close, the first in list order wins.
        val targetQuality = videoQualities.minByOrNull { kotlin.math.abs(it.resolution - resolution) }!!
        val longSide = max(targetQuality.width, targetQuality.height)
        val shortSide = min(targetQuality.width, targetQuality.height)
        // Multiplies before dividing so integer division loses at most one pixel. The result is
        // then rounded down to a multiple of 10 and 9 is added. For example, resolution 360 with
        // 854x480 gives 360*854/480 = 640, returned as 649; 720 with 1280x720 gives 1289.
        return if (shortSide > 0) (resolution * longSide / shortSide).let { it - it % 10 + 9 } else Int.MAX_VALUE
    }

    fun selectStream(streams: List<MediaStream>, preferredResolution: Int, selectionPolicy: SelectionPolicy = SelectionPolicy.AUTO_HIGH, defaultResolution: Int = 720): MediaStream {
        // Streams whose track is not a VideoTrack never match preferredResolution or the auto
        // resolution 0. They can only be chosen through pickStreamByResolution, which throws on an
        // empty list.
        return streams.find { (it.track as? VideoTrack)?.resolution == preferredResolution }
            ?: when (selectionPolicy) {
                SelectionPolicy.AUTO_HIGH -> {
                    // find auto quality
                    streams.find { (it.track as? VideoTrack)?.resolution == 0 }
                        ?: pickStreamByResolution(streams, defaultResolution)
                }
                SelectionPolicy.DEFAULT_HIGH -> pickStreamByResolution(streams, defaultResolution)
            }
    }
}

@Suppress("RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter", "PrivatePropertyName",
        "RemoveEmptySecondaryConstructorBody")

private const val DEFAULT_RESOLUTION = 720

/**
 * Helper methods to find VideoTrack using factors.
 */

/**
 * 컬렉션에서 track.width와 resolution, track.height와 bps의 차이가 가장 작은 아이템의 인덱스를 찾기 위해 사용되는 함수
 *
 * @param resolution track.width와 비교할 값
 * @param bps track.height와 비교할 값
 * @return 컬렉션에서 해당 값에 가장 가까운 값을 가진 아이템의 인덱스, 컬렉션이 비어 있으면 null
 */
internal fun Collection<VideoTrack>.findIndex(resolution: Int?, bps: Int?): Int? {
  // Each track maps to (index, primary distance, secondary value). When only one target is given,
  // the other dimension's raw value breaks ties, so the smaller track wins.
  val sortBy = when {
    resolution != null && bps != null -> { i: Int, track: VideoTrack ->
      Triple(i, abs(track.width - resolution), abs(track.height - bps))
    }

    resolution != null -> { i: Int, track: VideoTrack ->
      Triple(i, abs(track.width - resolution), track.height)
    }

    else -> { i: Int, track: VideoTrack ->
      Triple(i, abs(track.height - bps!!), track.width)
    }
  }
  return if (isNotEmpty()) {
    // The sort is stable, so on a full tie the earliest index wins. For example, widths 640 and
    // 1280 with a resolution of 720 give distances 80 and 560, so the result is 0.
    asSequence().mapIndexed(sortBy).sortedWith(
        compareBy<Triple<Int, Int, Int>> { it.second }
            .thenBy { it.third }
    ).first().first
  } else null
}


@Suppress("KDocUnresolvedReference")
fun Collection<VideoTrack>.findTrack(targetWidth: Int, targetHeight: Int): VideoTrack? {
  // If neither target is positive, there is nothing to match against, so this returns null.
  if (isEmpty() || targetWidth <= 0 && targetHeight <= 0) {
    return null
  }
  // A dimension counts only when both the target and the track value are positive. Otherwise its
  // distance is Int.MAX_VALUE, which sorts it last. For example, a target width of 720 against
  // widths 640 and 800 is an 80 tie, and 800 wins.
  return this.asSequence().map { track ->
    Triple(
        track,
        if (targetWidth > 0 && track.width > 0) abs(targetWidth - track.width) else Int.MAX_VALUE,
        if (targetHeight > 0 && track.height > 0) abs(targetHeight - track.height) else Int.MAX_VALUE
    )
  }.sortedWith(
      compareBy<Triple<VideoTrack, Int, Int>> { it.second }
          .thenBy { it.third }
          // 동일한 차이값의 경우, 값이 큰 것이 앞선다
          .thenByDescending { if (it.second != Int.MAX_VALUE) it.first.width else 0 }
          .thenByDescending { if (it.third != Int.MAX_VALUE) it.first.height else 0 }
  ).firstOrNull {
    // A track with no usable dimension is never picked. If every track is like this, the result is
    // null.
    if (it.second == Int.MAX_VALUE && it.third == Int.MAX_VALUE) {
      false
    } else {
      true
    }
  }?.first
}
