package com.naver.vapp.base.playback.nplayer

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.naver.vapp.R
import com.naver.vapp.base.groupie.context
import com.naver.vapp.alertdialog.VListDialog
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.VfanViewVideoViewerBinding
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.post.common.model.ThumbnailType

/**
 * Binds one feed video to the viewer layout; playback itself is driven by the presenter that
 * bind() creates, so bind() must run before any click, start(), destroy() or pausePlayback(), or
 * the lateinit fields throw.
 */
class VideoViewerView(private val binding: VfanViewVideoViewerBinding) : VideoViewerContract.View {
    private lateinit var presenter: VideoViewerContract.Presenter

    private lateinit var item: FeedPreview
    private var listDialog: VListDialog? = null

    private var started = false

    private lateinit var bottomSheetView: VBottomSheetDialogFragment
    private lateinit var playingControlVisibilityChangedListener: OnPlayingControlVisibilityChangedListener
    private var controlLayoutMarginBottom = 0

    interface OnPlayingControlVisibilityChangedListener{
        fun onPlayingControlVisibilityChanged(isVisible: Boolean)
    }

    private fun initThumbnail() {
        binding.thumbnailIv.run {
            addOverlay(Gravity.CENTER, R.drawable.bx)
            setOverlayVisible(R.drawable.bx, false)
            thumbnailType = ThumbnailType.PHOTO_LARGE
            setOnClickListener {
                presenter.play()
            }
        }
    }

    private fun bindItem(item: FeedPreview) {
        setupRootClick()
        initThumbnail()
        applyBottomMargin()
        setupSeekBar()
        setupPlayStatusClick()
        setupResolutionClick()
        bindVideo(item.toVideo())
    }

    /**
     * Unchecked cast: an item that is not a Video throws ClassCastException here, in bind,
     * showStopped and buildResultIntent.
     */
    private fun FeedPreview.toVideo() = this as Video

