package com.naver.vapp.ui.v2playback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.naver.media.nplayer.util.BundleUtils
import com.naver.media.nplayer.util.Filter
import java.util.Collections
import kotlin.math.abs

@SuppressLint("ParcelCreator")
class TrackInfo : Parcelable {

    companion object {

        @JvmField
        val TYPE_UNKNOWN = -1
        @JvmField
        val TYPE_AUDIO = 0
        @JvmField
        val TYPE_VIDEO = 1
        @JvmField
        val TYPE_SUBTITLE = 2
        @JvmField
        val TYPE_METADATA = 3

        /**
         * Each track is parcelled as a Bundle, so createFromParcel must read a Bundle back before
         * converting it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackInfo> = object : Parcelable.Creator<TrackInfo> {
            override fun createFromParcel(source: Parcel): TrackInfo {
                val b = source.readBundle(TrackInfo::class.java.classLoader)
                return TrackInfo(b)
            }

            override fun newArray(size: Int): Array<TrackInfo?> {
                return arrayOfNulls(size)
            }
        }

        private val videoFilter: Filter<TrackInfo> = TypedFilter(TYPE_VIDEO)

        private val audioFilter: Filter<TrackInfo> = TypedFilter(TYPE_AUDIO)

        private val subtitleFilter: Filter<TrackInfo> = TypedFilter(TYPE_SUBTITLE)

        /**
         * Shared by every track without sub-tracks. rawSubTracks is a public ArrayList, so adding
         * to it would leak into all of those tracks.
         */
        private val emptyTracks = ArrayList<TrackInfo>()

        private const val AUDIO_TYPE_NAME = "AUDIO"

        private const val VIDEO_TYPE_NAME = "VIDEO"

        private const val SUBTITLE_TYPE_NAME = "SUBTITLE"

        private const val METADATA_TYPE_NAME = "METADATA"

        private const val UNKNOWN_TYPE_NAME = "UNKNOWN"

        private const val KEY_TYPE = "mType"
        private const val KEY_ID = "mId"
        private const val KEY_LANGUAGE = "mLanguage"
        private const val KEY_MIMETYPE = "mMimeType"
        private const val KEY_URL = "mUrl"
        private const val KEY_BITRATE = "mBitrate"
        private const val KEY_DESCRIPTION = "mDescription"
        private const val KEY_AUDIO_CHANNEL_COUNT = "_audioChannelCount"
        private const val KEY_AUDIO_SAMPLE_RATE = "_audioSampleRate"
        private const val KEY_VIDEO_WIDTH = "_videoWidth"
        private const val KEY_VIDEO_HEIGHT = "_videoHeight"
        private const val KEY_VIDEO_FRAME_RATE = "_videoFrameRate"
        private const val KEY_VIDEO_PIXEL_ASPECT_RATIO = "_videoPixelAspectRatio"
        private const val KEY_EXTRA = "mExtra"
        private const val KEY_SUB_TRACKS = "_subTracks"

        // Sub-tracks are listed before the track that holds them
        fun flattenTracks(trackInfoList: List<TrackInfo>): List<TrackInfo> {
            val tracks: MutableList<TrackInfo> = ArrayList()
            for (trackInfo in trackInfoList) {
                if (trackInfo.hasSubTracks()) {
                    tracks.addAll(flattenTracks(trackInfo.subTracks))
                }
                tracks.add(trackInfo)
            }
            return tracks
        }

        fun filterTracks(trackInfoList: List<TrackInfo>, filter: Filter<TrackInfo>): List<TrackInfo> {
            return trackInfoList.filterTo(mutableListOf()) { filter.accept(it) }
        }

        fun fromBundle(bundle: Bundle): TrackInfo {
            return TrackInfo(bundle)
        }

        /**
         * Depth-first search: a parent is tested before its own sub-tracks, the reverse of
         * flattenTracks order. Returns null when nothing matches.
         */
        fun findFirstTrack(trackInfoList: List<TrackInfo>, filter: Filter<TrackInfo>): TrackInfo? {
            for (trackInfo in trackInfoList) {
                if (filter.accept(trackInfo)) {
                    return trackInfo
                }
                if (trackInfo.hasSubTracks()) {
                    val subTrackInfo = findFirstTrack(trackInfo.subTracks, filter)
                    if (subTrackInfo != null) {
                        return subTrackInfo
                    }
                }
            }
            return null
        }

        fun findByTrackId(trackInfoList: List<TrackInfo>, id: String): TrackInfo? {
            return findFirstTrack(trackInfoList) { trackInfo -> trackInfo.id == id }
        }

        fun getTypeName(trackType: Int): String {
            return when (trackType) {
                TYPE_AUDIO -> AUDIO_TYPE_NAME
                TYPE_VIDEO -> VIDEO_TYPE_NAME
                TYPE_SUBTITLE -> SUBTITLE_TYPE_NAME
                TYPE_METADATA -> METADATA_TYPE_NAME
                else -> UNKNOWN_TYPE_NAME
            }
        }

        /**
         * Returns an empty list for a null or empty input or a non-positive height. Otherwise it
         * returns every video leaf track whose height is nearest the target.
         */
        fun getTracksClosestHeight(trackInfoList: List<TrackInfo>?, height: Int): List<TrackInfo> {
            return if (trackInfoList.isNullOrEmpty() || height <= 0) {
                emptyList()
            } else {
                var minDelta = Int.MAX_VALUE
                val closestTracks = ArrayList<TrackInfo>()
                for (track in flattenTracks(trackInfoList)) {
                    // Container tracks are skipped because only their flattened leaves hold real
                    // heights. The type check must run before getVideoHeight, which throws on
                    // non-video tracks.
                    if (track.hasSubTracks() || track.type != TYPE_VIDEO) {
                        continue
                    }
                    val trackHeight = track.getVideoHeight()
                    // Tracks with no known height (zero or negative) are ignored rather than
                    // treated as a distance from the target.
                    if (trackHeight <= 0) {
                        continue
                    }

                    val delta = abs(height - trackHeight)
                    // Ties are all kept. For example, with a target of 720, tracks of 700 and 740
                    // are both 20 away and both are returned.
                    if (delta == minDelta) {
                        closestTracks.add(track)
                    } else if (delta < minDelta) {
                        minDelta = delta
                        closestTracks.clear()
                        closestTracks.add(track)
                    }
                }
                closestTracks
            }
        }

        /**
         * Works like getTracksClosestHeight but compares bitrates. Adaptive containers carry a
         * bitrate of -2, and they are excluded both as containers and by the positive-bitrate
         * check.
         */
        fun getTracksClosestBitrate(trackInfoList: List<TrackInfo>?, bitrate: Int): List<TrackInfo> {
            return if (trackInfoList.isNullOrEmpty() || bitrate <= 0) {
                emptyList()
            } else {
                var minDelta = Int.MAX_VALUE
                val closestTracks = mutableListOf<TrackInfo>()
                for (track in flattenTracks(trackInfoList)) {
                    if (track.hasSubTracks() || track.type != TYPE_VIDEO) {
                        continue
                    }
                    val trackBitrate = track.bitrate
                    if (trackBitrate <= 0) {
                        continue
                    }

                    val delta = abs(bitrate - trackBitrate)
                    if (delta == minDelta) {
                        closestTracks.add(track)
                    } else if (delta < minDelta) {
                        minDelta = delta
                        closestTracks.clear()
                        closestTracks.add(track)
                    }
                }
                closestTracks
            }
        }

        val audioFilterValue: Filter<TrackInfo>
            get() = audioFilter

        val subtitleFilterValue: Filter<TrackInfo>
            get() = subtitleFilter

        val videoFilterValue: Filter<TrackInfo>
            get() = videoFilter

        fun sortVideoTracksByHeightAndBitrate(trackInfoList: List<TrackInfo>): List<TrackInfo> {
            // Keeps only video leaf tracks, so containers never reach the height getter;
            // getVideoHeight throws on non-video tracks, so the type check must stay first.
            return filterTracks(flattenTracks(trackInfoList)) { it.type == TYPE_VIDEO && !it.hasSubTracks() }.apply {
                if (size > 1) {
                    // Orders by height ascending, then by bitrate ascending on equal heights. The
                    // result is a fresh list, so sorting it in place leaves the caller's list
                    // untouched.
                    Collections.sort(this, Comparator { trackInfo1, trackInfo2 ->
                        val h1 = trackInfo1.getVideoHeight()
                        val h2 = trackInfo2.getVideoHeight()
                        // Plain subtraction can overflow on extreme values; heights and bitrates
                        // stay far below Int range in practice, so the sign stays correct.
                        val heightComparison = h1 - h2
                        if (heightComparison == 0) {
                            val b1 = trackInfo1.bitrate
                            val b2 = trackInfo2.bitrate
                            b1 - b2
                        } else {
                            heightComparison
                        }
                    })
                }
            }
        }
    }

