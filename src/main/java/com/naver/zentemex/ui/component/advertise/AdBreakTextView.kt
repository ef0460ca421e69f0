package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.R
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.ZenteMexUi

/**
 * All visibility and animation handling is inherited; only a text child is added.
 */
class AdBreakTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AdBreakLayout(context, attr, defStyle),
    ZenteMexUi, EventListener {

    /**
     * Runs after the parent init, so the flag set below overrides any XML value.
     */
    init {
        AppCompatTextView(context).apply {
            setTextSize(15f)
            setTextColor(Color.WHITE)
            text = this.resources.getString(R.string.ad_break_notice)
            // A half-transparent black shadow keeps white text readable on bright frames.
            setShadowLayer(2f, 0f, 0f, Color.parseColor("#80000000"))
            addView(this)
        }
        // don't move along with the settings overlay
        translateByOverlay = false
    }
}
