package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import com.naver.zentemex.ui.PrismLayout
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.NonLinearAdContainer

/**
 * Ad view host that hands its containers and rendering setting to the player when bound, and
 * withdraws the containers when detached.
 */
open class AdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ZenteMexUi,
    UiEventListener {

    val adRenderingSetting: AdRenderingSetting = AdRenderingSetting()

    /**
     * Added first, so it sits beneath adUiContainer in drawing order, pinned to the top-right
     * corner.
     */
    val nonLinearAdUiContainer = NonLinearAdContainer(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }
    /**
     * Fills the whole layout and, being added last, draws above the non-linear container.
     */
    val adUiContainer = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
    }

    override fun onAttach(uiContext: PrismUiContext) {
        // Containers are looked up under the enclosing PrismLayout, or the ZenteMexView if there is none.
        val outerTextBannerContainer =
            (findParentMatching { it is PrismLayout } ?: findParentMatching { it is ZenteMexView })
                ?.findViewMatching { it is OuterTextBannerContainer } as? OuterTextBannerContainer

        // Same lookup as above; when no matching view exists the result is null and the player
        // receives null for it.
        val adBreakLayout =
            (findParentMatching { it is PrismLayout } ?: findParentMatching { it is ZenteMexView })
                ?.findViewMatching { it is AdBreakLayout } as? AdBreakLayout

        val blackoutContainer =
            (findParentMatching { it is PrismLayout } ?: findParentMatching { it is ZenteMexView })
                ?.findViewMatching { it is BlackOutContainer } as? BlackOutContainer

        // With no player attached nothing is registered, and the next bind retries.
        uiContext.player?.adDisplayContainer =
            AdDisplayContainer(
                adUiContainer,
                nonLinearAdUiContainer,
                outerTextBannerContainer,
                adBreakLayout,
                blackoutContainer
            )
        // The same setting instance is handed over on every bind.
        uiContext.player?.adRenderingSetting = adRenderingSetting

        nonLinearAdUiContainer.notifyControllerUiVisibilityChanged(uiContext.muted.value)
        uiContext.volume.subscribe {
            nonLinearAdUiContainer.notifyScaleBiasChanged(it)
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Unregisters the containers so the player stops rendering ads into views of this detached
        // layout.
        uiContext.player?.adDisplayContainer = null
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        nonLinearAdUiContainer.notifyControllerUiVisibilityChanged(visible)
    }

}
