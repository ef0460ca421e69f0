package com.naver.vapp.ui.v2playback

import java.util.Comparator
import com.naver.vapp.ui.playback.PlaybackContext

// Nulls sort last; otherwise ordered by time, then by sequence.
object EffectComparator : Comparator<PlaybackContext.CountEffect?> {
    override fun compare(lhs: PlaybackContext.CountEffect?, rhs: PlaybackContext.CountEffect?): Int {
        if (lhs === rhs) {
            return 0
        }
        if (lhs == null) {
            return 1
        }
        if (rhs == null) {
            return -1
        }
        // Time decides first; equal times fall back to seq, e.g. time 5/seq 2 sorts before time
        // 5/seq 3.
        var diff = lhs.time - rhs.time
        if (diff == 0L) {
            diff = lhs.seq - rhs.seq
        }
        // The difference is reduced to its sign so the result is always -1, 0 or 1.
        return if (diff == 0L) 0 else if (diff < 0L) -1 else 1
    }
}