    val type: Int
    val id: String?
    val language: String?
    val mimeType: String?
    val url: String?
    val bitrate: Int
    val description: CharSequence?
    private val audioChannelCount: Int
    private val audioSampleRate: Int
    private val videoWidth: Int
    private val videoHeight: Int
    private val videoFrameRate: Float
    private val videoPixelAspectRatio: Float

    val extra: Bundle?

    val rawSubTracks: ArrayList<TrackInfo>

    constructor(
            type: Int,
            id: String,
            language: String?,
            mimeType: String?,
            url: String?,
            bitrate: Int,
            description: CharSequence?,
            audioChannelCount: Int,
            audioSampleRate: Int,
            videoWidth: Int,
            videoHeight: Int,
            videoFrameRate: Float,
            videoPixelAspectRatio: Float,
            extra: Bundle?,
            subTracks: ArrayList<TrackInfo>?
    ) {
        this.type = type
        this.id = id
        this.language = language
        this.mimeType = mimeType
        this.url = url
        this.bitrate = bitrate
        this.description = description
        this.audioChannelCount = audioChannelCount
        this.audioSampleRate = audioSampleRate
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        this.videoFrameRate = videoFrameRate
        this.videoPixelAspectRatio = videoPixelAspectRatio
        // Extra is never null when built through this constructor. The Bundle constructor can
        // still leave it null.
        this.extra = extra ?: Bundle()
        // A null subtracks argument falls back to the shared empty list, so hasSubTracks is false
        // and callers never see null.
        this.rawSubTracks = subTracks ?: emptyTracks
    }

