package com.naver.vapp.base.playback

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.VideoTrack
import java.util.Comparator

/**
 * 비디오 스트림 정렬용 Comparator
 *
 * 적응형 트랙을 가장 앞에 두고, 그 외에는 높이와 비트레이트의 내림차순으로 정렬한다.
 */
class VideoTrackStreamComparator : Comparator<MediaStream> {
    /**
     * Adaptive tracks rank above any real height. The rank stays small enough that rank(rhs) -
     * rank(lhs) fits in an Int.
     */
    private fun rank(track: MediaStream): Int = when {
        track.track.isAdaptive -> 1073741823
        else -> (track.track as? VideoTrack)?.height ?: 0
    }

    /**
     * Nulls sort first. Otherwise it is descending: 1080 vs 720 gives 720 - 1080 < 0, so 1080
     * comes first. Equal heights fall back to higher bitrate first.
     */
    override fun compare(lhs: MediaStream?, rhs: MediaStream?): Int = when {
        lhs == rhs -> 0
        lhs == null -> -1
        rhs == null -> 1
        else -> {
            (rank(rhs) - rank(lhs)).let { if (it == 0) rhs.track.bitrate - lhs.track.bitrate else it }
        }
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every sort.
         */
        val trackOrder: Comparator<MediaStream> = VideoTrackStreamComparator()
    }

}
