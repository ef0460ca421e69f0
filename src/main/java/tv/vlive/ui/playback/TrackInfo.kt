package tv.vlive.ui.playback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.Preconditions
import com.naver.media.nplayer.util.BundleUtils
import com.naver.media.nplayer.util.Filter
import java.util.Collections

@SuppressLint("ParcelCreator")
class TrackInfo : Parcelable {

    private val type: Int          // TYPE_*
    private val _id: String?
    private val _language: String?
    private val _mimeType: String?
    private val _url: String?
    private val _bitrate: Int   // ABR: -2
    private val _description: CharSequence?
    private val _audioChannelCount: Int
    private val _audioSampleRate: Int
    private val _videoWidth: Int
    private val _videoHeight: Int
    private val _videoFrameRate: Float
    private val _videoPixelAspectRatio: Float
    private val _extras: Bundle?
    private val _subTracks: ArrayList<TrackInfo>

    constructor(
        type: Int, id: String, language: String?, mimeType: String?,
        url: String?, bitrate: Int, description: CharSequence?,
        audioChannelCount: Int, audioSampleRate: Int, videoWidth: Int, videoHeight: Int,
        videoFrameRate: Float, videoPixelAspectRatio: Float, extra: Bundle?,
        subTracks: ArrayList<TrackInfo>?
    ) {
        this.type = type
        this._id = id
        this._language = language
        this._mimeType = mimeType
        this._url = url
        this._bitrate = bitrate
        this._description = description
        this._audioChannelCount = audioChannelCount
        this._audioSampleRate = audioSampleRate
        this._videoWidth = videoWidth
        this._videoHeight = videoHeight
        this._videoFrameRate = videoFrameRate
        this._videoPixelAspectRatio = videoPixelAspectRatio
        this._extras = extra ?: Bundle()
        // Every track made without sub tracks shares the one EMPTY_TRACKS list, and getSubTracks
        // hands that list out mutable, so adding to it would give sub tracks to all such tracks.
        this._subTracks = subTracks ?: EMPTY_TRACKS
    }

    /**
     * The type-specific getters throw IllegalStateException for tracks of another type, so callers
     * must check trackType first.
     */
    val audioChannelCount: Int
        get() {
            if (type != TrackInfo.TYPE_AUDIO) {
                throw IllegalStateException("Not an audio track")
            }
            return _audioChannelCount
        }

    val audioSampleRate: Int
        get() {
            if (type != TrackInfo.TYPE_AUDIO) {
                throw IllegalStateException("Not an audio track")
            }
            return _audioSampleRate
        }

    val bitrate: Int
        get() = _bitrate

    val description: CharSequence?
        get() = _description

    val extras: Bundle?
        get() = _extras

    val id: String?
        get() = _id

    val language: String? get() = _language

    /**
     * A read-only view over the same list; getSubTracks returns that list directly and it can
     * still be changed.
     */
    val subTrackList: List<TrackInfo>
        get() {
            return Collections.unmodifiableList(_subTracks)
        }

    val trackType: Int
        get() = type

    val url: String?
        get() = _url

    val videoFrameRate: Float
        get() {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            return _videoFrameRate
        }

    val videoHeight: Int
        get() {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            return _videoHeight
        }

    val videoPixelAspectRatio: Float
        get() {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            return _videoPixelAspectRatio
        }

    val videoWidth: Int
        get() {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            return _videoWidth
        }

    class TypedFilter(private val trackType: Int) : Filter<TrackInfo> {
        override fun accept(trackInfo: TrackInfo): Boolean {
            return trackType == trackInfo.trackType
        }
    }

    val mimeType: String?
        get() = _mimeType

