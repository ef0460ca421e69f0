package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs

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
