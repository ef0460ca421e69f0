package com.naver.zentemex.manifest.hls

/**
 * A master playlist to serve at [uri] and the media playlists it lists, keyed by their uris.
 * [tags], [streams] and [renditions] are extra master playlist lines written as given.
 */
data class HlsManifestParam(
    val uri: String,
    val mediaParams: Map<String, HlsMediaParam>,
    val tags: List<String>? = null,
    val streams: List<String>? = null,
    val renditions: List<String>? = null
)