    /**
     * Type-specific setters throw IllegalStateException when called on a builder of another type.
     */
    class Builder(private val type: Int, // id, lang, mime-type, bit-rate may be empty.
                  private val id: String) {
        private var language: String? = null
        private var mimeType: String? = null
        private var url: String? = null
        private var bitrate: Int = 0   // ABR: -2
        private var description: CharSequence? = null
        private var audioChannelCount: Int = 0
        private var audioSampleRate: Int = 0
        private var videoWidth: Int = 0
        private var videoHeight: Int = 0
        private var videoFrameRate: Float = 0.toFloat()
        private var videoPixelAspectRatio: Float = 1.0f
        private var extras: Bundle? = null
        private var subTracks: ArrayList<TrackInfo>? = null

        /**
         * Only AUDIO, VIDEO, SUBTITLE and METADATA are accepted; TYPE_UNKNOWN is refused here.
         */
        init {
            if (type != TYPE_VIDEO && type != TYPE_AUDIO && type != TYPE_SUBTITLE && type != TYPE_METADATA) {
                throw IllegalArgumentException("Unknown type: " + type)
            }
        }

        fun setLanguage(language: String): Builder {
            this.language = language
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * The source must have the same type as this builder or IllegalArgumentException is
         * thrown. Null strings are copied as "", which stops build() from filling them in from the
         * first sub track.
         */
        fun copyFrom(trackInfo: TrackInfo): Builder {
            if (this.type != trackInfo.trackType) {
                throw IllegalArgumentException()
            }
            setLanguage(trackInfo.language ?: "")
                .setMimeType(trackInfo.mimeType ?: "")
                .setUrl(trackInfo.url ?: "")
                .setBitrate(trackInfo.bitrate)
                .setDescription(trackInfo.description)
            // Only the getters for this track's type are called, since the other type-specific
            // getters throw IllegalStateException.
            when (type) {
                TYPE_AUDIO -> {
                    setAudioChannelCount(trackInfo.audioChannelCount)
                        .setAudioSampleRate(trackInfo.audioSampleRate)
                }
                TYPE_VIDEO -> {
                    setVideoSize(
                        trackInfo.videoWidth,
                        trackInfo.videoHeight
                    )
                        .setVideoFrameRate(trackInfo.videoFrameRate)
                        .setVideoPixelAspectRatio(trackInfo.videoPixelAspectRatio)
                }
            }
            // Extras are merged into any extras already set, and sub tracks are appended to, not
            // swapped for, any already added.
            return setExtras(trackInfo.extras)
                .addSubTracks(trackInfo.subTrackList)
        }

        fun setVideoHeight(height: Int): Builder {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            this.videoHeight = height
            return this
        }

        fun setVideoWidth(width: Int): Builder {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            this.videoWidth = width
            return this
        }

        fun setDescription(description: CharSequence?): Builder {
            this.description = description
            return this
        }

        fun setBitrate(bitrate: Int): Builder {
            this.bitrate = bitrate
            return this
        }

        /**
         * Fails before any assignment when the type is not audio, so the check and assignment that
         * follow do no further work.
         */
        fun setAudioChannelCount(audioChannelCount: Int): Builder {
            if (type != TrackInfo.TYPE_AUDIO) {
                throw IllegalStateException("Not an auido track")
            }
            this.audioChannelCount = audioChannelCount
            Preconditions.checkArgument(type == TrackInfo.TYPE_AUDIO, "Not an auido track")
            this.audioChannelCount = audioChannelCount
            return this
        }

        fun setVideoSize(width: Int, height: Int): Builder {
            setVideoWidth(width)
                .setVideoHeight(height)
            return this
        }

        fun setVideoFrameRate(frameRate: Float): Builder {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            this.videoFrameRate = frameRate
            return this
        }

        /**
         * A null bundle leaves the extras as they are. The first bundle is copied, so later merges
         * do not change the caller's bundle; keys in later bundles overwrite earlier ones.
         */
        fun setExtras(bundle: Bundle?): Builder {
            if (bundle != null) {
                if (extras != null) {
                    extras!!.putAll(bundle)
                } else {
                    extras = Bundle(bundle)
                }
            }
            return this
        }

        fun setMimeType(mimeType: String): Builder {
            this.mimeType = mimeType
            return this
        }

        fun addSubTrack(trackInfo: TrackInfo): Builder {
            if (subTracks == null) {
                subTracks = ArrayList()
            }
            subTracks!!.add(trackInfo)
            return this
        }

        fun setAudioSampleRate(audioSampleRate: Int): Builder {
            if (type != TrackInfo.TYPE_AUDIO) {
                throw IllegalStateException("Not an audio tarck")
            }
            this.audioSampleRate = audioSampleRate
            return this
        }

        /**
         * Only language, mime type, url and description are copied from the first sub track, and
         * only when still null; bitrate is not copied but set to AdaptiveBitrate whenever it was
         * left at 0.
         */
        fun build(): TrackInfo {
            // unset fields are taken over from the first sub track
            if (subTracks != null && !subTracks!!.isEmpty()) {
                val inner = subTracks!![0]
                if (language == null) {
                    language = inner.language
                }
                if (mimeType == null) {
                    mimeType = inner.mimeType
                }
                if (url == null) {
                    url = inner.url
                }
                // A track built with sub tracks and no explicit bitrate becomes adaptive (-2), so
                // toString prints "ABR" and selectByBitrate skips it.
                if (bitrate == 0) {
                    bitrate = TrackInfo.AdaptiveBitrate
                }
                if (description == null) {
                    description = inner.description
                }
            }
            return TrackInfo(
                type, id, language, mimeType, url, bitrate,
                description, audioChannelCount, audioSampleRate, videoWidth, videoHeight,
                videoFrameRate, videoPixelAspectRatio, extras, subTracks
            )
        }

        fun setVideoPixelAspectRatio(pixelAspectRatio: Float): Builder {
            if (type != TrackInfo.TYPE_VIDEO) {
                throw IllegalStateException("Not a video track")
            }
            this.videoPixelAspectRatio = pixelAspectRatio
            return this
        }

        fun clearSubTracks(): Builder {
            if (subTracks != null) {
                subTracks!!.clear()
            }
            return this
        }

        fun addSubTracks(trackInfos: List<TrackInfo>): Builder {
            for (info in trackInfos) {
                addSubTrack(info)
            }
            return this
        }
    }

    protected constructor(bundle: Bundle) {
        type = bundle.getInt(KEY_MTYPE)
        _id = bundle.getString(KEY_MID)
        _language = BundleUtils.getStringOrDefault(bundle, KEY_MLANGUAGE, null)
        _mimeType = BundleUtils.getStringOrDefault(bundle, KEY_MMIME_TYPE, null)
        _url = BundleUtils.getStringOrDefault(bundle, KEY_MURL, null)
        _bitrate = bundle.getInt(KEY_MBITRATE)
        _description = bundle.getCharSequence(KEY_MDESC)
        _audioChannelCount = bundle.getInt(KEY_MAUDIO_CHANNEL_COUNT)
        _audioSampleRate = bundle.getInt(KEY_MAUDIO_SAMPLE_RATE)
        _videoWidth = bundle.getInt(KEY_MVIDEO_WIDTH)
        _videoHeight = bundle.getInt(KEY_MVIDEO_HEIGHT)
        _videoFrameRate = bundle.getFloat(KEY_MVIDEO_FRAME_RATE)
        _videoPixelAspectRatio = bundle.getFloat(KEY_MVIDEO_PIXEL_ASPECT_RATIO)
        // Unlike the main constructor, a missing extras entry stays null here instead of becoming
        // an empty Bundle.
        _extras = bundle.getBundle(KEY_MEXTRA)
        // A missing sub-track entry falls back to the shared EMPTY_TRACKS list, as in the main
        // constructor.
        _subTracks = bundle.getParcelableArrayList<TrackInfo>(KEY_SUB_TRACKS) ?: EMPTY_TRACKS
    }

    private fun saveToBundle(bundle: Bundle) {
        bundle.putInt(KEY_MTYPE, type)
        bundle.putString(KEY_MID, _id)
        bundle.putString(KEY_MLANGUAGE, _language)
        bundle.putString(KEY_MMIME_TYPE, _mimeType)
        bundle.putString(KEY_MURL, _url)
        bundle.putInt(KEY_MBITRATE, _bitrate)
        bundle.putCharSequence(KEY_MDESC, _description)
        bundle.putInt(KEY_MAUDIO_CHANNEL_COUNT, _audioChannelCount)
        bundle.putInt(KEY_MAUDIO_SAMPLE_RATE, _audioSampleRate)
        bundle.putInt(KEY_MVIDEO_WIDTH, _videoWidth)
        bundle.putInt(KEY_MVIDEO_HEIGHT, _videoHeight)
        bundle.putFloat(KEY_MVIDEO_FRAME_RATE, _videoFrameRate)
        bundle.putFloat(KEY_MVIDEO_PIXEL_ASPECT_RATIO, _videoPixelAspectRatio)
        bundle.putBundle(KEY_MEXTRA, _extras)
        bundle.putParcelableArrayList(KEY_SUB_TRACKS, _subTracks)
    }

    fun getSubTracks(): ArrayList<TrackInfo> {
        return _subTracks
    }

    fun hasSubTracks(): Boolean {
        return !_subTracks.isEmpty()
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        saveToBundle(bundle)
        return bundle
    }


    /**
     * Identity is the id alone, so two tracks of different type or bitrate with the same id are
     * equal; a TrackInfo also equals a String holding its id, which is not symmetric with
     * String.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other is TrackInfo) {
            return _id == other._id
        } else if (other is String) {
            return _id == other
        }
        return false
    }

    override fun hashCode(): Int {
        // Throws when the id is null, which can happen for a track read from a Bundle that has no
        // id entry.
        return _id!!.hashCode()
    }

    /**
     * Video tracks add their size and frame rate, audio tracks add their channel count and sample
     * rate; sub tracks are printed through their own toString, one nested level at a time.
     */
    override fun toString(): String {
        var s = TrackInfo::class.java!!.getSimpleName() + " " +
                ("[" + typeName(type) + "] #" + _id + ", " + _language + ", " + _mimeType +
                        ", bitrate=" + if (_bitrate == AdaptiveBitrate) "ABR" else _bitrate.toString() + "")
        if (type == TrackInfo.TYPE_VIDEO) {
            s += ", " + _videoWidth + "x" + _videoHeight +
                    ", frameRate=" + _videoFrameRate
        } else if (type == TrackInfo.TYPE_AUDIO) {
            s += ", channels=" + _audioChannelCount +
                    ", sampleRate=" + _audioSampleRate
        }
        s += ", extra=" + _extras
        if (!_subTracks.isEmpty()) {
            s += ", sub-tracks=\n" + _subTracks.toString()
        }
        return s
    }

    /**
     * The whole track is written as one Bundle, so createFromParcel must read it back with
     * Bundle.CREATOR in the same shape.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val bundle = toBundle()
        bundle.writeToParcel(dest, flags)
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id becomes "", so a copy of a track read back without an id no longer has a null id.
     */
    fun toBuilder(): Builder {
        return Builder(type, _id ?: "")
            .copyFrom(this)
    }

    companion object {

        @JvmField val TYPE_UNKNOWN = -1
        @JvmField val TYPE_AUDIO = 0
        @JvmField val TYPE_VIDEO = 1
        @JvmField val TYPE_SUBTITLE = 2
        @JvmField val TYPE_METADATA = 3
        /**
         * Bitrate value that marks an adaptive bitrate (ABR) track.
         */
        private const val AdaptiveBitrate = -2
        private const val KEY_MTYPE = "mType"
        private const val KEY_MID = "mId"
        private const val KEY_MMIME_TYPE = "mMimeType"
        private const val KEY_MLANGUAGE = "mLanguage"
        private const val KEY_MURL = "mUrl"
        private const val KEY_MBITRATE = "mBitrate"
        private const val KEY_MDESC = "mDescription"
        private const val KEY_MAUDIO_CHANNEL_COUNT = "_audioChannelCount"
        private const val KEY_MAUDIO_SAMPLE_RATE = "_audioSampleRate"
        private const val KEY_MVIDEO_WIDTH = "_videoWidth"
        private const val KEY_MVIDEO_HEIGHT = "_videoHeight"
        private const val KEY_MVIDEO_FRAME_RATE = "_videoFrameRate"
        private const val KEY_MVIDEO_PIXEL_ASPECT_RATIO = "_videoPixelAspectRatio"
        private const val KEY_MEXTRA = "mExtra"
        private const val KEY_SUB_TRACKS = "_subTracks"

        private val EMPTY_TRACKS = ArrayList<TrackInfo>()

        @JvmField
        val CREATOR: Parcelable.Creator<TrackInfo> = object : Parcelable.Creator<TrackInfo> {

            override fun createFromParcel(parcel: Parcel): TrackInfo {
                return TrackInfo(parcel.readBundle(TrackInfo::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<TrackInfo?> {
                return arrayOfNulls(size)
            }
        }

        private val VIDEO_FILTER = TypedFilter(TYPE_VIDEO)

        private val AUDIO_FILTER = TypedFilter(TYPE_AUDIO)

        private val SUBTITLE_FILTER = TypedFilter(TYPE_SUBTITLE)

        fun filterTracks(
            trackInfoList: List<TrackInfo>, filter: Filter<TrackInfo>
        ): List<TrackInfo> {
            val result = ArrayList<TrackInfo>()
            for (track in trackInfoList) {
                if (filter.accept(track)) {
                    result.add(track)
                }
            }
            return result
        }

        /**
         * Depth-first: a track's sub tracks, flattened, come before the track itself, so parents
         * stay in the result after their children.
         */
        fun flattenTracks(trackInfoList: List<TrackInfo>): List<TrackInfo> {
            val tracks = ArrayList<TrackInfo>()
            for (track in trackInfoList) {
                if (track.hasSubTracks()) {
                    tracks.addAll(flattenTracks(track.subTrackList))
                }
                tracks.add(track)
            }
            return tracks
        }

        /**
         * Returns every leaf video track whose height ties for nearest to desiredHeight, in
         * flattened order. For example, with heights 360, 720 and 1080 and a desired height of
         * 900, both 720 and 1080 are 180 away, so both are returned.
         */
        fun selectByHeight(
            originalTracks: List<TrackInfo>?,
            desiredHeight: Int
        ): List<TrackInfo> {
            if (originalTracks == null || originalTracks.isEmpty()
                || desiredHeight <= 0
            ) {
                return emptyList<TrackInfo>()
            }
            val result = ArrayList<TrackInfo>()
            val videoTracks = flattenTracks(originalTracks)
            var diff = Integer.MAX_VALUE
            for (track in videoTracks) {
                // Parent tracks are skipped, so that only their leaf variants count as candidates.
                if (track.hasSubTracks()
                    || track.trackType != TrackInfo.TYPE_VIDEO
                ) {
                    continue
                }
                val height = track.videoHeight
                // Tracks with an unknown (zero or negative) height never match.
                if (height <= 0) {
                    continue
                }
                val d = Math.abs(desiredHeight - height)
                if (d == diff) {
                    result.add(track)
                } else if (d < diff) {
                    result.clear()
                    result.add(track)
                    diff = d
                }
            }
            return result
        }

        /**
         * Searches in pre-order: a parent that matches wins over its sub tracks, and children are
         * searched only when the parent does not match.
         */
        fun findFirst(
            trackInfoList: List<TrackInfo>, filter: Filter<TrackInfo>
        ): TrackInfo? {
            for (track in trackInfoList) {
                if (filter.accept(track)) {
                    return track
                } else if (track.hasSubTracks()) {
                    val result = findFirst(
                        track.subTrackList, filter)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }

        fun findByTrackId(trackInfoList: List<TrackInfo>, trackId: String): TrackInfo? {
            return findFirst(trackInfoList, Filter<TrackInfo> { it -> it.id == trackId })
        }

        /**
         * Works like selectByHeight but compares bitrate. Adaptive (-2) and unset (0) bitrates are
         * skipped, and a desired bitrate of zero or less gives an empty list.
         */
        fun selectByBitrate(
            originalTracks: List<TrackInfo>?,
            desiredBitrate: Int
        ): List<TrackInfo> {
            if (originalTracks == null || originalTracks.isEmpty()
                || desiredBitrate <= 0
            ) {
                return emptyList<TrackInfo>()
            }
            val result = ArrayList<TrackInfo>()
            val videoTracks = flattenTracks(originalTracks)
            var diff = Integer.MAX_VALUE
            for (track in videoTracks) {
                if (track.hasSubTracks()
                    || track.trackType != TrackInfo.TYPE_VIDEO
                ) {
                    continue
                }
                val bitrate = track.bitrate
                if (bitrate <= 0) {
                    continue
                }
                val d = Math.abs(desiredBitrate - bitrate)
                if (d == diff) {
                    result.add(track)
                } else if (d < diff) {
                    result.clear()
                    result.add(track)
                    diff = d
                }
            }
            return result
        }

        val audioFilter: Filter<TrackInfo>
            get() = AUDIO_FILTER

        fun fromBundle(bundle: Bundle): TrackInfo {
            return TrackInfo(bundle)
        }

        val subtitleFilter: Filter<TrackInfo>
            get() = SUBTITLE_FILTER

        /**
         * Returns only leaf video tracks (no sub-tracks), sorted by height and then by bitrate,
         * both ascending; with zero or one match the filtered list comes back unsorted.
         */
        fun sortVideoTracksByHeightAndBitrate(
            trackInfoList: List<TrackInfo>
        ): List<TrackInfo> {
            var videoTracks = flattenTracks(trackInfoList)
            videoTracks = filterTracks(videoTracks, Filter<TrackInfo> { input -> input.trackType == TrackInfo.TYPE_VIDEO && !input.hasSubTracks() })
            if (videoTracks.size <= 1) {
                return videoTracks
            }
            Collections.sort(videoTracks) { lhs, rhs ->
                // first order by height
                val heightOffset = lhs.videoHeight - rhs.videoHeight
                if (heightOffset == 0) {
                    // order by bitrate
                    lhs.bitrate - rhs.bitrate
                } else heightOffset
            }
            return videoTracks
        }

        val videoFilter: Filter<TrackInfo>
            get() = VIDEO_FILTER

        fun typeName(type: Int): String {
            when (type) {
                TYPE_AUDIO -> return "AUDIO"
                TYPE_METADATA -> return "METADATA"
                TYPE_SUBTITLE -> return "SUBTITLE"
                TYPE_VIDEO -> return "VIDEO"
                else -> return "UNKNOWN"
            }
        }
    }

}
