package com.naver.vapp.ui.channeltab.writing.list

import android.graphics.Point
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.widget.vfan.UrlImageView
import com.naver.vapp.databinding.ItemWritingPostImageBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.util.CurrentScreen
import com.naver.vapp.shared.util.ImageHelper

/**
 * Image row of the post editor; selection shows an outline and tapping beside the image reports a
 * margin click.
 */
class WritingItemPhoto(
    val photo: Photo,
    override var isSelected: Boolean,
    private var onClickItem: (item: WritingItemPhoto) -> Unit,
    private var onClickMargin: (item: WritingItemPhoto) -> Unit
) : BindableGroupItem<ItemWritingPostImageBinding>(), WritingItemSelectable {

    companion object {
        /**
         * Float division keeps the ratio at about 1.78 instead of the integer 1.
         */
        private const val ASPECT_RATIO = 16 / 9f

        /**
         * Total horizontal margin removed from the display width.
         */
        private const val sideMarginDp = 24
    }

    override fun getLayout(): Int = R.layout.item_writing_post_image

    private fun loadImageSize(photo: Photo, filePath: String) {
        val size = ImageHelper.getOrientedSize(filePath).let {
            // If the decoder reports no size, 1x1 avoids a zero ratio; it also stops the size from
            // being loaded again on rebind.
            if (it.x > 0 || it.y > 0) {
                it
            } else {
                Point(1, 1)
            }
        }

        // Writes into the shared Photo, so the measured size is cached across binds.
        photo.width = size.x
        photo.height = size.y
    }

    private fun computeItemWidth(): Int {
        val screen = CurrentScreen.getInstance()
        val sideMarginsPixel: Int = screen.dpToPxRound(sideMarginDp.toFloat())

        // Large or wide screens give half the usable width, e.g. (1080 - 72) / 2 = 504 px when 24
        // dp is 72 px.
        return if (screen.isTablet() || screen.isLandscape()) {
            (screen.getScreenSize().x - sideMarginsPixel) / 2
        } else {
            screen.getScreenSize().x - sideMarginsPixel
        }
    }

    private fun applyImageSize(
        imageWidth: Int,
        imageHeight: Int,
        imageView: UrlImageView
    ) {
        // The view's height follows the photo's own width:height ratio; only the width is set
        // explicitly.
        imageView.setHorizontalRatio(imageWidth)
        imageView.setVerticalRatio(imageHeight)

        val layout = imageView.layoutParams
        layout.width = computeItemWidth()
        imageView.layoutParams = layout
    }

    override fun bindView(viewBinding: ItemWritingPostImageBinding, position: Int) {
        // A missing URL becomes an empty path.
        val filePath = photo._url ?: ""

        // Size is read from the file only while both dimensions are unset.
        if (photo.width == 0 && photo.height == 0) {
            loadImageSize(photo, filePath)
        }

        applyImageSize(photo.width, photo.height, viewBinding.imageView)

        viewBinding.imageView.setUrl(filePath)

        viewBinding.outline.visibility = if (isSelected) View.VISIBLE else View.GONE

        viewBinding.imageView.setOnClickListener {
            onClickItem(this)
        }

        viewBinding.textAttachView.setOnClickListener {
            onClickMargin(this)
        }
    }

    override fun initializeViewBinding(view: View): ItemWritingPostImageBinding = ItemWritingPostImageBinding.bind(view)

    override fun unbindView(binding: ItemWritingPostImageBinding) {}
}
