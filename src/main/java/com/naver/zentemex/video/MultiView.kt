package com.naver.zentemex.video

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.zentemex.Frame
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.multiview.MultiViewFrameMetadataListener
import com.naver.zentemex.multiview.Timestamps
import com.naver.zentemex.multiview.setMultiViewFrameMetadataListener
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import com.naver.zentemex.scheduler.runOnMainThread

class MultiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GlRenderView(context, attrs, defStyleAttr), MultiViewFrameMetadataListener {

    /**
     * A view that lays out the cameras of a MultiView. It builds the video sprites of a media and
     * hears when the full-screen camera or the main camera changes, so that it can switch the
     * player to the matching multi-track.
     */
    interface Controller {
        /** Sprites that show the frames of the media's default multi-track. */
        fun buildVideoSprites(media: Media): List<GlRenderView.GlVideoSprite> = emptyList()

        /** The camera [id] went to full screen ([fullscreen] true) or came back from it. */
        fun onFullscreenChanged(id: String, fullscreen: Boolean) {}

        /** The camera [id] became the main camera, replacing [previousId]. */
        fun onMainCameraChanged(id: String, previousId: String?) {}
    }

    companion object {
        private const val TAG = "MultiView"

        /**
         * Maps innerFrame into 0..1 coordinates relative to frame, e.g. frame 1920x1080 with inner
         * x=960, y=0, w=960, h=540 gives (0.5, 0.0, 1.0, 0.5). Float division means a zero frame
         * width or height yields infinite or NaN bounds rather than an exception.
         */
        fun computeInnerRect(frame: Frame, innerFrame: Frame): RectF {
            val dw = frame.width.toFloat()
            val dh = frame.height.toFloat()
            val nx = innerFrame.x.toFloat()
            val ny = innerFrame.y.toFloat()
            val nw = innerFrame.width.toFloat()
            val nh = innerFrame.height.toFloat()
            val x = nx / dw
            val y = ny / dh
            return RectF(
                x,
                y,
                x + nw / dw,
                y + nh / dh
            )
        }
    }

    var pickedProjectionName: String? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value