    /**
     * Read-only view over rawSubTracks. It reflects any later change to that list rather than
     * taking a snapshot.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val subTracks: List<TrackInfo>
        get() = Collections.unmodifiableList(rawSubTracks)

    /**
     * Reads back exactly the keys that writeToBundle writes. Renaming any KEY_ constant breaks
     * restoring bundles and parcels written with the old name.
     */
    constructor(bundle: Bundle) {
        type = bundle.getInt(KEY_TYPE)
        id = bundle.getString(KEY_ID)
        language = BundleUtils.getStringOrDefault(bundle, KEY_LANGUAGE, null)
        mimeType = BundleUtils.getStringOrDefault(bundle, KEY_MIMETYPE, null)
        url = BundleUtils.getStringOrDefault(bundle, KEY_URL, null)
        bitrate = bundle.getInt(KEY_BITRATE)
        description = bundle.getCharSequence(KEY_DESCRIPTION)
        audioChannelCount = bundle.getInt(KEY_AUDIO_CHANNEL_COUNT)
        audioSampleRate = bundle.getInt(KEY_AUDIO_SAMPLE_RATE)
        videoWidth = bundle.getInt(KEY_VIDEO_WIDTH)
        videoHeight = bundle.getInt(KEY_VIDEO_HEIGHT)
        videoFrameRate = bundle.getFloat(KEY_VIDEO_FRAME_RATE)
        videoPixelAspectRatio = bundle.getFloat(KEY_VIDEO_PIXEL_ASPECT_RATIO)
        extra = bundle.getBundle(KEY_EXTRA)
        // A missing sub-track list falls back to the shared empty list, the same as the other
        // constructor.
        rawSubTracks = bundle.getParcelableArrayList<TrackInfo>(KEY_SUB_TRACKS) ?: emptyTracks
    }

    fun getVideoFrameRate(): Float {
        // Video fields are readable only on video tracks. Any other type throws, even though the
        // stored value defaults to zero.
        if (type != TYPE_VIDEO)
            throw IllegalStateException("Not a video track")

        return videoFrameRate
    }

    fun getVideoHeight(): Int {
        if (type != TYPE_VIDEO)
            throw IllegalStateException("Not a video track")

        return videoHeight
    }

    fun getVideoPixelAspectRatio(): Float {
        if (type != TYPE_VIDEO)
            throw IllegalStateException("Not a video track")

        return videoPixelAspectRatio

    }

    fun getVideoWidth(): Int {
        if (type != TYPE_VIDEO)
            throw IllegalStateException("Not a video track")

        return videoWidth
    }

    fun hasSubTracks(): Boolean {
        return rawSubTracks.isNotEmpty()
    }

    @Suppress("unused")
    fun toBundle(): Bundle {
        return Bundle().also {
            writeToBundle(it)
        }
    }

