package com.naver.zentemex.player.upstream

import com.naver.zentemex.ManifestResource
import com.naver.zentemex.manifest.hls.MasterPlaylist
import com.naver.zentemex.manifest.hls.MediaPlaylist
import java.io.IOException
import kotlin.io.readBytes

/**
 * Builds one packager per HLS parameter set at construction; a resource without HLS params leaves
 * the list empty and every lookup returns null.
 */
class HlsManifestLoader(manifestResource: ManifestResource) {
    private val resource = manifestResource
    private val packagers = mutableListOf<HlsPackager>()

    init {
        manifestResource.hlsManifestParams?.forEach { paramsWithId ->
            val master = MasterPlaylist(
                paramsWithId.uri,
                paramsWithId.tags,
                paramsWithId.streams,
                paramsWithId.renditions
            )
            val medias = paramsWithId.mediaParams.map {
                it.key to MediaPlaylist(it.value)
            }.toMap()
            packagers += HlsPackager(master, medias)
        }
    }

    /**
     * Matches a master playlist by uri, but only if its packager also holds at least one media
     * playlist to render into it.
     */
    private fun findPackager(packagers: List<HlsPackager>, uri: String): HlsPackager? {
        return packagers.find { packager ->
            packager.masterPlaylist?.uri == uri && packager.mediaPlaylists?.values?.isNotEmpty() == true
        }
    }

    private fun findMediaPlaylist(packagers: List<HlsPackager>, uri: String): MediaPlaylist? {
        // Returns the first media playlist registered under this uri across all packagers, in
        // insertion order.
        return packagers.firstNotNullOfOrNull {
            it.mediaPlaylists?.get(uri)
        }
    }

    @Throws(IOException::class)
    fun loadManifestBytes(uri: String): ByteArray? {
        // A stream registered for this uri is authoritative, even if it cannot be re-read
        resource.streamMap?.get(uri)?.let {
            // Without mark support the stream cannot be rewound to its start, so null is returned
            // rather than partial or already-consumed bytes.
            return if (it.markSupported()) {
                it.reset()
                it.readBytes()
            } else {
                null
            }
        }
        if (packagers.isEmpty()) {
            return null
        }
        // Master playlists take priority; a uri is looked up as a media playlist only when no
        // master matches.
        return findPackager(packagers, uri)?.toManifestBytes()
            ?: findMediaPlaylist(packagers, uri)?.generate()
    }


    data class HlsPackager(
        val masterPlaylist: MasterPlaylist? = null,
        val mediaPlaylists: Map<String, MediaPlaylist>? = null
    ) {
        fun toManifestBytes() = masterPlaylist?.let {
            // Safe to assert non-null here only when reached through findPackager, which already
            // checked the media map.
            it.generate(mediaPlaylists!!.values.toList())
        }
    }
}
