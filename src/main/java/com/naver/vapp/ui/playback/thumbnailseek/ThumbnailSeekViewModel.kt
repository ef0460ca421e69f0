package com.naver.vapp.ui.playback.thumbnailseek

import android.graphics.RectF

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject

import com.naver.vapp.base.util.Null
import com.naver.vapp.model.end.PlayInfoSpriteModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.ui.playback.PlaybackContext

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ThumbnailSeekViewModel @ViewModelInject constructor(
    val pc: PlaybackContext
) : DisposableViewModel() {
    var startMargin: Int = 0
        private set
    var thumbnailDefaultLength: Int = 0
        private set
    var scrubberDraggedSize: Int = 0
        private set
    var scaledWidth: Int = 0
    var scaledHeight: Int = 0
    var thumbnailShiftDp: Int = 0
        private set
    val spriteAvailable = ObservableBoolean(false)
    /** true once a thumbnail size was computed. */
    val thumbnailSizeChanged = ObservableBoolean(false)
    val thumbnailVisible = ObservableBoolean(false)
    val scrubbingInfo = pc.timeBarScrubbingInfo.toLiveData(this)
    /**
     * Hidden on a true hide signal and on any maximized change; otherwise it follows
     * showLiveThumbnailSeek.
     */
    val liveThumbnailSeekVisible =
        Observable.merge(
            pc.showLiveThumbnailSeek,
            pc.hideLiveThumbnailSeek.filter { it }.map { false },
            pc.maximized.map { false }
        ).toLiveData(this)
    val isMaximized = pc.maximized.toLiveData(this)
    /** The stream's video size changed (a lower or higher bitrate): the thumbnail is sized again. */
    val lowerMaxBitrateEvent = pc.videoSize.changes().map { Unit }.toLiveData(this).toEvent()
    val thumbnailEvents =
        Observable.merge(
            pc.sprite,
            pc.liveThumbnails
        ).toLiveData(this).toEvent()

    private val halfWidth: Float
        get() = scaledWidth / 2f

    private fun isOverRightEdge(
        scrubbingInfo: TimeBarScrubbingInfo,
        currentX: Float,
        padding: Int
    ) = scrubbingInfo.timeBarRight - halfWidth - startMargin - padding <= currentX

    private fun isOverLeftEdge(currentX: Float) = startMargin + halfWidth > currentX
    private fun toCenteredX(x: Float) = x - halfWidth

    var seekType: ThumbnailSeekView.ThumbnailSeekType = ThumbnailSeekView.ThumbnailSeekType.TYPE_NONE
        private set
    private var spriteModel: PlayInfoSpriteModel? = null

    fun getThumbnailOffsetX(scrubbingInfo: TimeBarScrubbingInfo, parentWidth: Int): Float {
        // Half the space left over when the parent is wider than the thumbnail. Only the
        // right-edge clamp subtracts it.
        val padding = if (parentWidth > scaledWidth) (parentWidth - scaledWidth) / 2 else 0
        if (thumbnailVisible.get().not()) {
            return 0f
        }
        val thumbnailX = calcThumbnailX(scrubbingInfo)

        // Keeps the thumbnail between startMargin and the padded right end of the time bar;
        // otherwise it is centered on the scrubber position.
        return when {
            isOverLeftEdge(thumbnailX) -> startMargin.toFloat()

            isOverRightEdge(scrubbingInfo, thumbnailX, padding) ->
                (scrubbingInfo.timeBarRight - startMargin - padding - scaledWidth).toFloat()

            else -> toCenteredX(thumbnailX)
        }
    }

    fun configure(
        startMargin: Int,
        thumbnailDefaultLength: Int,
        scrubberDraggedSize: Int,
        thumbnailShiftDp: Int
    ) {
        this.startMargin = startMargin
        this.thumbnailDefaultLength = thumbnailDefaultLength
        this.scrubberDraggedSize = scrubberDraggedSize
        this.thumbnailShiftDp = thumbnailShiftDp
        this.spriteModel = pc.sprite.get()
        this.spriteAvailable.set(spriteModel != Null.nullSprite)
        // Shown for VOD when sprites exist, or in time machine once live thumbnails are present.
        this.thumbnailVisible.set(
            !pc.isLive() && spriteAvailable.get() ||
                pc.isTimeMachine.get() && pc.liveThumbnails.get().isNotEmpty()
        )

        Observable.merge(
            pc.video,
            pc.isTimeMachine
        ).map {
            // Time machine takes precedence over VOD. This is re-evaluated whenever video or the
            // time-machine flag emits.
            when {
                pc.isTimeMachine.get() == true -> ThumbnailSeekView.ThumbnailSeekType.TYPE_TIME_MACHINE
                !pc.isLive() -> ThumbnailSeekView.ThumbnailSeekType.TYPE_VOD
                else -> ThumbnailSeekView.ThumbnailSeekType.TYPE_NONE
            }
        }.subscribe {
            seekType = it
        }.bind(this)

        // Runs last because it reads thumbnailVisible and spriteModel, which are set above.
        updateThumbnailSize()
    }

    /**
     * Example: interval 2000, 5×5 sheets, seekingTime 130000 gives frame 65, sheet 2 and frame 15
     * within it, so row 3, column 0, and the rect starts at (0, 3 × thumbnailHeight). With no
     * sprite model this returns an empty rect.
     */
    fun getSpriteRect(seekingTime: Long): RectF {
        spriteModel?.let {
            val index = getSpriteColumn(seekingTime)
            val rateY: Float = (index / it.columnCount).toFloat() * it.thumbnailHeight
            val rateX: Float = (index % it.columnCount).toFloat() * it.thumbnailWidth
            return RectF(
                rateX,
                rateY,
                rateX + it.thumbnailWidth,
                rateY + it.thumbnailHeight
            )
        } ?: return RectF()
    }

    // Index of the frame within its own sprite sheet
    private fun getSpriteColumn(seekingTime: Long) =
        (
            getFrameIndex(seekingTime) -
                getSpriteSheetIndex(seekingTime) * (spriteModel?.rowCount ?: 0) *
                (spriteModel?.columnCount ?: 0)
            )

    private fun getSpriteSheetIndex(seekingTime: Long): Int {
        val model = spriteModel ?: return -1
        return getFrameIndex(seekingTime) / (model.rowCount * model.columnCount)
    }

    private fun getFrameIndex(seekingTime: Long): Int {
        val model = spriteModel ?: return -1
        return (seekingTime / model.interval).toInt()
    }

    /**
     * Position is in milliseconds; this gives whole seconds plus the signed seek offset.
     */
    fun getCurrentSecondOffset(scrubbingInfo: TimeBarScrubbingInfo): Int {
        return (pc.playbackPosition.get().position / 1000 + scrubbingInfo.seekOffsetSeconds).toInt()
    }

    /**
     * Scales so the shorter side equals thumbnailDefaultLength, e.g. 160x90 with length 60 gives
     * 106x60. A zero or missing size leaves the previous scaled values in place.
     */
    private fun updateThumbnailSize() {
        if (thumbnailVisible.get().not()) return

        val width = when {
            spriteAvailable.get() -> spriteModel?.thumbnailWidth
            else -> pc.videoSize.get()?.width
        } ?: 0
        val height = when {
            spriteAvailable.get() -> spriteModel?.thumbnailHeight
            else -> pc.videoSize.get()?.height
        } ?: 0

        if (width <= 0 || height <= 0) {
            return
        }

        when {
            height > width -> {
                scaledWidth = thumbnailDefaultLength
                scaledHeight = (height * (thumbnailDefaultLength.toFloat() / width)).toInt()
            }
            else -> {
                scaledWidth = (width * (thumbnailDefaultLength.toFloat() / height)).toInt()
                scaledHeight = thumbnailDefaultLength
            }
        }
        thumbnailSizeChanged.set(true)
    }

    private fun calcThumbnailX(scrubbingInfo: TimeBarScrubbingInfo): Float {
        return scrubbingInfo.toPixelOffset() + scrubbingInfo.timeBarLeft + thumbnailShiftDp
    }

    /**
     * Maps seekingTime linearly onto width minus scrubberDraggedSize, so seekingTime equal to
     * maxDuration lands at that reduced width.
     */
    private fun TimeBarScrubbingInfo.toPixelOffset() =
        ((width - scrubberDraggedSize) * (seekingTime.toFloat() / maxDuration.toFloat()))

    var thumbnailLoader: LiveThumbnailLoader? = null

    fun getLiveThumbnailUrl(
        second: Int,
        isPositive: Boolean
    ): LiveThumbnailLoader.LiveThumbnailUrl? {

        thumbnailLoader = findLowestResolutionLoader()

        // Time covered by one pixel of the time bar, limited to 3..30 seconds
        val scrubInterval = pc.playbackPosition.get().duration / pc.timeBarScrubbingInfo.get().width
        val interval = TimeUnit.MILLISECONDS.toSeconds(scrubInterval).toInt()
            .coerceIn(3..30)

        return thumbnailLoader?.getThumbnailUrl(
            second,
            interval,
            isPositive
        )
    }

    private fun findLowestResolutionLoader(): LiveThumbnailLoader? {
        // With no live thumbnails this returns null, and the caller then drops any loader it held.
        // Otherwise the first loader built is kept.
        val lowestThumbnail = pc.liveThumbnails.get().minByOrNull { it.sizeHint } ?: return null
        return thumbnailLoader ?: LiveThumbnailLoader(lowestThumbnail)
    }

    /**
     * The loader cache is released together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        thumbnailLoader?.clearCache()
    }

    /**
     * Every "#" in source becomes the sheet index. Returns "" when there is no sprite model.
     */
    fun getSpriteUrl(seekingTime: Long): String {
        val source = this.spriteModel?.source ?: return ""
        return source.replace(
            PLACEHOLDER,
            getSpriteSheetIndex(seekingTime).toString()
        )
    }

    companion object {
        val TAG = ThumbnailSeekViewModel::class.java.simpleName
        private const val PLACEHOLDER = "#"
    }
}
