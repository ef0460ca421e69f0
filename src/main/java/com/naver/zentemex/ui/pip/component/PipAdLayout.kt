package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.PrismLayout
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.advertise.AdBreakLayout
import com.naver.zentemex.ui.component.advertise.AdLayout
import com.naver.zentemex.ui.component.advertise.BlackOutContainer
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdUiElement
import java.math.BigDecimal

class PipAdLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdLayout(context, attrs, defStyleAttr) {
    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Looks up the nearest PrismLayout ancestor, falling back to ZenteMexView, then
        // searches it for the ad break view; stays null if neither ancestor exists.
        val findParentMatching = this.findParentMatching {
            it is PrismLayout
        } ?: this.findParentMatching {
            it is ZenteMexView
        }
        val adBreakLayout = (findParentMatching?.let {
            findParentMatching.findViewMatching {
                it is AdBreakLayout
            } as? AdBreakLayout
        })
        val parent = this.findParentMatching {
            it is PrismLayout
        } ?: this.findParentMatching {
            it is ZenteMexView
        }
        val blackOutContainer = (parent?.let {
            parent.findViewMatching {
                it is BlackOutContainer
            } as? BlackOutContainer
        })

        // The player renders ads into these containers; when no player is bound, nothing is
        // assigned.
        uiContext.player?.adDisplayContainer = AdDisplayContainer(
                adUiContainer,
                nonLinearAdUiContainer,
                adBreakLayout = adBreakLayout,
                blackOutContainer = blackOutContainer)

        // Restricts the ad's shown UI elements to the countdown, changing the shared setting in place.
        uiContext.player?.adRenderingSetting = adRenderingSetting.apply {
            uiElements = arrayOf(AdUiElement.COUNTDOWN_ELEMENT)
        }

        // Any volume below 1.0 hides the non-linear ad controller UI.
        uiContext.volume.subscribe {
            // Compared via BigDecimal of the value's string form.
            if (it.toBigDecimal() < BigDecimal("1.0")) {
                nonLinearAdUiContainer.notifyControllerUiVisibilityChanged(false)
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext)  {
        super.onDetach(uiContext)
        // Cleared so later settings visibility changes do nothing until the next bind.
        this.uiContext = null
    }

    override fun onSettingsVisibilityChanged(visible: Boolean) {
        uiContext?.let { uiContext ->
            if (!visible && uiContext.volume.peekValue?.toBigDecimal()!! >= BigDecimal("1.0")) {
                nonLinearAdUiContainer.notifyControllerUiVisibilityChanged(false)
            } else {
                nonLinearAdUiContainer.notifyControllerUiVisibilityChanged(true)
            }
        }
    }
}