    /*
    Check equality using track id
     */
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other != null) {
            when (other) {
                is TrackInfo -> {
                    id == other.id
                }
                is String -> {
                    id == other
                }
                else -> {
                    false
                }
            }
        }
        else false
    }

    fun toBuilder(): Builder {
        // A null id becomes an empty string so the builder can be created; copyFrom then throws if
        // the types differ.
        return Builder(type, id ?: "").copyFrom(this)
    }

    override fun hashCode(): Int {
        // Throws a NullPointerException when id is null, which can happen for tracks restored from
        // a bundle without an id.
        return id!!.hashCode()
    }

    fun getAudioChannelCount(): Int {
        if (type != TYPE_AUDIO)
            throw IllegalStateException("Not an audio track")

        return audioChannelCount
    }

    fun getAudioSampleRate(): Int {
        if (type != TYPE_AUDIO)
            throw IllegalStateException("Not an audio track")
        return audioSampleRate
    }

    override fun toString(): String {
        return buildString {
            append(TrackInfo::class.java.simpleName)
            append(" [")
            append(getTypeName(type))
            append("] #")
            append(id)
            append(", ")
            append(language)
            append(", ")
            append(mimeType)
            append(", bitrate=")
            // -2 marks an adaptive bitrate track
            append(if (bitrate == -2) "ABR" else "$bitrate")
            when (type) {
                TYPE_VIDEO -> {
                    append(", ")
                    append(videoWidth)
                    append("x")
                    append(videoHeight)
                    append(", frameRate=")
                    append(videoFrameRate)
                }
                TYPE_AUDIO -> {
                    append(", channels=")
                    append(audioChannelCount)
                    append(", sampleRate=")
                    append(audioSampleRate)
                }
                else -> {
                    // NOP
                }
            }
            append(", extra=")
            append(extra)
            if (rawSubTracks.isNotEmpty()) {
                append(", sub-tracks=\n")
                append(rawSubTracks.toString())
            }
        }
    }

    private fun writeToBundle(b: Bundle) {
        b.putInt(KEY_TYPE, type)
        b.putString(KEY_ID, id)
        b.putString(KEY_LANGUAGE, language)
        b.putString(KEY_MIMETYPE, mimeType)
        b.putString(KEY_URL, url)
        b.putInt(KEY_BITRATE, bitrate)
        b.putCharSequence(KEY_DESCRIPTION, description)
        b.putInt(KEY_AUDIO_CHANNEL_COUNT, audioChannelCount)
        b.putInt(KEY_AUDIO_SAMPLE_RATE, audioSampleRate)
        b.putInt(KEY_VIDEO_WIDTH, videoWidth)
        b.putInt(KEY_VIDEO_HEIGHT, videoHeight)
        b.putFloat(KEY_VIDEO_FRAME_RATE, videoFrameRate)
        b.putFloat(KEY_VIDEO_PIXEL_ASPECT_RATIO, videoPixelAspectRatio)
        b.putBundle(KEY_EXTRA, extra)
        b.putParcelableArrayList(KEY_SUB_TRACKS, rawSubTracks)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val b = toBundle()
        b.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Builder(private val type: Int, private val id: String) {

        private var language: String? = null
        private var mimeType: String? = null
        private var url: String? = null
        private var bitrate: Int = 0
        private var description: CharSequence? = null
        private var audioChannelCount: Int = 0
        private var audioSampleRate: Int = 0
        private var videoWidth: Int = 0
        private var videoHeight: Int = 0
        private var videoFrameRate: Float = 0f
        /**
         * Defaults to square pixels, unlike the other numeric fields, which default to 0.
         */
        private var videoPixelAspectRatio = 1f
        private var extra: Bundle? = null
        private var subTracks: ArrayList<TrackInfo>? = null

        /**
         * Only the four known track types are accepted. TYPE_UNKNOWN and any other value throw.
         */
        init {
            if (type != TYPE_AUDIO
                    && type != TYPE_VIDEO
                    && type != TYPE_SUBTITLE
                    && type != TYPE_METADATA) {
                throw IllegalArgumentException("Unknown type: $type")
            }
        }

        fun copyFrom(trackInfo: TrackInfo): Builder {
            if (type != trackInfo.type) {
                throw IllegalArgumentException()
            }
            // Null strings become empty strings here. As a result, build sees them as set and will
            // not inherit the first sub-track's values.
            setLanguage(trackInfo.language ?: "")
                    .setMimeType(trackInfo.mimeType ?: "")
                    .setUrl(trackInfo.url ?: "")
                    .setBitrate(trackInfo.bitrate)
                    .setDescription(trackInfo.description)

            // Only the fields matching the track type are copied, because the getters for the
            // other type's fields would throw.
            when (type) {
                TYPE_AUDIO -> {
                    setAudioChannelCount(trackInfo.getAudioChannelCount())
                            .setAudioSampleRate(trackInfo.getAudioSampleRate())
                }
                TYPE_VIDEO -> {
                    setVideoSize(trackInfo.getVideoWidth(), trackInfo.getVideoHeight())
                            .setVideoFrameRate(trackInfo.getVideoFrameRate())
                            .setVideoPixelAspectRatio(trackInfo.getVideoPixelAspectRatio())
                }
            }
            // copyFrom adds to any sub-tracks already present rather than replacing them, and it
            // merges into any existing extra.
            setExtra(trackInfo.extra)
                    .addSubTracks(trackInfo.subTracks)
            return this
        }

        fun addSubTracks(trackInfos: List<TrackInfo>): Builder {
            for (trackInfo in trackInfos) {
                addSubTrack(trackInfo)
            }
            return this
        }

        fun addSubTrack(trackInfo: TrackInfo): Builder {
            if (subTracks != null) {
                subTracks!!.add(trackInfo)
            }
            else {
                subTracks = arrayListOf(trackInfo)
            }
            return this
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun clearSubTracks(): Builder {
            subTracks?.clear()
            return this
        }

        fun setAudioChannelCount(audioChannelCount: Int): Builder {
            if (type != TYPE_AUDIO)
                throw IllegalStateException("Not an auido track")

            this.audioChannelCount = audioChannelCount
            return this
        }

        fun setAudioSampleRate(audioSampleRate: Int): Builder {
            if (type != TYPE_AUDIO)
                throw IllegalStateException("Not an audio tarck")
            this.audioSampleRate = audioSampleRate
            return this
        }

        fun setBitrate(bitrate: Int): Builder {
            this.bitrate = bitrate
            return this
        }

        fun setDescription(description: CharSequence?): Builder {
            this.description = description
            return this
        }

        fun setExtra(extra: Bundle?): Builder {
            // The first call stores a copy, so later merges never change the caller's Bundle.
            // Later calls merge into that copy, and duplicate keys take the newest value.
            when (val b = this.extra) {
                null -> {
                    // No extra is set yet
                    this.extra = if (extra == null) {
                        extra
                    }
                    else {
                        // Keep a copy of the one which is given
                        Bundle(extra)
                    }
                }
                else -> {
                    // There is already an extra set but new one is given
                    extra?.let {
                        // Merge the new one into it
                        b.putAll(extra)
                    }
                }
            }
            return this
        }

        fun setLanguage(language: String): Builder {
            this.language = language
            return this
        }

        fun setMimeType(mimeType: String): Builder {
            this.mimeType = mimeType
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setVideoFrameRate(videoFrameRate: Float): Builder {
            if (type != TYPE_VIDEO)
                throw IllegalStateException("Not a video track")

            this.videoFrameRate = videoFrameRate
            return this
        }

        fun setVideoHeight(videoHeight: Int): Builder {
            if (type != TYPE_VIDEO)
                throw IllegalStateException("Not a video track")

            this.videoHeight = videoHeight
            return this
        }

        fun setVideoPixelAspectRatio(videoPixelAspectRatio: Float): Builder {
            if (type != TYPE_VIDEO)
                throw IllegalStateException("Not a video track")

            this.videoPixelAspectRatio = videoPixelAspectRatio
            return this

        }

        fun setVideoSize(width: Int, height: Int): Builder {
            return setVideoWidth(width).setVideoHeight(height)
        }

        fun setVideoWidth(videoWidth: Int): Builder {
            if (type != TYPE_VIDEO)
                throw IllegalStateException("Not a video track")

            this.videoWidth = videoWidth
            return this
        }

        fun build(): TrackInfo {
            // A container inherits unset language, mime type, url and description from its first
            // sub-track. An empty string counts as set. A bitrate of 0 becomes -2 to mark an
            // adaptive container.
            subTracks?.let {
                if (it.isNotEmpty()) {
                    val firstTrack = it[0]
                    if (language == null) {
                        language = firstTrack.language
                    }
                    if (mimeType == null) {
                        mimeType = firstTrack.mimeType
                    }
                    if (url == null) {
                        url = firstTrack.url
                    }
                    if (bitrate == 0) {
                        // -2 marks an adaptive bitrate track
                        bitrate = -2
                    }
                    if (description == null) {
                        description = firstTrack.description
                    }
                }
            }
            return TrackInfo(type, id, language, mimeType, url, bitrate, description,
                    audioChannelCount, audioSampleRate, videoWidth, videoHeight, videoFrameRate,
                    videoPixelAspectRatio, extra, subTracks)
        }
    }

    /**
     * Matches on track type only. It does not descend into sub-tracks, so pair it with
     * flattenTracks or findFirstTrack to reach nested tracks.
     */
    class TypedFilter(private val trackType: Int) : Filter<TrackInfo> {
        override fun accept(trackInfo: TrackInfo): Boolean {
            return trackType == trackInfo.type
        }
    }

}
