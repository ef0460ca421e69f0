package com.naver.android.exoplayer2.source.hls.playlist

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.*

interface ManifestListener {
    /**
     * Called with the URI that was loaded and the playlist parsed from it.
     */
    fun onManifestLoaded(manifestUrl: Uri, manifest: HlsPlaylist)
}
