package com.naver.vapp.base.playback.service

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.naver.vapp.base.util.ImageUtil

/**
 * Loads the full-size image into imageView when run; a null URL does nothing.
 */
internal class ImageLoadRunnable(private val imageView: ImageView,
                                 private val imageUrl: String?) : Runnable {
    override fun run() {
        imageUrl?.let { url ->
            Glide.with(imageView.context)
                .load(ImageUtil.buildImageUrl(imageView.context, url, ImageUtil.ImageType.FULL))
                .into(imageView)
        }
    }
}
