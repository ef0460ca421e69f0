package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe

open class PipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    init {
        isClickable = true
    }

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Recomputed on every player-state or stream-type change. The player's prepared flag is
        // read directly, so the state value itself is unused.
        uiContext.playerState.combineSubscribe(uiContext.streamType) { (_, streamType) ->
            visibility = if (uiContext.player?.isPrepared == true && streamType == StreamType.CONTENT) View.VISIBLE else View.GONE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // The click is reported to the event dispatcher before the default click handling runs.
        // The dispatcher is reached only while attached.
        uiContext?.eventDispatcher?.notifyClick(this, -5)
        return super.performClick()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Misses (null) are never cached, so an id not yet in the hierarchy is looked up again
        // later.
        return viewCache!![id] ?: run { findViewById<View>(id)?.also { viewCache!![id] = it } }
    }
}
