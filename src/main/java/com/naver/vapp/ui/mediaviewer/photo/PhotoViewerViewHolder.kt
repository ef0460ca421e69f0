package com.naver.vapp.ui.mediaviewer.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.context
import com.naver.vapp.databinding.VfanViewPhotoViewerBinding
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.extension.getScreenWidth
import com.naver.vapp.ui.mediaviewer.MediaViewerRecycledListener
import com.naver.vapp.ui.post.common.model.ThumbnailType
import com.naver.vapp.ui.post.util.ThumbnailUrlHelper

/**
 * Shows one FeedPreview either as a zoomable still image or as a GIF, never both; the holder is
 * reused, so every bind must reset visibility, error text and listeners.
 */
class PhotoViewerViewHolder(
    private val binding: VfanViewPhotoViewerBinding
) : RecyclerView.ViewHolder(binding.root), MediaViewerRecycledListener {

    companion object {
        private const val gifSuffixUpper = ".GIF"
        private const val gifSuffixLower = ".gif"
    }

    fun bind(feedPreview: FeedPreview, onTapListener: (Boolean) -> Unit) {
        applyMaxScale(feedPreview)
        bindContent(feedPreview, onTapListener)
    }

    /**
     * Lets small images zoom to fill the screen. Example: screen 1080, image 300 gives 1080 / 300
     * = 3.6; screen 1080, image 60 gives 18, capped at 15.
     */
    private fun applyMaxScale(feedPreview: FeedPreview) {
        val screenWidth = getScreenWidth()
        val postImage = feedPreview.width

        // The width check keeps the division away from zero; images at least half the screen wide
        // keep the default of 2.
        when {
            feedPreview.width > 0 && screenWidth > postImage * 2f -> binding.imageView.maxScale =
                (screenWidth / postImage.toFloat()).coerceAtMost(15f)
            else -> {
                binding.imageView.maxScale = 2f
            }
        }
    }

    private fun bindContent(feedPreview: FeedPreview, onTapListener: (Boolean) -> Unit) {
        // A missing url or a non-positive size cannot be loaded or overridden, so the error text
        // is shown and no load starts.
        if (TextUtils.isEmpty(feedPreview.url) || feedPreview.width <= 0 || feedPreview.height <= 0
        ) {
            showError(itemView.resources.getString(R.string.QV))
            return
        }

        showProgressBar()
        // Each tap flips the selected state and reports the new value, so the caller sees true and
        // false in turn.
        val listener = View.OnClickListener {
            itemView.isSelected = !itemView.isSelected
            onTapListener(itemView.isSelected)
        }

        // Not null here, because the empty check above already returned.
        val imageUrl = feedPreview.url!!
        // Decodes at the image's own width and height, not the view's size.
        val requestOptions = RequestOptions()
            .override(feedPreview.width, feedPreview.height)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .priority(Priority.NORMAL)

        // Matches ".gif" anywhere in the url, not only at the end, and only in all-lower or
        // all-upper case; ".Gif" counts as a still image.
        val isGif = isGifPath(imageUrl)
        if (isGif) {
            loadGif(feedPreview, requestOptions)
        } else {
            loadStaticImage(feedPreview, requestOptions)
        }

        // Runs straight after the load is started, so the right view is visible even while the
        // progress bar turns.
        updateMediaVisibility(isGif)
        (if (isGif) binding.gifImageView else binding.imageView).setOnClickListener(listener)
        hideErrorText()
    }

    private fun isGifPath(path: String): Boolean {
        return path.contains(gifSuffixLower) || path.contains(gifSuffixUpper)
    }

    private fun loadGif(feedPreview: FeedPreview, requestOptions: RequestOptions) {
        Glide.with(itemView.context.applicationContext)
            .load(ThumbnailUrlHelper.appendThumbnailType(feedPreview.url, ThumbnailType.PHOTO_LARGE))
            .apply(requestOptions)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    showError(itemView.resources.getString(R.string.QV))
                    hideProgressFor()
                    // Returning false lets Glide still apply its own error handling to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgressFor()
                    return false
                }
            })
            .into(binding.gifImageView)
    }

    private fun loadStaticImage(feedPreview: FeedPreview, requestOptions: RequestOptions) {
        // A custom target is needed because SubsamplingScaleImageView takes an ImageSource, not a
        // drawable.
        val target = object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(binding.imageView) {
            override fun onResourceCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The progress bar is hidden on success and on failure; a failure also shows the
                // error text.
                binding.imageView.setImage(ImageSource.bitmap(resource))
                hideProgressFor()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                showError(itemView.resources.getString(R.string.QV))
                hideProgressFor()
            }
        }
        // Loads with the application context, so the request is not tied to a fragment's
        // lifecycle.
        binding.context.applicationContext
            .let { Glide.with(it).asBitmap() }
            .load(ThumbnailUrlHelper.appendThumbnailType(feedPreview.url, ThumbnailType.PHOTO_LARGE))
            .apply(requestOptions)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(target)
    }

    override fun onRecycled() {
        // 재사용 시 로드된 이미지와 GIF 드로어블을 해제한다.
        binding.imageView.recycle()
        // Clears the GIF so a reused holder never shows the previous item's frames.
        binding.gifImageView.setImageDrawable(null)
    }

    private fun showError(order: String) {
        binding.errorTv.apply {
            visibility = View.VISIBLE
            text = order
        }
    }

    private fun hideErrorText() {
        binding.errorTv.visibility = View.GONE
    }

    private fun updateMediaVisibility(isGif: Boolean) {
        if (isGif) {
            binding.gifImageView.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
        } else {
            binding.gifImageView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
        }
    }

    private fun showProgressBar() {
        binding.progress
            .apply {
                startAnimation(
                    AnimationUtils.loadAnimation(itemView.context, R.anim.h0)
                )
                visibility = View.VISIBLE
            }
    }

    /**
     * The animation must be cleared before hiding, or it keeps running on the gone view.
     */
    private fun hideProgressFor() {
        binding.progress
            .apply {
                clearAnimation()
                visibility = View.GONE
            }
    }
}
