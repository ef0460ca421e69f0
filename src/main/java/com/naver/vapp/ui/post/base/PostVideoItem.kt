package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewFeedItemSingleVideoBinding
import com.naver.vapp.model.vfan.post.Video
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie row for one post video; a tap on the row reports the video to the listener as not full
 * size.
 */
class PostVideoItem(
    val video: Video,
    val channelSeq: Int,
    val videoEventListener: PostVideoEventListener
) : BindableItem<ViewFeedItemSingleVideoBinding>() {
    override fun bind(viewBinding: ViewFeedItemSingleVideoBinding, position: Int) {
        viewBinding.video = video

        viewBinding.root.setOnClickListener {
            videoEventListener.onClicked(video, autoPlay = false)
        }

        // The video's width and height set the view's aspect ratio, so the row's height follows
        // the video's shape before the URL loads.
        viewBinding.videoView.setHorizontalRatio(video.width)
        viewBinding.videoView.setVerticalRatio(video.height)
        viewBinding.videoView.setUrl(video.url)
    }

    override fun initializeViewBinding(view: View): ViewFeedItemSingleVideoBinding {
        return ViewFeedItemSingleVideoBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.Yf
    }
}
