package tv.vlive.ui.playback.thumbnailseek

import android.graphics.RectF

import androidx.databinding.ObservableBoolean

import com.naver.vapp.ui.end.model.PlayInfoSpriteModel

import tv.vlive.model.Null

/**
 * Maps a playback position to a sprite sheet, a tile within it, and a horizontal offset for the
 * thumbnail above the time bar.
 */
class ThumbnailSeekViewModel(
        private val startMargin: Int,
        private val thumbnailDefaultLength: Int,
        private val scrubberDraggedSize: Int,
        private val thumbnailShiftDp: Int
) {

    private var sprite : PlayInfoSpriteModel? = null

    private var scaledHeight: Int = 0
    private var scaledWidth: Int = 0
    private val hasSprite: ObservableBoolean = ObservableBoolean(false)

    private fun halfScaledWidth(): Float = scaledWidth / 2f

    private fun isWithinStartMargin(offset: Float): Boolean {
        return startMargin + halfScaledWidth() > offset
    }

    private fun isPastEnd(info: TimeBarScrubbingInfo, offset: Float): Boolean {
        return info.getTimeBarRightValue() <= offset
    }

    /**
     * e.g. a 5x5 sheet holds 25 frames, so frame 30 is on sheet 1.
     */
    private fun sheetIndexAt(position: Long) : Int {
        val frameIndex = frameIndexAt(position)
        return sprite?.run {
            frameIndex / (rowCount * columnCount)
        } ?: -1
    }

    private fun tileIndexAt(position: Long) : Int {
        val frameIndex = frameIndexAt(position)
        val sheetIndex = sheetIndexAt(position)
        return sprite?.run {
            // e.g. frame 30 on sheet 1 of a 5x5 sheet is tile 5.
            frameIndex -
                    sheetIndex * rowCount * columnCount
        } ?: frameIndex
    }

    private fun frameIndexAt(position: Long) : Int {
        // Integer division: position 25000 with interval 10000 gives frame 2.
        return sprite?.run {
            (position / interval).toInt()
        } ?: -1
    }

    fun getImageUrlAt(position: Long) : String {
        // The sheet index replaces each "#" in the source template; without a sprite the URL is
        // empty.
        return sprite?.source?.replace(PLACEHOLDER, sheetIndexAt(position).toString())
                ?: ""
    }

    /**
     * Returns an empty rectangle when no sprite is set.
     */
    fun getTileBounds(position: Long) : RectF {
        var bounds = RectF()
        sprite?.run {
            val tileIndex = tileIndexAt(position)
            val top = (tileIndex / columnCount) * thumbnailHeight.toFloat()
            val left = (tileIndex % columnCount) * thumbnailWidth.toFloat()
            bounds = RectF(left, top,
                    left + thumbnailWidth,
                    top + thumbnailHeight)
        }
        return bounds
    }

    private fun scrubberOffsetFor(info: TimeBarScrubbingInfo): Float {
        // Fraction of duration times the usable bar width; e.g. width 1000, scrubber 40, 30 of 120
        // seconds gives 240.
        return (info.getTimeBarWidth() - scrubberDraggedSize) *
                (info.getSeekingTimeValue() / info.getMaxDurationValue().toFloat())
    }

    private fun thumbOffsetFor(info: TimeBarScrubbingInfo): Float {
        return scrubberOffsetFor(info) +
                info.getTimeBarLeftValue() + thumbnailShiftDp
    }

    private fun centerOffset(offset: Float): Float = offset - halfScaledWidth()

    private fun updateScaledSize() {
        // Without a real sprite the scaled size keeps its last values.
        if (sprite == Null.SPIRTE) return
        val thumbWidth = sprite!!.thumbnailWidth
        val thumbHeight = sprite!!.thumbnailHeight
        if (thumbWidth > 0 && thumbHeight > 0) {
            // The shorter side is set to thumbnailDefaultLength and the other keeps the aspect
            // ratio; e.g. 160x90 with length 90 gives 160x90, and 90x160 gives 90x160.
            if (thumbHeight > thumbWidth) {
                scaledWidth = thumbnailDefaultLength
                scaledHeight = (thumbHeight * (thumbnailDefaultLength.toFloat() / thumbWidth)).toInt()
            } else {
                scaledWidth = (thumbWidth * (thumbnailDefaultLength.toFloat() / thumbHeight)).toInt()
                scaledHeight = thumbnailDefaultLength
            }
        }
    }

    fun setScaledHeight(height: Int) {
        scaledHeight = height
    }

    fun setScaledWidth(width: Int) {
        scaledWidth = width
    }

    fun setSprite(sprite: PlayInfoSpriteModel) {
        this.sprite = sprite
        hasSprite.set(sprite != Null.SPIRTE)
        updateScaledSize()
    }

    fun getThumbnailOffset(info: TimeBarScrubbingInfo): Float {
        // Without a sprite the thumbnail is not positioned and 0 is returned.
        val thumbOffset = if (hasSprite.get()) {
            thumbOffsetFor(info)
        } else return 0f
        // Clamps the thumbnail between the start margin and the bar end, else centres it on the
        // scrubber.
        return when {
            isWithinStartMargin(thumbOffset) -> startMargin.toFloat()
            isPastEnd(info, thumbOffset) -> info.getTimeBarRightValue() -
                    scrubberDraggedSize -
                    halfScaledWidth()
            else -> centerOffset(thumbOffset)
        }
    }

    fun getHasSprite(): ObservableBoolean {
        return hasSprite
    }

    fun getScaledHeight() : Int {
        return scaledHeight
    }

    fun getScaledWidth() : Int {
        return scaledWidth
    }
    companion object {
        private const val PLACEHOLDER = "#"
    }
}
