package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

open class SimpleErrorMessageTextView : ReactiveTextView, ZenteMexUi {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        // Only ERROR changes the text. Other states keep the last message, and an ERROR with no
        // player or no exception leaves the text unchanged.
        uiContext.playerState.subscribe {
            when (it) {
                ZenteMex.State.ERROR -> {
                    uiContext.player?.exception?.let { exception ->
                        text = resources.getString(exception.errorStringRes)
                    }
                }
                else -> {
                }
            }
        }
    }
}
