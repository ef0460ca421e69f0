package com.naver.zentemex.player.cast.googlecast

import android.content.Context
import android.net.Uri
import android.view.Surface
import androidx.annotation.CallSuper
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.images.WebImage
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlayablePlayer
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RemotePlayerError
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.defaultParams
import com.naver.zentemex.player.invokeEvent
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.updateSelectedTrack
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import kotlin.math.max
import kotlin.properties.Delegates

open class GoogleCastPlayer(private val context: Context, private val styledMediaReceiver: Boolean = true) : PlayablePlayer {
    companion object {
        private const val LOG_TAG = "GoogleCastPlayer"
        private const val PROGRESS_UPDATE_INTERVAL_MS = 500L
        private const val MAX_VIDEO_HEIGHT = 1080
        private const val MAX_FRAME_RATE = 60.0f

        // priorities of a stream set when choosing the one to cast
        const val PRIORITY_HIGH = 100
        const val PRIORITY_MEDIUM = 10
        const val PRIORITY_LOW = 1
        const val PRIORITY_NONE = 0

        private val EMPTY_MEDIA_TRACK_IDS by lazy { LongArray(0) }
    }

    // Cast framework references
    private var sessionManager: SessionManager? = null
    private var castSession: CastSession? = null

    private var pendingSeekCount = 0
    private var pendingSeekPositionMs = 0L
    private var remotePositionMs = 0L
    private var loaded = false
    private var remoteDurationMs = 0L
    private var pendingLoadResult: PendingResult<RemoteMediaClient.MediaChannelResult>? = null

    private var resetOnPrepare: Boolean = false

    override var mediaStreamSource: MediaStreamSource? = null

    override var mediaStream: MediaStream? = null

    override var state: Player.State by Delegates.observable(Player.State.IDLE) { _, old, new ->
        if (old != new) {
            Logger.error(LOG_TAG, "stateChanged: old = $old new = $new")
            playerEventListener?.invoke(PlayerEvent.StateChanged(new))
        }
    }

    override var error: Throwable? = null
    override var audioEffects: Set<AudioEffectParams>? = null
    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null
    override var playWhenReady: Boolean = false
        set(value) {
            Logger.error(LOG_TAG, "playWhenReady state = $state isPrepared = $prepared value = $value")
            field = value
            if (state != Player.State.IDLE && !isNotConnected()) {
                if (value) {
                    remoteMediaClient?.let {
                        it.play()?.setResultCallback { result ->
                            if (!result.status.isSuccess) {
                                Logger.debug(LOG_TAG, "playWhenReady : failed status =${result.status}")
                            }
                        }
                    }
                } else {
                    remoteMediaClient?.pause()
                }
            }
        }
    override var bufferedPosition: Long = 0L
    override val audioSessionId: Int? = null
    override val videoTrackId: Int? = null
    override var surface: Surface? = null
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    override var playbackParams: PlaybackParams = defaultParams()
    override var volume: Float = 1f
    override var playbackSpeed: Float = 1f
        set(value) {
            field = value
            remoteMediaClient?.setPlaybackRate(clampPlaybackRate(value.toDouble()))
        }
    private val trackDisabled = mutableMapOf<Int, Boolean>()

    override fun isTrackAvailable(trackType: Int): Boolean {
        // This returns whether the track type is disabled, not whether it is available. Types
        // never set read as false.
        return trackDisabled[trackType] ?: false
    }

    override val timeShift: Long
        get() = 0L

    override var isAudioMuted: Boolean = false

