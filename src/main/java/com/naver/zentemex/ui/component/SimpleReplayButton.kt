/*
 * An image button that reads its ReplayButtonType from XML. On click it marks the bound context as
 * replaying and dispatches onReplayButtonClick, and while replaying is already true further clicks
 * skip the dispatch. Attach and detach also run the ReactiveImageButton handling first.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.ReplayButtonType

open class SimpleReplayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReactiveImageButton(context, attrs, defStyle), ZenteMexUi {

    private var replayType: ReplayButtonType =
        ReplayButtonType.REPLAY
    private var boundContext: PrismUiContext? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleReplayButton).run {
            // The attribute value is used as an ordinal into values(). A missing attribute gives
            // index 0, the first constant, and a value past the last constant throws.
            replayType =
                ReplayButtonType.values()[getInt(R.styleable.SimpleReplayButton_replayButtonType, 0)]
            recycle()
        }
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        boundContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        super.onDetach(uiContext)
        boundContext = null
    }

    override fun performClick(): Boolean {
        boundContext?.run {
            if (replaying.value) {
                return super.performClick()
            }
            replaying.value = true
            dispatchEvent { onReplayButtonClick(true, replayType) }
        }
        return super.performClick()
    }
}
