package com.naver.zentemex.manifest.hls

import com.naver.zentemex.EncryptionParam
import com.naver.zentemex.player.quality.Track

/**
 * What a media playlist is generated from: its [uri], the [track] it plays, its place in the
 * master playlist ([streamType], group [id], [name]) and its segments ([segmentTemplate]).
 */
data class HlsMediaParam(
    val uri: String,
    val track: Track,
    val name: String? = null,
    val id: String? = null,
    val streamType: MediaPlaylistStreamType = MediaPlaylistStreamType.UNKNOWN,
    val hlsPlaylistType: HlsPlaylistType = HlsPlaylistType.VOD,
    val mediaSequence: Long = 0L,
    val encryptionParam: EncryptionParam? = null,
    val segmentTemplate: SegmentTemplate = SegmentTemplate(),
    val version: Int = 3
)
