package com.naver.zentemex.player

import com.google.android.exoplayer2.text.Cue

object CueTextExtractor : (Cue) -> CharSequence {
    /**
     * A cue with no text yields an empty string, so callers never receive null.
     */
    override fun invoke(cue: Cue): CharSequence = cue.text ?: ""
}
