package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.setTextIfChanged
import kotlin.jvm.JvmOverloads

open class CastOnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    /**
     * Shows the current device state at once, then follows cast events. With no device the view
     * keeps its current visibility until an event arrives.
     */
    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.player?.castDevice?.let { device ->
            isVisible = true
            // A connected device reads as playing, otherwise as connecting, matching the Connected
            // and Selected events.
            text = if (device.connected.value) {
                "${device.name} 재생 중"
            } else {
                "${device.name} 연결 중"
            }
        }
        // The subscription is not cancelled in onDetach, so events after detach still update this
        // view.
        uiContext.castEvent.subscribe(false) { event ->
            when (event) {
                is CastEvent.Selected -> {
                    setTextIfChanged("${event.device.name} 연결 중")
                    isVisible = true
                }
                is CastEvent.Unselected -> {
                    // Unselecting and disconnecting both clear the text and hide the view.
                    setTextIfChanged("")
                    isVisible = false
                }
                is CastEvent.Connected -> {
                    setTextIfChanged("${event.device.name} 재생 중")
                    isVisible = true
                }
                is CastEvent.Disconnected -> {
                    setTextIfChanged("")
                    isVisible = false
                }
                else -> {}
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
