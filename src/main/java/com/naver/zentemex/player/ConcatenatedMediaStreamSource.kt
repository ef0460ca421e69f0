package com.naver.zentemex.player

import com.naver.zentemex.Feature
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.audio.AudioNormalizeParams

/**
 * Delegates every MediaStreamSource member to baseSource, so only concatenatedSources adds state;
 * the other sources are carried along but never consulted by the delegated members.
 */
internal class ConcatenatedMediaStreamSource(
    private val baseSource: MediaStreamSource,
    val concatenatedSources: List<MediaStreamSource> = emptyList(),
) : MediaStreamSource by baseSource {
    /**
     * Uses the first source as the base, so an empty list throws IndexOutOfBoundsException; the
     * first source also appears again inside concatenatedSources.
     */
    constructor(concatenatedSources: List<MediaStreamSource>) : this(
        baseSource = concatenatedSources[0],
        concatenatedSources = concatenatedSources
    )

    /**
     * Copies baseSource and wraps that copy in a new ConcatenatedMediaStreamSource that keeps
     * the same concatenatedSources.
     */
    override fun copyWith(
        streamSets: List<MediaStreamSet>,
        multiTrackUrlTemplate: String?,
        textTracks: List<MediaText>?,
        audioNormalizeParam: AudioNormalizeParams?,
        selectedTrackGroup: Map<Int, String>,
        startStream: MediaStream?,
        meta: MediaMeta?,
        resource: MediaResource?,
        dimension: MediaDimension?,
        manifestResource: ManifestResource?,
        isLive: Boolean,
        features: Set<Feature>,
        extra: Map<String, Any?>
    ): MediaStreamSource = ConcatenatedMediaStreamSource(baseSource.copyWith(
        streamSets = streamSets,
        multiTrackUrlTemplate = multiTrackUrlTemplate,
        textTracks = textTracks,
        audioNormalizeParam = audioNormalizeParam,
        selectedTrackGroup = selectedTrackGroup,
        startStream = startStream,
        meta = meta,
        resource = resource,
        dimension = dimension,
        manifestResource = manifestResource,
        isLive = isLive,
        features = features,
        extra = extra,
    ), concatenatedSources)
}
