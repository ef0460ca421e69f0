package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout
import kotlin.jvm.JvmOverloads

open class PipBottomOverlayLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BottomOverlayLayout(context, attrs, defStyleAttr) {

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        // Each stream type change toggles the overlay: hidden during ads, shown for any other
        // stream.
        uiContext.streamType.subscribe {
            visibility = when (it) {
                StreamType.AD -> GONE
                else -> VISIBLE
            }
        }
    }
}
