package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.dpToPx
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Ui component that have [ImageView] interface.
 * It will show `Thumbnail image` for current seek-bar progress.
 */
open class SeekThumbnailImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener, EventListener {

    private var uiContext: PrismUiContext? = null

    private var thumbnailLoader: LiveThumbnailLoader? = null
    private var sprites: List<MediaSprite>? = null
    private var position: Long = 0
    private var portraitThumbnailSize: Int = resources.displayMetrics.dpToPx(56f)
    private var landscapeThumbnailSize: Int = resources.displayMetrics.dpToPx(72f)
    private val imageMatrix: Matrix = Matrix()
    private var spriteTarget: Target? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SeekThumbnailImageView).apply {
            portraitThumbnailSize = getDimensionPixelSize(R.styleable.SeekThumbnailImageView_portraitThumbnailSize, portraitThumbnailSize)
            landscapeThumbnailSize = getDimensionPixelSize(R.styleable.SeekThumbnailImageView_landscapeThumbnailSize, landscapeThumbnailSize)
            recycle()
        }
    }

    /**
     * Returns the index of the last segment whose start time is strictly below positionMs.
     * Non-concatenated media, or a position of zero or less, always maps to segment 0.
     */
    private fun findTimelineIndex(positionMs: Long): Int {
        val player = uiContext?.player ?: return 0
        if (player.media?.concatenatedMedia == null || positionMs <= 0) return 0
        for (i in timelineList.size - 1 downTo 0) {
            if (positionMs > timelineList[i]) return i
        }
        return 0
    }

    /**
     * positionMs is relative to the segment start. For example, with 5x5 tiles per sheet and
     * intervalMs 1000, 63000 ms gives tile 63 overall, which is sheet 2 and tile 13 within that
     * sheet.
     */
    private fun loadTile(positionMs: Long, sprite: MediaSprite) {
        val numberOfTilesPerSprite = sprite.rows * sprite.columns
        val absoluteTileIndex = (positionMs / sprite.intervalMs).toInt()
        val spriteIndex = absoluteTileIndex / numberOfTilesPerSprite
        // Positions past the last sheet leave the current image unchanged.
        if (spriteIndex >= sprite.urls.size) return
        val spriteUri = sprite.urls[spriteIndex]
        if (tag != spriteUri) {
            // The tag records the sheet most recently requested, so later tiles on the same sheet
            // only move the matrix instead of loading the image again.
            tag = spriteUri.toString()
            spriteTarget = object : Target {
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    if (bitmap == null) return
                    setImageBitmap(bitmap)
                    // The tile index is captured when the load starts, so a slow load shows the
                    // tile for the position that requested it.
                    applyTileMatrix(absoluteTileIndex - spriteIndex * numberOfTilesPerSprite, sprite)
                }
            }.also { Picasso.get().load(spriteUri).into(it) }
        } else {
            applyTileMatrix(absoluteTileIndex - spriteIndex * numberOfTilesPerSprite, sprite)
        }
    }

    /**
     * ratio is height / width. For content that is wider than tall (ratio <= 1), the height is
     * fixed and the width follows. For example, 56 px at 0.5625 gives a width of 99 px. Taller
     * content fixes the width at the portrait size instead.
     */
    private fun resizeForRatio(ratio: Float) {
        val layoutParams = this.layoutParams
        val portraitMode = ratio <= 1
        if (portraitMode) {
            val thumbnailSize =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) landscapeThumbnailSize else portraitThumbnailSize
            layoutParams.height = thumbnailSize
            layoutParams.width = (thumbnailSize / ratio).toInt()
        } else {
            layoutParams.width = portraitThumbnailSize
            layoutParams.height = (portraitThumbnailSize * ratio).toInt()
        }
        this.layoutParams = layoutParams
    }

    private fun applyTileMatrix(absoluteTileIndex: Int, sprite: MediaSprite) {
        // The view is resized before the mapping so the tile fills the new size.
        resizeForRatio(sprite.tileHeight.toFloat() / sprite.tileWidth)

        val top = (absoluteTileIndex / sprite.columns) * sprite.tileHeight.toFloat()
        val left = (absoluteTileIndex % sprite.columns) * sprite.tileWidth.toFloat()
        val right = left + sprite.tileWidth.toFloat()
        val bottom = top + sprite.tileHeight.toFloat()
        val source = RectF(left, top, right, bottom)
        imageMatrix.reset()
        // FILL stretches the source tile over the whole view. The aspect ratio is kept only by the
        // resize step above.
        imageMatrix.setRectToRect(source, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.FILL)
        setImageMatrix(imageMatrix)
    }

    private val timelineList: List<Long>
        get() = uiContext?.player?.media?.segmentStartTimes ?: emptyList()

    private var position_: Long
        get() = position
        set(value) {
            position = value
            sprites?.let { sprites ->
                if (visibility == View.VISIBLE) {
                    val timelineIndex = findTimelineIndex(value)
                    val timelineList = timelineList
                    // The guard handles an empty segment list, where the offset falls back to 0.
                    val timelineOffset = if (timelineIndex in 0..timelineList.lastIndex) {
                        timelineList[timelineIndex]
                    } else {
                        0L
                    }
                    loadTile(value - timelineOffset, sprites[timelineIndex])
                }
            }
        }

    private var sprites_: List<MediaSprite>?
        get() = sprites
        set(value) {
            sprites = value
            // The sprites field is assigned first, so resetting the position here already works
            // against the new sprite list.
            position_ = 0
            // The old thumbnail is cleared so a stale frame from the previous media is never
            // shown.
            setImageDrawable(null)
            tag = null
            value ?: return
            scaleType = ScaleType.MATRIX
            // The sprite list is indexed by segment, so each segment has its own sprite sheet.
            val sprite = value[findTimelineIndex(position_)]
            resizeForRatio(sprite.tileHeight.toFloat() / sprite.tileWidth)
        }

    /**
     * Sprite sheets take priority. The live thumbnail loader is used only when no sprites are set.
     */
    override fun onSeekProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, isInitial: Boolean) {
        if (sprites_ != null) {
            position_ = position.toLong()
        } else {
            thumbnailLoader?.updateForPosition(seekBar.width, position, isInitial)
        }
    }

    override fun onDrawingSeekProgressChanged(drawingSeekBar: DrawingSeekProgressBar, position: Int, isInitial: Boolean) {
        if (sprites_ != null) {
            position_ = position.toLong()
        } else {
            thumbnailLoader?.updateForPosition(drawingSeekBar.width, position, isInitial)
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.sprites.subscribe {
            // Sprites are used only if the first entry has at least one sheet URL. Otherwise the
            // view falls back to live thumbnails.
            if (it.isNotEmpty() && it[0].urls.isNotEmpty()) {
                sprites_ = it
            } else {
                sprites_ = null
            }
        }
        uiContext.liveThumbnails.subscribe { thumbnails ->
            val loadLiveThumbnail = thumbnails.minByOrNull { it.sizeHint2 }
                ?: run {
                    thumbnailLoader = null
                    return@subscribe
                }
            // Live thumbnails are whole bitmaps, so they are fitted into the view rather than
            // cropped by the matrix.
            scaleType = ScaleType.FIT_CENTER
            thumbnailLoader = LiveThumbnailLoader(uiContext, loadLiveThumbnail) {
                setImageBitmap(it)
            }
        }
        uiContext.playerState.subscribe {
            // Cached live thumbnails are cleared whenever the player starts loading.
            if (it == ZenteMex.State.LOADING) thumbnailLoader?.clearCache()
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onControlsShown() {
        thumbnailLoader?.setBasePosition(0)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        resizeForRatio(height.toFloat() / width)
    }
}
