package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.naver.zentemex.AudioParameter
import com.naver.zentemex.Feature
import com.naver.zentemex.player.AudioNormalizer
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.trackselection.LoadControlOverride
import com.naver.zentemex.player.trackselection.TrackSelectionDelegate

/**
 * Holds one player and its helpers so they can be reused together; every field is nullable and
 * mutable, so each may be absent or swapped.
 */
data class ExoPlayerRecyclable(
    var loadControlOverride: LoadControlOverride? = null,
    var audioSinkAdapter: AudioSinkAdapter? = null,
    var trackSelectionDelegate: TrackSelectionDelegate? = null,
    var exoPlayer: SimpleExoPlayer? = null,
    var audioParameter: AudioParameter? = null,
    var audioNormalizer: AudioNormalizer? = null,
    var trackSelector: DefaultTrackSelector? = null,
    var playbackParams: PlaybackParams? = null,
    var features: Set<Feature>? = null
) {
    /**
     * Releases only the audio sink adapter, the player and the normalizer, in that order; null
     * fields are skipped. The other fields are left as they are, and the references are not
     * cleared.
     */
    fun release() {
        audioSinkAdapter?.release()
        exoPlayer?.release()
        audioNormalizer?.release()
    }
}
