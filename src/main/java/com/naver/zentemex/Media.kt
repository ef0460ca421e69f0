package com.naver.zentemex

import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.createStreamSet

/**
 * Media 명세.
 */
class Media(
    val streamSets: List<MediaStreamSet>,
    /**이어 플레이할 다음 Media리스트*/
    val concatenatedMedia: List<Media>? = null,
    val multiTrackSet: MultiTrackSet? = null,
    val mediaTexts: List<MediaText>? = null,
    val isAd: Boolean = false,
    val durationInMsec: Long = 0,
    val isLive: Boolean = false,
    val adRequest: MediaAdRequest? = null,          /**광고/트래킹을 위한 정보*/
    val api: MediaApi = MediaApi(),                 /**광고/트래킹을 위한 정보*/
    val meta: MediaMeta = MediaMeta(),
    val resource: MediaResource = MediaResource(),
    val dimension: MediaDimension = MediaDimension(),
    val audioNormalizeParams: AudioNormalizeParams? = null,
    val clip: Clip? = null,
    val initialPositionMs: Long = 0,
    val features: Set<Feature> = Feature.SUPPORTED_FEATURES,
    val extras: Map<String, Any> = emptyMap(),
    val manifestResource: ManifestResource? = null
) {

    /**호환용 생성자*/
    @Deprecated("\n        constructor(\n          mediaStreamSets: List<MediaStreamSet>,\n          concatenatedMedia: List<Media>? = null,\n          multiTrackSet: MultiTrackSet? = null,\n          mediaTexts: List<MediaText>? = null,\n          isAd: Boolean = false,\n          durationInMsec: Long = 0,\n          isLive: Boolean = false,\n          mediaAdRequest: MediaAdRequest? = null,\n          mediaApi: MediaApi = MediaApi(),\n          mediaMeta: MediaMeta = MediaMeta(),\n          mediaResource: MediaResource = MediaResource(),\n          mediaDimension: MediaDimension = MediaDimension(),\n          audioNormalizeParams: AudioEffectParams? = null,\n          clip: Clip? = null,\n          initialPositionMs: Long = 0L,\n          features: Set<Feature> = Feature.SUPPORTED_FEATURES,\n          extras: Map<String, Any> = emptyMap(),\n          manifestResource: ManifestResource? = null\n        ) \n        ")
    constructor(
        mediaStreams: List<MediaStream>,
        concatenatedMedia: List<Media>? = null,
        alternativeStreams: List<MediaStream>? = null,
        multiTrackSet: MultiTrackSet? = null,
        mediaTexts: List<MediaText>? = null,
        isAd: Boolean = false,
        durationInMsec: Long = 0,
        isLive: Boolean = false,
        adRequest: MediaAdRequest? = null,
        api: MediaApi = MediaApi(),
        meta: MediaMeta = MediaMeta(),
        resource: MediaResource = MediaResource(),
        dimension: MediaDimension = MediaDimension(),
        audioNormalizeParams: AudioNormalizeParams? = null,
        clip: Clip? = null,
        initialPositionMs: Long = 0L,
        features: Set<Feature> = Feature.SUPPORTED_FEATURES,
        extras: Map<String, Any> = emptyMap(),
        manifestResource: ManifestResource? = null
    ) : this(
        listOfNotNull(
            createStreamSet(0, mediaStreams),
            alternativeStreams?.let { createStreamSet(1, it) }
        ), concatenatedMedia, multiTrackSet, mediaTexts, isAd, durationInMsec, isLive, adRequest,
        api, meta, resource, dimension, audioNormalizeParams, clip, initialPositionMs,
        features, extras, manifestResource
    )

    /**
     * Builds a Media step by step. The deprecated stream setters and the tracking list are applied
     * only when build runs, on top of mediaStreamSets and mediaApi.
     */
    class MediaBuilder @JvmOverloads constructor(
        private var mediaStreamSets: MutableList<MediaStreamSet> = mutableListOf(),
        private var concatenatedMedia: List<Media>? = null,
        private var multiTrackSet: MultiTrackSet? = null,
        private var mediaTexts: List<MediaText>? = null,
        private var isAd: Boolean = false,
        private var durationInMsec: Long = 0,
        private var isLive: Boolean = false,
        private var mediaAdRequest: MediaAdRequest? = null,
        private var mediaApi: MediaApi = MediaApi(),
        private var mediaMeta: MediaMeta = MediaMeta(),
        private var mediaResource: MediaResource = MediaResource(),
        private var mediaDimension: MediaDimension = MediaDimension(),
        private var audioNormalizeParams: AudioNormalizeParams? = null,
        private var clip: Clip? = null,
        private var initialPositionMs: Long = 0,
        private var features: Set<Feature> = Feature.SUPPORTED_FEATURES,
        private var extras: Map<String, Any> = emptyMap(),
        private var manifestResource: ManifestResource? = null
    ) {
        private var apiSequence = 0
        private var trackingSequence = 0
        private var sequenceCounter = 1
        private val mediaTrackings = mutableListOf<MediaTracking>()
        // Empty unless setStreams was called; a non-empty value makes build replace stream set 0.
        private var primaryStreams: List<MediaStream> = mutableListOf()
        private var alternativeStreams: List<MediaStream> = emptyList()

        @Deprecated("use [mediaStreamSets]")
        fun setAlternativeStreams(alternativeStreams: List<MediaStream>) =
            apply {
                this.alternativeStreams = alternativeStreams
            }

        fun setNormalizeParams(audioNormalizeParams: AudioNormalizeParams) =
            apply {
                this.audioNormalizeParams = audioNormalizeParams
            }

        fun build(): Media {
            // A stream list given through the deprecated setStreams replaces the first stream set,
            // or becomes the first one when the list is empty.
            if (primaryStreams.isNotEmpty()) {
                if (mediaStreamSets.isNotEmpty()) mediaStreamSets.removeAt(0)
                mediaStreamSets.add(0, createStreamSet(0, primaryStreams))
            }
            if (!alternativeStreams.isNullOrEmpty()) {
                // Alternative streams replace the second stream set, or are added when it is
                // missing.
                if (mediaStreamSets.size > 1) mediaStreamSets.removeAt(1)
                mediaStreamSets.add(minOf(1, mediaStreamSets.size), createStreamSet(1, alternativeStreams))
            }

            // When no trackings were added, the api object is passed through as it is, with no
            // copy made.
            val resultApi = if (mediaTrackings.isNotEmpty()) {
                val listFromApi = mediaApi.trackings
                // a later overwrite of the trackings drops the ones from the api
                val trackings = when {
                    listFromApi.isNullOrEmpty() -> mediaTrackings
                    apiSequence < trackingSequence -> mediaTrackings
                    else -> ArrayList<MediaTracking>().apply {
                        mediaApi.trackings?.let { addAll(it) }
                        addAll(mediaTrackings)
                    }
                }
                mediaApi.copy(trackings = trackings)
            } else {
                mediaApi
            }
            return Media(
                streamSets = mediaStreamSets,
                concatenatedMedia = concatenatedMedia,
                multiTrackSet = multiTrackSet,
                mediaTexts = mediaTexts,
                isAd = isAd,
                durationInMsec = durationInMsec,
                isLive = isLive,
                adRequest = mediaAdRequest,
                api = resultApi,
                meta = mediaMeta,
                resource = mediaResource,
                dimension = mediaDimension,
                audioNormalizeParams = audioNormalizeParams,
                clip = clip,
                initialPositionMs = initialPositionMs,
                features = features,
                extras = extras,
                manifestResource = manifestResource
            )
        }


        fun setClip(clip: Clip?) = apply { this.clip = clip }

        fun setConcatenatedMedia(concatenatedMedia: List<Media>) =
            apply { this.concatenatedMedia = concatenatedMedia }

        fun setDurationInMsec(durationInMsec: Long) = apply {
            this.durationInMsec = durationInMsec
        }

        fun setExtras(extras: Map<String, Any>, overwrite: Boolean = false) = apply {
            // Without overwrite the new entries are merged over a copy of the current extras, so
            // for equal keys the new value wins, and the map held before is not changed.
            this.extras = (if (overwrite) extras else (this.extras.toMutableMap().apply {
                putAll(extras)
            }))
        }

        fun setFeatures(features: Set<Feature>) = apply { this.features = features }

        fun setInitialPositionMs(initialPositionMs: Long) = apply {
            this.initialPositionMs = initialPositionMs
        }

        fun setLive(isLive: Boolean) = apply { this.isLive = isLive }

        fun setManifestResource(manifestResource: ManifestResource) = apply {
            this.manifestResource = manifestResource
        }

        fun setAdRequest(mediaAdRequest: MediaAdRequest?) = apply { this.mediaAdRequest = mediaAdRequest }

        fun setApi(mediaApi: MediaApi) = apply {
            this.mediaApi = mediaApi
            // Records the order of this call relative to overwriting addTracking calls; build uses
            // it to decide whether the api's trackings are kept.
            apiSequence = sequenceCounter++
        }

        fun setDimension(mediaDimension: MediaDimension) = apply { this.mediaDimension = mediaDimension }

        fun setMeta(mediaMeta: MediaMeta) = apply { this.mediaMeta = mediaMeta }

        fun setResource(mediaResource: MediaResource) = apply { this.mediaResource = mediaResource }

        // The sets are appended after the existing ones, so the first set stays the primary one.
        fun addStreamSets(vararg mediaStreamSets: MediaStreamSet) = apply {
            if (mediaStreamSets.isNotEmpty()) {
                this.mediaStreamSets.addAll(mediaStreamSets)
            }
        }

        // Clearing and refilling keeps the same mutable list object, which build later edits by
        // index.
        fun replaceStreamSets(mediaStreamSets: List<MediaStreamSet>) = apply {
            this.mediaStreamSets.clear()
            this.mediaStreamSets.addAll(mediaStreamSets)
        }

        @Deprecated("use [mediaStreamSets]")
        fun setStreams(mediaStreams: List<MediaStream>) = apply {
            primaryStreams = mediaStreams
        }

        fun setMediaTexts(mediaTexts: List<MediaText>?) = apply { this.mediaTexts = mediaTexts }

        fun addTracking(mediaTracking: MediaTracking, overwrite: Boolean = false) =
            apply {
                // Without overwrite the tracking is only appended and the sequence is left alone,
                // so the api's trackings are kept alongside it.
                if (overwrite) {
                    mediaTrackings.clear()
                    // An overwrite drops earlier added trackings and stamps its position in the
                    // call order, so a later build can drop the api's trackings too.
                    trackingSequence = sequenceCounter++
                }
                mediaTrackings.add(mediaTracking)
            }

        fun setMultiTrackSet(multiTrackSet: MultiTrackSet?) = apply {
            this.multiTrackSet = multiTrackSet
        }

    }

    /** The long names that some callers use for the properties above. */
    val mediaStreamSets: List<MediaStreamSet> get() = streamSets
    val mediaMeta: MediaMeta get() = meta
    val mediaApi: MediaApi get() = api
    val mediaResource: MediaResource get() = resource
    val mediaDimension: MediaDimension get() = dimension
    val mediaAdRequest: MediaAdRequest? get() = adRequest

    @Deprecated("use mediaStreamSets")
    val alternativeStreams: List<MediaStream>?
        get() = mediaStreamSets.getOrNull(1)?.mediaStreams

    /**
     * The stream sets are copied into a new mutable list so edits in the builder do not touch this
     * Media's list. Trackings and sequence counters start empty, so build keeps mediaApi as it is
     * unless new trackings are added.
     */
    fun toBuilder() =
        MediaBuilder(
            mediaStreamSets.toMutableList(),
            concatenatedMedia,
            multiTrackSet,
            mediaTexts,
            isAd,
            durationInMsec,
            isLive,
            mediaAdRequest,
            mediaApi,
            mediaMeta,
            mediaResource,
            mediaDimension,
            audioNormalizeParams,
            clip,
            initialPositionMs,
            features,
            extras,
            manifestResource
        )

    /**
     * The primary and alternative streams are rebuilt into stream sets 0 and 1, so any stream set
     * past index 1 is lost in the copy.
     */
    @Deprecated("use MediaBuilder", ReplaceWith("use MediaBuilder"))
    fun copy(
        mediaStreams: List<MediaStream> = this.mainStreams,
        concatenatedMedia: List<Media>? = this.concatenatedMedia,
        alternativeStreams: List<MediaStream>? = this.alternativeStreams,
        multiTrackSet: MultiTrackSet? = this.multiTrackSet,
        mediaTexts: List<MediaText>? = this.mediaTexts,
        isAd: Boolean = this.isAd,
        durationInMsec: Long = this.durationInMsec,
        isLive: Boolean = this.isLive,
        mediaAdRequest: MediaAdRequest? = this.mediaAdRequest,
        mediaApi: MediaApi = this.mediaApi,
        mediaMeta: MediaMeta = this.mediaMeta,
        mediaResource: MediaResource = this.mediaResource,
        mediaDimension: MediaDimension = this.mediaDimension,
        audioNormalizeParams: AudioNormalizeParams? = this.audioNormalizeParams,
        clip: Clip? = this.clip,
        initialPositionMs: Long = this.initialPositionMs,
        features: Set<Feature> = this.features,
        extras: Map<String, Any> = this.extras,
        manifestResource: ManifestResource? = this.manifestResource
    ): Media = Media(
        mediaStreams, concatenatedMedia, alternativeStreams, multiTrackSet, mediaTexts, isAd, durationInMsec,
        isLive, mediaAdRequest, mediaApi, mediaMeta, mediaResource, mediaDimension, audioNormalizeParams, clip,
        initialPositionMs, features, extras, manifestResource
    )

    /**
     * A set with no streams counts as not playable. With no stream sets at all, all() returns
     * true.
     */
    fun getAllStreamsPlayable() = mediaStreamSets.all { streamSet ->
        streamSet.mediaStreams.run {
            isNotEmpty() && all {
                it.isPlayable
            }
        }
    }

    fun isVingo() = mediaMeta.provider == "VINGO"

    /** The declared size (width to height) of the first video track that has one, else null. */
    val videoSize: Pair<Int, Int>?
        get() = streamSets.asSequence().flatMap { it.mediaStreams.asSequence() }
            .mapNotNull { it.track as? VideoTrack }
            .firstOrNull { it.width > 0 && it.height > 0 }
            ?.let { it.width to it.height }

    fun hasMultiTrack() = multiTrackSet?.hasMultiTracks ?: false


    /**
     * Holds the running start time of each concatenated media, beginning at 0 and ending with the
     * total. For durations 1000 and 2500 the list is [0, 1000, 3500], one entry more than the
     * media count.
     */
    val segmentStartTimes: List<Long>
        get() = concatenatedMedia?.run {
            var currentTime = 0L
            mutableListOf<Long>().apply {
                add(0L)
                this@run.forEach { media ->
                    currentTime += media.durationInMsec
                    add(currentTime)
                }
            }
        } ?: emptyList()

    val displayAspectRatio: Pair<Int, Int>
        get() {
            // Only the first stream set is looked at; with no stream sets the result is (0, 0).
            val streams = mediaStreamSets.firstOrNull()?.mediaStreams ?: return Pair(0, 0)
            // The video track with the highest bitrate gives the ratio; a missing bitrate counts
            // as 0. With no video track the result is (0, 0).
            val bestStream = streams
                .asSequence()
                .filter {
                    it.track is VideoTrack
                }
                .maxByOrNull {
                    (it.track as? VideoTrack)?.bitrate ?: 0
                }
            return (bestStream?.track as? VideoTrack)?.run {
                width to height
            } ?: Pair(0, 0)
        }


    /**
     * No alternative  streams
     */
    @Deprecated("use mediaStreamSets")
    val mainStreams: List<MediaStream>
        get() = mediaStreamSets.firstOrNull()?.mediaStreams ?: emptyList()

    val provider: String?
        get() = mediaMeta.provider

    /**
     * For live media the mediaMeta.isLiveEnabled flag decides; otherwise it is true for any
     * provider other than "VINGO".
     */
    val isVodOrNonVingo: Boolean
        get() = if (isLive) {
            mediaMeta.isLiveEnabled
        } else {
            isVingo().not()
        }

    val isProjected360: Boolean
        get() = arrayOf(
            MediaProjectionType.PROJECTION_EQUIRECTANGULAR,
            MediaProjectionType.PROJECTION_MESH,
            MediaProjectionType.PROJECTION_CUBE
        ).contains(mediaDimension.projectionType)
}
