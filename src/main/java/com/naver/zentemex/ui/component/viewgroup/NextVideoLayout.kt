package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.VideoFinishBehavior

open class NextVideoLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        ZenteMexUi {

    private var viewCache: HashMap<Int, View>? = null
    private var uiContext: PrismUiContext? = null

    private fun updateVisibility() {
        // Any state other than FINISHED hides the view, including a missing context after detach.
        if (uiContext?.playerState?.value != ZenteMex.State.FINISHED) {
            visibility = View.INVISIBLE
        } else {
            val finishBehavior = uiContext?.finishBehavior?.value
            // Only a finished video with the NEXT_VIDEO behavior shows the layout, for example
            // FINISHED with any other behavior stays INVISIBLE.
            visibility = if (finishBehavior == VideoFinishBehavior.NEXT_VIDEO) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Kept so updateVisibility can read the latest values from either subscription.
        this.uiContext = uiContext

        uiContext.playerState.subscribe {
            updateVisibility()
        }

        uiContext.finishBehavior.subscribe {
            updateVisibility()
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Hidden before the context is cleared so the layout is not left showing with no state
        // behind it.
        visibility = View.INVISIBLE
        this.uiContext = null
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache?.get(resId)
                ?: findViewById<View>(resId).apply {
                    viewCache?.put(resId, this)
                }
    }
}
