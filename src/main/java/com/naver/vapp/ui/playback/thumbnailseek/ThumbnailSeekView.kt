package com.naver.vapp.ui.playback.thumbnailseek

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewThumbnailSeekBinding

class ThumbnailSeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewThumbnailSeekBinding =
        DataBindingUtil.inflate<ViewThumbnailSeekBinding>(
            LayoutInflater.from(context), R.layout.nj, this, true
        )!!

    enum class ThumbnailSeekType {
        TYPE_VOD, TYPE_TIME_MACHINE, TYPE_NONE
    }

    var thumbnailType: ThumbnailSeekType = ThumbnailSeekType.TYPE_NONE

    /**
     * Maps the source rectangle onto the image view's current size with FILL, so aspect ratio is
     * not kept; a view not yet laid out has zero size and collapses the image.
     */
    private fun computeFitMatrix(drawableRectF: RectF): Matrix {
        val thumbRect = RectF(
            0f, 0f, binding.thumbnailImageView.width.toFloat(), binding.thumbnailImageView.height.toFloat()
        )
        val matrix = Matrix().apply {
            reset()
            setRectToRect(drawableRectF, thumbRect, Matrix.ScaleToFit.FILL)
        }
        return matrix
    }

    private fun loadImage(newUrl: String, target: ImageViewTarget<Drawable>) {
        Glide.with(context.applicationContext).load(Uri.parse(newUrl))
            .dontAnimate()
            .placeholder(binding.thumbnailImageView.drawable)
            .into(target)
    }

    init {
        with(binding) {
            thumbnailType = ThumbnailSeekType.TYPE_NONE
            // MATRIX scaling is needed for the matrix from computeFitMatrix to have any effect.
            thumbnailImageView.scaleType = ImageView.ScaleType.MATRIX
        }
    }

    fun clearThumbnail() {
        binding.thumbnailImageView.let {
            it.setImageDrawable(null)
        }
    }

    fun setLiveThumbnail(
        liveThumbnailUrl: LiveThumbnailLoader.LiveThumbnailUrl,
        onSuccess: ((newUrl: String) -> Unit)? = null,
    ): ImageViewTarget<Drawable>? {
        val (previewUrl, newUrl) = liveThumbnailUrl

        // With no URL to load there is no target to return, so callers must handle null.
        if (previewUrl.isEmpty() && newUrl.isEmpty()) return null

        // Shared by both load paths so the final image and the onSuccess callback are handled
        // once; returned so the caller can keep or cancel this load.
        val target = object : ImageViewTarget<Drawable>(binding.thumbnailImageView) {
            override fun setResource(resource: Drawable?) {
                view.apply {
                    // CENTER_CROP replaces the MATRIX scale type set in init, so a later
                    // loadThumbnail must set the matrix again to take effect.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    resource?.let {
                        setImageDrawable(it)
                        onSuccess?.invoke(newUrl)
                    }
                }
            }
        }

        // loading in progress 이미지가 들어오면 newUrl load.
        if (previewUrl.isNotEmpty()) {
            Glide.with(context.applicationContext).load(Uri.parse(previewUrl))
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(binding.thumbnailImageView.drawable)
                .into(object : ImageViewTarget<Drawable>(binding.thumbnailImageView) {
                    override fun setResource(resource: Drawable?) {
                        view.apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            resource?.let {
                                setImageDrawable(it)
                                // Posting defers the second Glide request until after this
                                // callback returns, so the full image loads only once a preview
                                // has been shown.
                                post {
                                    loadImage(newUrl, target)
                                }
                            }
                        }
                    }
                })
        } else {
            loadImage(newUrl, target)
        }
        return target
    }

    fun loadThumbnail(uri: Uri, drawableRectF: RectF) {
        Glide.with(context.applicationContext).load(uri).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val matrix = computeFitMatrix(drawableRectF)
                binding.thumbnailImageView.scaleType = ImageView.ScaleType.MATRIX
                binding.thumbnailImageView.setImageDrawable(resource)
                // Applied after setting the drawable so the matrix is used against the new image's
                // bounds.
                binding.thumbnailImageView.imageMatrix = matrix
            }
        })
    }

    /**
     * Cloning first keeps the layout's other constraints and changes only the thumbnail's width
     * and height.
     */
    fun setThumbnailSize(width: Int, height: Int) {
        ConstraintSet().apply {
            clone(this@ThumbnailSeekView)
            constrainWidth(binding.thumbnailImageView.id, width)
            constrainHeight(binding.thumbnailImageView.id, height)
            applyTo(this@ThumbnailSeekView)
        }
    }

    fun setTimeText(timeString: String) {
        binding.durationTextView.text = timeString
    }

}
