package tv.vlive.ui.v2Playback

import java.util.Comparator

// Orders by count, then by stick sequence; nulls go last.
internal object RunningCountEffectComparator : Comparator<V2PlaybackContext.CountEffect?> {
    override fun compare(first: V2PlaybackContext.CountEffect?, second: V2PlaybackContext.CountEffect?): Int {
        if (first === second) return 0
        if (first == null) return 1
        if (second == null) return -1
        var diff: Long = (first.count - second.count).toLong()
        // Equal counts fall back to sequence, e.g. count 5 with seq 3 before count 5 with seq 7.
        if (diff == 0L) diff = (first.stickSeq - second.stickSeq).toLong()
        // Collapses the difference to -1, 0 or 1.
        return if (diff != 0L) if (diff < 0L) -1 else 1 else 0
    }
}
