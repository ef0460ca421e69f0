package com.naver.vapp.ui.v2playback

import android.os.Bundle

import androidx.annotation.Keep

import com.naver.media.nplayer.source.Source

@Keep
class SingleTrackSource : Source {

    var trackInfo: TrackInfo? = null
        private set

    /**
     * A track without a URI passes an empty string to the base source.
     */
    constructor(trackInfo: TrackInfo) : super(trackInfo.url ?: "") {
        this.trackInfo = trackInfo
    }

    /**
     * Restores the track written by writeToBundle; if the key is absent trackInfo stays null.
     */
    constructor(bundle: Bundle) : super(bundle) {
        val trackBundle = bundle.getBundle(KEY_TRACK)
        if (trackBundle != null) {
            this.trackInfo = TrackInfo.fromBundle(trackBundle)
        }
    }

    /**
     * Returns 0 when there is no track, no extras or no stored duration.
     */
    val duration: Long
        get() {
            var duration: Long = 0
            trackInfo?.let {
                it.extra?.let {
                    duration = it.getLong(KEY_DURATION, 0)
                }
            }
            return duration
        }

    fun setDuration(durationMs: Long): SingleTrackSource {
        // Throws if trackInfo is null; if extras are null the duration is silently dropped.
        trackInfo!!.extra?.putLong(KEY_DURATION, durationMs)
        return this
    }

    override fun writeToBundle(bundle: Bundle) {
        super.writeToBundle(bundle)
        trackInfo?.let { info ->
            val trackBundle = info.toBundle()
            bundle.putBundle(KEY_TRACK, trackBundle)
        }
    }

    companion object {

        var KEY_DURATION = "duration"
            private set

        var KEY_TRACK = "track"
            private set

        private val EXTRA_PREFIX = SingleTrackSource::class.java.canonicalName!! + "."
    }
}
