/*
 * A text-view form of the replay button. Its replay type comes from its own styleable attribute,
 * and a click sets the context's replaying flag and dispatches onReplayButtonClick only when that
 * flag was false. It extends AppCompatTextView, so there is no superclass attach handling to call.
 * It also keeps a lazily built id-to-view cache.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.ReplayButtonType
import java.util.HashMap

open class SimpleReplayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), ZenteMexUi {

    private var replayType: ReplayButtonType =
        ReplayButtonType.REPLAY
    private var boundContext: PrismUiContext? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleReplayTextView).run {
            replayType =
                ReplayButtonType.values()[getInt(R.styleable.SimpleReplayTextView_replayButtonType, 0)]
            recycle()
        }
        isClickable = true
    }

    override fun onAttach(uiContext: PrismUiContext) {
        boundContext = uiContext
    }

    override fun onDetach(uiContext: PrismUiContext) {
        boundContext = null
    }

    override fun performClick(): Boolean {
        // Without a bound context the click still reaches super.performClick but dispatches
        // nothing.
        boundContext?.run {
            if (replaying.value) {
                return super.performClick()
            }
            replaying.value = true
            dispatchEvent { onReplayButtonClick(true, replayType) }
        }
        return super.performClick()
    }

    private var viewCache: HashMap<Int, View?>? = null

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        // A cached null counts as a miss, so an id that was not found is searched again on each
        // call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
