package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex.State
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.component.multiview.MultiViewLayout
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdEvent
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.naver.zentemex.ui.utils.dpToPx

class Preview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener, EventListener {

    private val previewThumbnail by lazy { findViewById<ImageView>(R.id.v4) }

    private var positionMs = 0L
    private var uiContext: PrismUiContext? = null
    private var sprites: List<MediaSprite>? = null
    private var thumbnailLoader: LiveThumbnailLoader? = null

    /** 미리보기 이미지 에니메이션 시간 (ms) */
    var animateDurationMs: Long = DEFAULT_ANIMATE_DURATION_MS

    /** 미리보기 이미지 좌,우 마진 (px) */
    var horizontalMargin: Float = 0f

    /** 하단 마진 사용 여부 */
    private var bottomMarginEnabled = false

    /** 하단 마진 - 세로 화면용 */
    var portraitBottomMargin = 0

    /** 하단 마진 - 가로 화면용 */
    var landscapeBottomMargin = 0

    private val tileMatrix = Matrix()
    private var thumbnailTarget: Target? = null

    private val timelineList: List<Long>
        get() = uiContext?.player?.media?.segmentStartTimes ?: emptyList()

    /**
     * Picks the segment whose start time is strictly below positionMs, scanning from the last
     * start backwards. With starts [0, 60000, 120000] and positionMs 90000, the result is 1.
     * Without concatenated media, a null media or a position of zero or less, the result is 0.
     */
    private fun findTileIndex(positionMs: Long) = uiContext?.player?.media?.let { media ->
        var tileIndex = 0
        val concatenatedMedia = media.concatenatedMedia
        if (concatenatedMedia != null && positionMs > 0) {
            for (i in timelineList.size - 1 downTo 0) if (positionMs > timelineList[i]) {
                tileIndex = i
                break
            }
        }
        tileIndex
    } ?: 0

