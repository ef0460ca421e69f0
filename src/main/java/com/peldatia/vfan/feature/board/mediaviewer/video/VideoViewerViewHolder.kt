package com.peldatia.vfan.feature.board.mediaviewer.video

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.peldatia.vfan.feature.board.list.slice.FeedPreview
import com.naver.vapp.ui.mediaviewer.MediaViewerRecycledListener

/**
 * Thin RecyclerView holder that forwards all lifecycle calls to its VideoViewerView.
 */
class VideoViewerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), MediaViewerRecycledListener {

    private val videoView = VideoViewerView(itemView)

    fun bindFeed(item: FeedPreview, position: Int, isMute: Boolean) {
        // The position is passed where VideoViewerView expects a layout width.
        videoView.bindFeed(item, position, isMute)
    }

    /**
     * Recycling frees the player resources held by the presenter for this item.
     */
    override fun onRecycled() {
        videoView.releasePresenter()
    }

    fun getResultIntent(): Intent {
        return videoView.buildResultIntent()
    }

    fun stopPlayback() {
        videoView.stopPlayback()
    }

    fun startPlayback() {
        videoView.startPlayback()
    }

    fun destroy() {
        videoView.destroy()
    }
}
