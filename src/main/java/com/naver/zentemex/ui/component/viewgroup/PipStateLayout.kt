package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

class PipStateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        ZenteMexUi {

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Stays null when the attribute is absent, and then forceVisible never changes the visibility.
     */
    private var visibilityFlag: Boolean? = null

    init {
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.PipStateLayout)
        // Checked with hasValue so that an unset attribute differs from an explicit true.
        if (typedArray.hasValue(R.styleable.PipStateLayout_visibilityFlag)) {
            visibilityFlag = typedArray.getBoolean(
                    R.styleable.PipStateLayout_visibilityFlag,
                    true
            )
        }
        typedArray.recycle()
    }

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.forceVisible.subscribe {
            // Changes are ignored while there is no player, so the visibility keeps its last
            // value.
            if (uiContext.player != null) {
                visibilityFlag?.let { flag ->
                    if (flag) {
                        // A true flag shows the view while forceVisible is true; a false flag
                        // inverts this, showing it only while forceVisible is false.
                        visibility = if (it) View.VISIBLE else View.GONE
                    } else {
                        visibility = if (!it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {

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
