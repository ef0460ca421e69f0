package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.naver.zentemex.ui.PrismLayout
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.utils.findParentByClass
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewByClass

class AutoBindFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AutoBindLayout {

    override var bindStateChangeListener: OnBindStateChangeListener? = null

    /**
     * Looked up on every access: first an enclosing ZenteMexView, else one found under the
     * nearest PrismLayout ancestor.
     */
    private val zenteMexView: ZenteMexView?
        get() {
            return findParentByClass(ZenteMexView::class.java)
                ?: findParentMatching { it is PrismLayout }
                    ?.findViewByClass(ZenteMexView::class.java)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds only once the player view's UI context has a player; otherwise attachment leaves
        // it unbound.
        if (zenteMexView?.uiContext?.player != null) {
            zenteMexView?.bindView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding happens on every detach, whether or not binding happened on attach.
        zenteMexView?.unbindView(this)
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    /**
     * A cached null is looked up again on the next call; clearCache drops stale views.
     */
    fun findCachedView(@IdRes id: Int): View? =
        (viewCache ?: HashMap<Int, View?>().also { viewCache = it }).let {
            it[id] ?: findViewById<View>(id).also { v ->
                it[id] = v
            }
        }
}
