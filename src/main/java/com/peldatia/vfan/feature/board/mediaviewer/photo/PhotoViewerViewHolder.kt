package com.peldatia.vfan.feature.board.mediaviewer.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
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
import com.naver.vapp.base.widget.vfan.ScalableImageView
import com.peldatia.vfan.feature.board.list.slice.FeedPreview
import com.naver.vapp.ui.mediaviewer.MediaViewerRecycledListener
import com.peldatia.vfan.helper.image.ThumbnailType
import com.peldatia.vfan.helper.image.ThumbnailUrlHelper
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.naver.vapp.R

class PhotoViewerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), MediaViewerRecycledListener {

    fun bind(preview: FeedPreview) {
        loadPreview(preview)
    }

    private fun loadPreview(preview: FeedPreview) {
        // Width and height go straight into override(), so zero or negative sizes are refused here
        // along with an empty url.
        if (TextUtils.isEmpty(preview.url) || preview.width <= 0 || preview.height <= 0) {
            val errMsg = itemView.resources.getString(R.string.vfan_photoviewer_message_cannot_load_photo)
            showError(errMsg)
            return
        }

        showProgress()

        val imageUrl = preview.url

        // The image is decoded at the preview's own size and kept in the disk cache. It skips
        // Glide's memory cache, so every bind decodes again from disk or network.
        val options = RequestOptions().override(preview.width, preview.height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .priority(Priority.NORMAL)
        // This is a substring test anywhere in the url. Only an all-lower ".gif" or all-upper
        // ".GIF" takes the GIF path; anything else loads as a static bitmap.
        if (isGif(imageUrl)) {
            loadGif(preview, options)
        } else {
            loadStaticImage(preview, options)
        }
        // Clears an error left by an earlier bind of this recycled holder before the new load
        // reports back.
        hideError()
    }

    private fun showProgress() {
        val progressImage = itemView.findViewById<ImageView>(R.id.progress)
        val rotateAnimation: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.vfan_anim_rotate)
        progressImage.startAnimation(rotateAnimation)
        progressImage.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        itemView.findViewById<ImageView>(R.id.progress).run {
            clearAnimation()
            visibility = View.GONE
        }
    }

    private fun showError(errMsg: String) {
        itemView.findViewById<TextView>(R.id.errorTv).run {
            visibility = View.VISIBLE
            text = errMsg
        }
    }

    private fun hideError() {
        itemView.findViewById<TextView>(R.id.errorTv).run {
            visibility = View.GONE
        }
    }

    private fun isGif(imageUrl: String): Boolean {
        return imageUrl.contains(GIF_EXTENSION_LOWER) || imageUrl.contains(GIF_EXTENSION_UPPER)
    }


    /**
     * GIFs load as a Drawable into the ScalableImageView so they can animate. Both listener
     * methods return false, so Glide still updates the target itself.
     */
    private fun loadGif(preview: FeedPreview, options: RequestOptions) {
        Glide.with(itemView.context.applicationContext)
                .load(ThumbnailUrlHelper.getThumbnailUrl(preview.url, ThumbnailType.PHOTO_LARGE))
                .apply(options)
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        val errMsg = itemView.resources.getString(R.string.vfan_photoviewer_message_cannot_load_photo)
                        showError(errMsg)
                        hideProgress()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        hideProgress()
                        return false
                    }
                })
                .into(itemView.findViewById<ScalableImageView>(R.id.gifImageView))
    }

    /**
     * SubsamplingScaleImageView is not an ImageView, so a custom target takes the bitmap and hands
     * it over.
     */
    private fun loadStaticImage(preview: FeedPreview, options: RequestOptions) {
        val subsamplingImageView = itemView.findViewById<SubsamplingScaleImageView>(R.id.imageView)
        val target = object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(subsamplingImageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                showError(itemView.resources.getString(R.string.vfan_photoviewer_message_cannot_load_photo))
                hideProgress()
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap set here stays in the view until onRecycled calls recycle() on it.
                itemView.findViewById<SubsamplingScaleImageView>(R.id.imageView).setImage(ImageSource.bitmap(resource))
                hideProgress()
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        }

        // With the application context, the request follows the application lifecycle rather than
        // the screen's.
        Glide.with(itemView.context.applicationContext)
                .asBitmap()
                .load(ThumbnailUrlHelper.getThumbnailUrl(preview.url, ThumbnailType.PHOTO_LARGE))
                .apply(options)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(target)
    }

    /**
     * Releases the subsampled bitmap and the GIF drawable, so a reused holder does not keep the
     * previous page's image.
     */
    override fun onRecycled() {
        itemView.findViewById<SubsamplingScaleImageView>(R.id.imageView).recycle()
        itemView.findViewById<ScalableImageView>(R.id.gifImageView).setImageDrawable(null)
    }

    companion object {
        private const val GIF_EXTENSION_LOWER = ".gif"
        private const val GIF_EXTENSION_UPPER = ".GIF"
    }
}
