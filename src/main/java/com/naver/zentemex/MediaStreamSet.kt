package com.naver.zentemex

import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack

/**
 * 미디어 스트림 세트 정보를 정의합니다.
 */
data class MediaStreamSet(

    /**
     * 미디어 스트림 리스트
     */
    val mediaStreams: List<MediaStream>,

    /**
     * 미디어 스트림 세트 아이디
     */
    val id: String
) {
    /**
     * 오디오와 비디오 스트림을 모두 포함합니다.
     */
    val bothTracks: Boolean = run {
        var hasVideo = false
        var hasAudio = false
        // The flags are independent: one VideoTrack plus one AudioTrack anywhere in the list is
        // enough, and other track types are ignored.
        for (stream in mediaStreams) {
            if (stream.track is VideoTrack) {
                hasVideo = true
            } else if (stream.track is AudioTrack) {
                hasAudio = true
            }
        }
        hasVideo && hasAudio
    }
    /**
     * 첫번째 스트림셋 인지 여부를 반환합니다.
     */
    val firstFlag: Boolean = run {
        // An empty stream list counts as not first.
        mediaStreams.firstOrNull()?.isFirst ?: false
    }
    /**
     * [mediaStreams]에 대한 [protocol]정보를 추출하기 위해
     * 첫번째 미디어 스트림을 이용합니다.
     */
    val protocol: MediaStreamProtocol = run {
        // Only the first stream's URI decides the protocol for the whole set; an empty list gives
        // UNKNOWN.
        MediaStreamProtocol.fromUri(mediaStreams.firstOrNull()?.uri)
    }
}
