package tv.vlive.ui.playback.thumbnailseek

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentThumbnailSeekBinding
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel
import com.naver.vapp.utils.TimeUtils
import tv.vlive.model.Null
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment

/**
 * Shows a thumbnail preview and a time label while the playback time bar is scrubbed, driven by
 * PlaybackContext streams.
 */
class ThumbnailSeekFragment : V2PlaybackBaseFragment() {

    private lateinit var viewModel: ThumbnailSeekViewModel

    /**
     * The layout is set to GONE only after the fade finishes, so the view keeps its space and
     * stays visible until alpha reaches 0.
     */
    private fun fadeOut() {
        view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout)?.let { layout ->
            layout.animate().setDuration(ANIMATION_DURATION_MS).alpha(ALPHA_HIDDEN)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout)?.let {
                            it.visibility = View.GONE
                        }
                    }
                })
                .start()
        }
    }


    private fun applyBottomMargin(maximize: Boolean) {
        val constraintSet = ConstraintSet()
        // The clone must come from the live layout so that applyTo changes only the bottom margin
        // of the thumbnail view.
        constraintSet.clone(view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout))
        // With no context attached, the margin falls back to 0.
        val margin = context?.run {
            resources.getDimensionPixelSize(if (maximize) R.dimen.thumbnail_seek_maximize_bottom_margin else R.dimen.thumbnail_seek_minimize_bottom_margin)
        } ?: 0
        constraintSet.setMargin(view?.findViewById<ThumbnailSeekView>(R.id.thumbnailSeekView)?.id!!, ConstraintSet.BOTTOM, margin)
        constraintSet.applyTo(view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout))
    }

    private fun setVisibilityThumbnailSeek(isVisible: Boolean) {
        if (isVisible) fadeIn() else fadeOut()
    }

    private fun fadeIn() {
        view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout)
            ?.let { layout ->
                layout.animate().setDuration(ANIMATION_DURATION_MS).alpha(ALPHA_SHOWN)
                    .setListener(object : AnimatorListenerAdapter() {
                        // The layout is made visible when the fade starts, otherwise the alpha
                        // change would not be seen.
                        override fun onAnimationStart(animation: Animator?) {
                            view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout)
                                ?.let {
                                    it.visibility = View.VISIBLE
                                    // The sprite is checked again on every show, since one may
                                    // have loaded while the preview was hidden.
                                    updateSprite()
                                }
                        }
                    })
                    .start()
            }
    }

    private fun refreshView() {
        view?.findViewById<ThumbnailSeekView>(R.id.thumbnailSeekView)
            ?.let { thumbnailSeekView ->
                val width: Int = viewModel.getScaledWidth()
                // The preview is resized to match the scaled sprite tile.
                thumbnailSeekView.constrainSize(width, viewModel.getScaledHeight())
            }
    }

    // Applies the current sprite once one is available (or whenever forced) and resizes the preview.
    private fun updateSprite(needForceChangeAnyway: Boolean = false) {
        val sprite = playbackContext.sprite.value
        val shouldChange =
            !viewModel.getHasSprite().get() && sprite != Null.SPIRTE || needForceChangeAnyway

        if (shouldChange) {
            viewModel.setSprite(sprite)
            refreshView()
        }
    }

    private fun initViewModel() {
        val marginLeft = context!!.resources.getDimensionPixelSize(R.dimen.vod_overlay_start_margin)
        val defaultThumbnailSeekLength: Int =
            context!!.resources.getDimensionPixelSize(R.dimen.thumbnail_seek_default_length)
        val draggedThumbSize: Int =
            context!!.resources.getDimensionPixelSize(R.dimen.timebar_scrubber_dragged_size)
        // A 1dp offset is given to the view model for placing the sprite.
        val thumbSpriteOffsetValue: Int = DimensionUtils.dpToPx(context, 1f)
        // The sprite may still be the placeholder at this point; updateSprite replaces it later.
        val defaultSprite: PlayInfoSpriteModel = playbackContext.sprite.value
        viewModel = ThumbnailSeekViewModel(
            marginLeft, defaultThumbnailSeekLength,
            draggedThumbSize, thumbSpriteOffsetValue
        )
        viewModel.setSprite(defaultSprite)
    }

    private fun initObservers() {
        disposeOnDestroy(playbackContext.scrubbingInfo.subscribe(this::updateTimeAndThumbnail))
        disposeOnDestroy(playbackContext.thumbnailSeekVisibility.subscribe(this::setVisibilityThumbnailSeek))
        disposeOnDestroy(playbackContext.hideThumbnailSeek.subscribe {
            when (it) {
                // Only a true value hides the preview; false is ignored instead of showing it.
                false -> return@subscribe
                else -> setVisibilityThumbnailSeek(false)
            }
        })
        // A change between maximized and minimized hides the preview first, then moves it to the
        // matching bottom margin.
        disposeOnDestroy(playbackContext.maximized.subscribe {
            setVisibilityThumbnailSeek(false)
            applyBottomMargin(it)
        })
        // A new sprite value always replaces the current one and resizes the view.
        disposeOnDestroy(playbackContext.sprite.subscribe { updateSprite(needForceChangeAnyway = true) })
    }

    private fun updateThumbnailPosition(info: TimeBarScrubbingInfo) {
        view?.findViewById<ThumbnailSeekView>(R.id.thumbnailSeekView)?.let { thumbnailView ->
            val xOfTrackBar: Float = viewModel.getThumbnailOffset(info)
            // A duration of zero places the preview at once so it follows the finger.
            thumbnailView.animate().x(xOfTrackBar).setDuration(0L).start()
        }
    }

    private fun updateTimeAndThumbnail(timeBarDraggingInfo: TimeBarScrubbingInfo) {
        updateTimeText(timeBarDraggingInfo.getSeekingTimeValue())
        // The time text is always updated; the image and its position are updated only when a
        // sprite exists.
        if (!viewModel.getHasSprite().get()) return
        updateThumbnailImage(timeBarDraggingInfo.getSeekingTimeValue())
        updateThumbnailPosition(timeBarDraggingInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentThumbnailSeekBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_thumbnail_seek, container, false)
        // The view model must exist before binding; onViewCreated and the observers rely on it.
        initViewModel()
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroy() {
        // clearAnimation does not cancel a ViewPropertyAnimator, so its end listener can still
        // run; it looks the view up again through the null-safe view, which is null after the view
        // is destroyed.
        view?.findViewById<ConstraintLayout>(R.id.thumbnailSeekLayout)?.clearAnimation()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView()
        initObservers()
    }

    private fun updateThumbnailImage(timeMillis: Long) {
        val imageUrl: String = viewModel.getImageUrlAt(timeMillis)
        val coordinates: RectF = viewModel.getTileBounds(timeMillis)
        view?.findViewById<ThumbnailSeekView>(R.id.thumbnailSeekView)
            ?.let { it: ThumbnailSeekView ->
                val uri = Uri.parse(imageUrl)
                it.loadThumbnail(uri, coordinates)
            }
    }

    private fun updateTimeText(timeMillis: Long) {
        val timeText: String = TimeUtils.formatDurationMillis(timeMillis)
        view?.findViewById<TextView>(R.id.noThumbDurationTextView)?.let {
            it.text = timeText
        }

        view?.findViewById<ThumbnailSeekView>(R.id.thumbnailSeekView)?.let {
            it.setTimeText(timeText)
        }
    }

    companion object {

        private const val ANIMATION_DURATION_MS = 300L
        private const val ALPHA_SHOWN = 1f
        private const val ALPHA_HIDDEN = 0f

        @JvmStatic
        fun newInstance(): ThumbnailSeekFragment {
            return ThumbnailSeekFragment()
        }

    }

}
