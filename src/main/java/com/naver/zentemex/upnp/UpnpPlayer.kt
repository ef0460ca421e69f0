package com.naver.zentemex.upnp

import com.naver.zentemex.player.ZenteMexException
import io.reactivex.Single
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.api.HttpException
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.api.httpPost
import com.naver.zentemex.logger.logError
import com.naver.zentemex.logger.logInfo
import com.naver.zentemex.logger.logVerbose
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlayablePlayer
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RemotePlayer
import com.naver.zentemex.player.RemotePlayerError
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.RemotePlayerError.ErrorReason
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.defaultParams
import com.naver.zentemex.player.invokeEvent
import com.naver.zentemex.utils.trimLines
import com.naver.zentemex.utils.trimLines
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.StringReader
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Passes ZenteMexException through unchanged; any other throwable is wrapped as a playback
 * error.
 */
private fun <T> Throwable.toSingleError(): Single<T> = if (this is ZenteMexException) {
    Single.error(this)
} else {
    Single.error(ZenteMexException.from(this))
}

open class UpnpPlayer(
    device: CastProvider.CastDevice,
    private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null,
) : PlayablePlayer {
    /**
     * Setting the same state again is a no-op, so listeners only see real transitions.
     */
    override var state: Player.State = Player.State.IDLE
        set(value) {
            if (field == value) {
                return
            }
            logError("UpnpPlayer", "stateChanged : state = $value")
            field = value
            // Only PAUSED, PLAYING and BUFFERING sync playWhenReady from the renderer. Dispatch is
            // switched off first, so the new value is not sent back as a Play or Pause command.
            if (value in activeStates) {
                val newPlayWhenReady = value == Player.State.PLAYING
                if (newPlayWhenReady != playWhenReady) {
                    playWhenReadyDispatch = false
                    playWhenReady = newPlayWhenReady
                }
            }
            playerEventListener?.invoke(PlayerEvent.StateChanged(value))
        }
    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    override var mediaStreamSource: MediaStreamSource? = null
    override var mediaStream: MediaStream? = null
    override var playbackParams: PlaybackParams = defaultParams()
    override var surface: Surface? = null
    private val disposables = CompositeDisposable()
    private var scheduler: Scheduler = AndroidSchedulers.mainThread()
    private val pendingJobs = ArrayList<PendingJob>()

    // false while a state change updates playWhenReady, so no command is sent back to the renderer
    private var playWhenReadyDispatch = true
    /**
     * A description containing "webOS" in any case selects LGAvTransport in prepare.
     */
    private val isWebOs = device.description?.contains("webOS", true) == true
    private val controlUri: Uri =
        (device.payload as? UpnpProvider.AvTransportInfo)?.controlUrl ?: Uri.EMPTY
    private var transport: AvTransport? = null
    override var error: Throwable? = null
    override var volume = 1F
    override var playWhenReady = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // When the renderer caused this change, dispatch is off and no command is queued.
            // Dispatch is then turned back on for the next caller.
            if (playWhenReadyDispatch) {
                // Before the first frame is rendered, this is queued under "playWhenReady". Only
                // the newest request of that name is kept.
                executeWhenReady("playWhenReady") {
                    if (value) {
                        play()
                    } else {
                        pause()
                    }
                }
            }
            playWhenReadyDispatch = true
        }
    private var live = false
    var rendered = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Becoming rendered flushes the queued jobs. Going back to false does nothing here.
            if (value) {
                onReady()
            }
        }
    private var seeking = false
    final override var duration = 0L
        private set
    private var position = 0L
    private var seekPosition = 0L
    private var videoTrack: Int? = null
    private var audioTrack: Int? = null
    override var audioEffects: Set<AudioEffectParams>? = null
    private var streamUri: String = ""
    override var playbackSpeed: Float = 1F
    private var positionOffset = 0L

    private fun handleError(
        message: String,
        cause: Throwable?,
        reason: ErrorReason = ErrorReason.UNEXPECTED
    ) {
        notifyError(message, RemotePlayerError(reason, cause = cause))
    }

    data class PositionInfo(
        val track: String,
        val duration: Long, // duration of the current track in milliseconds
        val relTime: Long, // relative time of the track in milliseconds
        val absTime: Long, // absolute time of the track in milliseconds
    )

    data class TransportInfo(
        val state: String,
        val status: String,
        val speed: Int
    )

    open class AvTransport(
        val id: String,
        val controlUri: Uri
    ) {
        /**
         * Time helpers and the factory shared by every transport.
         */
        companion object {
            const val SERVICE_TYPE = "urn:schemas-upnp-org:service:AVTransport:1"
            /**
             * Parses "HH:mm:ss" into milliseconds. "01:02:03" gives 3723000. The parse of
             * "00:00:00" is subtracted so the formatter's time-zone offset cancels out. Input that
             * cannot be parsed gives 0.
             */
            fun String.toMilliseconds(): Long {
                return try {
                    timeFormat.parse(this)!!.time - timeFormat.parse("00:00:00")!!.time
                } catch (e: Throwable) {
                    0L
                }
            }

            private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            /**
             * Formats milliseconds back to "HH:mm:ss", so 3723000 becomes "01:02:03". Hours wrap
             * at 24, and the millisecond part is dropped.
             */
            fun formatTime(time: Long): String {
                val seconds = time / 1000 % 60
                val minutes = time / 1000 / 60 % 60
                val hours = time / 1000 / 60 / 60 % 24
                return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            }

            /**
             * These two actions are polled repeatedly. post passes a null tag for them instead of
             * "UpnpPlayer".
             */
            private val pollActions = setOf("GetPositionInfo", "GetTransportInfo")

            fun create(
                id: String,
                controlUri: Uri,
                isLgTv: Boolean = false
            ): AvTransport =
                    if (isLgTv) LGAvTransport(
                        id,
                        controlUri
                    ) else AvTransport(id, controlUri)

        }

        /**
         * Builds the SOAP envelope for the action named by the receiver. Each parameter value is
         * XML-escaped. The instance ID is inserted as given.
         */
        fun String.makeMessage(
            instanceId: String,
            vararg params: Pair<String, String>
        ): String {
            val body =
                params.joinToString("\n") {
                    "<${it.first}>${it.second.escapeXml()}</${it.first}>"
                }
            return """
                <?xml version="1.0" encoding="UTF-8"?>
                <s:Envelope 
                    xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" 
                    s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
                    
                    <s:Body>
                        <u:$this xmlns:u="urn:schemas-upnp-org:service:AVTransport:1">
                            <InstanceID>${instanceId}</InstanceID>
                            $body
                        </u:$this>
                    </s:Body>
                </s:Envelope>
            """.trimLines()
        }

        /**
         * Posts the action named by the receiver with SOAPAction "<service type>#<action>". Both
         * timeout arguments are 5000.
         */
        fun String.post(
            vararg pairs: Pair<String, String>
        ): Single<HttpResponse> {
            val message = makeMessage(id, *pairs)
            return controlUri.httpPost(
                mapOf(
                    "Content-Type" to "text/xml; charset=utf-8",
                    "SOAPAction" to "\"$SERVICE_TYPE#$this\""
                ),
                message,
                null,
                false,
                5000,
                5000,
                if (this !in pollActions) "UpnpPlayer" else null
            ).executeAsSingle()
        }

        /**
         * Collects the text of the listed keys, but only once the start tag `name` has been seen.
         * The tag is reset on every end tag, so whitespace between elements is never stored. If
         * `name` never appears, this throws even when the response was 200. A key that appears
         * twice keeps its last text.
         */
        fun String.parse(
            name: String,
            vararg keys: String
        ): Map<String, String> {
            val factory = XmlPullParserFactory.newInstance().apply {
                isNamespaceAware = true
            }
            val parser = factory.newPullParser().apply {
                setInput(StringReader(this@parse))
            }
            val result = mutableMapOf<String, String>()
            var begin = false
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == name) {
                            begin = true
                        }
                    }

                    XmlPullParser.TEXT -> {
                        if (tag != null && tag in keys && begin) {
                            result[tag] = parser.text
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        tag = null
                    }
                }
                event = parser.next()
            }
            if (begin) {
                return result
            }
            error("Invalid response `$name`")
        }

        /**
         * If any step fails while metadata is enabled, the request is sent once more with no
         * title, no icon and empty metadata. A failure on that second attempt is passed on.
         */
        open fun setAvTransportUri(
            uri: String,
            title: String? = null,
            iconUrl: String? = null,
            metadata: Boolean = true
        ): Single<Boolean> {
            return "SetAVTransportURI".post(
                "CurrentURI" to uri.toAsciiUri(),
                "CurrentURIMetaData" to if (metadata) makeMetadata(
                    uri,
                    "video/mp4",
                    title,
                    iconUrl
                ) else ""
            ).map {
                    if (it.responseCode != 200) {
                        throw HttpException(it.responseCode)
                    }
                    it.body.parse("SetAVTransportURIResponse")
                    return@map true
                }.onErrorResumeNext { t ->
                    return@onErrorResumeNext if (metadata) {
                        setAvTransportUri(uri, null, null, false)
                    } else {
                        t.toSingleError()
                    }
                }
        }

        /**
         * Speed is sent as its integer string. The default of 1 means normal playback.
         */
        open fun play(speed: Int = 1): Single<Boolean> {
            return "Play".post("Speed" to speed.toString()).map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                it.body.parse("PlayResponse")
                true
            }
        }

        open fun pause(): Single<Boolean> {
            return "Pause".post().map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                it.body.parse("PauseResponse")
                true
            }
        }

        open fun stop(): Single<Boolean> {
            return "Stop".post().map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                it.body.parse("StopResponse")
                true
            }
        }

        /**
         * Seeks by REL_TIME, so the position is relative to the current track. It is sent with
         * second precision, as formatTime produces.
         */
        open fun seek(position: Long): Single<Boolean> {
            logVerbose("UpnpPlayer", "seek: $position / ${formatTime(position)}...")
            return "Seek".post(
                "Unit" to "REL_TIME",
                "Target" to formatTime(position)
            ).map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                it.body.parse("SeekResponse")
                true
            }
        }

        /**
         * Any field missing from the response becomes -1. A field that is present but cannot be
         * parsed becomes 0, through toMilliseconds.
         */
        open fun fetchPositionInfo(): Single<PositionInfo> {
            return "GetPositionInfo".post().map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                val response = it.body.parse(
                    "GetPositionInfoResponse",
                    "Track",
                    "TrackDuration",
                    "RelTime",
                    "AbsTime"
                )
                PositionInfo(
                    response["Track"] ?: "",
                    response["TrackDuration"]?.toMilliseconds() ?: -1L,
                    response["RelTime"]?.toMilliseconds() ?: -1L,
                    response["AbsTime"]?.toMilliseconds() ?: -1L,
                )
            }
        }

        /**
         * Missing fields default to NO_MEDIA_PRESENT, OK and speed 1. A non-numeric speed throws
         * and fails the Single.
         */
        open fun fetchTransportInfo(): Single<TransportInfo> {
            return "GetTransportInfo".post().map {
                if (it.responseCode != 200) {
                    throw HttpException(it.responseCode)
                }
                val response = it.body.parse(
                    "GetTransportInfoResponse",
                    "CurrentTransportState",
                    "CurrentTransportStatus",
                    "CurrentSpeed"
                )
                TransportInfo(
                    response["CurrentTransportState"] ?: "NO_MEDIA_PRESENT",
                    response["CurrentTransportStatus"] ?: "OK",
                    response["CurrentSpeed"]?.toInt() ?: 1
                )
            }
        }

        /**
         * By default only >, < and & are escaped. Quotes pass through unless quot or apos is set.
         */
        fun String.escapeXml(
            gt: Boolean = true,
            lt: Boolean = true,
            amp: Boolean = true,
            quot: Boolean = false,
            apos: Boolean = false
        ): String {
            return buildString {
                this@escapeXml.forEach {
                    when {
                        it == '>' && gt -> append("&gt;")
                        it == '<' && lt -> append("&lt;")
                        it == '&' && amp -> append("&amp;")
                        it == '"' && quot -> append("&quot;")
                        it == '\'' && apos -> append("&apos;")
                        else -> append(it)
                    }
                }
            }
        }

        /**
         * Null or empty input gives "". Text is rebuilt through URI only when URL-decoding leaves
         * it unchanged, which re-encodes non-ASCII characters as percent escapes. Text that
         * decodes differently is treated as already encoded and returned unchanged. A string that
         * URL cannot parse throws.
         */
        fun String?.toAsciiUri(): String {
            val text = this ?: return ""
            if (text.isEmpty()) return ""
            if (URLDecoder.decode(text, "UTF-8") == text) {
                val url = URL(text)
                return URI(
                    url.protocol,
                    url.userInfo,
                    url.host,
                    url.port,
                    url.path,
                    url.query,
                    url.ref
                ).toASCIIString()
            }
            return text
        }

        /**
         * Builds DIDL-Lite metadata for a single video item. The title is escaped and left out
         * when blank. The icon URL is inserted unescaped and left out when empty. trimLines(" ")
         * joins the template lines with spaces.
         */
        fun makeMetadata(
            mediaUrl: String,
            mimeType: String,
            title: String? = null,
            iconUrl: String? = null
        ): String {
            return """
                <DIDL-Lite 
                    xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/" 
                    xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/" 
                    xmlns:dc="http://purl.org/dc/elements/1.1/" 
                    xmlns:sec="http://www.sec.co.kr/">
                    
                    <item id="1000" parentID="0" restricted="0">
                        ${buildString {
                if (!title.isNullOrBlank()) {
                    appendLine("<dc:title>${title.escapeXml()}</dc:title>")
                }
                if (!iconUrl.isNullOrEmpty()) {
                    appendLine("<upnp:albumArtURI>$iconUrl</upnp:albumArtURI>")
                }
            }}                    
                        <dc:description/>
                        <res protocolInfo="http-get:*:$mimeType:DLNA.ORG_OP=01">
                            $mediaUrl
                        </res>
                        <upnp:class>object.item.videoItem</upnp:class>
                    </item>
                </DIDL-Lite>
            """.trimLines(" ")
        }
    }

    class LGAvTransport(
        id: String,
        controlUri: Uri
    ) : AvTransport(id, controlUri) {
        private fun sendAvTransportUri(
            uri: String,
            title: String?,
            iconUrl: String?
        ): Single<HttpResponse> {
            // The DIDL is flattened to one line. It is then escaped with quotes included, because
            // it is sent as the text of CurrentURIMetaData.
            val metadata = {
                val didl = ".<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n" +
                        "                        .<item id=\"1000\" parentID=\"0\" restricted=\"0\">\n" +
                        "                            .<dc:title>${title ?: ""}</dc:title>\n" +
                        "                            .<res protocolInfo=\"http-get:*:video/mp4:DLNA.ORG_OP=01\">${uri}</res>\n" +
                        "                            .<upnp:class>object.item.videoItem</upnp:class>\n" +
                        "                            .<upnp:albumArtURI>${iconUrl ?: ""}</upnp:albumArtURI>\n" +
                        "                        .</item>\n" +
                        "                    .</DIDL-Lite>\n" +
                        "                "
                didl.trimMargin(".").replace("\n", "")
            }

            val post =
                ".<?xml version=\"1.0\" encoding=\\\"UTF-8\\\"?>\n" +
                        "                    .<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "                        .<s:Body>\n" +
                        "                            .<u:SetAVTransportURI xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n" +
                        "                                .<InstanceID>${id}</InstanceID>\n" +
                        "                                .<CurrentURI>${uri}</CurrentURI>\n" +
                        "                                .<CurrentURIMetaData>${metadata().escapeXml(
                            quot = true
                        )}</CurrentURIMetaData>\n" +
                        "                            .</u:SetAVTransportURI>\n" +
                        "                        .</s:Body>\n" +
                        "                    .</s:Envelope>\"\n" +
                        "                "
                    .trimMargin(".")

            // retry(2) allows up to three attempts before the error reaches setAvTransportUri.
            return controlUri.httpPost(
                mapOf(
                    "Content-Type" to "text/xml; charset=utf-8",
                    "SOAPAction" to "\"$SERVICE_TYPE#SetAVTransportURI\""
                ),
                post,
                null,
                false,
                5000,
                5000,
                "UpnpPlayer"
            ).executeAsSingle().retry(2)
        }

        override fun setAvTransportUri(
            uri: String,
            title: String?,
            iconUrl: String?,
            metadata: Boolean
        ): Single<Boolean> {
            // Every "https" substring is replaced with "http" before ASCII encoding.
            val httpsToHttp = uri.replace("https", "http").toAsciiUri()
            return sendAvTransportUri(httpsToHttp, title, iconUrl).map { http ->
                if (http.responseCode != 200) {
                    HttpException(http.responseCode).toSingleError<Boolean>()
                }
                http.body.parse("SetAVTransportURIResponse")
                true
            }.onErrorResumeNext { t ->
                return@onErrorResumeNext if (metadata) {
                    setAvTransportUri(uri, null, null, false)
                } else {
                    t.toSingleError()
                }
            }
        }
    }

    /**
     * A deferred action, keyed by name so executeWhenReady can replace an earlier request of the
     * same kind.
     */
    class PendingJob(
        val name: String,
        val block: () -> Unit
    ) {
        fun run() {
            block()
        }
    }

    override val currentPosition: Long
        get() = seekPosition.takeIf { it != 0L } ?: position
    override val contentPosition: Long
        get() = currentPosition
    override val bufferedPosition: Long
        get() = currentPosition
    override val trackNames: Map<Int, String>
        get() = mediaStreamSource?.selectedTrackGroup ?: emptyMap()
    override val videoTrackId: Int?
        get() = videoTrack
    override val audioSessionId: Int?
        get() = audioTrack
    val isLive: Boolean
        get() = live

    override val timeShift: Long
        get() = 0L

    /** Loading while the renderer is being prepared. */
    override val isLoading: Boolean
        get() = state == Player.State.PREPARING

    /** The renderer's own mute is not controlled; the flag is only kept. */
    override var isAudioMuted: Boolean = false

    override val liveWindowStart: Long
        get() = duration

    override val liveWindowEnd: Long
        get() = currentPosition

    /**
     * Runs only after the first frame is rendered. Until then, only the latest seek is queued.
     * Setting seeking stops position polling until the Seek request completes, whether it succeeds
     * or fails.
     */
    override fun seekTo(position: Long) {
        logError("UpnpPlayer", "seekTo: $position")
        executeWhenReady("seekTo") {
            seekPosition = position
            seeking = true
            playerEventListener?.invoke(PlayerEvent.SeekStart(position, currentPosition))
            transport?.seek(position)?.execute(onComplete = {
                seeking = false
            })
        }
    }

    override fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        reset: Boolean
    ) {
        logError("UpnpPlayer", "prepare")
        // Clears any earlier session, which also stops the renderer if it had rendered, before the
        // arguments are checked.
        reset("prepare")
        if (mediaStreamSource.streamSets.isEmpty()) {
            throw IllegalArgumentException("Media Streams are empty")
        }
        if (controlUri == Uri.EMPTY) {
            throw IllegalArgumentException("`Control url` is empty")
        }

        // Results are delivered on the caller's looper, or on the main looper when the calling
        // thread has none.
        scheduler = (Looper.myLooper() ?: Looper.getMainLooper()).let { looper ->
            if (looper == Looper.getMainLooper()) {
                AndroidSchedulers.mainThread()
            } else {
                AndroidSchedulers.from(looper)
            }
        }

        transport = AvTransport.create("0", controlUri, isWebOs)

        // Only PD (progressive download) streams are used. By default, the widest resolution is
        // picked.
        val streams = mediaStreamSource.streamSets
            .filter { it.protocol == MediaStreamProtocol.PD }
            .flatMap { it.mediaStreams }
        val selectStream = streamSelector
            ?: { streams: List<MediaStream> ->
                streams.maxByOrNull { stream -> (stream.track as? VideoTrack)?.width ?: 0 }
            }
        val mediaStream = selectStream(streams)

        this.mediaStreamSource = mediaStreamSource
        this.playbackParams = playbackParams
        this.mediaStream = mediaStream

        // PREPARING is set before the stream check, so a missing PD stream is reported after this
        // transition.
        state = Player.State.PREPARING

        if (mediaStream == null) {
            notifyError(
                "No `PD` stream",
                RemotePlayerError(ErrorReason.UNSUPPORTED, cause = IllegalArgumentException("PD only"))
            )
            return
        }

        // For VOD with a saved position, the seek is queued here and sent once rendering starts.
        if (!mediaStreamSource.isLive && mediaStreamSource.startPosition > 0) {
            seekTo(mediaStreamSource.startPosition)
        }

        streamUri = mediaStream.uri.toString()
        val mediaName = mediaStreamSource.meta?.title.orEmpty()
        // Play or pause is sent only after the URI is accepted. Polling starts at that point too,
        // so it never runs against an unset URI.
        transport?.setAvTransportUri(streamUri, mediaName, mediaStreamSource.uri?.toString())
            ?.execute(onSuccess = {
                if (playWhenReady) {
                    play()
                } else {
                    pause()
                }
                poll()
            }, onError = {
                notifyError(
                    "Error `SetAVTransportURI`",
                    RemotePlayerError(ErrorReason.LOAD_FAILED, "", it)
                )
            })
        invokeEvent(PlayerEvent.TimelineChanged(mediaStream, "UpnpPlayer"))
    }

    override fun release() {
        reset("release")
    }

    override fun stop() {
        reset("stop")
    }

    /**
     * A renderer stop during playback ends in FINISHED and cancels polling and any in-flight
     * requests. PREPARING and FINISHED stay as they are, and every other state falls back to IDLE.
     */
    private fun stoppedState(): Player.State = when (state) {
        Player.State.PLAYING,
        Player.State.PAUSED,
        Player.State.BUFFERING -> {
            disposables.clear()
            Player.State.FINISHED
        }

        Player.State.PREPARING,
        Player.State.FINISHED -> state

        else -> Player.State.IDLE
    }

    /**
     * Queued jobs run in the order they were queued, then the queue is emptied.
     */
    private fun onReady() {
        playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
        playerEventListener?.invoke(PlayerEvent.StateChanged(state))
        pendingJobs.forEach { it.run() }
        pendingJobs.clear()
    }

    private fun checkRendered() {
        // Playback counts as rendered once the renderer is in an active state and has reported a
        // non-zero duration.
        if (!rendered && state in activeStates && duration != 0L) {
            rendered = true
        }
    }

    private fun pause() {
        transport?.pause()?.execute(onError = {
            handleError("Error `Pause`", it)
        })
    }

    private fun play() {
        // Play is attempted up to three times before an error is reported.
        transport?.play()?.retry(2)?.execute(onError = {
            handleError("Error `Play`", it)
        })
    }

    // Odd ticks fetch the position unless a seek is running; the other ticks fetch the transport state.
    private fun poll(interval: Long = 500L) {
        // Ticks start at 0. Even ticks fetch the transport state. Odd ticks fetch the position, or
        // the transport state while a seek runs. At 500 ms, each query runs about once per second.
        val disposable = Observable.interval(0, interval, TimeUnit.MILLISECONDS, scheduler).subscribe { unit ->
            if (unit % 2 == 0L || seeking) {
                transport?.fetchTransportInfo()?.execute(
                    onSuccess = { info -> updateTransportInfo(info) },
                    onError = { handleError("Error `GetTransportInfo`", it) }
                )
            } else {
                transport?.fetchPositionInfo()?.execute(
                    onSuccess = { info -> updatePositionInfo(info) },
                    onError = { handleError("Error `GetPositionInfo`", it) }
                )
            }
        }
        disposables.add(disposable)
    }

    private fun reset(reason: String) {
        logError("UpnpPlayer", "reset: `$reason`")
        pendingJobs.clear()
        // Cancels polling and tracked requests before the state drops to IDLE.
        disposables.clear()
        state = Player.State.IDLE
        if (rendered) {
            // Stop is sent only if playback had been rendered. Passing a null owner keeps it out
            // of the disposables, so a later clear cannot cancel it.
            transport?.stop()?.execute(owner = null)
        }
        rendered = false
        positionOffset = 0L
        position = 0L
        duration = 0L
        seekPosition = 0L
        error = null
        seeking = false
    }

    private fun updatePositionInfo(positionInfo: PositionInfo) {
        logVerbose("UpnpPlayer", "$positionInfo")
        // The first position report after a seek ends that seek with the renderer's actual
        // position.
        if (seekPosition != 0L) {
            playerEventListener?.invoke(PlayerEvent.SeekFinished(positionInfo.relTime))
            seekPosition = 0L
        }
        this@UpnpPlayer.duration = positionInfo.duration
        this@UpnpPlayer.position = positionInfo.relTime
        checkRendered()
    }

    private fun updateTransportInfo(transportInfo: TransportInfo) {
        logVerbose("UpnpPlayer", "$transportInfo")
        // A renderer error is reported and the state reported alongside it is ignored.
        if (transportInfo.status == "ERROR_OCCURRED") {
            notifyError("`MediaRenderer` Error", RemotePlayerError(ErrorReason.UNEXPECTED))
            return
        }
        when (transportInfo.state) {
            "PLAYING" -> {
                if (state == Player.State.PREPARING) {
                    // Moving from PREPARING to PLAYING passes through BUFFERING, so listeners see
                    // both transitions.
                    state = Player.State.BUFFERING
                    state = Player.State.PLAYING
                } else {
                    state = Player.State.PLAYING
                }
            }

            "PAUSED_PLAYBACK" -> state = Player.State.PAUSED
            "STOPPED" -> state = stoppedState()
            "TRANSITIONING" -> {
                // TRANSITIONING is ignored after a reset, so IDLE is not overwritten.
                if (state != Player.State.IDLE) {
                    state = Player.State.BUFFERING
                }
            }

            "NO_MEDIA_PRESENT" -> state = stoppedState()
        }
        checkRendered()
    }

    private fun executeWhenReady(
        name: String,
        block: () -> Unit
    ) {
        // Once rendered, the block runs immediately. Before that, it replaces any queued job with
        // the same name and moves to the end of the queue.
        if (rendered) {
            block()
        } else {
            pendingJobs.removeAll { it.name == name }
            pendingJobs += (PendingJob(name, block))
        }
    }

    /**
     * Runs the request on the io scheduler and delivers results on the player's scheduler. The
     * subscription removes itself from owner when it finishes. onComplete runs after onSuccess or
     * onError.
     */
    private fun <T> Single<T>.execute(
        owner: CompositeDisposable? = disposables,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) {
        var disposable: Disposable? = null
        disposable = subscribeOn(Schedulers.io())
            .observeOn(scheduler)
            .subscribe({ response ->
                disposable?.let { owner?.remove(it) }
                onSuccess?.invoke(response)
                onComplete?.invoke()
            }, { error ->
                disposable?.let { owner?.remove(it) }
                onError?.invoke(error)
                onComplete?.invoke()
            })
        owner?.add(disposable)
    }

    private fun notifyError(message: String, error: RemotePlayerError) {
        logInfo(TAG, message, error)
        handleError(error)
    }

    override fun selectTrack(trackType: Int, id: String?) {
    }

    companion object {
        private const val TAG = "UpnpPlayer"

        private val activeStates = setOf(
            Player.State.PAUSED,
            Player.State.PLAYING,
            Player.State.BUFFERING
        )
    }

    class Factory(
        private val context: Context,
        private val device: CastProvider.CastDevice,
        private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null,
    ) : RemotePlayer.RemotePlayerFactory {
        override fun createPlayer(): Player = createPlayerForSource(null)

        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player =
            UpnpPlayer(device, streamSelector)
    }
}
