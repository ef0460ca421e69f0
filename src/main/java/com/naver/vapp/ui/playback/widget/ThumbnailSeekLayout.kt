package com.naver.vapp.ui.playback.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.request.target.ImageViewTarget
import com.naver.zentemex.ui.utils.MediaTimeFormatter
import com.naver.vapp.R
import com.naver.vapp.databinding.ThumbnailSeekLayoutBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekView
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel
import com.naver.vapp.ui.playback.thumbnailseek.TimeBarScrubbingInfo
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class ThumbnailSeekLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ThumbnailSeekLayoutBinding

    /**
     * Built lazily, so the formatter is only created once a time-machine time string is first
     * shown.
     */
    private val mediaTimeFormatterLazy = lazy {
        MediaTimeFormatter()
    }
    private lateinit var viewModel: ThumbnailSeekViewModel

    private val widthPx: Int
    private val heightPx: Int
    private val marginPx: Int
    private val offsetPx: Int

    private var thumbnailTarget: ImageViewTarget<Drawable>? = null

    private val mediaTimeFormatter: MediaTimeFormatter
        get() = mediaTimeFormatterLazy.value

    init {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nd, this, true)
        widthPx = context.resources.getDimensionPixelSize(R.dimen.hc)
        heightPx = context.resources.getDimensionPixelSize(R.dimen.Lb)
        marginPx = context.resources.getDimensionPixelSize(R.dimen.Qb)
        offsetPx = 1.dpToPxInt()
    }

    private fun updateThumbnailView() {
        binding.thumbnailSeekView.let {
            it.setThumbnailSize(viewModel.scaledWidth, viewModel.scaledHeight)
            it.clearThumbnail()
        }
    }

    /**
     * Resizes only when the view model reports no size change yet, or when forced, so a size the
     * view model already changed is not overwritten on every fade-in.
     */
    private fun updateThumbnailIfNeeded(force: Boolean = false) {
        if (!viewModel.thumbnailSizeChanged.get() || force) {
            viewModel.configure(widthPx, heightPx, marginPx, offsetPx)
            updateThumbnailView()
        }
    }

    /**
     * A negative position means there is no live thumbnail to fetch, so nothing is requested.
     */
    private fun loadLiveThumbnail(c: Int, isPositive: Boolean) {
        if (c < 0) {
            return
        }

        viewModel.getLiveThumbnailUrl(c, isPositive)?.let { liveThumbnailUrl ->
            thumbnailTarget?.request?.clear()
            thumbnailTarget = binding.thumbnailSeekView.setLiveThumbnail(liveThumbnailUrl) {
                // Records the loaded url for position c in the view model's live thumbnail loader.
                viewModel.thumbnailLoader?.addThumbnail(c, liveThumbnailUrl.newUrl)
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Sizes from the view model's screen metrics before binding, then observes. Call
     * setLifecycleOwner first: with no owner on the binding, no observers are registered.
     */
    fun setViewModel(
            viewModel: ThumbnailSeekViewModel
    ) {
        viewModel.configure(widthPx, heightPx, marginPx, offsetPx)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        updateThumbnailView()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.clearAnimation()
    }

    private fun observeViewModel() {
        binding.lifecycleOwner?.let {
            viewModel.scrubbingInfo.observe(it, Observer { info ->
                handleScrubbing(info)
            })

            viewModel.liveThumbnailSeekVisible.observe(it, Observer { isVisible ->
                setVisibilityThumbnailSeek(isVisible)
            })

            viewModel.isMaximized.observe(it, Observer { fullscreen ->
                setBottomMargin(fullscreen)
            })

            // A lower max bitrate forces a resize even after a size change, since thumbnail size
            // follows the stream.
            viewModel.lowerMaxBitrateEvent.observe(it, EventObserver {
                updateThumbnailIfNeeded(true)
            })
        }
    }

    private fun setVisibilityThumbnailSeek(visible: Boolean) {
        if (visible) {
            fadeIn()
        } else {
            fadeOut()
        }
    }

    private fun fadeIn() {
        this.animate().setDuration(DURATION_MS).alpha(
                ALPHA_VISIBLE
        ).setListener(object : AnimatorListenerAdapter() {
            // Visibility is set at the start, not the end, so the layout can be seen while alpha
            // rises from its current value.
            override fun onAnimationStart(animation: Animator?) {
                this@ThumbnailSeekLayout.visibility = View.VISIBLE
                updateThumbnailIfNeeded()
            }
        }).start()
    }

    private fun fadeOut() {
        // Already hidden: skip the animation so a repeated hide neither restarts nor fires another
        // end callback.
        if (this.visibility == View.GONE) {
            return
        }
        this.animate().setDuration(DURATION_MS).alpha(
                ALPHA_HIDDEN
        ).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                this@ThumbnailSeekLayout.visibility = View.GONE
            }
        }).start()
    }

    private fun moveThumbnail(info: TimeBarScrubbingInfo) {
        val x: Float = viewModel.getThumbnailOffsetX(info, binding.thumbnailSeekView.width)
        // Zero duration sets x at once while cancelling any running translation on the thumbnail.
        binding.thumbnailSeekView.animate().x(x).setDuration(0).start()
    }

    private fun handleScrubbing(info: TimeBarScrubbingInfo) {
        setTimeText(info.seekingTime)
        when (viewModel.seekType) {
            ThumbnailSeekView.ThumbnailSeekType.TYPE_VOD -> {
                if (viewModel.thumbnailVisible.get()) {
                    setThumbnailImage(info.seekingTime)
                    moveThumbnail(info)
                }
            }
            ThumbnailSeekView.ThumbnailSeekType.TYPE_TIME_MACHINE -> {
                // Direction above zero marks the scrub as moving forward.
                loadLiveThumbnail(viewModel.getCurrentSecondOffset(info), info.seekingTime > info.seekStartTime)
                moveThumbnail(info);
            }
            else -> {
            }
        }
    }

    private fun setBottomMargin(maximize: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloned from the current layout, so only the thumbnail's bottom margin changes when
        // applied.
        constraintSet.clone(this)

        val margin = context?.resources?.getDimensionPixelSize(
                if (maximize) R.dimen.Mb else R.dimen.Nb
        ) ?: 0

        constraintSet.setMargin(binding.thumbnailSeekView.id, ConstraintSet.BOTTOM, margin)
        constraintSet.applyTo(this)
    }

    private fun setThumbnailImage(seekingTime: Long) {
        val url: String = viewModel.getSpriteUrl(seekingTime)
        val rectF: RectF = viewModel.getSpriteRect(seekingTime)
        binding.thumbnailSeekView.loadThumbnail(Uri.parse(url), rectF)
    }

    private fun setTimeText(ms: Long) {
        val timeString: String
        if (viewModel.seekType == ThumbnailSeekView.ThumbnailSeekType.TYPE_TIME_MACHINE) {
            // Shown as the time remaining behind the end of the seekable live window
            val duration = viewModel.pc.playbackPosition.get().duration
            val maxTimeMachineDuration = viewModel.pc.maxTimeMachineDuration.get()
            // Shown as time left behind the live edge, capped by the shorter of duration and
            // time-machine window, never below 0. Example: duration 600000, window 300000,
            // position 120000 gives -3:00-style text for 180000 ms.
            val seekTime: Long = max(min(duration, maxTimeMachineDuration) - ms, 0L)
            // Locale.US keeps the leading minus and digits the same whatever the device locale.
            timeString = String.format(Locale.US, "-%s", mediaTimeFormatter.formatPlaybackTime(seekTime))
        } else {
            timeString = TimeUtils.formatDurationMillis(ms)
        }
        binding.noThumbDurationTextView.text = timeString
        binding.thumbnailSeekView.setTimeText(timeString)
    }

    companion object {
        val TAG = ThumbnailSeekLayout::class.java.simpleName

        private const val DURATION_MS = 300L
        private const val ALPHA_VISIBLE = 1.0f
        private const val ALPHA_HIDDEN = 0.0f
    }
}
