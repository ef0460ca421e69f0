package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.PrismLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findParentByClass
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewByClass
import com.naver.zentemex.utils.forEachView

/**
 * 상태 값에 따라 두 레이아웃 중 하나를 인플레이트하는 클래스
 */
open class MediaTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ZenteMexUi {
    /**
     * Lazily created by findCachedView and kept until clearViewCache; entries for views removed by
     * a layout swap stay cached until it is cleared.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var activeLayoutId = R.layout.prism_media_type_active
    private var inactiveLayoutId = R.layout.prism_media_type_inactive
    /**
     * Holds -1 until a layout has been inflated, so the first hasAd value always inflates.
     */
    private var currentLayoutId = -1

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MediaTypeLayout)
        // The attribute overrides the default layout only when it is set in XML.
        this.activeLayoutId = typedArray.getResourceId(
            R.styleable.MediaTypeLayout_activeLayout,
            this.activeLayoutId
        )
        this.inactiveLayoutId = typedArray.getResourceId(
            R.styleable.MediaTypeLayout_inactiveLayout,
            this.inactiveLayoutId
        )
        typedArray.recycle()
    }

    private val zenteMexView: ZenteMexView?
        get() {
            // Looks first for a ZenteMexView among the ancestors, then inside the nearest
            // PrismLayout ancestor; null when neither exists.
            var playerView = this.findParentByClass(ZenteMexView::class.java)
            if (playerView == null) {
                playerView = this.findParentMatching { parent ->
                    parent is PrismLayout
                }?.let { parent ->
                    parent.findViewByClass(ZenteMexView::class.java)
                }
            }
            return playerView
        }

    override fun onAttach(uiContext: PrismUiContext) {
        // Reset so that attaching again rebuilds the children for the new context even if hasAd
        // has the same value.
        currentLayoutId = -1
        uiContext.hasAd.subscribe { hasAd ->
            val layoutId = if(hasAd) activeLayoutId else inactiveLayoutId
            // Skips the swap when either id is -1 or the wanted layout is already shown, which
            // avoids rebinding the same views.
            if (activeLayoutId != -1 && inactiveLayoutId != -1 && currentLayoutId != layoutId) {
                removeAllViews()
                // Inflating with this as root attaches the children and returns this layout, so
                // forEachView walks the new children.
                LayoutInflater.from(context).inflate(layoutId, this).run {
                    forEachView { view ->
                        zenteMexView?.bindView(
                            view
                        )
                    }
                }
                currentLayoutId = layoutId
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {}

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(resId: Int): View? {
        // The map is created on the first lookup; a missing view returns null and null is stored,
        // so later calls still miss.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache?.get(resId)
            ?: findViewById<View>(resId).apply {
                viewCache?.put(resId, this)
            }
    }
}
