package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist

/**
 * Every master playlist passed in comes back marked as having independent segments, whatever the
 * source playlist declares.
 */
class IndependentSegments : (HlsMasterPlaylist) -> HlsMasterPlaylist {
    override fun invoke(masterPlaylist: HlsMasterPlaylist): HlsMasterPlaylist {
        return masterPlaylist.copy(hasIndependentSegments = true)
    }
}
