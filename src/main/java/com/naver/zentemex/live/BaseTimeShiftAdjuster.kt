package com.naver.zentemex.live

import androidx.annotation.CallSuper
import com.naver.zentemex.player.Player

abstract class BaseTimeShiftAdjuster : TimeShiftAdjuster {
    val tag by lazy { javaClass.simpleName }

    private var positionProvider: TimeShiftAdjuster.PositionProvider? = null

    /**
     * Both read as 0 until start supplies a provider.
     */
    val duration: Long get() = positionProvider?.duration ?: 0
    val position: Long get() = positionProvider?.position ?: 0

    var state: Player.State = Player.State.IDLE
    var broadcastEnded: Boolean = false

    /**
     * Subclasses that override this must call super, or broadcastEnded stays false.
     */
    @CallSuper
    override fun onBroadcastEnded() {
        broadcastEnded = true
    }

    override fun onLoadCompleted() {
        super.onLoadCompleted()
    }

    @CallSuper
    override fun onPlaybackStateChanged(state: Player.State) {
        val prevState = this.state
        // Repeated reports of the same state are dropped, so the two-argument overload only sees
        // real changes.
        if (prevState == state) {
            return
        }
        this.state = state
        onPlaybackStateChanged(state, prevState)
    }

    open fun onPlaybackStateChanged(state: Player.State, prevState: Player.State) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onSeekBy(timeMs: Long) {
        super.onSeekBy(timeMs)
    }

    @CallSuper
    override fun start(positionProvider: TimeShiftAdjuster.PositionProvider) {
        // Starting again stops the previous session first, so stop-time cleanup in subclasses runs
        // before the provider is replaced.
        if (this.positionProvider != null) {
            stop()
        }

        this.positionProvider = positionProvider
        broadcastEnded = false
    }

    @CallSuper
    override fun stop() {
    }
}
