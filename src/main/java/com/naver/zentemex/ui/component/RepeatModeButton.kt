package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.RepeatMode

/**
 * 반복 모드 버튼
 */
open class RepeatModeButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr),
  ZenteMexUi {
  init {
    isClickable = true
  }

  private var uiContext: PrismUiContext? = null
  override fun onAttach(uiContext: PrismUiContext) {
    this.uiContext = uiContext
    // The icon follows each repeatMode value for as long as the subscription lasts; onDetach
    // clears only the stored context.
    uiContext.repeatModeProperty.subscribe {
      setImageDrawable(
        ContextCompat.getDrawable(
          context,
          when (it) {
            // The when covers every RepeatMode, so adding a mode will not compile until it gets an
            // icon here.
            RepeatMode.NONE -> R.drawable.w3
            RepeatMode.ALL -> R.drawable.v3
            RepeatMode.ONE -> R.drawable.x3
          }
        )
      )
    }
  }

  override fun onDetach(uiContext: PrismUiContext) {
    this.uiContext = null
  }

  override fun performClick(): Boolean {
    // The click is reported with -7 before the normal click handling runs; with no attached
    // context, only the normal handling runs.
    uiContext?.eventDispatcher?.notifyClick(this, -7)
    return super.performClick()
  }

  private var viewCache: HashMap<Int, View>? = null

  open fun clearViewCache() {
    viewCache?.clear()
  }

  open fun getCachedView(resId: Int): View? {
    return (viewCache ?: HashMap<Int, View>()
        .also { viewCache = it }).getOrPut(resId) { findViewById(resId) }
  }
}
