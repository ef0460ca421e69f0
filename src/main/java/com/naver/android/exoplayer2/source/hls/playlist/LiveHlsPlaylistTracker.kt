package com.naver.android.exoplayer2.source.hls.playlist

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.*
import com.google.android.exoplayer2.C
import android.os.SystemClock
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.PlaylistEventListener
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.PlaylistStuckException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.PrimaryPlaylistListener
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
import com.google.android.exoplayer2.util.Assertions
import com.naver.zentemex.logger.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import com.naver.zentemex.scheduler.currentScheduler

/**
 * 마지막 path segment (없으면 path) 를 최대 20자로 줄여 추출해냅니다.
 */
fun Uri.getSimplePath(): String = simplePath()

/**
 * 마지막 path segment (없으면 path) 를 최대 20자로 줄여 추출해냅니다.
 */
private fun Uri.simplePath(): String {
    // A segment longer than 20 characters keeps its last 20, so the tail stays visible in logs;
    // with neither a segment nor a path, the result is an empty string.
    return lastPathSegment?.takeLast(20)
            ?: path?.takeLast(20)
            ?: ""
}

/**
 * 디버깅 로그를 위해 미디어 플레이리스트 내용을 Log String 형태로 변환합니다.
 */
fun HlsMediaPlaylist.toLogString(): String {
    return buildString {
        appendLine("{")
        // Any type other than VOD or EVENT, including an unset one, is printed as UNKNOWN rather
        // than its raw integer.
        appendLine("                 type: ${when (playlistType) {
            HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> "VOD"
            HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> "EVENT"
            else -> "UNKNOWN"
        }}")
        appendLine("        mediaSequence: $mediaSequence")
        appendLine("       targetDuration: ${C.usToMs(targetDurationUs)}")
        appendLine("            startTime: ${C.usToMs(startTimeUs)}, startOffset: ${C.usToMs(startOffsetUs)}, hasProgramDateTime: $hasProgramDateTime")
        appendLine("             duration: ${C.usToMs(durationUs)}")
        appendLine("discontinuitySequence: $discontinuitySequence, hasDiscontinuitySequence: $hasDiscontinuitySequence")
        appendLine("            hasEndTag: $hasEndTag")
        appendLine("             segments: [")
        // Each segment goes on one line in the simple form, so a long playlist gives one line per
        // segment instead of a nested block.
        segments.forEachIndexed { index, segment ->
            appendLine("  [$index]: ${segment.toLogString("", true)}")
        }
        appendLine("  ]")
        appendLine("}")
    }
}

/**
 * 디버깅 로그를 위해 미디어 Segment 내용을 Log String 형태로 변환합니다.
 */
fun HlsMediaPlaylist.Segment.toLogString(indent: String, simple: Boolean = false): String {
    // The simple form ignores line breaks and gives a single line; the full form ends every field,
    // including the closing brace, with a newline.
    return if (simple) {
        "$indent`$url` duration=${C.usToMs(durationUs)}, offset=${C.usToMs(relativeStartTimeUs)}, discont=$relativeDiscontinuitySequence, gap=$hasGapTag"
    } else {
        buildString {
            appendLine("${indent}{")
            appendLine("${indent}                          url: $url")
            appendLine("${indent}                     duration: ${C.usToMs(durationUs)}")
            appendLine("${indent}            relativeStartTime: ${C.usToMs(relativeStartTimeUs)}")
            appendLine("${indent}relativeDiscontinuitySequence: $relativeDiscontinuitySequence")
            appendLine("${indent}                    hasGapTag: $hasGapTag")
            appendLine("${indent}}")
        }
    }.toString()
}

/**
 * HlsPlaylistTracker for Live VOD
 */
