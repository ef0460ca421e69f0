package com.naver.zentemex.videoadvertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.math.BigDecimal

/**
 * Container for displaying NonLinear Advertisement.
 */
class NonLinearAdContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * ZERO_ALPHA is compared through BigDecimal, where 0.0 and -0.0 both convert to the same
     * value.
     */
    companion object {
        private const val TAG: String = "NonLinearAdContainer"
        private val ZERO_ALPHA: BigDecimal = BigDecimal("0.0")
    }

    /**
     * Getter/Setter for [ControllerUiVisibilityChanged] listener [NonLinearAdContainer]
     */
    var changeUiVisibilityChangeListener: ControllerUiVisibilityChanged? = null

    /**
     * Getter/Setter for [ScaleBiasChanged] listener of [NonLinearAdContainer]
     */
    var changeScaleBiasListener: ScaleBiasChanged? = null

    /**
     * Getter/Setter for [DisappearanceChanged] listener of [NonLinearAdContainer]
     */
    var disappearanceChangeListener: DisappearanceChanged? = null

    /**
     * Checks if container is fully transparent
     */
    var disappearance: Boolean = false

    init {
        val alpha = this@NonLinearAdContainer.alpha
        // Seeds the state from the initial alpha so the first setAlpha only notifies on a real
        // change.
        disappearance = alpha.toBigDecimal() == ZERO_ALPHA
    }

    /**
     * Notifies the [ControllerUiVisibilityChanged] listener of a ui visibility change
     */
    fun notifyControllerUiVisibilityChanged(visible: Boolean) {
        changeUiVisibilityChangeListener?.onControllerUiVisibilityChanged(visible)
    }

    /**
     * Notifies the [ScaleBiasChanged] listener of a scale bias change
     */
    fun notifyScaleBiasChanged(scaleBias: Float) {
        changeScaleBiasListener?.onScaleBiasChanged(scaleBias)
    }

    /**
     * Only the UI visibility listener is cleared here; the other listeners persist across detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        changeUiVisibilityChangeListener = null
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Any alpha at or below zero counts as gone, for example 0.0 gives true and 0.01 gives
        // false.
        val isDisappearance = alpha.toBigDecimal() <= ZERO_ALPHA
        // The listener fires only on a transition, so repeated equal alphas stay silent.
        if (this@NonLinearAdContainer.disappearance != isDisappearance) {
            this@NonLinearAdContainer.disappearance = isDisappearance
            disappearanceChangeListener?.onDisappearanceChanged(isDisappearance)
        }
    }
}
