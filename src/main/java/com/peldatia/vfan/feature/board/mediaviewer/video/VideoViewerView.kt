package com.peldatia.vfan.feature.board.mediaviewer.video

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.ObservableBoolean

import com.naver.vapp.base.widget.vfan.UrlImageView
import com.peldatia.vfan.entity.board.Video
import com.peldatia.vfan.feature.board.list.slice.FeedPreview
import com.peldatia.vfan.helper.ToastHelper
import com.naver.vapp.ui.post.common.model.ThumbnailType
import com.peldatia.vfan.util.CurrentDevice
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.alertdialog.VListDialog
import com.naver.vapp.utils.TimeUtils

import com.naver.vapp.base.uke.legacy.EmptySpace
import tv.vlive.ui.playback.widget.PlaybackView
import tv.vlive.ui.presenter.EmptySpacePresenter

/**
 * Binds one video feed item inside a media viewer page, wiring the view ids under itemView to a
 * VideoViewerContract.Presenter created per bound item.
 */
class VideoViewerView(
    private val itemView: View
) : VideoViewerContract.View {

    private lateinit var presenter: VideoViewerContract.Presenter

    private var dialog: VListDialog? = null

    /**
     * Set by startPlayback and cleared by stopPlayback; isRemoving reports its inverse, so the
     * presenter sees a view that has not started as being removed.
     */
    private var started = false

    private lateinit var item: FeedPreview

    override fun setPresenter(presenter: VideoViewerContract.Presenter) {
        this.presenter = presenter
    }

    private fun bindItemViewClick() {
        itemView.setOnClickListener {
            // Controls appear only when they are currently hidden and the thumbnail is not
            // visible, so a tap on the thumbnail state (before playback) never shows them; a tap
            // while shown always hides them.
            val shouldShow = itemView.findViewById<FrameLayout>(R.id.controlLayout).visibility == View.GONE && isThumbnailHiddenState
            setProgressVisible(shouldShow)
        }
    }

    private val isThumbnailHiddenState: Boolean
        get() = itemView.findViewById<UrlImageView>(R.id.thumbnailIv).visibility != View.VISIBLE

    override fun setProgressVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        itemView.findViewById<FrameLayout>(R.id.controlLayout).visibility = visibility
        itemView.findViewById<RelativeLayout>(R.id.resolutionLayout).visibility = visibility
    }

    private fun bindSeekBar() {
        val seekbar = itemView.findViewById<SeekBar>(R.id.seekbar)
        seekbar.setPadding(0, 0, 0, 0)
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates from setCurrentPosition also fire this listener; only
                // user drags may seek, or playback would seek to its own position.
                if (!fromUser) return
                presenter.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun bindThumbnail() {
        val thumbnail = itemView.findViewById<UrlImageView>(R.id.thumbnailIv)
        thumbnail.addOverlay(Gravity.CENTER, R.drawable.play_btn_g)
        // The play overlay is registered hidden here and later toggled by setPlayButtonVisible,
        // which needs it to already exist.
        thumbnail.setOverlayVisible(R.drawable.play_btn_g, false)
        thumbnail.setThumbnailType(ThumbnailType.PHOTO_LARGE)
        thumbnail.setOnClickListener { presenter.play() }
    }

    private fun bindResolutionButton() {
        itemView.findViewById<TextView>(R.id.resolutionTv).setOnClickListener { showResolutionPicker() }
    }

    private fun applyStatusBarInsetIfNeeded() {
        if (CurrentDevice.isKitKatOrLater()) {
            itemView.findViewById<RelativeLayout>(R.id.resolutionLayout).setPadding(0, getStatusBarHeight(), 0, 0)
        }
    }

    private fun bindPlayStatusButton() {
        itemView.findViewById<ImageView>(R.id.playStatusIv).setOnClickListener {
            // The selected state doubles as the play/pause toggle: selected means playing.
            // setPlaying keeps it in step when playback changes from elsewhere.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                presenter.play()
            } else {
                presenter.pause()
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = itemView.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so the inset falls back to no
        // padding.
        if (resourceId > 0) {
            result = itemView.resources
                .getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun bindVideo(video: Video) {
        // Guards against division by zero and non-positive sizes; e.g. 1920x1080 gives an aspect
        // ratio of about 1.78. Otherwise the layout keeps its current ratio.
        if (video.width > 0 && video.height > 0) {
            itemView.findViewById<AspectRatioFrameLayout>(R.id.playerLayout).setAspectRatio(video.width / video.height.toFloat())
        }
        itemView.findViewById<UrlImageView>(R.id.thumbnailIv).setUrl(video.url)
    }

    private fun showResolutionPicker() {
        val emptyAdapter = PresenterAdapter()
        val itemPresenter = BindingPresenter(
            VideoTrackInfo::class.java, R.layout.vfan_view_video_resolution,
            this)
        emptyAdapter.addPresenter(itemPresenter)
        val emptyPresenter =
            EmptySpacePresenter()
        emptyAdapter.addPresenter(emptyPresenter)
        // Each resolution row starts checked only if it equals the current resolution, so at most
        // one row is checked per equal value.
        val selectedRes = presenter.currentResolution
        presenter.resolutions
            .forEach {
                emptyAdapter.addObject(
                    VideoTrackInfo(
                        it,
                        ObservableBoolean(selectedRes == it)
                    )
                )
            }
        // The trailing EmptySpace must stay last: applySelectedTracks and computeDialogHeight both
        // count it out as the final item.
        emptyAdapter.addObject(EmptySpace(emptySpaceHeight))
        dialog = VListDialog.Builder(itemView.context, emptyAdapter)
            .setTitleRes(R.string.resolution)
            .setPositiveButton(R.string.ok,
                { dialogInterface, _ ->
                    applySelectedTracks()
                    dialogInterface.dismiss()
                })
            .setNeutralButton(R.string.cancel,
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
            .setPaddingBottom(0f)
            .setGravity(computeDialogHeight(emptyAdapter))
            .setDismissListener {
                // Clearing the reference lets selectTrack and applySelectedTracks act only while
                // the dialog is showing.
                dialog = null
            }
            .showDialog()
    }

    /**
     * Called from the row layout bound with this view; checks the tapped track and unchecks every
     * other VideoTrackInfo row.
     */
    fun selectTrack(selectedTrack: VideoTrackInfo) {
        dialog?.let {
            val adapter = it.adapter
            if (!::presenter.isInitialized) return
            for (i in 0 until adapter.itemCount) {
                val trackInfo = adapter.getObject(i)
                if (trackInfo !is VideoTrackInfo) continue
                trackInfo.selected.set(trackInfo == selectedTrack)
            }
        }
    }

    private fun applySelectedTracks() {
        val adapter = dialog?.adapter
        if (adapter != null && ::presenter.isInitialized) {
            // the last item is the trailing EmptySpace
            for (i in 0 until adapter.itemCount - 1) {
                // The cast holds only while every item but the last is a VideoTrackInfo, as
                // showResolutionPicker builds it.
                val track = adapter.getObject(i) as VideoTrackInfo
                if (track.selected.get()) presenter.changeResolution(track.resolution)
            }
        }
    }

    private fun computeDialogHeight(emptyAdapter: PresenterAdapter): Int {
        // Each row is 48dp plus the trailing spacer; e.g. three resolutions give 48 * 3 + 24 =
        // 168dp.
        return DimensionUtils.dpToPx(
            itemView.context,
            48.0f * (emptyAdapter.itemCount - 1) + emptySpaceHeight
        )
    }

    /**
     * Assumes every bound FeedPreview is a Video; any other type throws ClassCastException.
     */
    private fun FeedPreview.toVideo(): Video = this as Video

    /**
     * Requires bindFeed to have run first, since item is lateinit.
     */
    override fun showPlayerMessage() {
        itemView.findViewById<ImageView>(R.id.playStatusIv).isSelected = false
        // setCurrentPosition ignores values of zero or below, so a fresh video leaves the seek bar and
        // time text as they were.
        setCurrentPosition(item.toVideo().seekPos.toInt().toLong())
        setBuffering(false)
        setProgressVisible(false)
        setPosterVisible(true)
        setPlayButtonVisible(true)
    }

    /**
     * Despite its name, layoutWidth receives the adapter position from VideoViewerViewHolder. A
     * new presenter replaces any earlier one without releasing it.
     */
    fun bindFeed(item: FeedPreview, layoutWidth: Int, isMute: Boolean) {
        this.item = item
        bindViews(item)
        val video = item.toVideo()
        setPresenter(
            VideoViewerPresenter(
                video,
                this,
                layoutWidth,
                itemView.findViewById<View>(R.id.playbackView) as PlaybackView,
                itemView.context,
                isMute
            )
        )
    }

    private fun bindViews(item: FeedPreview) {
        bindItemViewClick()
        bindThumbnail()
        bindSeekBar()
        bindPlayStatusButton()
        applyStatusBarInsetIfNeeded()
        bindResolutionButton()
        bindVideo(item.toVideo())
    }

    override fun setCurrentPosition(playTime: Long) {
        if (playTime <= 0) return
        itemView.findViewById<SeekBar>(R.id.seekbar).progress = playTime.toInt()
        itemView.findViewById<TextView>(R.id.playTimeTv).text = TimeUtils.formatDurationMillis(playTime)
    }

    override fun setBufferedPosition(progress: Int) {
        if (progress <= 0) return
        itemView.findViewById<SeekBar>(R.id.seekbar).secondaryProgress = progress
    }


    override fun setDuration(totalDuration: Long) {
        if (totalDuration <= 0) return
        // The seek bar works in milliseconds held in an Int, so durations beyond Int.MAX_VALUE are
        // truncated by toInt.
        itemView.findViewById<SeekBar>(R.id.seekbar).max = totalDuration.toInt()
        itemView.findViewById<TextView>(R.id.totalTimeTv).text = TimeUtils.formatDurationMillis(totalDuration)
    }

    override fun setPlaying(playing: Boolean) {
        itemView.findViewById<ImageView>(R.id.playStatusIv).isSelected = playing
    }

    override fun setPosterVisible(visible: Boolean) {
        itemView.findViewById<UrlImageView>(R.id.thumbnailIv).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showResolution(resolution: VideoResolution) {
        if (itemView.findViewById<TextView>(R.id.resolutionTv).visibility != View.VISIBLE) {
            itemView.findViewById<TextView>(R.id.resolutionTv).visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.resolutionTv).text = resolution.getName().toUpperCase()
    }

    override fun setPlayButtonVisible(visible: Boolean) {
        itemView.findViewById<UrlImageView>(R.id.thumbnailIv).setOverlayVisible(R.drawable.play_btn_g, visible)
        itemView.findViewById<UrlImageView>(R.id.thumbnailIv).invalidate()
    }

    override fun setBuffering(visible: Boolean) {
        val newVisibility = if (visible) View.VISIBLE else View.INVISIBLE
        // Skips redundant visibility writes when called repeatedly during buffering.
        if (itemView.findViewById<ProgressBar>(R.id.progress).visibility == newVisibility) return
        itemView.findViewById<ProgressBar>(R.id.progress).visibility = newVisibility
    }

    override fun setSeekPosition(messageResId: Int) {
        ToastHelper.show(messageResId, 0)
    }

    override fun isRemoving(): Boolean {
        return !started
    }

    fun releasePresenter() {
        presenter.release()
    }

    /**
     * Pauses rather than releases; releasing happens through stopPlayback or releasePresenter.
     */
    fun destroy() {
        presenter.pause()
        showPlayerMessage()
        dialog?.dismiss()
    }

    fun stopPlayback() {
        presenter.release()
        started = false
    }

    fun startPlayback() {
        presenter.start()
        started = true
    }

    fun buildResultIntent(): Intent {
        return Intent().apply {
            val video = item.toVideo()
            // Reports the seek position stored on the Video entity, not a live player position
            // read here.
            putExtra("video_seek_pos", video.seekPos)
            putExtra("video_id", video.videoId)
        }
    }

    companion object {
        private const val emptySpaceHeight: Float = 24f
    }
}