    var prepared: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && new) {
            if (resetOnPrepare) {
                playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
            }
        }
    }

    private var remoteMediaClient: RemoteMediaClient? by Delegates.observable<RemoteMediaClient?>(null) { _, old, new ->
        old?.removeProgressListener(statusListener)
        old?.unregisterCallback(statusListener)
        if (old != new && new != null) {
            new.registerCallback(statusListener)
            new.addProgressListener(statusListener, PROGRESS_UPDATE_INTERVAL_MS)
            // The state is synced at once from the new client instead of waiting for its first
            // status update.
            updateInternalState()
        }
    }

    private var statusListener = StatusListener()
    private var seekResultCallback = SeekResultCallback()

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        Logger.error(LOG_TAG, "prepare:")
        require(mediaStreamSource.streamSets.isNotEmpty()) { "Media Streams are empty" }
        // The reset removes the previous prepare's session listener and cancels any in-flight load
        // before the new source is stored; the cast session itself stays for the next media.
        resetInternal()
        // This local shadows the constructor's context. The session manager is also kept in the
        // field, so resetInternal removes this listener through it.
        val context = CastContext.getSharedInstance(context)
        val sessionManager = context.sessionManager
        this.sessionManager = sessionManager
        sessionManager.addSessionManagerListener(statusListener, CastSession::class.java)
        this.castSession = sessionManager.currentCastSession
        this.resetOnPrepare = reset
        this.mediaStreamSource = mediaStreamSource
        this.playbackParams = playbackParams

        val targetMediaStream = getMediaStreamForSource(mediaStreamSource)
        if (targetMediaStream == null) {
            handleError(
                RemotePlayerError(
                    RemotePlayerError.ErrorReason.UNSUPPORTED,
                    cause = IllegalArgumentException("Unsupported Media Format")
                )
            )
            return
        }

        if (Logger.isEnabled()) {
            Logger.error(LOG_TAG, "--------")
            mediaStreamSource.streamSets.forEach { streamSet ->
                Logger.info(LOG_TAG, "SET: ${streamSet.id}, ${streamSet.protocol}")
                streamSet.mediaStreams.forEachIndexed { index, mediaStream ->
                    val desc = "${mediaStream.protocol} ${(mediaStream.track as? VideoTrack)?.takeIf { it.isAdaptive }?.let { "AUTO" } ?: (mediaStream.track as? VideoTrack)?.resolution}, frameRate=${(mediaStream.track as? VideoTrack)?.frameRate}, isFreeToAir=${mediaStream.isFreeToAir}"
                    Logger.verbose(LOG_TAG, "  [${if (mediaStream == targetMediaStream) "O" else " "}] #$index $desc")
                }
            }
        }

        this.mediaStream = targetMediaStream

        state = Player.State.PREPARING
        prepareInternal(reset)
    }

    open fun getMediaStreamForSource(mediaStreamSource: MediaStreamSource): MediaStream? {
        // keep only the stream sets with the highest priority
        val streamSets = ArrayList<MediaStreamSet>()
        var maxPriority = PRIORITY_NONE
        for (streamSet in mediaStreamSource.streamSets) {
            val priority = getStreamSetPriority(mediaStreamSource.isLive, streamSet)
            // Sets with PRIORITY_NONE are never kept. Ties with the best priority seen so far are
            // added to the list. A strictly higher priority discards the earlier sets, so only the
            // sets sharing the top score remain, in their source order.
            if (priority != PRIORITY_NONE && priority >= maxPriority) {
                if (priority > maxPriority) {
                    streamSets.clear()
                    maxPriority = priority
                }
                streamSets.add(streamSet)
            }
        }
        if (streamSets.isEmpty()) {
            return null
        }
        // 3: video track type
        val requestedTrackName = trackNames[3]
        val targetStreamSet = if (requestedTrackName != null) {
            // A requested video track name chooses among the top-priority sets by id. If no set
            // matches, the first set is used.
            streamSets.firstOrNull { it.id == requestedTrackName } ?: streamSets.first()
        } else {
            streamSets.first()
        }
        val targetStream = targetStreamSet.mediaStreams.filter { isStreamSupported(mediaStreamSource.isLive, it) }
            .let {
                // An adaptive video stream is preferred. Otherwise the stream with the greatest
                // resolution is chosen, and a stream without a video track counts as resolution 0.
                // This returns null when no stream in the chosen set passes isStreamSupported.
                it.firstOrNull { mediaStream -> (mediaStream.track as? VideoTrack)?.isAdaptive == true }
                    ?: it.maxByOrNull { mediaStream ->
                        (mediaStream.track as? VideoTrack)?.resolution ?: 0
                    }
            }
        return targetStream
    }

    open fun getStreamSetPriority(isLive: Boolean, mediaStreamSet: MediaStreamSet): Int {
        val matchedStreams = mediaStreamSet.mediaStreams.filter { isStreamSupported(isLive, it) }
        if (matchedStreams.isEmpty()) {
            return PRIORITY_NONE
        }
        // A set is scored HIGH only when every one of its streams is supported, and MEDIUM when
        // only some are. A low-priority flag overrides both, provided at least one stream is
        // supported.
        if (mediaStreamSet.isLowPriority) {
            return PRIORITY_LOW
        }
        if (matchedStreams.size < mediaStreamSet.mediaStreams.size) {
            return PRIORITY_MEDIUM
        }
        return PRIORITY_HIGH
    }

    open fun isStreamSupported(isLive: Boolean, stream: MediaStream): Boolean {
        // A protected stream must list at least one content protection. Otherwise it cannot be
        // cast.
        if (!stream.isFreeToAir && stream.contentProtections.isNullOrEmpty()) {
            return false
        }

        val videoTrack = stream.track as? VideoTrack ?: return true
        // Adaptive streams pass whatever their nominal resolution. Fixed streams must be at most
        // 1080 high and at most 60 fps.
        val resolutionSupported = videoTrack.isAdaptive || videoTrack.resolution <= MAX_VIDEO_HEIGHT
        val frameRateSupported = videoTrack.frameRate <= MAX_FRAME_RATE
        return resolutionSupported && frameRateSupported
    }

    private var clearTextTrack: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && new) {
            // 2: text track type
            selectTrack(2, null)
        }
    }

    override val currentPosition: Long
        get() = if (pendingSeekPositionMs <= 0) {
            remotePositionMs
        } else pendingSeekPositionMs

    override val duration: Long
        get() = remoteDurationMs

    override val liveWindowStart: Long
        get() = duration

    override val contentPosition: Long
        get() = currentPosition

    override val trackNames: Map<Int, String>
        get() = mediaStreamSource?.selectedTrackGroup ?: emptyMap()

    open fun prepareInternal(reset: Boolean) {
        // If no session is connected, the player stays PREPARING. onSessionChanged retries this
        // method when a session starts or resumes.
        if (null == castSession || !castSession!!.isConnected) {
            Logger.error(LOG_TAG, "prepareInternal : session is not connected")
            return
        }
        val streamSource = mediaStreamSource
        if (streamSource == null || mediaStream == null) {
            Logger.warn(LOG_TAG, "prepareInternal : stream info is invalid mediaStreamSource = $mediaStreamSource currentStream = $mediaStream")
            return
        }

        val targetUri = mediaStream ?: return
        Logger.error(LOG_TAG, "prepareInternal :")

        remoteMediaClient = castSession?.remoteMediaClient
        val startPositionMs = when {
            // An explicit start position on the source takes precedence over a pending seek.
            streamSource.startPosition > 0L -> streamSource.startPosition
            pendingSeekPositionMs > 0L -> pendingSeekPositionMs
            else -> 0L
        }
        Logger.error(LOG_TAG, "prepareInternal : targetUri = ${targetUri.uri} startPositionMs = $startPositionMs")

        // 현재 속도
        val playbackSpeed = playbackSpeed
        val mediaInfo = buildMediaInfo(targetUri, streamSource.isLive, streamSource.textTracks, streamSource.meta?.title, streamSource.resource?.thumbnailUri).build()

        // 2: text track type
        val textTrack = streamSource.selectedTrackGroup[2]
        pendingLoadResult = loadItem(mediaInfo, buildLoadOptions(streamSource.isLive, streamSource.textTracks, startPositionMs, textTrack, playbackSpeed.toDouble()))?.apply {
            setResultCallback { result ->
                if (result.status.isSuccess) {
                    Logger.error(LOG_TAG, "prepareInternal : result callback is success")
                    if (!loaded) {
                        loaded = true
                    }
                    if (reset) {
                        invokeEvent(PlayerEvent.TimelineChanged(targetUri, LOG_TAG))
                    }
                    // Assigning the same value re-runs the setter, which now sees a non-IDLE state
                    // and a connected client and so sends play to the receiver. Before the load,
                    // the setter could not reach the receiver.
                    if (playWhenReady) {
                        playWhenReady = true
                    }
                    // 현재속도와 입력 속도가 다를 경우 속도 설정
                    val speed = this@GoogleCastPlayer.playbackSpeed
                    // Speeds are compared through their decimal string forms, so a float that
                    // prints the same (for example 1.5 and 1.5) never counts as a change. The
                    // speed is re-sent only when it changed while the load was in flight; the load
                    // itself already carried the speed captured before it started.
                    if (BigDecimal(playbackSpeed.toString()) != BigDecimal(speed.toString())) {
                        this@GoogleCastPlayer.playbackSpeed = speed
                    }

                    // A seek requested while preparing only recorded its position. It is issued
                    // here once the load succeeds, because the receiver rejects seeks without
                    // media.
                    if (pendingSeekPositionMs > 0) {
                        Logger.error(LOG_TAG, "prepareInternal : pending seek")
                        seekTo(pendingSeekPositionMs)
                    }
                } else {
                    Logger.error(LOG_TAG, "prepareInternal : result callback is failed = ${result.status.statusCode}")
                    handleError(RemotePlayerError.create(RemotePlayerError.ErrorReason.LOAD_FAILED))
                }
            }
        }
    }

    @CallSuper
    open fun resetInternal() {
        error = null
        resetOnPrepare = false
        prepared = false
        loaded = false
        remoteDurationMs = 0L
        mediaStream = null
        clearTextTrack = false
        pendingLoadResult?.cancel()
        pendingLoadResult = null
        detachRemoteClient()
        sessionManager?.let {
            it.removeSessionManagerListener(statusListener, CastSession::class.java)
        }
        castSession = null
        pendingSeekCount = 0
        remotePositionMs = 0L
    }

    private fun isNotConnected(): Boolean {
        return remoteMediaClient == null || castSession?.isConnected != true
    }

    private fun fetchPlaybackState(remoteMediaClient: RemoteMediaClient): Player.State {
        Logger.error(LOG_TAG, "fetchPlaybackState: player.state = $state remoteMediaClient.playerState = ${remoteMediaClient.playerState}")
        return when (remoteMediaClient.playerState) {
            MediaStatus.PLAYER_STATE_IDLE -> {
                if (state in arrayOf(Player.State.PLAYING, Player.State.BUFFERING, Player.State.PAUSED) && duration > 0L) {
                    // idle within the last second of the content means it finished
                    if (remotePositionMs in (duration - 1000L)..duration && remoteMediaClient.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        return Player.State.FINISHED
                    }
                }
                // The receiver reports idle before the media is loaded. Keeping PREPARING stops
                // the state from bouncing back to IDLE during a load.
                if (state != Player.State.PREPARING) Player.State.IDLE else state
            }
            MediaStatus.PLAYER_STATE_PLAYING -> Player.State.PLAYING
            MediaStatus.PLAYER_STATE_PAUSED -> Player.State.PAUSED
            MediaStatus.PLAYER_STATE_BUFFERING -> Player.State.BUFFERING
            else -> Player.State.IDLE
        }
    }

    private fun updateInternalState() {
        val client = remoteMediaClient ?: return
        val newState = fetchPlaybackState(client)
        Logger.error(LOG_TAG, "updateInternalState isPaused = ${!client.isPaused}")
        if (state != newState) {
            state = newState
        }
    }

    override fun seekTo(positionMs: Long) {
        Logger.error(LOG_TAG, "seekTo: $positionMs")
        val streamSource = mediaStreamSource
        if (streamSource != null) {
            if (streamSource.isLive) {
                return
            }
        }

        if (state != Player.State.IDLE && state != Player.State.PREPARING) {
            playerEventListener?.invoke(PlayerEvent.SeekStart(positionMs, currentPosition))
        }

        // Long.MIN_VALUE + 1 marks an unset position
        val position = if (positionMs == -9223372036854775807L) 0L else positionMs

        if (state != Player.State.IDLE && state != Player.State.PREPARING && state != Player.State.FINISHED) {
            if (remoteMediaClient?.mediaStatus != null) {
                Logger.error(LOG_TAG, "seekTo: remote seek")
                remoteMediaClient?.seek(position)?.setResultCallback(seekResultCallback)
                // Each remote seek adds one here. SeekResultCallback subtracts one per result,
                // so SeekFinished fires only after the last of several
                // overlapping seeks.
                pendingSeekCount++
            }
            // The position is held even after the remote seek is issued, so currentPosition
            // reports the target rather than stale progress until every seek completes.
            pendingSeekPositionMs = position
            return
        }

        Logger.error(LOG_TAG, "seekTo: marked pending seek")
        pendingSeekPositionMs = position
    }

    override fun selectTrack(trackType: Int, id: String?) {
        // 2: text track type
        if (trackType != 2) {
            Logger.error(LOG_TAG, "selectTrack: Unsupportable track type ")
            return
        }
        if (id == null) {
            return
        }

        updateSelectedTrack(trackType, id)
        val textTracks = mediaStreamSource?.textTracks ?: return
        val index = textTracks.indexOfFirst { text ->
            id == text.id
        }

        // The cast track ids are the list indexes assigned in toMediaTracks. An id not found gives
        // index -1, which is still sent.
        remoteMediaClient?.setActiveMediaTracks(longArrayOf(index.toLong()))
        notifyTrackChanged(trackType, id)
    }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        trackDisabled[trackType] = disabled
        // 2: text track type
        if (trackType != 2) {
            return
        }
        if (disabled) {
            remoteMediaClient?.setActiveMediaTracks(EMPTY_MEDIA_TRACK_IDS)
        } else {
            // Re-enabling text re-applies the previously selected text track, if there is one.
            trackNames[2]?.let { selectTrack(2, it) }
        }
    }

    private fun notifyTrackChanged(trackType: Int, id: String) {
        playerEventListener?.invoke(PlayerEvent.TrackChanged(trackType, id))
    }

    private fun clampPlaybackRate(rate: Double): Double {
        // The rate is kept between 0.5 and 2.0. For example, 3.0 is sent as 2.0.
        return rate.coerceIn(0.5, 2.0)
    }

    open fun buildLoadOptions(isLive: Boolean,
                              textTracks: List<MediaText>?,
                              startPositionMs: Long,
                              selectedTextId: String? = null,
                              playbackSpeed: Double): MediaLoadOptions {
        val builder = MediaLoadOptions.Builder()
        // text tracks
        if (textTracks != null && selectedTextId != null) {
            // The active track id must match the index used in toMediaTracks for the same list.
            val pos = textTracks.indexOfFirst { text ->
                text.id == selectedTextId
            }
            builder.setActiveTrackIds(longArrayOf(pos.toLong()))
        } else {
            builder.setActiveTrackIds(EMPTY_MEDIA_TRACK_IDS)
        }

        // For live content on a styled receiver, position -1 asks to start at the live edge.
        // Otherwise a position of 0 or less leaves the default start.
        if (isLive && styledMediaReceiver) {
            builder.setPlayPosition(-1)
        } else {
            if (startPositionMs > 0) {
                builder.setPlayPosition(startPositionMs)
            }
        }

        // play back rate
        builder.setPlaybackRate(clampPlaybackRate(playbackSpeed))

        // The load never autoplays. Playback starts from the load callback via playWhenReady.
        builder.setAutoplay(false)

        return builder.build()
    }

    open fun buildCustomData(mediaStreamSource: MediaStreamSource): JSONObject? {
        return mediaStreamSource.extra.getCustomReceiverData()
    }

    open fun buildMediaInfo(mediaStream: MediaStream, isLive: Boolean = false, textTracks: List<MediaText>? = null, title: String? = null, thumbnail: Uri? = null): MediaInfo.Builder {
        val streamUri = mediaStream.uri.toString()
        val builder = MediaInfo.Builder(streamUri).setStreamType(
            if (isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        )
            .setContentType(when (mediaStream.protocol) {
                MediaStreamProtocol.HLS -> "application/x-mpegurl"
                MediaStreamProtocol.DASH -> "application/dash+xml"
                else -> "video/mp4"
            })

        val metaData = MediaMetadata(
            if (isLive) MediaMetadata.MEDIA_TYPE_TV_SHOW else MediaMetadata.MEDIA_TYPE_MOVIE
        )

        if (title != null) {
            metaData.putString(MediaMetadata.KEY_TITLE, title)
        }

        if (thumbnail != null && thumbnail != Uri.EMPTY) {
            metaData.addImage(WebImage(thumbnail))
        }

        builder.setMetadata(metaData)

        textTracks?.let {
            val mediaTracks = textTracks.toMediaTracks()
            if (mediaTracks.isNotEmpty()) {
                builder.setMediaTracks(mediaTracks)
            }
        }
        mediaStreamSource?.let { mediaStreamSource ->
            buildCustomData(mediaStreamSource).putPlayInfo(mediaStreamSource, mediaStream)?.let {
                builder.setCustomData(it)
            }
        }
        return builder
    }

    @Throws(JSONException::class)
    private fun buildProtectionData(contentProtectionList: List<ContentProtection>?): JSONObject? {
        if (contentProtectionList == null) {
            return null
        }
        // PlayReady is preferred over Widevine. If neither is present, no protection data is
        // produced.
        val protection = contentProtectionList.firstOrNull { it.protectionSystem == ProtectionSystem.PLAYREADY }
            ?: contentProtectionList.firstOrNull { it.protectionSystem == ProtectionSystem.WIDEVINE }
            ?: return null
        val scheme = protection.protectionSystem!!.scheme
        val data = JSONObject()
        data.put("withCredentials", false)
        data.put("protectionSystem", scheme)
        if (protection.licenseUrl != null) {
            data.put("licenseUrl", protection.licenseUrl)
        }
        protection.requestProperties?.takeIf { it.isNotEmpty() }?.let { headers ->
            val headerData = JSONObject()
            for ((key, value) in headers) {
                headerData.put(key, value)
            }
            data.put("headers", headerData)
        }
        return data
    }

    private fun loadItem(mediaInfo: MediaInfo, mediaLoadOptions: MediaLoadOptions = MediaLoadOptions.Builder().build()): PendingResult<RemoteMediaClient.MediaChannelResult>? {
        return remoteMediaClient?.load(mediaInfo, mediaLoadOptions)
    }

    private fun loadQueue(items: Array<MediaQueueItem>, startIndex: Int, positionMs: Long): PendingResult<RemoteMediaClient.MediaChannelResult>? {
        // Long.MIN_VALUE + 1 marks an unset position
        return remoteMediaClient?.queueLoad(
            items,
            startIndex,
            MediaStatus.REPEAT_MODE_REPEAT_OFF,
            if (positionMs == -9223372036854775807L) 0L else positionMs,
            null
        )
    }

    private fun List<MediaText>.toMediaTracks(): List<MediaTrack> {
        return mapIndexed { index, text ->
            MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT)
                .setName(text.displayName ?: text.language)
                .setLanguage(text.language)
                .setContentId(text.uri.toString())
                .setContentType(text.mimeType ?: "text/vtt")
                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                .build()
        }
    }

    private fun handleSessionEnded() {
        detachRemoteClient()
        castSession = null
        handleError(RemotePlayerError.create(RemotePlayerError.ErrorReason.DISCONNECTED))
    }

    private fun onSessionChanged(session: CastSession) {
        Logger.error(LOG_TAG, "sessionAvailable castSession = $session state = $state prepared = $prepared")
        this.castSession = session
        if (state == Player.State.PREPARING && !prepared) {
            prepareInternal(resetOnPrepare)
        }
    }

    private fun detachRemoteClient() {
        remoteMediaClient?.unregisterCallback(statusListener)
        remoteMediaClient?.removeProgressListener(statusListener)
        // This stops remote playback as well as dropping the listeners.
        remoteMediaClient?.stop()
        remoteMediaClient = null
    }

    override fun release() {
        Logger.error(LOG_TAG, "release:")
        resetInternal()
        state = Player.State.IDLE
        pendingSeekPositionMs = 0L
    }

    override fun stop() {
        Logger.error(LOG_TAG, "stop: state =$state remoteClient = $remoteMediaClient")
        if (state == Player.State.IDLE) {
            return
        }
        prepared = false
        remoteMediaClient?.stop()
        state = Player.State.IDLE
    }

    override val isLoading: Boolean
        get() = remoteMediaClient?.isPlayingAd ?: false

    inner class StatusListener : RemoteMediaClient.Callback(), SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {
        override fun onSessionEnded(session: CastSession, errorCode: Int) {
            Logger.error(LOG_TAG, "onSessionEnded")
            handleSessionEnded()
        }

        override fun onSessionEnding(session: CastSession) {
            Logger.error(LOG_TAG, "onSessionEnding")
        }

        override fun onSessionResumeFailed(session: CastSession, errorCode: Int) {
            Logger.error(LOG_TAG, "onSessionResumeFailed")
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            Logger.error(LOG_TAG, "onSessionResumed")
            onSessionChanged(session)
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            Logger.error(LOG_TAG, "onSessionResuming")
        }

        override fun onSessionStartFailed(session: CastSession, errorCode: Int) {
            Logger.error(LOG_TAG, "onSessionStartFailed")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            Logger.error(LOG_TAG, "onSessionStarted")
            onSessionChanged(session)
        }

        override fun onSessionStarting(session: CastSession) {
            Logger.error(LOG_TAG, "onSessionStarting")
        }

        /**
         * A suspended session is treated like an ended one: the client is dropped and a
         * DISCONNECTED error is reported.
         */
        override fun onSessionSuspended(session: CastSession, reason: Int) {
            Logger.error(LOG_TAG, "onSessionSuspended")
            handleSessionEnded()
        }

        override fun onProgressUpdated(progressMs: Long, unusedDurationMs: Long) {
            Logger.error(LOG_TAG, "this = $this onProgressUpdated progressMs = $progressMs unusedDurationMs = $unusedDurationMs")
            remotePositionMs = max(0L, progressMs)
            remoteDurationMs = max(0L, unusedDurationMs)

            // This reads as (not prepared and duration known) or loaded. Once the load callback
            // has set loaded, every progress tick marks the player prepared even when the duration
            // is still zero.
            if (!prepared && remoteDurationMs > 0 || loaded) {
                prepared = true
            }

            // Within the last second of the content the text track is switched off once. The
            // switch happens through the clearTextTrack observer, which fires only on a false to
            // true change.
            if (duration > 0 && remotePositionMs > 0L && duration - remotePositionMs < 1000L) {
                clearTextTrack = true
            }
        }

        override fun onAdBreakStatusUpdated() {
        }

        override fun onMetadataUpdated() {
        }

        override fun onStatusUpdated() {
            // update playback state
            updateInternalState()
        }

        override fun onSendingRemoteMediaRequest() {
        }

        override fun onQueueStatusUpdated() {
        }

        override fun onPreloadStatusUpdated() {
        }
    }

    inner class SeekResultCallback : ResultCallback<RemoteMediaClient.MediaChannelResult> {
        override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
            val status = result.status
            val statusCode = status.statusCode
            if (statusCode != CastStatusCodes.SUCCESS && statusCode != CastStatusCodes.REPLACED) {
                Logger.warn(LOG_TAG, "seek result : failed status = $status")
            }
            // A REPLACED status means a later seek superseded this one. Every result, failed
            // ones included, counts down so that the counter can reach zero.
            pendingSeekCount--
            if (pendingSeekCount == 0) {
                pendingSeekPositionMs = 0L
                playerEventListener?.invoke(PlayerEvent.SeekFinished(currentPosition))
            }
        }
    }
}

/** A stream listed with no content protection plays without DRM. */
private val MediaStream.isFreeToAir: Boolean
    get() = contentProtections.isNullOrEmpty()

/** The model carries no priority for a stream set, so no set is marked low priority. */
private val MediaStreamSet.isLowPriority: Boolean
    get() = false
