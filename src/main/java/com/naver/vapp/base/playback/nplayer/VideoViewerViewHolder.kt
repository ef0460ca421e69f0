package com.naver.vapp.base.playback.nplayer

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.VfanViewVideoViewerBinding
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.ui.mediaviewer.MediaViewerRecycledListener

/**
 * Adapts VideoViewerView to a RecyclerView pager; the holder keeps one view wrapper for its
 * lifetime and rebinds it per item.
 */
class VideoViewerViewHolder(binding: VfanViewVideoViewerBinding) : RecyclerView.ViewHolder(binding.root),
        MediaViewerRecycledListener {
    private val videoView = VideoViewerView(binding)

    /**
     * Releases the player when the row is recycled so a reused holder does not keep decoding the
     * old video; throws if bind() never ran.
     */
    override fun onRecycled() {
        videoView.release()
    }

    fun getResultIntent(): Intent {
        return videoView.buildResultIntent()
    }

    fun bind(
            item: FeedPreview,
            channelSeq: Int,
            autoPlay: Boolean,
            bottomSheetView: VBottomSheetDialogFragment,
            playingControlVisibilityChangedListener: VideoViewerView.OnPlayingControlVisibilityChangedListener,
            controlLayoutMarginBottom: Int = 0
    ) {
        videoView.bind(item, channelSeq, autoPlay, bottomSheetView, playingControlVisibilityChangedListener, controlLayoutMarginBottom)
    }

    fun destroy() {
        videoView.destroy()
    }

    fun start() {
        videoView.start()
    }

    fun pausePlayback() {
        videoView.pausePlayback()
    }
}
