package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.utils.dpToPx

/**
 * 다음 동영상 자동재생 다시보기(재생) 버튼.
 */
class NextVideoReplayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    init {
        // The default icon and its 6dp padding are added only when XML set no compound drawable,
        // so a drawable from XML is kept.
        if ((compoundDrawables.filterNotNull()).isEmpty()) {
            compoundDrawablePadding = context.resources.displayMetrics.dpToPx(6f)
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.B3
                ), null, null, null
            )
        }
        setText(context.resources.getString(R.string.g0))

        // Apply the default text size only when none was set
        if (AppCompatTextView(context).textSize == textSize) {
            textSize = 15.0f
        }
        setTextColor(Color.WHITE)
        isClickable = true
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * A click during a replay starts no second replay; otherwise the replaying flag is set before
     * listeners get the NEXT_VIDEO replay event.
     */
    override fun performClick(): Boolean {
        uiContext?.let {
            if (it.replaying.value) {
                return super.performClick()
            }
            it.replaying.value = true
            it.dispatchEvent {
                onReplayButtonClick(true, ReplayButtonType.NEXT_VIDEO)
            }
        }
        // The base click always runs, including when no context is attached.
        return super.performClick()
    }
}
