package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.plusAssign
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Wraps another LiveProvider so that, while the player is away from the live edge, observers keep
 * getting the last status they saw and any newer status arrives only as a pending value in Extra.
 */
internal class TimeMachineLiveProvider(
    private val player: ZenteMex,
    private val baseProvider: LiveProvider
) : LiveProvider {
    class Extra(val pendingStatus: LiveStatus? = null, val metadata: Any? = null)

    private val disposeOnStop = CompositeDisposable()

    private var started = false
    private var playbackFinished = false

    private var isPlayingInLiveEdge: Boolean = true

    private var activeStatus: LiveStatus? = null
    private var activeExtra: Any? = null
    private var lastStatus: LiveStatus? = null

    private val observers = CopyOnWriteArraySet<CancelableObserver>()

    /**
     * True when the player is not prepared, playback has finished, or it is loading in audio-only
     * mode; only then are fresh statuses passed straight through.
     */
    private val isWaitingOrPlayingInLiveEdge: Boolean
        get() = player.isPrepared.not()
                || playbackFinished
                || player.isLoading && player.isAtLiveEdge

    private val eventListener = object : EventListener {
        override fun onProgress(position: Long, duration: Long, remainingPlayingTime: Long) {
            // The live-edge flag is the signal here; on switching back to it, update()
            // asks the base provider for a fresh status.
            if (isPlayingInLiveEdge != player.isAtLiveEdge) {
                isPlayingInLiveEdge = player.isAtLiveEdge
                if (isPlayingInLiveEdge) {
                    update()
                }
            }
        }
    }

    override fun start(media: Media) {
        if (started) {
            return
        }
        started = true
        // A provider started after playback already finished counts as being at the live edge, so
        // statuses flow straight through.
        playbackFinished = player.state === ZenteMex.State.FINISHED

        isPlayingInLiveEdge = true

        // This check runs after started is set, so if it throws, later start calls return early
        // and never re-check.
        require(media.isLive && media.mediaMeta.isTimeMachine) { "media.mediaMeta.isTimeMachine != true" }

        player.addListener(eventListener)

        disposeOnStop.plusAssign(baseProvider.subscribe(object : LiveProvider.Observer {
            override fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) =
                this@TimeMachineLiveProvider.onLiveStatusUpdated(liveStatus, extra)

            override fun onError(e: Throwable) = this@TimeMachineLiveProvider.onError(e)
        }))

        // The subscription is made before the base provider starts, so the first status it emits
        // is not lost.
        baseProvider.start(media)
    }

    override fun stop(playbackFinished: Boolean) {
        if (!started) {
            return
        }

        started = false
        this.playbackFinished = playbackFinished

        baseProvider.stop(playbackFinished)
        player.removeListener(eventListener)

        // dispose then don't call [observers]
        disposeOnStop.clear()

        // reset status when stopped
        activeStatus = null
        activeExtra = null
        lastStatus = null
    }

    override fun subscribe(observer: LiveProvider.Observer): Cancelable {
        val cancelable = CancelableObserver(observer).also {
            observers.add(it)
        }
        // A late subscriber is replayed the active status only at the live edge; otherwise it
        // waits for the next change.
        if (isWaitingOrPlayingInLiveEdge) {
            val activeStatus = activeStatus
            if (activeStatus != null) {
                cancelable.onLiveStatusUpdated(activeStatus, activeExtra)
            }
        }
        return cancelable
    }

    override fun command(action: String, argument: Any?) = baseProvider.command(action, argument)

    override fun update() = baseProvider.update()

    override var paused: Boolean
        get() = baseProvider.paused
        set(value) {
            baseProvider.paused = value
        }

    private fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) {
        // The change is measured against the last base status, not the active one, so an unchanged
        // status off the live edge is dropped.
        val statusChanged = lastStatus != liveStatus
        lastStatus = liveStatus

        if (isWaitingOrPlayingInLiveEdge) {
            activeStatus = liveStatus
            activeExtra = Extra(null, extra)
            // Canceled observers are pruned before each broadcast; the copy-on-write set allows
            // this during iteration.
            observers.removeAll(observers.filter { it.canceled.get() })
            observers.forEach { it.onLiveStatusUpdated(liveStatus, activeExtra) }
        } else if (statusChanged) {
            activeExtra = Extra(liveStatus, extra)
            // The observers still get the old active status, with the new one held as
            // pendingStatus in Extra; nothing is sent if no status was ever active.
            activeStatus?.let { latest ->
                observers.removeAll(observers.filter { it.canceled.get() })
                observers.forEach { it.onLiveStatusUpdated(latest, activeExtra) }
            }
        }
    }

    private fun onError(e: Throwable) {
        // Errors reach observers only while loading in audio-only mode; otherwise they are
        // dropped.
        if (player.isLoading && player.isAtLiveEdge) {
            observers.removeAll(observers.filter { it.canceled.get() })
            observers.forEach { it.onError(e) }
        }
    }
}