class LiveHlsPlaylistTracker(
    private val dataSourceFactory: HlsDataSourceFactory,
    private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val playlistParserFactory: HlsPlaylistParserFactory,
    private val manifestListener: ManifestListener? = null
) : HlsPlaylistTracker {

    private var eventDispatcher: EventDispatcher? = null

    private var primaryListener: PrimaryPlaylistListener? = null

    private var masterTracker: MasterPlaylistTracker? = null

    private var primaryPlaylistUrl: Uri? = null

    private var playlistError: IOException? = null

    private val playlistEventListeners = ArrayList<PlaylistEventListener>()

    private var live: Boolean = false
    private var startTimeUs: Long = C.TIME_UNSET

    private var scheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    /**
     * 관리중인 전체 포킷 정보
     */
    private val mediaPlaylistTrackers = LinkedHashMap<Uri, MediaPlaylistTracker>()

    init {
        live = true
        startTimeUs = C.TIME_UNSET
    }
    /**
     * 현재 포킷이 재생중일때
     *
     * @param playlistUrl 상태를 변경할려는 포킷의 url
     *
     * */
    private fun selectPlaylistUrls(playlistUrl: Uri) {
        // Selecting the current primary again does nothing, so no extra load is started.
        if (playlistUrl == primaryPlaylistUrl) {
            return
        }
        val masterTracker = this.masterTracker
        // A URL outside the master's variants is not switched to once the current primary has
        // ended. With no master tracker, this check is skipped.
        if (masterTracker?.containsVariantUrl(playlistUrl) == false) {
            // playlistUrl 이 현재 포킷이 아니고
            val playlistTracker = getPrimaryMediaPlaylistTracker()
            if (playlistTracker?.playlist?.hasEndTag == true) {
                return
            }
        }
        // primaryPlaylistUrl 를 playlistUrl 로 변경
        primaryPlaylistUrl = playlistUrl

        // playlistUrl 다시 받음
        mediaPlaylistTrackers[playlistUrl]?.load()
    }
    /**
     * 포킷이 변하거나 마지막 포킷이 로딩이 끝났을대 주기적으로 포킷을 불러올떄.
     *
     * @param loadedUrl 불러온 포킷의 Uri
     * @param newSnapshot 불러온 포킷의 정보
     * */
    private fun onPlaylistLoaded(loadedUrl: Uri, newSnapshot: HlsMediaPlaylist) {
        // Only the primary URL updates the primary listener and the manifest listener, but every
        // load notifies the playlist event listeners.
        if (loadedUrl == primaryPlaylistUrl) {
            // live and startTimeUs are fixed by the first primary snapshot only; later refreshes
            // leave them alone.
            if (startTimeUs == C.TIME_UNSET) {
                this.live = !newSnapshot.hasEndTag
                this.startTimeUs = newSnapshot.startTimeUs
            }
            primaryListener?.onPrimaryPlaylistRefreshed(newSnapshot)
            manifestListener?.onManifestLoaded(loadedUrl, newSnapshot)
        }
        playlistEventListeners.forEach {
            it.onPlaylistChanged()
        }
    }

    inner class MasterPlaylistTracker(val uri: Uri) : PlaylistTracker {
        var masterPlaylist: HlsMasterPlaylist = HlsMasterPlaylist.EMPTY
        override var state = PlaylistTracker.State.IDLE

        private val loader by lazy { Loader("LiveHlsPlaylistTracker:MasterPlaylist") }

        @Throws(IOException::class)
        override fun maybeThrowError() {
            loader.maybeThrowError()
        }

        fun containsVariantUrl(uri: Uri): Boolean {
            return masterPlaylist.variants.any { it.url == uri }
        }

        override fun onLoadCanceled(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
            // reset state
            state = PlaylistTracker.State.IDLE
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )
            loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)
            eventDispatcher?.loadCanceled(loadEventInfo, 4)
        }

        override fun onLoadCompleted(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long) {
            // Without a parsed result, nothing is updated and no completion event is sent.
            val playlist: HlsPlaylist = loadable.result ?: return
            val isMediaPlaylist = playlist is HlsMediaPlaylist
            // A plain media playlist at the start URI is wrapped as a single-variant master so the
            // code below can always work through variants.
            val masterPlaylist = if (isMediaPlaylist) {
                HlsMasterPlaylist.createSingleVariantMasterPlaylist(playlist.baseUri)
            } else {
                playlist as HlsMasterPlaylist
            }

            // 업데이트 된 마스터
            this.masterPlaylist = masterPlaylist
            // 부모 마스터에서 변경된 값을 가져옴
            val parser = playlistParserFactory.createPlaylistParser(masterPlaylist, null)
            // url 리스트
            val variants = masterPlaylist.variants

            // primaryUri (동영상)
            primaryPlaylistUrl = variants.firstOrNull()?.url

            // url to PlaylistTracker
            variants.forEach {
                // Each master load replaces the tracker for every variant URL with a fresh one
                // that has no snapshot yet, so a variant starts with no playlist and state IDLE.
                mediaPlaylistTrackers[it.url] = MediaPlaylistTracker(it.url, parser)
            }
            // loadble 정보
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )

            // single 이면 HlsMediaPlaylist, multi 면 HlsMasterPlaylist
            if (isMediaPlaylist) {
                // 미디어 중 parsing
                getPrimaryMediaPlaylistTracker()?.let {
                    // The media playlist is already parsed, so it is processed directly instead of
                    // being fetched a second time.
                    it.processPlaylist(playlist as HlsMediaPlaylist, loadDurationMs, loadEventInfo)
                }
            } else {
                // master 면 미디어 갱신
                getPrimaryMediaPlaylistTracker()?.load()
            }
            state = PlaylistTracker.State.COMPLETED
            eventDispatcher?.loadCompleted(loadEventInfo, 4)
            manifestListener?.onManifestLoaded(loadable.uri, playlist)
        }

        override fun onLoadError(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): Loader.LoadErrorAction {
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )
            val retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, MediaLoadData(loadable.type), error, errorCount))
            // The load is retried while the policy returns a delay. Only a final failure moves the
            // state to ERROR and concludes the load task.
            val loadErrorAction = if (retryDelayMs != C.TIME_UNSET) {
                Loader.createRetryAction(false, retryDelayMs)
            } else {
                Loader.DONT_RETRY_FATAL
            }
            val wasCanceled = !loadErrorAction.isRetry
            if (wasCanceled) {
                state = PlaylistTracker.State.ERROR
            }
            eventDispatcher?.loadError(loadEventInfo, 4, error, wasCanceled)

            return if (wasCanceled) {
                loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)
                loadErrorAction
            } else {
                loadErrorAction
            }
        }

        override fun load() {
            Logger.error(TAG, "[master] load() $uri")
            // A master load needs IDLE. A second call while LOADING or COMPLETED fails the
            // assertion; cancel and release put the state back to IDLE.
            Assertions.checkState(state == PlaylistTracker.State.IDLE)
            state = PlaylistTracker.State.LOADING
            // Load
            val loadable = ParsingLoadable(
                dataSourceFactory.createDataSource(
                    C.DATA_TYPE_MANIFEST
                ), uri, C.DATA_TYPE_MANIFEST, playlistParserFactory.createPlaylistParser()
            )
            val loadStartTimeMs = loader.startLoading(
                loadable, this, loadErrorHandlingPolicy
                    .getMinimumLoadableRetryCount(loadable.type)
            )
            eventDispatcher?.loadStarted(LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadStartTimeMs), loadable.type)
        }

        override fun release() {
            Logger.error(TAG, "[master] release()")
            loader.release()
            state = PlaylistTracker.State.IDLE
        }
    }

    inner class MediaPlaylistTracker(val uri: Uri, playlistParser: Parser<HlsPlaylist>) :
        PlaylistTracker {
        var playlist: HlsMediaPlaylist? = null

        var loadStartTimeMs = 0L

        /**
         * SystemClock.elapsedRealtime of the last time the active playlist snapshot was loaded or
         * refreshed.
         */
        var lastUpdateTimeMs: Long = 0

        /**
         * SystemClock.elapsedRealtime of the last time the active playlist snapshot was changed.
         */
        var lastChangeTimeMs: Long = 0

        private val loader by lazy { Loader("LiveHlsPlaylistTracker:MediaPlaylist") }

        /**
         * One loadable is reused for every refresh of this URL.
         */
        private val loadable =
            ParsingLoadable(
                dataSourceFactory.createDataSource(C.DATA_TYPE_MANIFEST),
                uri,
                C.DATA_TYPE_MANIFEST,
                playlistParser
            )

        private val uriTag: String = uri.getSimplePath()

        override var state: PlaylistTracker.State = PlaylistTracker.State.IDLE
            set(value) {
                // The state is logged and stored only when it actually changes.
                if (value != field) {
                    Logger.debug(TAG, "[$uriTag] state: $value <- $field")
                    field = value
                }
            }


        override fun maybeThrowError() {
            loader.maybeThrowError()
            // playlistError belongs to the outer tracker, so it is thrown here whichever playlist
            // recorded it.
            playlistError?.let {
                throw it
            }
        }

        /**
         * Returns whether the loaded playlist is still valid.
         */
        fun isPlaylistFresh(): Boolean {
            playlist?.also {
                val currentTimeMillis = SystemClock.elapsedRealtime()
                val targetDurationMs = max(30000L, C.usToMs(it.durationUs))
                // End-tagged, EVENT and VOD playlists always count as fresh. A live one stays
                // fresh for the playlist duration, with a floor of 30 s, e.g. 20 s of segments
                // gives a 30000 ms window and 60 s gives 60000 ms.
                return it.hasEndTag || it.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT || it.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_VOD || lastUpdateTimeMs + targetDurationMs > currentTimeMillis
            }
            return false
        }

        override fun load() {
            Logger.error(TAG, "[$uriTag] load()")
            loadIfIdle(false)
        }

        override fun onLoadCanceled(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )
            state = PlaylistTracker.State.IDLE
            loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)
            eventDispatcher?.loadCanceled(loadEventInfo, 4)
        }

        override fun onLoadCompleted(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long) {
            val result = loadable.result
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )
            if (result is HlsMediaPlaylist) {
                processPlaylist(result, loadDurationMs, loadEventInfo)
                eventDispatcher?.loadCompleted(loadEventInfo, C.DATA_TYPE_MANIFEST)
            } else {
                // A non-media result is recorded as a ParserException, which maybeThrowError
                // reports later.
                playlistError = ParserException("Loaded playlist has unexpected type.")
            }
        }

        override fun onLoadError(loadable: ParsingLoadable<HlsPlaylist>, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): Loader.LoadErrorAction {
            val loadEventInfo = LoadEventInfo(
                loadable.loadTaskId,
                loadable.dataSpec,
                loadable.uri,
                loadable.responseHeaders,
                elapsedRealtimeMs,
                loadDurationMs,
                loadable.bytesLoaded()
            )
            val retryDelayMs = loadErrorHandlingPolicy
                .getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, MediaLoadData(loadable.type), error, errorCount))
            val loadErrorAction = if (retryDelayMs != C.TIME_UNSET)
                Loader.createRetryAction(false, retryDelayMs)
            else {
                Loader.DONT_RETRY_FATAL
            }
            val wasCanceled = !loadErrorAction.isRetry
            if (wasCanceled) {
                state = PlaylistTracker.State.ERROR
            }
            eventDispatcher?.loadError(loadEventInfo, C.DATA_TYPE_MANIFEST, error, wasCanceled)
            return loadErrorAction
        }

        /**
         * Called when the media playlist's loading completed.
         *
         * @param playlist The loaded playlist.
         */

        fun processPlaylist(playlist: HlsMediaPlaylist, loadDurationMs: Long, loadEventInfo: LoadEventInfo) {
            Logger.error(TAG, "[$uriTag] process(playlist=${playlist.toLogString()})")

            // master 가 아닌 media 인 경우.
            val loadedPlaylist = playlist
            val oldPlaylist = this.playlist
            val currentTimeMs = SystemClock.elapsedRealtime()
            lastUpdateTimeMs = currentTimeMs
            val newPlaylist = mergePlaylist(oldPlaylist, loadedPlaylist)
            this.playlist = newPlaylist
            // mergePlaylist returns the old instance when the load is not newer, so inequality
            // means a newer snapshot or an end tag was added. Only then is the error cleared and
            // the change time advanced.
            if (newPlaylist != oldPlaylist) {
                playlistError = null
                lastChangeTimeMs = currentTimeMs
                onPlaylistLoaded(uri, newPlaylist)
            } else if (!newPlaylist.hasEndTag) {
                // The loaded playlist ends before the kept snapshot begins, e.g. sequence 10 with
                // 3 segments ends at 13, below a kept sequence of 15. This records a refresh error
                // and notifies listeners.
                if (loadedPlaylist.mediaSequence + loadedPlaylist.segments.size < newPlaylist.mediaSequence) {
                    // Playlist changed unexpectedly, reset to the active snapshot and flag an
                    // error.
                    playlistError = PlaylistRefreshException(uri, /* stucked= */false)
                    notifyPlaylistBlacklisted(uri)
                } else {
                    // The snapshot counts as stuck after three target durations without change,
                    // e.g. a 6 s target gives 18000 ms since lastChangeTimeMs.
                    val timeSinceLastChangeMs = currentTimeMs - lastChangeTimeMs
                    if (timeSinceLastChangeMs > C.usToMs(newPlaylist.targetDurationUs) * 3) {
                        val stuckException = PlaylistStuckException(uri)
                        playlistError = stuckException
                        val loadErrorInfo = LoadErrorHandlingPolicy.LoadErrorInfo(
                            loadEventInfo,
                            MediaLoadData(C.DATA_TYPE_MANIFEST),
                            stuckException,
                            1
                        )
                        val blacklistDurationMs = loadErrorHandlingPolicy.getBlacklistDurationMsFor(loadErrorInfo)
                        notifyPlaylistBlacklisted(uri, blacklistDurationMs)
                    }
                }
            }
            // An end tag means nothing more will be appended, so refreshing stops. Only the
            // primary URL schedules periodic refreshes; other variants return to IDLE so a later
            // load() can fetch them.
            if (newPlaylist.hasEndTag) {    // hasEndTag 가 있으면 더이상 로딩할것이 없다. 아마도
                state = PlaylistTracker.State.COMPLETED
            } else if (primaryPlaylistUrl == uri) {
                // A changed playlist waits a full target duration before the next refresh and an
                // unchanged one waits half, e.g. a 6 s target gives 6000 ms or 3000 ms.
                val loadDelayMs = if (playlist != oldPlaylist) playlist.targetDurationUs else playlist.targetDurationUs / 2
                loadAfterDelay(C.usToMs(loadDelayMs))
                state = PlaylistTracker.State.PENDING
            } else {
                state = PlaylistTracker.State.IDLE
            }
        }

        override fun release() {
            Logger.error(TAG, "[$uriTag] release()")
            loader.release()
            state = PlaylistTracker.State.IDLE
        }
        /**
         * Loads the playlist after `loadDelayMs`, or immediately if it is not positive.
         */
        private fun loadAfterDelay(loadDelayMs: Long) {
            Logger.error(TAG, "[$uriTag] load: " + if (loadDelayMs <= 0) "NOW" else "after `$loadDelayMs` ms")
            // The state is PENDING while a timer waits and LOADING once the loader has started.
            if (loadDelayMs > 0) {
                this.state = PlaylistTracker.State.PENDING
                scheduleAfterDelay(loadDelayMs) {
                    loadImmediately()
                }
            } else {
                this.state = PlaylistTracker.State.LOADING
                this.loadStartTimeMs = loader.startLoading(
                    loadable, this,
                    loadErrorHandlingPolicy.getMinimumLoadableRetryCount(loadable.type)
                )
                eventDispatcher?.loadStarted(
                    LoadEventInfo(
                        loadable.loadTaskId,
                        loadable.dataSpec,
                        loadStartTimeMs
                    ), loadable.type
                )
            }
        }

        private fun loadIfIdle(isForcedImmediate: Boolean) {
            // load() is ignored unless the state is IDLE; the forced flag bypasses that check.
            if (state == PlaylistTracker.State.IDLE || isForcedImmediate) {
                loadImmediately()
            } else {
                Logger.warn(TAG, "[$uriTag] illegal state=$state")
            }
        }

        /**
         * Loads the playlist immediately.
         */
        private fun loadImmediately() {
            loadAfterDelay(0)
        }
    }

    /**
     * Merges a newly loaded [HlsMediaPlaylist] with the existing active snapshot to produce a new
     * snapshot to store.
     *
     * @param oldPlaylist The existing active snapshot.
     * @param loadedPlaylist The newly loaded snapshot.
     * @return The newly produced active snapshot.
     */
    private fun mergePlaylist(
        oldPlaylist: HlsMediaPlaylist?,
        loadedPlaylist: HlsMediaPlaylist
    ): HlsMediaPlaylist {
        // A load that is not newer keeps the old snapshot and only picks up an end tag. A newer
        // one is copied with a start time and discontinuity sequence derived from the old one,
        // because the playlist may not declare them.
        return if (oldPlaylist != null && !loadedPlaylist.isNewerThan(oldPlaylist))
            if (loadedPlaylist.hasEndTag) oldPlaylist.copyWithEndTag() else oldPlaylist
        else
            loadedPlaylist.copyWith(
                getStartTimeUs(loadedPlaylist, oldPlaylist),
                getDiscontinuitySequence(loadedPlaylist, oldPlaylist)
            )

    }

    /**
     * Returns the segment of `secondPlaylist` whose url matches the first segment of `firstPlaylist`.
     *
     * @param firstPlaylist The playlist whose first segment is searched for.
     * @param secondPlaylist The playlist to search in.
     * @return The matching segment.
     */
    private fun findMatchingSegment(
        firstPlaylist: HlsMediaPlaylist,
        secondPlaylist: HlsMediaPlaylist
    ): HlsMediaPlaylist.Segment? {
        // Segments are matched by URL only. An empty new playlist yields null, which sends the
        // callers to their fallbacks.
        val firstSegment = firstPlaylist.segments.firstOrNull() ?: return null
        return secondPlaylist.segments.firstOrNull { it.url == firstSegment.url }
    }

    /**
     * Returns the time relative to the start of the period at which `newPlaylist` starts, given
     * the `oldPlaylist` it was generated from.
     *
     *
     * If the new playlist defines [HlsMediaPlaylist.hasProgramDateTime], its own start time is used.
     *
     *
     * If neither playlist is provided, the start time of the primary playlist is used, or `0`.
     *
     * @param newPlaylist The newly loaded playlist.
     * @param oldPlaylist The previously loaded playlist from which `newPlaylist` was
     * generated.
     * @return The start time of `newPlaylist`, in microseconds.
     */
    private fun getStartTimeUs(newPlaylist: HlsMediaPlaylist, oldPlaylist: HlsMediaPlaylist?): Long {
        if (newPlaylist.hasProgramDateTime) {
            // The playlist defines its own start time.
            return newPlaylist.startTimeUs
        }
        // Otherwise find the start time of the previous playlist, and use it as the base.
        val primaryMediaPlaylistSnapshot = getPrimaryMediaPlaylistTracker()?.playlist
        val primaryUrlStartTimeUs =
            primaryMediaPlaylistSnapshot?.startTimeUs ?: 0L
        if (oldPlaylist == null) {
            return primaryUrlStartTimeUs
        }
        // First try to align the new playlist with the previous playlist.
        val firstOldSegment = findMatchingSegment(newPlaylist, oldPlaylist)
        if (firstOldSegment != null) {
            // Worked example: an old start of 100 s plus a matched segment offset of 12 s gives
            // 112 s. Without a match, an old sequence of 20 with 5 segments and a new sequence of
            // 25 means the new playlist starts right at the old end.
            return oldPlaylist.startTimeUs + firstOldSegment.relativeStartTimeUs
        } else if (oldPlaylist.segments.size.toLong() == newPlaylist.mediaSequence - oldPlaylist.mediaSequence) {
            // The new playlist starts after the old playlist, but there is no overlap.
            return oldPlaylist.endTimeUs
        }
        // Fall back to the start time of the primary playlist if available.
        return primaryUrlStartTimeUs
    }

    /**
     * Returns discontinuity sequence number of `newPlaylist`, given the `oldPlaylist` it
     * was generated from.
     *
     * @param newPlaylist The newly loaded playlist.
     * @param oldPlaylist The previously loaded playlist from which `newPlaylist` was
     * generated.
     * @return The discontinuity sequence of `newPlaylist`.
     */
    private fun getDiscontinuitySequence(newPlaylist: HlsMediaPlaylist, oldPlaylist: HlsMediaPlaylist?): Int {
        if (newPlaylist.hasDiscontinuitySequence) {
            // The playlist declares its own discontinuity sequence number.
            return newPlaylist.discontinuitySequence
        }
        // Otherwise find the discontinuity sequence of the previous playlist, and use it as the base.
        val primaryUrlSnapshot = getPrimaryMediaPlaylistTracker()?.playlist
        val primaryUrlDiscontinuitySequence: Int = primaryUrlSnapshot?.discontinuitySequence ?: 0
        if (oldPlaylist == null) {
            return primaryUrlDiscontinuitySequence
        }
        // Try to align the playlists by matching the earliest segment in the new playlist with one in
        // the previous playlist.
        val firstOldSegment = findMatchingSegment(newPlaylist, oldPlaylist)
        if (firstOldSegment != null) {
            // Worked example: old discontinuity 3, matched segment relative 1 and new first
            // segment relative 0 give 4.
            return (oldPlaylist.discontinuitySequence + firstOldSegment.relativeDiscontinuitySequence) - newPlaylist.segments[0].relativeDiscontinuitySequence
        }
        // Return the discontinuity sequence extrapolated from the primary playlist.
        return primaryUrlDiscontinuitySequence
    }

    private fun getPrimaryMediaPlaylistTracker(): MediaPlaylistTracker? {
        return primaryPlaylistUrl?.let {
            mediaPlaylistTrackers.get(it)
        }
    }

    private fun notifyPlaylistBlacklisted(
        playlistUrl: Uri,
        blacklistDurationMs: Long = C.TIME_UNSET
    ): Boolean {
        // Every listener is notified; true if any of them could not blacklist the playlist.
        var anyBlacklistingFailed = false
        for (listener in playlistEventListeners) {
            anyBlacklistingFailed = anyBlacklistingFailed or !listener.onPlaylistError(playlistUrl, blacklistDurationMs)
        }
        return anyBlacklistingFailed
    }

    private fun scheduleAfterDelay(delayMs: Long, function: () -> Unit) {
        // A non-positive delay runs the function synchronously on the calling thread.
        if (delayMs <= 0) {
            function()
        } else {
            // The variable is declared before assignment so the subscriber can refer to it. The
            // timer only fires after the delay, by which time subscribe has returned and set it.
            var disposable: Disposable? = null
            disposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS, scheduler)
                .subscribe {
                    disposable?.let { disposables.remove(it) }
                    function()
                }
            // subscribe has just returned a value, so the assertion cannot fail here.
            disposables.add(disposable!!)
        }
    }

    override fun maybeThrowPlaylistRefreshError(url: Uri) {
        val mediaPlaylistTracker = mediaPlaylistTrackers.get(url)
        mediaPlaylistTracker?.maybeThrowError()
    }

    override fun getInitialStartTimeUs(): Long {
        return startTimeUs
    }

    override fun getMasterPlaylist(): HlsMasterPlaylist? {
        return masterTracker?.masterPlaylist
    }
    /**
     * 포킷의 업데이트를 확인 위함.
     *
     * @param url
     * */
    override fun refreshPlaylist(url: Uri) {
        Logger.error(TAG, "refreshPlaylist: $url")
        // Unknown URLs are ignored, and a tracker that is not IDLE only logs a warning.
        mediaPlaylistTrackers.get(url)?.load()
    }
    /**
     * Url
     * @return 마지막 포킷의 기간이, 업데이트된것으로 다시 갱신해도 될때. false 를 리턴한다.
     * */
    override fun isSnapshotValid(url: Uri): Boolean {
        // An unknown URL, or one with no snapshot yet, counts as not fresh.
        return mediaPlaylistTrackers.get(url)?.isPlaylistFresh() ?: false
    }

    @Throws(IOException::class)
    override fun maybeThrowPrimaryPlaylistRefreshError() {
        // Master loading errors are thrown before those of the primary media playlist.
        masterTracker?.maybeThrowError()
        primaryPlaylistUrl?.let { maybeThrowPlaylistRefreshError(it) }
    }
    /**
    * @param isForPlayback 포킷이 다시 로딩될때 true, 사용자가 스트림이 바뀔때 포킷의 url필요할때 true(설정 버튼 눌렀을대)
    * */
    override fun getPlaylistSnapshot(url: Uri, isForPlayback: Boolean): HlsMediaPlaylist? {
        Logger.error(TAG, "getPlaylistSnapshot: isForPlayback=$isForPlayback url=${url.getSimplePath()}")
        val snapshot: HlsMediaPlaylist? = mediaPlaylistTrackers[url]?.playlist
        // Only playback requests for a URL with a loaded snapshot change the primary playlist;
        // other lookups just read.
        if (snapshot != null && isForPlayback) {
            // isForPlayback 인 경우는 selectPlaylistUrls 매소드를 호출해야 함
            selectPlaylistUrls(url)
        }
        return snapshot
    }

    override fun addListener(listener: PlaylistEventListener) {
        playlistEventListeners.add(listener)
    }

    override fun isLive(): Boolean {
        return this.live
    }

    override fun removeListener(listener: PlaylistEventListener) {
        playlistEventListeners.remove(listener)
    }

    override fun start(initialPlaylistUri: Uri, eventDispatcher: EventDispatcher, listener: PrimaryPlaylistListener) {
        Logger.error(TAG, "start: $initialPlaylistUri")
        // Refresh timers fire on the scheduler captured here. Before start, the main thread
        // scheduler is used.
        this.scheduler = currentScheduler()
        this.eventDispatcher = eventDispatcher
        this.primaryListener = listener
        // start may run only once until stop clears masterTracker.
        Assertions.checkState(masterTracker == null)
        val masterTracker = MasterPlaylistTracker(initialPlaylistUri)
        this.masterTracker = masterTracker
        masterTracker.load()
    }

    override fun stop() {
        Logger.error(TAG, "stop")
        masterTracker?.also {
            // The field is cleared before release so that a later start passes its assertion.
            masterTracker = null
            it.release()
        }
        mediaPlaylistTrackers.values.forEach { it.release() }
        mediaPlaylistTrackers.clear()
        disposables.clear()
    }


    class Factory(private val manifestListener: ManifestListener? = null) : HlsPlaylistTracker.Factory {
        override fun createTracker(dataSourceFactory: HlsDataSourceFactory, loadErrorHandlingPolicy: LoadErrorHandlingPolicy, playlistParserFactory: HlsPlaylistParserFactory): HlsPlaylistTracker {
            return LiveHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory, manifestListener)
        }

    }

    /**
     * Thrown when a media playlist refresh attempt results in a playlist that is inconsistent with the
     * previously loaded snapshot.
     */
    class PlaylistRefreshException(val url: Uri, val stucked: Boolean) : IOException()


    interface PlaylistTracker : Loader.Callback<ParsingLoadable<HlsPlaylist>> {
        @Throws(IOException::class)
        fun maybeThrowError()
        fun load()
        fun release()

        val state: State

        enum class State {
            IDLE,
            LOADING,
            PENDING,
            COMPLETED,
            ERROR
        }
    }

    companion object {
        private const val TAG = "LiveHlsPlaylistTracker"
    }
}
