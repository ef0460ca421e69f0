package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * 회전하는 [ImageView]
 */
class RotatingImageView(context: Context, attributeSet: AttributeSet) :
  AppCompatImageView(context, attributeSet) {

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The animation is skipped in the layout editor preview; the view then shows a still image.
    if (!isInEditMode) startAnimation(loadingAnimation)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (!isInEditMode) clearAnimation()
  }

  /**
   * One full turn about the view's center every 800 ms, repeated until clearAnimation runs on
   * detach.
   */
  private val loadingAnimation by lazy {
    RotateAnimation(
      0F,
      360F,
      Animation.RELATIVE_TO_SELF,
      .5F,
      Animation.RELATIVE_TO_SELF,
      .5F
    )
      .apply {
        duration = 800L
        repeatCount = Animation.INFINITE
      }
  }

  private var viewCache: HashMap<Int, View>? = null

  fun clearViewCache() {
    viewCache?.clear()
  }

  fun getCachedView(resId: Int): View? {
    // Views found here stay cached until clearViewCache is called.
    return (viewCache ?: HashMap<Int, View>()
        .also { viewCache = it }).getOrPut(resId) { findViewById(resId) }
  }
}
