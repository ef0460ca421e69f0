package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.naver.gfpsdk.neonplayer.videoadvertise.R

class AdRotatingImageView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatImageView(context, attributeSet) {

    /**
     * Loaded lazily because the context is only usable once the view is constructed.
     */
    private val loadingAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.gfp__ad__progress_rotate)
    }

    /**
     * The rotation runs only while attached, so a detached spinner holds no running animation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(loadingAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }
}
