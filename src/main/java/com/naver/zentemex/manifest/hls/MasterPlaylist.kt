package com.naver.zentemex.manifest.hls

import java.util.Locale

/**
 * Output is appended to the given builder, and each section starts with a newline.
 */
/**
 * A master playlist served at [uri]: the [tags], [streams] and [renditions] lines as given, then
 * the media groups and stream entries of the media playlists.
 */
class MasterPlaylist(
    val uri: String,
    val tags: List<String>? = null,
    val streams: List<String>? = null,
    val renditions: List<String>? = null
) {
    fun generate(playlists: List<MediaPlaylist>): ByteArray {
        val builder = StringBuilder("#EXTM3U\n")
        listOfNotNull(tags, renditions, streams).flatten().forEach { builder.append(it).append('\n') }
        return writeMasterPlaylist(builder, null, null, "", playlists).toString().toByteArray()
    }
}

internal fun writeMasterPlaylist(
    builder: StringBuilder,
    defaultAudioLanguage: String?,
    defaultTextLanguage: String?,
    baseUrl: String,
    playlists: List<MediaPlaylist>
): StringBuilder =
    appendMasterPlaylist(builder, defaultAudioLanguage, defaultTextLanguage, baseUrl, playlists)

internal const val defaultAudioGroup = "default-audio-group"
internal const val defaultTextGroup = "default-text-group"
internal const val defaultUnexpectedGroup = "default-unexpected-group"

private fun appendMasterPlaylist(
    builder: StringBuilder,
    defaultAudioLanguage: String?,
    defaultTextLanguage: String?,
    baseUrl: String,
    playlists: List<MediaPlaylist>
): StringBuilder {
    // Separate playlist groups.
    val resolvedGroups = playlists.asSequence().groupBy { it.type }
    // Playlists with a null or empty groupId are gathered under the default group names.
    val audioGroups = resolvedGroups[MediaPlaylistStreamType.AUDIO]?.groupBy { resolveGroupId(it) }
    val textGroups = resolvedGroups[MediaPlaylistStreamType.SUBTITLE]?.groupBy { resolveGroupId(it) }
    val videoGroup = resolvedGroups[MediaPlaylistStreamType.VIDEO]
    val iframeGroup = resolvedGroups[MediaPlaylistStreamType.VIDEO_IFRAME_ONLY]

    // Media Groups
    if (audioGroups != null && audioGroups.isNotEmpty()) {
        builder.append('\n')
        appendMediaGroups(builder, audioGroups, defaultAudioLanguage, baseUrl)
    }
    if (textGroups != null && textGroups.isNotEmpty()) {
        builder.append('\n')
        appendMediaGroups(builder, textGroups, defaultTextLanguage, baseUrl)
    }
    val variantGroups: List<Variant> = combineVariants(audioGroups, textGroups)
    if (videoGroup != null && videoGroup.isNotEmpty()) {
        // With no audio or subtitle groups, video entries reference no media group.
        if (variantGroups.isEmpty()) {
            // There is no additional video group
            builder.append('\n')
            videoGroup.forEach {
                appendStreamInfTag(
                    builder,
                    it,
                    Variant(),
                    baseUrl
                )
            }
        } else {
            // Has variant for media groups
            for (variantGroup in variantGroups) {
                // Each video playlist is written once per variant, so 3 video playlists with 2
                // audio groups and 2 subtitle groups give 3 × 4 = 12 stream entries. Each
                // variant's block is separated by a blank line.
                builder.append('\n')
                videoGroup.forEach {
                    appendStreamInfTag(
                        builder,
                        it,
                        variantGroup,
                        baseUrl
                    )
                }
            }
        }
    }

    // Append for iframe only video.
    if (iframeGroup != null && iframeGroup.isNotEmpty()) {
        builder.append('\n')
        iframeGroup.forEach {
            appendStreamInfTag(
                builder,
                it,
                Variant(),
                baseUrl
            )
        }
    }

    // Unexpected Playlist Group
    if (audioGroups != null
        && audioGroups.isNotEmpty()
        && videoGroup.isNullOrEmpty()
        && textGroups.isNullOrEmpty()
    ) {
        // Audio-only output: when there is no video and no subtitles, each audio playlist becomes
        // a stream entry that refers to its own audio group.
        audioGroups.forEach { (groupName, unspecifiedGroup) ->
            unspecifiedGroup.forEach {
                appendStreamInfTag(
                    builder,
                    it,
                    Variant(audioGroup = groupName),
                    baseUrl
                )
            }
        }
    }
    return builder
}

