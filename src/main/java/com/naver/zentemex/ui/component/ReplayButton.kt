package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.utils.dpToPx

/**
 * 리플레이 버튼
 */
open class ReplayButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
  ZenteMexUi {
  var type: Type = Type.SMALL
    set(value) {
      field = value
      when (value) {
        Type.SMALL -> {
          compoundDrawablePadding = smallPadding
          setCompoundDrawablesWithIntrinsicBounds(smallDrawable, null, null, null)
        }
        Type.LARGE -> {
          compoundDrawablePadding = largePadding
          setCompoundDrawablesWithIntrinsicBounds(null, largeDrawable, null, null)
        }
      }
    }

  private var largePadding: Int = resources.displayMetrics.dpToPx(1F)
  private var smallPadding: Int = resources.displayMetrics.dpToPx(6F)

  private var largeDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.y3)
  private var smallDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.B3)

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.ro)
    // The enum ordinal comes straight from the attribute, so values outside 0..1 throw; with no
    // attribute the button is LARGE.
    val initialType = if (array.hasValue(R.styleable.ro_type)) {
      Type.values()[array.getInt(R.styleable.ro_type, 0)]
    } else {
      Type.LARGE
    }
    largePadding = array.getDimensionPixelSize(R.styleable.ro_largePadding, largePadding)
    smallPadding = array.getDimensionPixelSize(R.styleable.ro_smallPadding, smallPadding)
    // A drawable from the attributes replaces the default; if none is given the default stays.
    largeDrawable = array.getDrawable(R.styleable.ro_largeDrawable) ?: largeDrawable
    smallDrawable = array.getDrawable(R.styleable.ro_smallDrawable) ?: smallDrawable
    type = initialType
    array.recycle()

    text = resources.getString(R.string.g0)
    // 15sp is applied only when the size equals a plain AppCompatTextView's default, so a size set
    // by style or layout is kept.
    if (AppCompatTextView(context).textSize == textSize) {
      setTextSize(15f)
    }
    setTextColor(Color.WHITE)
    isClickable = true
  }

  private var uiContext: PrismUiContext? = null

  private fun updateVisibility() {
    val shouldVisible = uiContext?.playerState?.value == ZenteMex.State.FINISHED &&
      uiContext?.finishBehavior?.value == VideoFinishBehavior.REPLAY_VIEW
    // In landscape, with related items present, only the SMALL button shows; otherwise only LARGE
    // shows. Both need a FINISHED player and the REPLAY_VIEW finish behavior.
    if (shouldVisible && uiContext?.relatedList?.value?.relatedItems?.isNotEmpty() == true//연관영상이 있고
      && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    ) {
      //가로모드면
      visibility = when (this.type) {
        Type.SMALL -> View.VISIBLE
        else -> View.GONE
      }
    } else if (shouldVisible) {
      //일반모드면
      visibility = when (this.type) {
        Type.LARGE -> View.VISIBLE
        else -> View.GONE
      }
    } else {
      visibility = View.GONE
    }
  }

  override fun onAttach(uiContext: PrismUiContext) {
    this.uiContext = uiContext
    uiContext.playerState.subscribe {
      updateVisibility()
    }
    uiContext.finishBehavior.subscribe {
      updateVisibility()
    }
  }

  override fun onDetach(uiContext: PrismUiContext) {
    this.uiContext = null
  }

  /**
   * Orientation decides which type shows, so visibility is recomputed whenever the configuration
   * changes.
   */
  override fun onConfigurationChanged(newConfig: Configuration?) {
    super.onConfigurationChanged(newConfig)
    updateVisibility()
  }

  override fun performClick(): Boolean {
    uiContext?.let {
      // While a replay is already marked as in progress, further clicks do not send the event
      // again; replaying is set before dispatch so that repeated clicks are ignored.
      if (it.replaying.value) {
        return super.performClick()
      }
      it.replaying.value = true
      it.dispatchEvent {
        onReplayButtonClick(true, ReplayButtonType.REPLAY)
      }
    }
    // Without an attached context the click is handled only by the base view.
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

  enum class Type {
    SMALL, LARGE
  }
}
