package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.utils.dpToPx

/**
 * Text button with padding and a translucent gray background that asks for an error replay when
 * clicked.
 */
class ErrorRetryTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiContext: PrismUiContext? = null

    init {
        resources.displayMetrics.apply {
            // Padding is converted from dp so the button keeps the same physical size across
            // screen densities.
            val paddingVertical = resources.displayMetrics.dpToPx(6F)
            val paddingHorizontal = resources.displayMetrics.dpToPx(23F)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        }

        // Font padding is turned off so the 6dp vertical padding alone sets the space above and
        // below the text.
        includeFontPadding = false
        maxLines = 2
        setTextSize(14F)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER

        setBackgroundColor(Color.parseColor("#805e5e5e"))

        text = resources.getString(R.string.error_retry_text)

        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean = run {
        // The replay request is sent only while attached, before the default click handling runs.
        uiContext?.dispatchEvent {
            onReplayButtonClick(true, ReplayButtonType.ERROR)
        }
        super.performClick()
    }
}
