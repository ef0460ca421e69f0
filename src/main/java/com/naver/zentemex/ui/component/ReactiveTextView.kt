package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

/**
 * 상태의 변화에 따라 스타일이 변경될 수 있는 [TextView]
 */
open class ReactiveTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

  private var minTextSize: Float = 0F
  private var maxTextSize: Float = 0F

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.Yn)
    minTextSize = array.getDimension(R.styleable.Yn_minTextSize, minTextSize)
    maxTextSize = array.getDimension(R.styleable.Yn_maxTextSize, maxTextSize)
    array.recycle()
  }

  override fun onAttach(uiContext: PrismUiContext) {
    uiContext.volume.subscribe {
      // Both sizes must be set from attributes; if either is left at 0 the text size set in the
      // layout is never changed.
      if (maxTextSize != 0F && minTextSize != 0F) {
        val textSize =
          if (it >= 1) {
            maxTextSize
          } else {
            minTextSize
          }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
      }
    }
  }

  override fun onDetach(uiContext: PrismUiContext) {
  }

  private var viewCache: HashMap<Int, View>? = null

  open fun clearViewCache() {
    viewCache?.clear()
  }

  open fun getCachedView(resId: Int): View? {
    // The map is created on first lookup, and each view found is kept until clearViewCache, so a
    // view later removed stays returned.
    return (viewCache ?: HashMap<Int, View>()
        .also { viewCache = it }).getOrPut(resId) { findViewById(resId) }
  }
}