            // The picked object is moved to the end of glObjects; if it is already last or the
            // name is unknown, the order is left alone and no sync happens, though the new name is
            // still stored.
            if (value != null) {
                val pos = glObjects.indexOfFirst { it.name == value }
                if (pos >= 0 && pos < glObjects.size - 1) {
                    val pickedGlObject = glObjects.removeAt(pos)
                    glObjects.add(pickedGlObject)
                    syncGlObjects()
                }
            }
        }

    var defaultProjectionName: String = ""
        private set

    var fillEmptySegments: Boolean = false
        /**
         * Synchronized because the flag is read while building a layout, which can happen on a
         * different thread from the setter.
         */
        @Synchronized set(value) {
            field = value
        }
        @Synchronized get

    private val lock2 = Any()

    private val timestamps = Timestamps()

    private var currentCue = ""

    private var cueChanged = false

    private val trackDirty = AtomicBoolean(false)

    /**
     * Posted to the main thread so listeners are always called there, whatever thread applied the
     * layout.
     */
    private fun notifyTrackChanged(trackId: String) {
        runOnMainThread {
            Logger.debug(TAG, "notifyTrackChanged: $trackId")
            listeners.forEach {
                it.onTrackChanged(trackId)
            }
        }
    }

    /**
     * Returns without changes when no player is attached or no multi-track has this id. Sprites
     * are copied from activeGlObjects under lock2, and updateGlObjects runs outside the lock.
     */
    private fun applyTrackLayout(trackId: String) {
        val updated = ArrayList<GlObject>().apply {
            synchronized(lock2) {
                val player = player ?: return

                val track = player.media?.multiTrackSet?.multiTracks?.firstOrNull { track -> track.id == trackId } ?: return

                overwrite(getActiveGlObjects())

                val layout = track.layout
                if (layout == null) {
                    // With no layout, fillEmptySegments decides whether every sprite shows the
                    // full frame or only the sprite named after the track does while the others
                    // get an empty source.
                    if (fillEmptySegments) {
                        Logger.debug(
                            TAG,
                            "onTrackChanged(FULL, `${trackId}`): Change all `source` to full screen."
                        )
                        forEach { sprite ->
                            sprite.source.set(0f, 0f, 1f, 1f)
                        }
                    } else {
                        Logger.debug(
                            TAG,
                            "onTrackChanged(FULL, `${trackId}`): Change the selected `source` to full screen."
                        )
                        forEach { sprite ->
                            if (sprite.name == track.id) {
                                sprite.source.set(0f, 0f, 1f, 1f)  // full screen
                            } else {
                                sprite.source.setEmpty()
                            }
                        }
                    }
                } else {
                    // In grid mode only sprites named in composingLayout get a new source; others
                    // keep what overwriteSprites copied into them.
                    Logger.debug(TAG, "onTrackChanged(GRID): Change all `source` to its own area.")
                    // Apply changes with multi-track layout
                    layout.composingLayout.forEach { frame ->
                        this.firstOrNull { glObject ->
                            glObject.name == frame.id
                        }?.let { glObject ->
                            glObject.source.set(computeInnerRect(layout.composingFrame, frame))
                        }
                    }
                }
            }
        }
        // Listeners hear about the change only after updateGlObjects completes its callback.
        updateGlObjects(updated) {
            notifyTrackChanged(trackId)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        listeners.forEach {
            it.onViewSizeChanged(w, h)
        }
    }

    /**
     * Iteration over listeners is not affected by concurrent add or remove, and adding the same
     * listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    interface Listener {
        fun onTrackChanged(trackId: String)

        fun onViewSizeChanged(width: Int, height: Int)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    var initialGlVideoSprites: List<GlVideoSprite> = emptyList()
        private set

    // Intentionally does nothing; the block is not run.
    private fun runBlock(block: () -> Unit) {}

    fun setupSprites(
        glVideoSprites: List<GlVideoSprite>,
        defaultProjectionName: String?
    ) {
        // An empty list falls back to a single sprite named "default", which also becomes the
        // default projection.
        if (glVideoSprites.isEmpty()) {
            setupSprites(listOf(GlVideoSprite(name = "default")), "default")
            trackDirty.set(player?.isPrepared ?: false)
            return
        }

        runBlock {
            val message = buildString {
                append("setup: ")
                append(buildString {
                    append("\n[")
                    glVideoSprites.forEach { sprite ->
                        append("\n   ")
                        append(sprite.name)
                        append(": ")
                        append(sprite.source.toShortString())
                        append(" >>> ")
                        append(sprite.target.toShortString())
                    }
                    append("\n]")
                })
            }

            Logger.error(TAG, message)
        }

        // `glVideoSprites`의 내용이 다르면 새로 복사함
        if (glVideoSprites != initialGlVideoSprites) {
            initialGlVideoSprites = glVideoSprites
            glObjects.clear()
            glObjects.addAll(glVideoSprites.map(GlVideoSprite::copy))
            // A null defaultProjectionName falls back to the name of the last sprite; the list is
            // non-empty here because of the check above.
            this.defaultProjectionName = defaultProjectionName ?: initialGlVideoSprites.last().name
        }

        // Marks the layout dirty only if the player is already prepared, so the next canRender
        // reapplies the track layout to the new sprites.
        trackDirty.set(player?.isPrepared ?: false)

        // Re-registers for frame metadata so the attached player reports to this view after the
        // sprites change.
        player?.let {
            it.setMultiViewFrameMetadataListener(this)
        }
        syncGlObjects()
    }

    override fun canRender(): Boolean {
        // The check short-circuits: when cueChanged is true, trackDirty is not cleared here, so a
        // pending dirty flag stays set and triggers one more layout pass on a later frame.
        if (cueChanged || trackDirty.compareAndSet(true, false)) {
            cueChanged = false
            Logger.info(TAG, "stream changed: $currentCue")

            // Layout is reapplied from the render path, so track changes take effect right before
            // drawing instead of on the thread that reported them.
            applyTrackLayout(currentCue)
        }
        return super.canRender()
    }

    /**
     * Attach and detach are symmetric: the metadata listener and player event handler are
     * registered and removed together.
     */
    override fun onPlayerAttached(player: ZenteMex) {
        player.setMultiViewFrameMetadataListener(this)
        player.addListener(playerEventHandler)
    }

    override fun onPlayerDetached(player: ZenteMex) {
        player.setMultiViewFrameMetadataListener(null)
        player.removeListener(playerEventHandler)
    }

    override fun onMetadataReceived(presentationTimeNs: Long, trackId: String) {
        // Logging happens only when addTimestamp returns true; values are converted from
        // nanoseconds to milliseconds, e.g. 1_500_000 ns prints 1.5000.
        if (timestamps.addTimestamp(trackId, presentationTimeNs)) {
            val ts = String.format("%.04f", presentationTimeNs / (1_000_000.0))
            val nt = String.format("%.04f", System.nanoTime() / (1_000_000.0))
            val dt = String.format("%.04f", (presentationTimeNs - System.nanoTime()) / (1_000_000.0))
            Logger.info(TAG, "onMultiViewFrameAboutToBeRendered: $ts (curr=$nt, diff=$dt), trackId=$trackId")
        }
    }

    /**
     * An unknown timestamp keeps the previous cue, so cueChanged is true only when idAt returns a
     * different id.
     */
    override fun onFrameTimestamp(timestampUs: Long) {
        val old = currentCue
        // Keep the current cue when no id matches the timestamp
        currentCue = timestamps.idAt(timestampUs) ?: currentCue
        cueChanged = old != currentCue
    }

    private val playerEventHandler: EventListener by lazy { PlayerEventHandler() }

    /**
     * Starts with a single full-frame "default" sprite so the view can render before any sprites
     * are supplied.
     */
    init {
        setupSprites(listOf(GlVideoSprite(name = "default")), "default")
    }

    inner class PlayerEventHandler : EventListener {
        override fun onAdEvent(ad: AdEvent) {
            super.onAdEvent(ad)
        }

        override fun onAudioFocusChange(focusChange: Int) {
            super.onAudioFocusChange(focusChange)
        }

        override fun onAudioSessionId(audioSessionId: Int) {
            super.onAudioSessionId(audioSessionId)
        }

        override fun onAudioTrackChanged(track: AudioTrack) {
            super.onAudioTrackChanged(track)
        }

        override fun onCueText(cueText: String) {
            super.onCueText(cueText)
        }

        override fun onDimensionChanged(dimension: MediaDimension) {
            super.onDimensionChanged(dimension)
        }

        override fun onError(error: ZenteMexException) {
            super.onError(error)
        }

        override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, liveLatencyHintMs: String) {
            super.onLiveLatencyChanged(liveLatencyMode, liveLatencyHintMs)
        }

        override fun onLiveMetadataChanged(liveMetadata: Any) {
            super.onLiveMetadataChanged(liveMetadata)
        }

        override fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) {
            super.onLiveStatusChanged(status, previousStatus)
        }

        override fun onLoaded() {
            super.onLoaded()
        }

        override fun onMediaTextChanged(changedText: MediaText?) {
            super.onMediaTextChanged(changedText)
        }

        override fun onMetadataChanged(metadata: List<Metadata>) {
            super.onMetadataChanged(metadata)
        }

        override fun onMultiTrackChanged(multiTrack: MultiTrack) {
            super.onMultiTrackChanged(multiTrack)
        }

        override fun onPlaybackParamsChanged(changed: PlaybackParams, old: PlaybackParams) {
            super.onPlaybackParamsChanged(changed, old)
        }

        override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
            super.onPlaybackSpeedChanged(playbackSpeed)
        }

        override fun onPrivateEvent(action: String, obj: Any?) {
            super.onPrivateEvent(action, obj)
        }

        override fun onProgress(position: Long, bufferedPosition: Long, duration: Long) {
            super.onProgress(position, bufferedPosition, duration)
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
        }

        override fun onSeekFinished(position: Long, seekByUser: Boolean) {
            super.onSeekFinished(position, seekByUser)
        }

        override fun onSeekStarted(
            targetPosition: Long,
            currentPosition: Long,
            seekByUser: Boolean
        ) {
            super.onSeekStarted(targetPosition, currentPosition, seekByUser)
        }

        override fun onStateChanged(state: ZenteMex.State) {
            super.onStateChanged(state)
        }

        override fun onTimelineChanged(isLive: Boolean) {
            super.onTimelineChanged(isLive)
        }

        override fun onVideoQualityChanged(videoQuality: VideoQuality) {
            super.onVideoQualityChanged(videoQuality)
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        }

        override fun onVideoTrackChanged(videoTrack: VideoTrack) {
            super.onVideoTrackChanged(videoTrack)
        }

        /**
         * Registration is repeated when playback starts so the player reports frame metadata to
         * this view.
         */
        override fun onPlayStarted() {
            player?.let { player ->
                player.setMultiViewFrameMetadataListener(this@MultiView)
            }
        }
    }
}
