package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * Hidden whenever the video is not wider than tall, so a square, portrait or 0x0 size sets GONE.
 */
open class PortraitVideoHideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi {

    override fun onAttach(uiContext: PrismUiContext) {
        // Shown only while the video is wider than it is tall
        uiContext.videoSize.subscribe { (width, height) ->
            visibility = if (width > height) View.VISIBLE else View.GONE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }

}