    private fun applyBottomMargin() {
        (binding.controlLayout.layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin = controlLayoutMarginBottom
    }

    private fun setupResolutionClick() {
        binding.resolutionTv.setOnClickListener{
            showResolutionMenu()
        }
    }

    private fun setupPlayStatusClick() {
        binding.playStatusIv.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                presenter.play()
            } else {
                presenter.pause()
            }
        }
    }

    private fun setupRootClick() {
        binding.root.setOnClickListener {
            if (isThumbnailHidden()) {
                // Toggles controls and play button together: each becomes visible only if it was
                // GONE, so a tap on the video while the poster is hidden shows or hides the
                // overlay.
                setThumbnailVisible(View.GONE == binding.controlLayout.visibility)
                setProgressVisible(View.GONE == binding.playStatusIv.visibility)
            }
        }
    }

    private fun setupSeekBar() {
        binding.seekbar.run {
            setPadding(0, 0, 0, 0)
            setOnSeekBarChangeListener(
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean
                        ) {
                            // Ignores progress pushed by setCurrentPosition, otherwise every
                            // position update would seek back into the player.
                            if (!fromUser) {
                                return
                            }
                            presenter.seekTo2(progress)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    }
            )
        }
    }

    fun destroy() {
        bottomSheetView.clearBottomSheet()
        presenter.release()
        started = false
    }

    fun start() {
        presenter.start()
        started = true
    }

    private fun statusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimen by name; 0 means it was not found, so
        // the height falls back to 0.
        val statusBarHeightId = binding.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            return binding.context.resources.getDimensionPixelSize(statusBarHeightId)
        }
        return 0
    }

    private fun showResolutionMenu() {
        presenter.resolutions.map {
            val text = it.name.toUpperCase()
            val isSelected = presenter.currentResolution == it
            SampleBodyItem(Body(description = text, selected = isSelected), true)
        }.apply {
            bottomSheetView.showItems(this.toMutableList(), 1)
        }

        bottomSheetView.setOnItemSelected { selectedIndex ->
            if (presenter.resolutions.size <= selectedIndex || selectedIndex < 0) {
                return@setOnItemSelected
            }

            presenter.selectResolution(presenter.resolutions[selectedIndex])
        }
    }

    fun onVideoTrackSelected(selectedTrack: VideoTrackInfo) {
        listDialog?.adapter?.run {
            // The adapter can outlive an unbound view; without a presenter there is nothing to
            // sync, so the loop is skipped.
            if (!this@VideoViewerView::presenter.isInitialized) {
                return
            }
            val itemCount = this.itemCount
            for (index in 0 until itemCount) {
                if (getObject(index) !is VideoTrackInfo) {
                    continue
                }

                with(getObject(index) as VideoTrackInfo) {
                    // Marks only the track equal to selectedTrack and clears the rest, so exactly
                    // one entry stays checked when it is in the list.
                    selected.set(this == selectedTrack)
                }
            }
        }
    }

    private fun bindVideo(video: Video) {
        // A zero or missing dimension would give an infinite or NaN ratio, so the layout keeps its
        // previous ratio instead. Example: 1920 x 1080 gives about 1.78.
        if (video.width > 0 && video.height > 0) {
            val ratio = video.width.toFloat() / video.height.toFloat()
            binding.playerLayout.setAspectRatio(ratio)
        }

        binding.thumbnailIv.setUrl(video.url)
    }

    override fun onViewUpdated(presenter: VideoViewerContract.Presenter) {
        this.presenter = presenter
    }


    fun release() {
        presenter.release()
    }

    fun pausePlayback() {
        presenter.pause()
        showStopped()
        listDialog?.dismiss()
    }

    private fun isThumbnailHidden(): Boolean {
        return View.VISIBLE != binding.thumbnailIv.visibility
    }

    override fun setThumbnailVisible(visible: Boolean) {
        // The listener fires only while the poster is hidden, meaning the video surface is what
        // the user sees.
        if (isThumbnailHidden()) {
            playingControlVisibilityChangedListener.onPlayingControlVisibilityChanged(visible)
        }
        val visibilty = if (visible) View.VISIBLE else View.GONE
        binding.controlLayout.visibility = visibilty
        binding.resolutionTv.visibility = visibilty
    }

    override fun showErrorMessage(resourceId: Int) {
        ToastUtil.showResourceToast(resourceId, 0)
    }

    override fun showStopped() {
        binding.playStatusIv.isSelected = false
        // Resets the bar to the item's stored seek position; a zero position is ignored by
        // setCurrentPosition, so the bar then keeps its last value.
        setCurrentPosition(item.toVideo().seekPos.toInt().toLong())
        setBuffering(false)
        setThumbnailVisible(false)
        setPosterVisible(true)
        setProgressVisible(true)
    }

    override fun updatePlayingState(playing: Boolean) {
        binding.playStatusIv.isSelected = playing
    }

    override fun setCurrentPosition(progress: Long) {
        // Non-positive positions leave the bar and time label unchanged. Values above
        // Int.MAX_VALUE ms would wrap in toInt().
        if (progress <= 0) {
            return
        }
        binding.seekbar.progress = progress.toInt()
        binding.playTimeTv.text = TimeUtils.formatDurationMillis(progress)
    }

    override fun setDuration(duration: Long) {
        if (duration <= 0) {
            return
        }
        // The seek bar works in milliseconds, so max and progress share the unit passed to
        // TimeUtils.formatDurationMillis.
        binding.seekbar.max = duration.toInt()
        binding.totalTimeTv.text = TimeUtils.formatDurationMillis(duration)
    }

    override fun setProgressVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        binding.playStatusIv.visibility = v
    }

    companion object {
        private const val DEFAULT_SIZE = 24f
    }

    override fun setPosterVisible(visible: Boolean) = binding.thumbnailIv.run {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBufferedPosition(bufferingProgress: Int) {
        if (bufferingProgress <= 0) {
            return
        }
        binding.seekbar.secondaryProgress = bufferingProgress
    }

    override fun isRemoving(): Boolean {
        return !started
    }

    override fun setBuffering(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space reserved so the layout does not
        // shift while buffering toggles.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.progress.run {
            // Only assigns on change, avoiding a redundant visibility update on every buffering
            // callback.
            if (this.visibility != visibility) {
                this.visibility = visibility
            }
        }
    }

    override fun setResolution(resolution: VideoResolution) {
        binding.resolutionTv.run {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
        binding.resolutionTv.text = resolution.name.capitalize()
    }

    fun bind(
        item: FeedPreview,
        channelSeq: Int,
        autoPlay: Boolean,
        bottomSheetView: VBottomSheetDialogFragment,
        playingControlVisibilityChangedListener: OnPlayingControlVisibilityChangedListener,
        controlLayoutMarginBottom: Int = 0
    ) {
        this.item = item
        this.bottomSheetView = bottomSheetView
        this.playingControlVisibilityChangedListener = playingControlVisibilityChangedListener
        this.controlLayoutMarginBottom = controlLayoutMarginBottom
        bindItem(item)

        // The presenter is created after bindItem, so click listeners set there read the presenter
        // field lazily and see this new one.
        onViewUpdated(VideoViewerPresenter(item.toVideo(), this, channelSeq,
                binding.playbackView, binding.context, autoPlay))
    }

    /**
     * Reports where the user stopped and which video, using the item's seekPos; keys must match
     * what the caller reads.
     */
    fun buildResultIntent(): Intent {
        return Intent().apply {
            item.toVideo().run {
                putExtra("video_seek_pos", seekPos)
                putExtra("video_id", videoId)
            }
        }
    }
}
