package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe

/**
 * Overflow button that reports clicks through the event dispatcher rather than acting itself.
 */
class MoreOptionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle), ZenteMexUi {

    private var showWhenFinished = true

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.el).apply {
            showWhenFinished = getBoolean(R.styleable.el_showWhenFinished, showWhenFinished)
        }.recycle()
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Visible only for content that has not finished.
        uiContext.playerState.combineSubscribe(uiContext.streamType) { (playerState, streamType) ->
            visibility = if (playerState != ZenteMex.State.FINISHED && streamType == StreamType.CONTENT) View.VISIBLE else View.GONE
            // This overrides the line above: at FINISHED the button is shown only when
            // showWhenFinished is true.
            if (playerState == ZenteMex.State.FINISHED && showWhenFinished) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        val uiContext = uiContext
        // -3 is the click id passed to listeners; receivers must match this value.
        uiContext?.eventDispatcher?.notifyClick(this, -3)
        return super.performClick()
    }
}