private fun createAudioVariants(audioGroups: Map<String, List<MediaPlaylist>>?): List<Variant> {
    return audioGroups?.entries?.map { (k, v) ->
        val maxBitrate =
            if (v.count() > 0) v.maxByOrNull { it.bandwidth }?.bandwidth ?: 0 else 0
        val maxAvgBitrate =
            if (v.count() > 0) v.maxByOrNull { it.averageBandwidth }?.averageBandwidth ?: 0 else 0
        // Codecs are deduplicated, and null or empty values are skipped.
        Variant(
            v.asSequence().filter { !it.codecs.isNullOrEmpty() }.map { it.codecs!! }.toSet(),
            audioGroup = k,
            bandwidth = maxBitrate,
            averageBandwidth = maxAvgBitrate
        )
    } ?: listOf()
}

private fun appendMediaTag(
    builder: StringBuilder,
    playlist: MediaPlaylist,
    groupId: String,
    isDefault: Boolean,
    isAutoSelect: Boolean,
    baseUrl: String = ""
) {
    Tag("#EXT-X-MEDIA", builder).also {
        when (playlist.type) {
            MediaPlaylistStreamType.AUDIO -> it.addAttribute("TYPE=AUDIO")
            MediaPlaylistStreamType.SUBTITLE -> it.addAttribute("TYPE=SUBTITLES")
            else -> {
                // Unexpected!
            }
        }
        // baseUrl is joined directly to the URI, with no separator added.
        it.addAttribute("URI=\"$baseUrl${playlist.uri}\"")
        it.addAttribute("GROUP-ID=\"$groupId\"")
        if (!playlist.language.isNullOrEmpty()) {
            it.addAttribute("LANGUAGE=\"${playlist.language}\"")
        }
        if (!playlist.name.isNullOrEmpty()) {
            it.addAttribute("NAME=\"${playlist.name}\"")
        }
        if (isDefault) {
            it.addAttribute("DEFAULT=YES")
        }
        if (isAutoSelect) {
            it.addAttribute("AUTOSELECT=YES")
        }
        if (playlist.type == MediaPlaylistStreamType.AUDIO) {
            if (playlist.channelCount != 0) {
                // A nonzero channelCount is written as "N/JOC", for example "16/JOC". Otherwise
                // the channels string is used as is.
                it.addAttribute("CHANNELS=\"${playlist.channelCount}/JOC\"")
            } else {
                it.addAttribute("CHANNELS=\"${playlist.channels}\"")
            }
        }
    }
    builder.append('\n')
}

private fun appendMediaGroups(
    builder: StringBuilder,
    groups: Map<String, List<MediaPlaylist>>,
    defaultLanguage: String? = null,
    baseUrl: String
) {
    for (group in groups) {
        val metEntityLanguage = mutableSetOf<String>()
        for (playlist in group.value) {
            val language: String? = playlist.language

            // Only the first playlist of each language is auto-selectable; it is default when matching defaultLanguage.
            var isDefault = false
            var isAutoSelect = false
            // Within one group, only the first playlist of each language is auto-selected. A null
            // language is never auto-selected or default, and an empty language is auto-selected
            // but never default.
            if (language != null && metEntityLanguage.find { item -> item == language } == null) {
                isDefault = language.isNotEmpty() && language == defaultLanguage
                metEntityLanguage.add(language)
                isAutoSelect = true
            }
            appendMediaTag(builder, playlist, group.key, isDefault, isAutoSelect, baseUrl)
        }
    }
}

