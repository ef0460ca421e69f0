package com.naver.zentemex.analytics.audio

import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioSource
import com.naver.zentemex.AudioTokenSource
import com.naver.zentemex.PlaybackRecord
import com.naver.zentemex.UriSource
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.analytics.MediaApiAnalytics
import com.naver.zentemex.api.sendAudioEvent
import com.naver.zentemex.getNextSource
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.utils.runOrNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class AudioEventAnalytics(
    private val allowSkipTracking: Boolean = false,
    private val experimentalSkipTracking: Boolean = false,
    private val deviceId: String = ZenteMex.installedConfigurationOrThrow.preference.playerId
) : MediaApiAnalytics() {

    companion object {
        private const val TAG = "AudioEventAnalytics"
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        private val DATE_FORMAT = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US)

        private fun formatTimestamp(): String {

            // The first replace turns a trailing zone offset such as +0900 into +09:00. The second
            // replace puts a dot between the two-digit field and the three digits that follow it.
            val timestamp = DATE_FORMAT.format(Date())
                .replace(Regex("(\\d\\d)(\\d\\d)$"), "$1:$2")
                .replace(Regex("(\\d\\d):(\\d\\d):(\\d\\d\\d)"), "$1:$2.$3")

            return timestamp
        }
    }

    enum class EventType(val value: String) {
        PLAY("PLAY"),
        PLAYING("PLAYING"),
        PAUSE("PAUSE"),
        SEEKING("SEEKING"),
        SEEKED("SEEKED"),
        END("END"),
        ERROR("ERROR"),
        SKIP("SKIP"),
        STOP("STOP")
    }

    override val name = "AudioMediaApi@Event"

    private var mediaTitle: String = ""

    private var sessionId: String = ""

    private var serviceId: String = ""

    private var clientId: String = ""

    private var region: String = ""

    private var duration = 0.0

    private var eventSequence = 0

    private var itemIndex = 0

    private var extraEnabled = false

    private var audioSource = false

    private var awaitingLoad = false

    private var errored = false

    private var sending = false

    private var flushPending = false

    private var startPosition = 0.0

    private val disposables = CompositeDisposable()

    private var lastEvent: Event? = null

    private var currentSnippet = EventSnippet()

    private val pendingEvents = mutableListOf<Event>()

    override fun onInit(eventSnippet: EventSnippet) {
        super.onInit(eventSnippet)

        audioSource = false
        awaitingLoad = false
        errored = false
        sending = false

        currentSnippet = eventSnippet

        val media = eventSnippet.contentMedia
        mediaTitle = media?.meta?.title ?: ""
        sessionId = UUID.randomUUID().toString()
        duration = media?.durationInMsec?.toSeconds() ?: 0.0

        val audioParam = AudioAnalyticsParam.fromMap(detail?.params)
        serviceId = audioParam.stgValue
        clientId = audioParam.cpContentIdValue
        // A non-numeric or missing number falls back to 0. buildPayload then sends contentNumber
        // as null.
        itemIndex = audioParam.cpNoValue.toIntOrNull() ?: 0
        region = audioParam.regionValue
        extraEnabled = audioParam.isSkipPlayHistory
        eventSequence = 0

        // The PlaybackRecord subscription exists only when one of the skip options is on, so both
        // flags otherwise stay false and reset always records STOP.
        if (allowSkipTracking || experimentalSkipTracking) {
            disposables.add(PlaybackRecord.observe().subscribe { playbackRecord ->
                when (playbackRecord) {
                    is PlaybackRecord.LoadRequested -> {
                        when (playbackRecord.source) {
                            is AudioSource, is AudioTokenSource -> {
                                // A direct audio source marks the item for SKIP only when
                                // allowSkipTracking is set.
                                audioSource = allowSkipTracking
                            }
                            is UriSource -> {
                                if (playbackRecord.source.getNextSource() is AudioSource ||
                                    playbackRecord.source.getNextSource() is AudioTokenSource) {
                                    audioSource = allowSkipTracking
                                } else {
                                    // For a URI whose next source is not audio, the decision is
                                    // deferred to reset time, and only under
                                    // experimentalSkipTracking.
                                    awaitingLoad = experimentalSkipTracking
                                }
                            }
                        }
                    }
                    else -> {}
                }
            })
        }

        // PLAY is recorded at 0.0 before the start position is stored. The jump to that position
        // is reported later by sendPendingSeek.
        recordEvent(EventType.PLAY, 0.0)
        startPosition = media?.initialPositionMs?.toSeconds() ?: 0.0
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: ZenteMex.State,
        exception: ZenteMexException?
    ) {
        currentSnippet = eventSnippet
        when (state) {
            ZenteMex.State.PLAYING -> {
                sendPendingSeek()
                recordEvent(EventType.PLAYING)
            }
            ZenteMex.State.PAUSED -> {
                sendPendingSeek()
                recordEvent(EventType.PAUSE)
            }
            ZenteMex.State.FINISHED -> {
                recordEvent(EventType.END, eventSnippet.durationMs.toSeconds())
            }
            ZenteMex.State.ERROR -> {
                errored = true
                recordEvent(EventType.ERROR)
            }
            else -> {
            }
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        currentSnippet = eventSnippet

        // After an ERROR has been recorded, no STOP or SKIP is added on reset.
        if (!errored) {
            sendStopOrSkip()
        }
        // Clearing ends the PlaybackRecord subscription from onInit, so a later onInit does not
        // stack a second one.
        disposables.clear()
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        currentSnippet = eventSnippet
        recordEvent(EventType.SEEKED)
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {
        currentSnippet = eventSnippet
        recordEvent(EventType.SEEKING)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
        currentSnippet = eventSnippet
    }

    private fun flush() {
        val url = mediaApiUrl ?: return
        // The payload is built before the queue is cleared, so it holds exactly the events being
        // sent.
        val payload = buildPayload()
        // The queue is copied and cleared before sending, so events recorded during the request go
        // into the next batch.
        val pendingEvents = ArrayList(this.pendingEvents)
        this.pendingEvents.clear()

        runOrNull {
            sending = true
            if (Logger.isEnabled()) {
                Logger.error("AudioEventAnalytics", "`AudioEvent`: ${payload}")
            }
            sendAudioEvent(clientId, mediaTitle, payload, url, contentId, headers ?: emptyMap())
                .subscribe({
                    sending = false
                    Logger.error("AudioEventAnalytics", "`AudioEvent` success!")
                    // lastEvent advances only after a successful send. It feeds both the payload
                    // and the SEEKING/PAUSE check.
                    lastEvent = pendingEvents.lastOrNull()
                    if (flushPending) {
                        flushPending = false
                        flush()
                    }
                }) { error: Throwable? ->
                    sending = false

                    // On failure the unsent batch goes back in front of anything queued since,
                    // which keeps the sequence order.
                    this.pendingEvents.addAll(0, pendingEvents)

                    Logger.warn("AudioEventAnalytics", "Failed to send `AudioEvent` $error")
                    if (flushPending) {
                        flushPending = false
                        flush()
                    }
                }
        }
    }

    private fun buildPayload(): Payload {
        val eventLog = EventLog().apply {
            transactionId = sessionId
            this.clientId = this@AudioEventAnalytics.clientId
            audioId = mediaTitle
            deviceId = this@AudioEventAnalytics.deviceId
            playTime = duration
            stage = serviceId
            // Only positive item numbers are sent, and anything else becomes null.
            contentNumber = if (itemIndex > 0) itemIndex else null
            region = this@AudioEventAnalytics.region
            eventList.lastEvent = this@AudioEventAnalytics.lastEvent
            eventList.events.addAll(pendingEvents)
            extra = Extra(playHistorySkip = extraEnabled)
        }

        return Payload(eventLogs = listOf(eventLog))
    }

    private fun recordEvent(
        type: EventType,
        contentTime: Double = currentSnippet.currentPositionMs.toSeconds()
    ) {
        val send = when (type) {
            // SEEKING and PAUSE are sent only right after a PLAYING. The latest queued event is
            // checked first, then the last successfully sent one. Repeated pauses or seeks
            // therefore stay queued.
            EventType.SEEKING, EventType.PAUSE -> (pendingEvents.lastOrNull() ?: lastEvent)?.eventNameValue == EventType.PLAYING.value
            EventType.PLAYING, EventType.END, EventType.STOP, EventType.ERROR, EventType.SKIP -> true
            else -> false
        }

        Logger.debug(TAG, "send: $type #$eventSequence, time=$contentTime, sendNow? $send")

        // Every event is queued first. Only the types marked to send trigger a flush, so PLAY and
        // SEEKED wait and go out with the next flushed event.
        pendingEvents.add(Event(eventSequence++, formatTimestamp(), type.value, contentTime))

        if (send) {
            // While a request is in flight, new sends are coalesced into one follow-up flush. That
            // flush runs after the current request succeeds or fails.
            if (sending) {
                flushPending = true
            } else {
                flush()
            }
        }
    }

    private fun sendPendingSeek() {
        // A nonzero start position is reported once, as a SEEKING/SEEKED pair before the first
        // PLAYING or PAUSE. Clearing it first stops the recursive recordEvent calls from repeating
        // it.
        if (startPosition > 0) {
            startPosition = 0.0
            recordEvent(EventType.SEEKING)
            recordEvent(EventType.SEEKED)
        }
    }

    private fun sendStopOrSkip() {
        when {
            audioSource -> recordEvent(EventType.SKIP)

            // The next item's source decides between SKIP and STOP. The wait lasts up to 4
            // seconds, and a timeout or error yields STOP.
            awaitingLoad -> runOrNull {
                // The position is captured before waiting, since the snippet may change while the
                // next load is pending.
                val time = currentSnippet.currentPositionMs.toSeconds()
                PlaybackRecord.observe().filter { it is PlaybackRecord.LoadRequested }
                    .timeout(4, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe({ playbackRecord ->
                        if (playbackRecord is PlaybackRecord.LoadRequested &&
                            (playbackRecord.source is AudioSource || playbackRecord.source is AudioTokenSource)
                        ) {
                            recordEvent(EventType.SKIP, time)
                        } else {
                            recordEvent(EventType.STOP, time)
                        }
                    }) { error -> recordEvent(EventType.STOP, time) }
            }

            else -> recordEvent(EventType.STOP)
        }
    }
}

/**
 * Converts milliseconds into seconds, never below zero.
 */
private fun Long.toSeconds(): Double {
    // For example, 1500 becomes 1.5, and -200 becomes 0.0.
    return (this / 1000.0).coerceAtLeast(0.0)
}
