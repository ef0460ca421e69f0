package com.naver.vapp.ui.channeltab.writing.list

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.widget.vfan.UrlImageView
import com.naver.vapp.databinding.ItemWritingPostVideoBinding
import com.naver.vapp.model.vfan.post.UploadInfo
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.shared.util.CurrentScreen
import com.naver.vapp.shared.util.ImageHelper

/**
 * 게시글 첨부 비디오 아이템
 */
class WritingItemVideo(
    val video : Video,
    isSelected : Boolean,
    private var onClickItem: (WritingItemVideo) -> Unit,
    private var onClickMargin: (WritingItemVideo) -> Unit
) : BindableGroupItem<ItemWritingPostVideoBinding>(), WritingItemSelectable {

    companion object {
        private const val ASPECT_RATIO = 16f / 9f
        private const val SCREEN_MARGIN = 24
    }

    private var selected: Boolean = isSelected

    // 크기를 알 수 없으면 1x1로 둔다
    private fun updateVideoSize(video: Video, filePath: String) {
        val size = ImageHelper.getOrientedSize(filePath)
        // If either side is positive the measured size is kept as is; only when both are 0 or less
        // does it fall back to 1x1, so the ratio is never 0:0.
        video.setWidth(if (size.x > 0 || size.y > 0) size.x else 1)
        video.setHeight(if (size.x > 0 || size.y > 0) size.y else 1)
    }

    override fun getLayout(): Int {
        return R.layout.k9
    }


    override fun initializeViewBinding(v: View): ItemWritingPostVideoBinding {
        return ItemWritingPostVideoBinding.bind(v)
    }

    override fun onViewCreated(binding: ItemWritingPostVideoBinding) {
    }

    private fun applyImageRatio(imageWidth: Int, imageHeight: Int, imageView : UrlImageView) {
        val expectImageWidth = computeImageWidth()
        imageView.horizontalRatio = imageWidth
        imageView.verticalRatio = imageHeight
        imageView.apply {
            val layoutParams = imageView.layoutParams
            layoutParams.width = expectImageWidth
            imageView.layoutParams = layoutParams
        }
    }

    override fun bindView(viewBinding: ItemWritingPostVideoBinding, position: Int) {

        // Prefers the remote URL, then the local path; an empty string is passed on when neither
        // is set.
        val thumbnailUrl = video.url ?: video.path ?: ""

        // Later code may rely on uploadInfo being non-null, so an empty one is attached on first
        // bind.
        if (video.uploadInfo == null) {
            video.uploadInfo = UploadInfo()
        }
        // Size is measured only once; a video whose width and height are both 0 is treated as not
        // yet measured.
        if (video.width == 0 && video.height == 0) {
            updateVideoSize(video, thumbnailUrl)
        }

        //원본 사이즈
        val videoWidth = video.width
        val videoHeight = video.height

        with(viewBinding) {
            // The view keeps the video's own aspect ratio while its width is fixed to the computed
            // column width.
            applyImageRatio(videoWidth,videoHeight, imageView)

            // The outline reflects the selection flag held by this item, so a rebind is needed
            // after setSelected for it to show.
            outline.visibility = if (isSelected) View.VISIBLE else View.GONE
            imageView.setUrl(thumbnailUrl)
            imageView.setOnClickListener { onClickItem(this@WritingItemVideo) }
            textAttachView.setOnClickListener { onClickMargin(this@WritingItemVideo)}
        }
    }

    fun computeImageWidth(): Int {
        val screen = CurrentScreen.getInstance()
        // Example: a 1080px screen with a 24dp margin at density 3 gives 1080 - 72 = 1008px.
        var imageWidth = screen.getScreenSize().x - screen.dpToPxRound(SCREEN_MARGIN.toFloat())
        //멀티 레이아웃에서는 사진 두장의 width를 생각해서 비율을 맞춤
        if (screen.isLandscape() || screen.isTablet()) {
            // With two columns each image gets half, for example 1008 / 2 = 504px.
            imageWidth /= 2
        }
        return imageWidth
    }

    override var isSelected: Boolean
        get() = selected
        set(value) {
            this.selected = value
        }

}
