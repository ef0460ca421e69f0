/*
 * An image button whose visibility follows the bound PrismUiContext: onAttach stores the context
 * and subscribes to five of its observables, each of which recomputes visibility. onDetach drops
 * the stored reference, so later recomputes and clicks do nothing. A click reports to the
 * context's event dispatcher with the code -5 before normal click handling. A lazily created map
 * caches findViewById results by id.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import java.util.HashMap

open class SimplePipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ZenteMexUi {

    init {
        isClickable = true
    }

    private var boundContext: PrismUiContext? = null

    private fun updateVisibility() {
        boundContext?.let {
            // The button is shown only for CONTENT streams that are not FINISHED, while no cast
            // session is connected, and when either no ad is flagged or the live status is
            // STARTED. For example, hasAd true with a STARTED live status still shows it, while
            // hasAd true with any other live status hides it.
            visibility = if (it.streamType.value == StreamType.CONTENT
                && it.playerState.value != ZenteMex.State.FINISHED
                && false == CastOn.isConnected
                && (false == it.hasAd.value || it.liveStatus.value.liveStatus == LiveStatus.STARTED)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        boundContext = uiContext

        with(uiContext) {
            playerState.subscribe { updateVisibility() }
            streamType.subscribe { updateVisibility() }
            castEvent.subscribe { updateVisibility() }
            liveStatus.subscribe { updateVisibility() }
            hasAd.subscribe { updateVisibility() }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        boundContext = null
    }

    override fun performClick(): Boolean {
        boundContext?.let {
            it.eventDispatcher?.notifyClick(this, -5)
        }
        return super.performClick()
    }

    private var viewCache: HashMap<Int, View?>? = null

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A cached null counts as a miss, so an id that was not found is looked up again on each call.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
