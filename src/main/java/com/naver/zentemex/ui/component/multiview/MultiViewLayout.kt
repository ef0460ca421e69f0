package com.naver.zentemex.ui.component.multiview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.Media
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findParentByClass
import com.naver.zentemex.video.MultiView

open class MultiViewLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr),
    EventListener,
    ZenteMexUi,
    MultiView.Controller {

    enum class Type {
        GRID,
        LIST
    }

    companion object {
        private const val TRACK_COUNT_FOR_GRID = 7
    }

    private var uiContext: PrismUiContext? = null
    private var currentView: View? = null
    private var layoutType: Type? = null

    init {
        context.obtainStyledAttributes(attributes, R.styleable.MultiViewLayout).run {
            if (hasValue(R.styleable.MultiViewLayout_layoutType)) {
                // The stored integer indexes Type.values(), so attribute values must follow enum
                // order: 0 is GRID, 1 is LIST; any other value throws.
                layoutType =
                    Type.values()[getInt(R.styleable.MultiViewLayout_layoutType, 0)]
            }
            recycle()
        }
    }

    private fun attachMediaView(): Boolean {
        val view = this.findParentByClass(ZenteMexView::class.java)
        val media = uiContext?.player?.media
        if (view != null && media != null) {
            // Unbind and remove the previous view before adding another, so reloads never leave
            // two views bound.
            currentView?.let {
                view.unbindView(it)
                removeView(it)
            }
            val mediaView = createLayoutView(context, media)
            // Index 0 keeps the media view beneath other children.
            addView(mediaView, 0)
            view.bindView(mediaView)
            currentView = mediaView
            return true
        }
        return false
    }

    private fun updateVisibility() {
        // Hidden when there is no enclosing ZenteMexView or no media.
        visibility = if (attachMediaView()) VISIBLE else GONE
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        updateVisibility()
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    open fun createLayoutView(
        context: Context,
        media: Media
    ): View {
        // An explicit layoutType wins; otherwise exactly seven tracks choose the grid, and any
        // other count or a missing track set falls back to the list.
        layoutType?.let {
            when (it) {
                Type.LIST -> return ListMultiViewLayout(context)
                Type.GRID -> return GridMultiViewLayout(context)
            }
        }
        media.multiTrackSet?.multiTracks?.let {
            if (it.size == TRACK_COUNT_FOR_GRID) {
                return GridMultiViewLayout(context)
            }
        }
        return ListMultiViewLayout(context)
    }

    override fun onLoaded() {
        updateVisibility()
    }
}
