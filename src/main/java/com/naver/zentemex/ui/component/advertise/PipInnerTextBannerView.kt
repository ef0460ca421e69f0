package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View

class PipInnerTextBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InnerTextBannerAdView(context, attrs, defStyleAttr) {

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reopens only a preempted, opened, visible banner.
        if (preempted && state == TextAdState.OPENED && visibility == View.VISIBLE) {
            // 설정 변경 후 300ms 뒤에 다시 연다
            postDelayed({
                            markPreempted()
                        }, 300)
        }
    }
}
