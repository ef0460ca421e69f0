package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

class PopupVideoCoverView : VideoCoverView, ZenteMexUi {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        // Playback speed is used directly as the cover's alpha. At a speed of 0 the cover is fully
        // transparent and also stops being clickable.
        uiContext.playbackSpeed.subscribe {
            alpha = it
            isClickable = it != 0F
        }
    }
}
