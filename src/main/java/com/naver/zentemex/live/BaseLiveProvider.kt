package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.Cancelable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base [LiveProvider] implementation.
 **/
abstract class BaseLiveProvider : LiveProvider {
    private val TAG = javaClass.simpleName
    private val started = AtomicBoolean(false)
    private val observers = CopyOnWriteArraySet<CancelableObserver>()
    var currentStatus: LiveStatus? = null
    var currentExtra: Any? = null
    /**
     * Setting the same value does nothing; a change only drives pause or resume while started,
     * otherwise it is just remembered for start.
     */
    override var paused: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (started.get()) {
                if (value) {
                    pause()
                } else {
                    resume()
                }
            }
        }

    override fun command(action: String, extra: Any?) {
        super.command(action, extra)
    }

    override fun start(media: Media) {
        // Only the first start after a stop runs; repeated calls return at once.
        if (started.getAndSet(true)) return

        Logger.error(TAG, "start")
        onStart(media)
        // Applies the pause state set before start, so a provider started paused never resumes.
        if (paused) {
            pause()
        } else {
            resume()
        }
    }

    override fun stop(playbackFinished: Boolean) {
        // Ignored unless started; pause runs first so onPause always comes before onStop.
        if (!started.getAndSet(false)) return

        if (!paused) {
            pause()
        }

        Logger.error(TAG, "stop")
        onStop(playbackFinished)
        // Cleared so a later subscriber gets no replay of the previous session's status.
        currentStatus = null
        currentExtra = null
    }

    override fun subscribe(observer: LiveProvider.Observer): Cancelable {
        val cancelableObserver = CancelableObserver(observer)
        observers.add(cancelableObserver)
        // A new subscriber gets the last published status at once, without waiting for the next
        // change.
        currentStatus?.let {
            cancelableObserver.onLiveStatusUpdated(it, currentExtra)
        }
        return cancelableObserver
    }

    @JvmOverloads
    fun publish(status: LiveStatus, extra: Any? = null, filtering: Boolean = true) {
        // By default the same status and extra are not published twice in a row; pass
        // filtering=false to force delivery.
        if (filtering && currentStatus == status && currentExtra == extra) {
            return
        }
        currentStatus = status
        currentExtra = extra

        Logger.debug(TAG, "live-status=$status, extra=$extra")

        // Canceled observers are removed lazily here rather than in cancel.
        observers.filter { it.canceled.get() }
                .also(observers::removeAll)
        observers.forEach {
            it.onLiveStatusUpdated(status, extra)
        }
    }

    fun pause() {
        Logger.error(TAG, "pause")
        onPause()
    }

    fun publish() {
        currentStatus?.also {
            publish(it, currentExtra, false)
        }
    }

    fun publishError(e: Throwable) {
        observers.filter { it.canceled.get() }
                .also(observers::removeAll)
        observers.forEach {
            it.onError(e)
        }
    }

    fun resume() {
        Logger.error(TAG, "resume")
        // Republishes the last status unfiltered before onResume, so observers see it again after
        // a pause.
        publish()
        onResume()
    }

    abstract fun onStart(media: Media)
    open fun onPause() {}
    open fun onResume() {}
    open fun onStop(playbackFinished: Boolean) {}
}
