package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findParentByClass
import com.naver.zentemex.utils.forEachView

/**
 * Inflates its child layout off the main thread and queues actions until the child is added and
 * the view is attached to a window.
 */
class AsyncLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi {

    private var uiBound = false
    private var inflated = false
    private var windowAttached = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AsyncLayout).also { typedArray ->
            if (typedArray.hasValue(R.styleable.AsyncLayout_layout)) {
               AsyncLayoutInflater(context).inflate(typedArray.getResourceId(R.styleable.AsyncLayout_layout, 0), this) { view, resid, parent ->
                   val playerVw = findParentByClass(ZenteMexView::class.java)
                   // Children that arrive after the UI is already attached are bound one by one,
                   // since the earlier bind pass could not see them.
                   if (uiBound) {
                       view.forEachView {
                           playerVw?.bindView(it)
                       }
                   }
                   addView(view)
                   inflated = true
                   // Inflation may finish after attachment, so pending actions are drained here as
                   // well as on attach.
                   drainPending()
               }
            }

            typedArray.recycle()
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        uiBound = true
    }

    override fun onDetach(uiContext: PrismUiContext) {
        uiBound = false
    }

    private val pendingActions = ArrayList<() -> Unit>()

    fun clearPendingActions() {
        pendingActions.clear()
    }

    /**
     * Runs the action now when ready, otherwise queues it in order until both inflation and window
     * attachment have happened.
     */
    fun runOrDefer(action: () -> Unit) {
        if (isReady()) {
            action()
        } else {
            pendingActions.add(action)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        windowAttached = true
        drainPending()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowAttached = false
    }

    private fun isReady(): Boolean = inflated && windowAttached

    private fun drainPending() {
        if (!isReady()) return
        pendingActions.forEach { action -> action.invoke() }
        // Clearing after the loop means an action that defers a new one while this runs is dropped
        // too.
        pendingActions.clear()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Caches lookups by id, including misses stored as null; a null entry does not stop a fresh
     * lookup next time. Call clearCache after the hierarchy changes.
     */
    fun findCachedView(@IdRes id: Int): View? =
        (viewCache ?: HashMap<Int, View?>().also { viewCache = it }).let {
            it[id] ?: findViewById<View>(id).also { v ->
                it[id] = v
            }
        }
}
