package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.naver.vapp.R
import com.naver.vapp.base.ImageTransform
import com.naver.vapp.base.bindingadapter.Converter
import com.naver.vapp.base.util.ImageUtil

class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val defaultImageUrl: String
    private val placeholderDrawable: Drawable?
    private val imageType: String

    /**
     * Set in initView, which runs from init, so it is ready once construction ends.
     */
    lateinit var imageView: ImageView

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.Uy, 0, 0)
        defaultImageUrl = ta.getString(2) ?: ""
        placeholderDrawable = ta.getDrawable(3)
        radius = ta.getDimension(4, 0f)
        cardElevation = ta.getDimension(0, 0f)
        imageType = ta.getString(1) ?: ""
        initView()
    }

    private fun initView() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.jl))
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The first image is loaded before the image view is attached to the card.
        setImage(defaultImageUrl)
        addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun applyPlaceholder() {
        placeholderDrawable?.let { imageView.setImageDrawable(it) }
    }

    /**
     * 썸네일을 설정합니다.
     *
     * @param imageUrl 썸네일 URL
     */
    fun setImage(imageUrl: String) {
        // Guards calls made before imageView exists; only the placeholder is shown then.
        if (!this::imageView.isInitialized) {
            applyPlaceholder()
            return
        }

        // Blank URLs, including whitespace-only ones, show the placeholder instead of starting a
        // load.
        if (imageUrl.isBlank()) {
            applyPlaceholder()
            return
        }

        ImageUtil.loadImageWithListener(
            imageView,
            imageUrl,
            imageType,
            null,
            placeholderDrawable,
            false,
            null
        )
    }

    companion object {
        /**
         * Takes the image type and transform from binding, not from the view's own attributes.
         */
        @BindingAdapter("thumbnail_imageUrl", "imageType", "imageTransform")
        @JvmStatic
        fun bindThumbnail(
            thumbnailView: RoundCornerImageView?,
            url: String?,
            imageType: String?,
            imageTransform: ImageTransform?
        ) {
            thumbnailView ?: return

            val imageView = thumbnailView.imageView
            // Only an empty URL gets the fixed drawable; a null URL still goes to the converter.
            if(url?.isEmpty() == true) imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    imageView.context,
                    R.drawable.vi
                )
            )
            else Converter.bindImageDontAnimate(imageView, url, imageType, imageTransform, null, false)
        }

        @BindingAdapter("thumbnail_imageUrl")
        @JvmStatic
        fun bindThumbnailUrl(thumbnailView: RoundCornerImageView?, url: String?) {
            // A null URL is treated as blank, so the placeholder is shown.
            thumbnailView?.setImage(url ?: "")
        }
    }
}
