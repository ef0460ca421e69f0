package tv.vlive.ui.playback

import android.os.Bundle

import androidx.annotation.Keep

import com.naver.media.nplayer.source.Source

@Keep
class SingleTrackSource: Source {

    companion object {
        private val EXTRA_PREFIX = "${SingleTrackSource::class.java.canonicalName!!}."
        private const val KEY_DURATION = "duration"
        private const val KEY_TRACK = "track"

        fun getDurationKey(): String = KEY_DURATION
        fun getTrackKey(): String = KEY_TRACK
    }

    var trackInfo: TrackInfo? = null
        private set

    val duration: Long
        get() {
            // Missing track info, extras or key all read as zero duration.
            return trackInfo?.extras?.getLong(KEY_DURATION, 0) ?: 0
        }

    constructor(trackInfo: TrackInfo): super(trackInfo.url ?: "") {
        this.trackInfo = trackInfo
    }

    protected constructor(bundle: Bundle): super(bundle) {
        // A bundle without a track leaves trackInfo null.
        bundle.getBundle(KEY_TRACK)?.let {
            trackInfo = TrackInfo.fromBundle(it)
        }
    }

    fun setDuration(durationMs: Long): SingleTrackSource {
        // Throws when trackInfo is null; without extras the duration is silently not stored.
        trackInfo!!.extras?.putLong(KEY_DURATION, durationMs)
        return this
    }

    override fun writeToBundle(bundle: Bundle) {
        super.writeToBundle(bundle)
        trackInfo?.let {
            // Written under the same key the bundle constructor reads back.
            bundle.putBundle(KEY_TRACK, it.toBundle())
        }
    }
}
