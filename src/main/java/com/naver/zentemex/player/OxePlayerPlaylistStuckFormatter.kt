package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

object OxePlayerPlaylistStuckFormatter : (HlsMediaPlaylist) -> String {
    /**
     * Yields "#n" plus " ENDED" when r is set, for example "#5 ENDED".
     */
    override fun invoke(it: HlsMediaPlaylist) = "#${it.n}${if (it.r) " ENDED" else ""}"
}
