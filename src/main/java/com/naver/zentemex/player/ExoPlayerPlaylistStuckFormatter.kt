package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

object ExoPlayerPlaylistStuckFormatter : (HlsMediaPlaylist) -> String {
    /**
     * Yields "#" and the media sequence, plus " ENDED" when the playlist has an end tag, for example "#5 ENDED".
     */
    override fun invoke(it: HlsMediaPlaylist) = "#${it.mediaSequence}${if (it.hasEndTag) " ENDED" else ""}"
}
