package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.quality.resolutionForBitrate
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isCellularConnected
import com.naver.zentemex.utils.SystemClockCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.naver.zentemex.player.exocompat.isAudioOnlyCodec

/**
 * Holds the playback-side limits and decides, per chunk, whether a track is allowed and whether to
 * force a particular track; accessors are synchronized so player and UI threads see consistent
 * values.
 */
class TrackSelectionDelegate {
    class Selection(val index: Int, val reason: Int, val format: Format? = null, val data: Any? = null, val reasonDescription: String? = null)

    @get:Synchronized
    @set:Synchronized
    var viewportWidth = -1
        set(value) {
            updateChangeTime(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var viewportHeight = -1
        set(value) {
            updateChangeTime(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var minResolution = 0

    @get:Synchronized
    @set:Synchronized
    var maxResolution = 1073741823

    @get:Synchronized
    @set:Synchronized
    var maxBitrate = 0L

    @get:Synchronized
    @set:Synchronized
    var targetBitrate = -1

    @get:Synchronized
    @set:Synchronized
    var fixedResolution = 0

    @get:Synchronized
    @set:Synchronized
    var strictBounds = false

    @get:Synchronized
    @set:Synchronized
    var passiveMode = false

    @get:Synchronized
    @set:Synchronized
    var allowAudioTracks = false
        set(value) {
            updateChangeTime(field, value)
            field = value
        }

    @get:Synchronized
    @set:Synchronized
    var allowTrickAudioIntoVideo = false

    @get:Synchronized
    @set:Synchronized
    var audioTrickEnabled = false

    @get:Synchronized
    @set:Synchronized
    var switchTimeout = 15000L

    private var lastChangeTime = 0L

    // Remembers when a watched setting last changed, for the switch timeout
    private fun updateChangeTime(oldValue: Any?, newValue: Any?) {
        // Two nulls or two different values count as a change; equal non-null values leave the
        // switch timer untouched.
        if (oldValue == null && newValue == null || oldValue != newValue) {
            lastChangeTime = SystemClockCompat.elapsedRealtime()
        }
    }

    private fun selectLowestBitrate(trackSelection: TrackSelection, allowTrickAudioIntoVideo: Boolean): Selection {
        var minBitrate = Int.MAX_VALUE
        var minIndex = 0
        var minFormat: Format? = null

        for (index in 0 until trackSelection.length()) {
            val format = trackSelection.getFormat(index)
            // Audio-only tracks are skipped unless the trick is allowed; if every track is
            // skipped, index 0 is returned with a null format.
            if (format.codecs?.isAudioOnlyCodec() == true && !allowTrickAudioIntoVideo) {
                // skipping audio format
            } else {
                val bitrate = format.bitrate
                if (bitrate < minBitrate) {
                    minIndex = index
                    minFormat = format
                    minBitrate = bitrate
                }
            }
        }
        // A null format means no track qualified, and index 0 is still reported.
        return Selection(minIndex, C.SELECTION_REASON_ADAPTIVE, minFormat, reasonDescription = if (allowTrickAudioIntoVideo) "Audio only trick" else "Maybe no surface")
    }

    private fun selectClosestBitrate(trackSelection: TrackSelection): Selection {
        var closest = Int.MAX_VALUE
        var selIndex = 0
        var selFormat: Format? = null

        for (index in 0 until trackSelection.length()) {
            val format = trackSelection.getFormat(index)
            // With targetBitrate at its default of -1, the smallest bitrate wins; e.g. 500000 and
            // 800000 give diffs 500001 and 800001.
            val diff = abs(format.bitrate - targetBitrate)
            if (diff < closest) {
                selIndex = index
                selFormat = format
                closest = diff
            }
        }
        return Selection(selIndex, C.SELECTION_REASON_ADAPTIVE, selFormat, reasonDescription = "Passive selection")
    }

    private fun TrackSelection.listFormats() = List(length()) { getFormat(it) }

    private fun isSwitchTimedOut(): Boolean {
        // Zero means no watched setting has changed yet, so the timeout cannot fire before the
        // first change.
        return lastChangeTime > 0L && SystemClockCompat.elapsedRealtime() - lastChangeTime > switchTimeout
    }

    private fun selectFixedResolution(trackSelection: TrackSelection, resolution: Int = this.fixedResolution): Selection? {
        var selIndex = 0
        var selFormat: Format? = null
        var closest = Int.MAX_VALUE

        for (index in 0 until trackSelection.length()) {
            val format = trackSelection.getFormat(index)
            // The shorter side is the resolution, so 1920x1080 counts as 1080 whatever the
            // orientation.
            val res = min(format.width, format.height)
            if (res > 0) { // This is not an unknown resolution
                val diff = abs(res - resolution)
                if (diff < closest) {
                    selIndex = index
                    selFormat = format
                    closest = diff
                }
            }
        }
        // Null when no track has a known size, letting selectTrack continue with its other rules.
        return selFormat?.let { Selection(selIndex, C.SELECTION_REASON_ADAPTIVE, it, reasonDescription = "Fixed selection") }
    }

    @Suppress("UNUSED_PARAMETER")
    fun evaluateFormat(trackSelection: TrackSelection, format: Format, trackBitrate: Int): Boolean? {
        // Null means no opinion, so only a disallowed format is ever forced off; an allowed one is
        // never forced on.
        return if (!isFormatAllowed(format, trackBitrate)) {
            false
        } else {
            null
        }
    }

    /**
     * Checks run in order: audio, bitrate cap, resolution range, then viewport; any single failure
     * rejects the format.
     */
    fun isFormatAllowed(format: Format, trackBitrate: Int = format.bitrate): Boolean {
        // Audio
        if (format.codecs?.isAudioOnlyCodec() == true && !allowAudioTracks) {
            return false
        }
        // Max bitrate
        if (maxBitrate > 0 && trackBitrate > maxBitrate) {
            return false
        }
        // Track resolution
        val resolution = min(format.width, format.height).let {
            // A missing width or height falls back to a resolution estimated from bitrate; if that
            // is also not positive, every resolution check is skipped.
            if (it <= 0) resolutionForBitrate(format.bitrate.toLong())
            else it
        }

        if (resolution > 0) {
            if (resolution < minResolution || maxResolution < resolution) {
                // Explicit resolution range
                return false
            }
            // The larger viewport side is compared, so a 1280x720 viewport accepts tracks up to
            // 1280.
            val viewport = max(viewportHeight, viewportWidth)
            if (strictBounds && viewport > 0 && viewport < resolution) {
                // Allow track resolution higher than viewport for image scaling if strictBounds is false
                return false
            }
        }
        return true
    }

    fun selectAllowedLowest(trackSelection: TrackSelection): Selection? {
        return trackSelection.listFormats().withIndex()
                .filter { isFormatAllowed(it.value) }
                .minByOrNull { it.value.bitrate }
                ?.let {
                    Selection(it.index, C.SELECTION_REASON_ADAPTIVE, it.value, reasonDescription = "Allowed Lowest Bitrate")
                }
    }

    /**
     * Returns null when no rule forces a track, leaving the choice to the caller's adaptive logic.
     */
    fun selectTrack(
            trackSelection: TrackSelection,
            playbackPositionUs: Long,
            bufferedDurationUs: Long,
            availableDurationUs: Long,
            queue: List<MediaChunk>?,
            mediaChunkIterators: Array<out MediaChunkIterator>?): Selection? {
        // Passive mode comes first and overrides the fixed resolution and the audio trick.
        if (passiveMode) {
            return selectClosestBitrate(trackSelection)
        }

        if (fixedResolution != 0) {
            // Falls through when no track has a known size.
            selectFixedResolution(trackSelection)?.let { return it }
        }
        // The low-bitrate trick runs only off mobile networks.
        val unlimitedDataMode = !isCellularConnected(ZenteMex.installedConfigurationOrThrow.context)
        val applyTimeoutLowBitrate = audioTrickEnabled && unlimitedDataMode && isSwitchTimedOut()
        // A negative viewport side means no surface, which counts as audio-only just like allowing
        // audio tracks.
        val audioOnly = viewportHeight < 0 || viewportWidth < 0 || allowAudioTracks

        val applyTrickAudioIntoVideo = applyTimeoutLowBitrate && audioOnly

        Logger.isEnabled()

        if (applyTrickAudioIntoVideo) {
            return selectLowestBitrate(trackSelection, allowTrickAudioIntoVideo)
        } else {
            return null
        }
    }
}