private fun appendStreamInfTag(
    builder: StringBuilder,
    playlist: MediaPlaylist,
    variant: Variant,
    baseUrl: String
) {
    // Subtitle playlists never produce a stream entry because their tag type is null.
    val tagType: String? = when (playlist.type) {
        MediaPlaylistStreamType.AUDIO, MediaPlaylistStreamType.VIDEO -> {
            "#EXT-X-STREAM-INF"
        }
        MediaPlaylistStreamType.VIDEO_IFRAME_ONLY -> {
            "#EXT-X-I-FRAME-STREAM-INF"
        }
        else -> null
    }
    
    if (tagType != null) {
        Tag(tagType, builder).also {
            // The peak and average bandwidths sum the video playlist and the variant's audio group
            // maximum. For example, 2000000 + 128000 gives BANDWIDTH=2128000.
            val bitrate = playlist.bandwidth + variant.bandwidth
            val avgBitrate = playlist.averageBandwidth + variant.averageBandwidth

            if (avgBitrate > 0) {
                it.addAttribute("AVERAGE-BANDWIDTH=${avgBitrate}")
            }
            // BANDWIDTH falls back to the average value when the peak sum is zero. It is omitted
            // only when both sums are zero.
            if (bitrate > 0) {
                it.addAttribute("BANDWIDTH=${bitrate}")
            } else if (avgBitrate > 0) {
                it.addAttribute("BANDWIDTH=${avgBitrate}")
            }


            if (!playlist.codecs.isNullOrEmpty()) {
                // The variant's audio codecs follow the video codecs after a comma, so
                // "avc1.4d401f" becomes "avc1.4d401f,mp4a.40.2". When the playlist has no codecs
                // of its own, the attribute is dropped entirely, audio codecs included.
                it.addAttribute(
                    "CODECS=\"${playlist.codecs}${
                        variant.audioCodecs?.takeIf { codecs -> codecs.isNotEmpty() }?.let { audioCodecs ->
                            audioCodecs.joinToString(",", ",")
                        } ?: ""
                    }\""
                )
            }
            if (!playlist.resolution.isNullOrEmpty()) {
                it.addAttribute("RESOLUTION=${playlist.resolution}")
                // Frame rate is written only alongside a resolution. Locale.US keeps a dot as the
                // decimal mark, so 29.97 becomes "29.970".
                if ((playlist.frameRate ?: 0f) > 0f) {
                    it.addAttribute("FRAME-RATE=${String.format(Locale.US, "%.3f", playlist.frameRate)}")
                }
                
                if (!playlist.videoRange.isNullOrEmpty()) {
                    it.addAttribute("VIDEO-RANGE=${playlist.videoRange}")
                }
            }
            if (!variant.audioGroup.isNullOrEmpty()) {
                it.addAttribute("AUDIO=\"${variant.audioGroup}\"")
            }
            if (!variant.subtitleGroup.isNullOrEmpty()) {
                it.addAttribute("SUBTITLES=\"${variant.subtitleGroup}\"")
            }
            // I-frame entries carry the URI as an attribute. Other stream entries put it on the
            // line after the tag.
            if (playlist.type == MediaPlaylistStreamType.VIDEO_IFRAME_ONLY) {
                it.addAttribute("URI=\"${baseUrl}${playlist.uri}\"")
                builder.append('\n')
            } else {
                builder.append('\n')
                builder.append("${baseUrl}${playlist.uri}")
                builder.append('\n')
            }
        }
    }
}

/**
 * Combine variants
 * It could be much complicated, but if it has [audioCodecs] and [subtitleCodecs] array repectively,
 * user can make all of combinations by combine algorithm or just adding it.
 */
private fun combineVariants(
    audioGroups: Map<String, List<MediaPlaylist>>?,
    subtitleGroups: Map<String, List<MediaPlaylist>>?
): List<Variant> {
    val audioVariants = createAudioVariants(audioGroups)
    val subtitleVariants = createSubtitleVariants(subtitleGroups)

    // When both sides are present, every audio variant is paired with every subtitle variant, so 2
    // × 3 gives 6. Only the audio side's bandwidth is carried into each pair.
    return if (audioVariants.isEmpty()) {
        subtitleVariants
    } else if (subtitleVariants.isEmpty()) {
        audioVariants
    } else {
        audioVariants.flatMap { av ->
            subtitleVariants.map { iv ->
                Variant(
                    av.audioCodecs,
                    iv.subtitleCodecs,
                    av.audioGroup,
                    iv.subtitleGroup,
                    av.bandwidth,
                    av.averageBandwidth
                )
            }
        }
    }
}

private fun collectCodecs(
    playlists: List<MediaPlaylist>
): Set<String> = playlists.asSequence().filter { !it.codecs.isNullOrEmpty() }.map { it.codecs!! }.toSet()

private fun resolveGroupId(
    mediaPlaylist: MediaPlaylist
): String = if (mediaPlaylist.groupId.isNullOrEmpty()) {
    when (mediaPlaylist.type) {
        MediaPlaylistStreamType.AUDIO -> defaultAudioGroup
        MediaPlaylistStreamType.SUBTITLE -> defaultTextGroup
        else -> defaultUnexpectedGroup
    }
} else {
    mediaPlaylist.groupId!!
}

private fun maximumAvgBitrate(playlists: List<MediaPlaylist>): Long = playlists.count().let {
    if (it > 0) playlists.maxByOrNull { item -> item.averageBandwidth }?.averageBandwidth ?: 0 else 0
}


private fun maximumMaxBitrate(playlists: List<MediaPlaylist>): Long = playlists.count().let {
    if (it > 0) playlists.maxByOrNull { item -> item.bandwidth }?.bandwidth ?: 0 else 0
}

private fun createSubtitleVariants(subtitleGroups: Map<String, List<MediaPlaylist>>?): List<Variant> {
    return subtitleGroups?.entries?.map { (k, v) ->
        Variant(subtitleCodecs = v.map { item ->
            if (!item.codecs.isNullOrEmpty()) item.codecs else null
        }.filterNotNull().toSet(), subtitleGroup = k)
    } ?: listOf()
}