    init {
        LayoutInflater.from(context).inflate(R.layout.u0, this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // XML attributes override the defaults. The typed array is recycled, and the view starts
        // hidden until a seek shows it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.tn)
        animateDurationMs = typedArray.getInt(R.styleable.tn_animateDurationMs, DEFAULT_ANIMATE_DURATION_MS.toInt()).toLong()
        horizontalMargin = typedArray.getDimension(R.styleable.tn_horizontalMargin, 0f)
        bottomMarginEnabled = typedArray.getBoolean(R.styleable.tn_bottomMarginEnabled, bottomMarginEnabled)
        portraitBottomMargin = typedArray.getDimensionPixelSize(R.styleable.tn_portraitBottomMargin, portraitBottomMargin)
        landscapeBottomMargin = typedArray.getDimensionPixelSize(R.styleable.tn_landscapeBottomMargin, landscapeBottomMargin)
        typedArray.recycle()
        visibility = View.GONE
    }

    override fun onControlsHidden() {
        super.onControlsHidden()
    }

    override fun onPlaybackProgress(position: Long, duration: Long) {
        super.onPlaybackProgress(position, duration)
    }

    override fun onVideoFinishBehavior(finishBehavior: VideoFinishBehavior) {
        super.onVideoFinishBehavior(finishBehavior)
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        super.onSettingsVisibilityChanged(visible)
    }

    override fun onScaleModeChanged(mode: Int) {
        super.onScaleModeChanged(mode)
    }

    override fun onMultiViewLayoutChanged(type: MultiViewLayout.Type) {
        super.onMultiViewLayoutChanged(type)
    }

    override fun onPlayButtonClick(playing: Boolean) {
        super.onPlayButtonClick(playing)
    }

    override fun onClick(event: ClickEvent) {
        super.onClick(event)
    }

    override fun onAdEvent(event: AdEvent) {
        super<EventListener>.onAdEvent(event)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super<EventListener>.onAudioFocusChange(focusChange)
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        super<EventListener>.onAudioSessionId(audioSessionId)
    }

    override fun onAudioTrackChanged(audioTrack: AudioTrack) {
        super<EventListener>.onAudioTrackChanged(audioTrack)
    }

    /**
     * A missing configuration is treated as portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateBottomMargin(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCueText(text: String) {
        super<EventListener>.onCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super<EventListener>.onDimensionChanged(dimension)
    }

    override fun onError(e: ZenteMexException) {
        super<EventListener>.onError(e)
    }

    override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String) {
        super<EventListener>.onLiveLatencyChanged(liveLatencyMode, hint)
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        super<EventListener>.onLiveMetadataChanged(metadata)
    }

    override fun onLiveStatusChanged(status: LiveStatus, oldValue: LiveStatus?) {
        super<EventListener>.onLiveStatusChanged(status, oldValue)
    }

    override fun onLoaded() {
        super<EventListener>.onLoaded()
    }

    override fun onMediaTextChanged(text: MediaText?) {
       super<EventListener>.onMediaTextChanged(text)
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        super<EventListener>.onMetadataChanged(metadata)
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        super<EventListener>.onMultiTrackChanged(multiTrack)
    }

    override fun onPlayStarted() {
        super<EventListener>.onPlayStarted()
    }

    override fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {
        super<EventListener>.onPlaybackParamsChanged(params, previousParams)
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        super<EventListener>.onPlaybackSpeedChanged(playbackSpeed)
    }

    override fun onPrivateEvent(action: String, data: Any?) {
        super<EventListener>.onPrivateEvent(action, data)
    }

    override fun onProgress(buffered: Long, total: Long, length: Long) {
        super<EventListener>.onProgress(buffered, total, length)
    }

    override fun onRenderedFirstFrame() {
        super<EventListener>.onRenderedFirstFrame()
    }

    override fun onSeekFinished(position: Long, userSeek: Boolean) {
        super<EventListener>.onSeekFinished(position, userSeek)
    }

    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
        super<EventListener>.onSeekStarted(targetPosition, currentPosition, isSeekByUser)
    }

    override fun onStateChanged(state: State) {
        super<EventListener>.onStateChanged(state)
    }

    override fun onTimelineChanged(hasAdPeriod: Boolean) {
        super<EventListener>.onTimelineChanged(hasAdPeriod)
    }

    @Deprecated("use [onVideoTrackChanged]")
    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
        super<EventListener>.onVideoQualityChanged(videoQuality)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Keeps the preview at the video's aspect ratio. A width of 0 gives an infinite or NaN
        // ratio.
        applyThumbnailRatio(height.toFloat() / width)
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
       super<EventListener>.onVideoTrackChanged(videoTrack)
    }

    override fun onLockButtonVisibilityChanged(visible: Boolean) {
        super.onLockButtonVisibilityChanged(visible)
    }

    override fun onDoubleTapOffset(doubleTapAction: DoubleTapAction, offset: Float) {
        super.onDoubleTapOffset(doubleTapAction, offset)
    }

    override fun onDoubleTapSeek(doubleTapAction: DoubleTapAction, offset: Float, actionCount: Int) {
        super.onDoubleTapSeek(doubleTapAction, offset, actionCount)
    }

    override fun onZoomingChanged(isZoomEnd: Boolean) {
        super.onZoomingChanged(isZoomEnd)
    }

    override fun onPlayerReset() {
        super.onPlayerReset()
    }

    override fun onDrawingSeekProgress(drawingSeekBar: DrawingSeekProgressBar, position: Int, isInitial: Boolean) {
        if (sprites != null) {
            setPosition(position.toLong())
        } else {
            thumbnailLoader?.updateForPosition(drawingSeekBar.width, position, isInitial)
        }

        // Centres the preview on the thumb, converts to the parent's coordinates, then clamps so
        // the view stays horizontalMargin inside both parent edges. The upper bound wins when the
        // parent is narrower than width plus twice the margin.
        x = (drawingSeekBar.thumbCenterX - layoutParams.width / 2)
            .minus((parent as ViewGroup).x)
            .coerceAtLeast(horizontalMargin)
            .coerceAtMost((parent as ViewGroup).width - width - horizontalMargin)

        // The first callback of a drag (isInitial) only positions the view; it is shown from the
        // next move on.
        if (!isInitial && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onCastEvent(castEvent: CastEvent) {
        super.onCastEvent(castEvent)
    }

    override fun onNextButtonClick(enabled: Boolean, nextButtonType: NextButtonType) {
        super.onNextButtonClick(enabled, nextButtonType)
    }

    @Suppress("DEPRECATION_ERROR")
    @Deprecated("Deprecated since 2.26.x", ReplaceWith("fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)"))
    override fun onSeekStarted(position: Long, userSeek: Boolean) {
        super<EventListener>.onSeekStarted(position, userSeek)
    }

    override fun onSeekProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, isInitial: Boolean) {
        if (sprites != null) {
            setPosition(position.toLong())
        } else {
            thumbnailLoader?.updateForPosition(seekBar.width, position, isInitial)
        }
        // Thumb centre in the parent's coordinates: the thumb bounds are relative to the seek bar,
        // so seekBar.left is added, and the result is capped at seekBar.right so the preview never
        // tracks past the bar's end.
        x = (seekBar.thumb.bounds.right - (seekBar.thumb.bounds.width() / 2) + seekBar.left)
            .coerceAtMost(seekBar.right)
            .minus(layoutParams.width / 2)
            .minus((parent as ViewGroup).x)
            .coerceAtLeast(horizontalMargin)
            .coerceAtMost((parent as ViewGroup).width - width - horizontalMargin)

        if (!isInitial && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        updateBottomMargin(resources.configuration.orientation)

        // Sprites are used only when the first one has at least one URI. The view is enabled when
        // sprites or live thumbnails exist; otherwise seeking never shows it.
        uiContext.sprites.combineSubscribe(uiContext.liveThumbnails) { (sprite, liveList) ->
            setSprites(sprite.takeIf { sprite.isNotEmpty() && sprite[0].uris.isNotEmpty() })
            isEnabled = sprite.isNotEmpty() && sprite[0].uris.isNotEmpty() || liveList.isNotEmpty()

            // Picks the live thumbnail with the smallest sizeHint2. With none, the loader is
            // dropped, so the seek callbacks only move the view.
            val thumbnail = liveList.takeIf { it.isNotEmpty() }?.minByOrNull { it.sizeHint2 }
            if (thumbnail == null) {
                thumbnailLoader = null
                return@combineSubscribe
            }
            previewThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
            thumbnailLoader = LiveThumbnailLoader(uiContext, thumbnail) {
                previewThumbnail.setImageBitmap(it)
            }

        }

        // Entering LOADING clears the live thumbnail cache, so frames from earlier loads are not
        // shown.
        uiContext.playerState.subscribe {
            hideIfFinished()
            if (it === State.LOADING) {
                thumbnailLoader?.clearCache()
            }
        }
        uiContext.controlsVisible.subscribe { hideIfFinished() }
        uiContext.streamType.subscribe { hideIfFinished() }
        uiContext.forceVisible.subscribe { hideIfFinished() }
        // A change of current index can change the fallback bottom margin, so the margin is
        // recomputed.
        uiContext.currentIndex.subscribe {
            updateBottomMargin(resources.configuration.orientation)
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        visibility = View.GONE
        this.uiContext = null
    }

    /**
     * Shown controls hide the preview, animated only when it is enabled. The live loader's base
     * position is reset to 0.
     */
    override fun onControlsShown() {
        if (isEnabled) {
            animateVisibility(View.GONE, animateDurationMs)
        } else {
            visibility = View.GONE
        }
        thumbnailLoader?.setBasePosition(0)
    }

    override fun onReplayButtonClick(replay: Boolean, replyButtonType: ReplayButtonType) {
        super.onReplayButtonClick(replay, replyButtonType)
    }

    /**
     * Any running animation is cancelled first, so a hide still in progress cannot later set GONE
     * over a new show. When the duration is 0, or isWorkaroundApplied is false, the visibility is
     * set at once.
     */
    private fun animateVisibility(targetVisibility: Int, durationMs: Long) {
        animation?.setAnimationListener(null)
        animation?.cancel()
        clearAnimation()
        if (durationMs > 0 && uiContext?.workaroundApplied != false) {
            val animation = if (targetVisibility != View.VISIBLE) {
                // Scales from the bottom edge, at a pivot that adds the view's x to half its
                // width.
                val pivotX = x + layoutParams.width / 2
                ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_SELF, 1f)
            } else {
                // On show, the view is made visible before the scale-up starts; on hide, GONE is
                // set only when the scale-down ends, so the animation stays visible.
                visibility = targetVisibility
                val pivotX = x + layoutParams.width / 2
                ScaleAnimation(0f, 1f, 0f, 1f, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_SELF, 1f)
            }
            animation.duration = durationMs
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) { }
                override fun onAnimationRepeat(animation: Animation?) { }
                override fun onAnimationEnd(animation: Animation?) {
                    if (targetVisibility != View.VISIBLE) {
                        visibility = targetVisibility
                    }
                }
            })
            startAnimation(animation)
        } else {
            visibility = targetVisibility
        }
    }

    private fun showThumbnailAt(positionMs: Long, sprite: MediaSprite) {
        // Each tile covers intervalMs, and each page (one URI) holds columnCount * rowCount tiles.
        // With intervalMs 1000 on a 5x5 grid, 60500 ms gives tile 60, page 2 and tile 10 within
        // that page.
        val seekTileNum = (positionMs / sprite.intervalMs).toInt()
        val page = seekTileNum / (sprite.columnCount * sprite.rowCount)

        // Positions beyond the last sprite page show nothing new; the previous image stays.
        if (page >= sprite.uris.size) {
            Logger.debug(LOG_TAG, "page >= sprite.uris.size")
            return
        }

        val uri = sprite.uris[page]
        // The tag holds the URI of the page already shown, so the image is only reloaded when the
        // page changes; otherwise only the tile matrix moves.
        if (previewThumbnail.tag != uri) {
            Logger.error(LOG_TAG, "prepare image = $uri")
            previewThumbnail.tag = uri.toString()
            // The tile is applied only after the bitmap arrives, so the matrix always matches the
            // page that is shown. A failed load leaves the previous image and tag in place.
            thumbnailTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    if (bitmap != null) {
                        previewThumbnail.setImageBitmap(bitmap)
                        val tileIndex = seekTileNum - (page * sprite.columnCount * sprite.rowCount)
                        updateTile(tileIndex, sprite)
                    }
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { Picasso.get().load(uri).into(it) }
        } else {
            val tileIndex = seekTileNum - (page * sprite.columnCount * sprite.rowCount)
            updateTile(tileIndex, sprite)
        }
    }

    /**
     * When both orientation margins are set, the one for the given orientation is used; otherwise
     * the current index value is used as the margin. The margin is only written for the four
     * listed layout-param types; any other type keeps its own.
     */
    private fun updateBottomMargin(orientation: Int) {
        val margin = if (!bottomMarginEnabled) {
            0
        } else if (portraitBottomMargin != 0 && landscapeBottomMargin != 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitBottomMargin
            }else {
                landscapeBottomMargin
            }
        } else {
            uiContext?.currentIndex?.value ?: 0
        }
        layoutParams = layoutParams.apply {
            when (this) {
                is LinearLayout.LayoutParams -> bottomMargin = margin
                is RelativeLayout.LayoutParams -> bottomMargin = margin
                is FrameLayout.LayoutParams -> bottomMargin = margin
                is ConstraintLayout.LayoutParams -> bottomMargin = margin
            }
        }
    }

    /**
     * thumbnailRatio is height / width. The shorter side is fixed at THUMBNAIL_SIZE_DP and the
     * longer side is scaled to match: a 16:9 source (0.5625) gives 81 dp high by 144 dp wide.
     */
    private fun applyThumbnailRatio(thumbnailRatio: Float) {
        layoutParams = layoutParams?.apply {
            if (thumbnailRatio <= 1f) {
                val thumbnailSize = resources.displayMetrics.dpToPx(THUMBNAIL_SIZE_DP)
                height = thumbnailSize
                width = (thumbnailSize / thumbnailRatio).toInt()
            } else {
                val thumbnailSize = resources.displayMetrics.dpToPx(THUMBNAIL_SIZE_DP)
                width = thumbnailSize
                height = (thumbnailSize * thumbnailRatio).toInt()
            }
        }
    }

    private fun updateTile(tileIndex: Int, sprite: MediaSprite) {
        Logger.error(LOG_TAG, "updateTile: tileIndex = $tileIndex")
        applyThumbnailRatio(sprite.tileHeight.toFloat() / sprite.tileWidth)
        // Row and column of the tile inside the page. The tile's pixel rectangle is then mapped
        // onto the whole view with FILL, so the view crops to that one tile.
        val row = tileIndex / sprite.columnCount
        val col = tileIndex % sprite.columnCount

        val tileRect = RectF(
            col.toFloat() * sprite.tileWidth,
            row.toFloat() * sprite.tileHeight,
            col.toFloat() * sprite.tileWidth + sprite.tileWidth,
            row.toFloat() * sprite.tileHeight + sprite.tileHeight
        )

        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // The matrix is reused across calls, so it is reset before the new mapping is set.
        tileMatrix.reset()
        tileMatrix.setRectToRect(tileRect, viewRect, Matrix.ScaleToFit.FILL)

        previewThumbnail.imageMatrix = tileMatrix
    }

    /**
     * The preview must stay hidden during ads, while controls are visible, when playback has
     * finished, or while forceVisible is set.
     */
    private fun hideIfFinished() {
        val uiContext = uiContext ?: return
        if (uiContext.streamType.value == StreamType.AD
            || uiContext.controlsVisible.value
            || uiContext.playerState.value == State.FINISHED
            || uiContext.forceVisible.value) {
            visibility = View.GONE
        }
    }

    private fun setPosition(value: Long) {
        positionMs = value
        val sprites = sprites
        // Tiles are only looked up while the view is visible; positionMs is still stored either
        // way.
        if (sprites != null && visibility == View.VISIBLE) {
            val tileIndex = findTileIndex(positionMs)
            val segmentStartTimes = timelineList
            val segmentStartTimeMs = if (tileIndex < 0 || tileIndex > segmentStartTimes.size - 1) {
                0L
            } else {
                segmentStartTimes[tileIndex]
            }
            // Sprite tiles are timed from the start of their own segment, so the segment start is
            // subtracted before the tile is looked up. The range check falls back to a start of 0
            // when the segment list is shorter than the index.
            showThumbnailAt(value - segmentStartTimeMs, sprites[tileIndex])
        }
    }

    /**
     * Clears the image first, so a stale tile is not shown. The MATRIX scale type is needed for
     * the tile matrix to apply, and the size follows the current segment's tile ratio.
     */
    private fun setSprites(value: List<MediaSprite>?) {
        sprites = value
        setPosition(0L)
        previewThumbnail.setImageDrawable(null)
        previewThumbnail.tag = null
        if (sprites == null) return
        previewThumbnail.scaleType = ImageView.ScaleType.MATRIX

        val sprite = sprites!![findTileIndex(positionMs)]
        applyThumbnailRatio(sprite.tileHeight.toFloat() / sprite.tileWidth)
    }

    companion object {
        private const val LOG_TAG = "Preview"
        private const val THUMBNAIL_SIZE_DP = 81f
        private const val DEFAULT_ANIMATE_DURATION_MS = 150L
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Looks views up by id once and then serves them from the map; clearViewCache empties it.
     */
    fun findCachedView(viewId: Int): View? {
        val viewCache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it  }
        return viewCache.getOrPut(viewId) { findViewById(viewId) }
    }
}
