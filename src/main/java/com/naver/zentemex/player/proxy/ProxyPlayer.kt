package com.naver.zentemex.player.proxy

import android.content.Context
import android.view.Surface
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.player.Action
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.isPrepared
import com.naver.zentemex.player.exocompat.ExoUtils
import com.naver.zentemex.player.upstream.createMediaSourceFactory
import com.naver.zentemex.security.SecureHlsDrm
import java.net.ServerSocket
import com.naver.zentemex.utils.mapStreams

/**
 * Returns a free local port, or 38080 if no socket could be opened.
 */
internal fun findFreePort(): Int =
    try {
        // Port 0 lets the OS pick a free port; the socket is closed at once, so another process
        // may take the port before it is used.
        ServerSocket(0).run {
            localPort.also { close() }
        }
    } catch (e: Exception) {
        // Fallback when no socket can be opened; this port may already be in use.
        38080
    }

private const val DEFAULT_HOST = "127.0.0.1"

open class ProxyPlayer(
    private val context: Context,
    val player: Player,
    domain: String = DEFAULT_HOST,
    val dataInterceptors: List<DataInterceptor>? = null
) : Player {

    private var drm: SecureHlsDrm? = null

    init {
        // Replaces any listener already on the wrapped player. StateChanged events are folded into
        // this player's own state, so listeners see each change once; every other event is passed
        // through untouched.
        player.playerEventListener = {
            when (it) {
                is PlayerEvent.StateChanged -> {
                    state = it.state
                }
                else -> playerEventListener?.invoke(it)
            }
        }
    }

    override var state: Player.State = Player.State.IDLE
        set(value) {
            // Setting the same state twice sends no event, so a state echoed from the wrapped
            // player after a local change is not reported again.
            if (field == value) {
                return
            }
            field = value
            playerEventListener?.invoke(PlayerEvent.StateChanged(value))
        }

    private val server = ProxyServer(domain)

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null

    /**
     * The source given to [prepare] and the source actually handed to [player].
     */
    private var currentSource: MediaStreamSource? = null
    private var pendingSource: MediaStreamSource? = null

    override fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        reset: Boolean
    ) {
        // A source with no startStream is ignored entirely: nothing is reset, stored or prepared.
        mediaStreamSource.startStream?.let { stream ->
            if (reset) {
                clearSources()
                state = Player.State.PREPARING
            }
            currentSource = mediaStreamSource
            // Any DRM from an earlier prepare is released before a new one may be created, so at
            // most one SecureHlsDrm is held at a time.
            drm?.release()
            drm = null

            // Anything other than HLS skips the proxy and goes straight to the wrapped player;
            // pendingSource is then the caller's own source.
            if (stream.protocol != MediaStreamProtocol.HLS) {
                pendingSource = mediaStreamSource
                prepareDirect(mediaStreamSource, playbackParams, reset)
                return
            }

            var hlsStream = stream
            // Only the first SECURE_VOD protection is used. If createFrom returns null, the stream
            // is proxied as is, with no DRM.
            stream.contentProtections?.firstOrNull { contentProtection -> contentProtection.protectionSystem == ProtectionSystem.SECURE_VOD }?.let { contentProtection ->
                SecureHlsDrm.createWithStream(context, stream, contentProtection.keyRequest)?.let { drmResult ->
                    drm = drmResult.first
                    hlsStream = drmResult.second
                }
            }


            // This meter is passed in but the default factory builds its own meter and ignores it.
            val bandwidthMeter = ExoUtils.createBandwidthMeter(playbackParams)
            val dataSourceFactory = createProxyDataSourceFactory(
                context = context,
                mediaStreamSource = mediaStreamSource,
                playbackParams = playbackParams,
                bandwidthMeter = bandwidthMeter,
                selectedStream = hlsStream,
                cacheKey = mediaStreamSource.playerCacheKey,
                multiTrackId = { trackNames[3] },
                secureHlsDrm = drm
            )


            // The callback runs once the local server is up. On error the wrapped player is never
            // prepared, so state stays as it was (PREPARING when reset was set) and only an Error
            // event is sent.
            server.start(hlsStream.uri, dataSourceFactory) { localUrl, error ->

                if (error != null) {
                    playerEventListener?.invoke(PlayerEvent.Error(error))
                    return@start
                }

                // Point every stream at the local proxy and drop the SECURE_VOD protection the proxy now handles
                val proxyStreamSource = mediaStreamSource.copyWith(
                    streamSets = mapStreams(mediaStreamSource.streamSets) { streamSet ->
                        streamSet.copy(
                            uri = streamSet.uri.buildUpon().scheme(localUrl.scheme).encodedAuthority(localUrl.authority).build(),
                            protections = streamSet.contentProtections?.filter { protection -> protection.protectionSystem != ProtectionSystem.SECURE_VOD }
                        )
                    },
                    startStream = mediaStreamSource.startStream?.let { startStream ->
                        startStream.copy(
                            uri = startStream.uri.buildUpon().scheme(localUrl.scheme).encodedAuthority(localUrl.authority).build(),
                            protections = startStream.contentProtections?.filter { contentProtection -> contentProtection.protectionSystem != ProtectionSystem.SECURE_VOD }
                        )
                    }
                )
                // Only scheme and authority are swapped for the local proxy's; path and query are
                // kept, so the proxy can map each request back to its upstream URL.
                pendingSource = proxyStreamSource
                prepareDirect(proxyStreamSource, playbackParams, reset)
            }
        }
    }

    /**
     * Overridable hook that hands the final source to the wrapped player; reset is passed through
     * for subclasses and unused here.
     */
    open fun prepareDirect(
        proxyStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        reset: Boolean
    ) {
        player.prepare(proxyStreamSource, playbackParams)
    }

    /**
     * Builds the data source the proxy server reads through. The cacheKey argument is ignored in
     * favour of mediaStreamSource.playerCacheKey, and dataInterceptors are passed as side-loaded
     * subtitles.
     */
    open fun createProxyDataSourceFactory(
        context: Context,
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        bandwidthMeter: DefaultBandwidthMeter,
        selectedStream: MediaStream,
        cacheKey: String?,
        multiTrackId: () -> String?,
        secureHlsDrm: SecureHlsDrm?,
        embeddingSubtitle: Boolean = false
    ): DataSource.Factory =
        ExoUtils.createBandwidthMeter(playbackParams).run {
            createMediaSourceFactory(
                context = context,
                mediaStreamSource = mediaStreamSource,
                playbackParams = playbackParams,
                bandwidthMeter = this,
                selectedStream = selectedStream,
                cacheKey = mediaStreamSource.playerCacheKey,
                multiTrackId = { trackNames[3] },
                secureHlsDrm = secureHlsDrm,
                dataInterceptors = dataInterceptors,
                embeddingSubtitle = embeddingSubtitle
            )
        }

    /**
     * Releases DRM before stopping the server, so no further requests are served with a released
     * key.
     */
    open fun clearSources() {
        drm?.release()
        drm = null
        server.stop()
        currentSource = null
        pendingSource = null
    }

    /**
     * The wrapped player is released first so it stops pulling from the proxy before the server is
     * stopped.
     */
    override fun release() {
        player.release()
        clearSources()
    }

    /**
     * Reports the caller's source, not the proxied copy with local URLs.
     */
    override val mediaStreamSource: MediaStreamSource?
        get() = currentSource

    /**
     * Stop also tears down the proxy, so playing again needs a new prepare.
     */
    override fun stop() {
        player.stop()
        clearSources()
    }

    override fun isTrackAvailable(type: Int): Boolean = player.isTrackAvailable(type)

    override val audioSessionId: Int?
        get() = player.audioSessionId

    override var audioEffects: Set<AudioEffectParams>?
        get() = player.audioEffects
        set(value) {
            player.audioEffects = value
        }

    override val contentPosition: Long
        get() = player.contentPosition

    override val videoTrackId: Int?
        get() = player.videoTrackId

    override var playbackParams: PlaybackParams
        get() = player.playbackParams
        set(value) {
            player.playbackParams = value
        }

    open val isPrepared: Boolean
        get() = player.state.isPrepared

    override fun reportError(error: Throwable?) = player.reportError(error)

    override val isLoading: Boolean
        get() = player.isLoading

    override fun setFactory(factory: Player.Factory?) = player.setFactory(factory)

    override val liveWindowEnd: Long
        get() = player.liveWindowEnd

    override val liveWindowStart: Long
        get() = player.liveWindowStart

    override fun dispatchAction(action: Action) = player.dispatchAction(action)

    override var mediaStream: MediaStream?
        get() = player.mediaStream
        set(value) {
            player.mediaStream = value
        }

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val currentPosition: Long
        get() = player.currentPosition

    override val duration: Long
        get() = player.duration

    override var playWhenReady: Boolean
        get() = player.playWhenReady
        set(value) {
            player.playWhenReady = value
        }

    override var surface: Surface?
        get() = player.surface
        set(value) {
            player.surface = value
        }

    override val timeShift: Long
        get() = player.timeShift

    override var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
        }

    override fun selectTrack(type: Int, trackId: String?) {
        player.selectTrack(type, trackId)
    }

    override var analyticsListener: ((AnalyticsEvent) -> Unit)?
        get() = player.analyticsListener
        set(value) {
            player.analyticsListener = value
        }

    override val trackNames: Map<Int, String>
        get() = player.trackNames

    override fun getExtra(key: String): Any? {
        return player.getExtra(key)
    }

    override var playbackSpeed: Float
        get() = player.playbackSpeed
        set(value) {
            player.playbackSpeed = value
        }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override var isAudioMuted: Boolean
        get() = player.isAudioMuted
        set(value) {
            player.isAudioMuted = value
        }

    override var error: Throwable?
        get() = player.error
        set(value) {
            player.error = value
        }

    override fun setTrackDisabled(type: Int, isDisabled: Boolean) {
        player.setTrackDisabled(type, isDisabled)
    }
}
private const val LOG_TAG = "ProxyPlayer"
