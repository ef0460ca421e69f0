package com.naver.vapp.ui.playback.component.stick

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.vapp.R

data class StickButton(
    val activated: Boolean,
    val hasRight: Boolean,
) {
    companion object {
        const val SET = "SET"
        const val UNSET = "UNSET"

        const val BUY = "BUY"

        @JvmStatic
        @BindingAdapter("stickButton")
        fun applyStickButton(view: TextView, stickButton: StickButton?) {

            // A null StickButton leaves the view exactly as it was, so stale visibility, text and
            // tag persist.
            stickButton?.apply {
                if (!hasRight) {
                    view.apply {
                        visibility = View.GONE
                        // Without the right the button is hidden and tagged BUY; text, colour and
                        // background keep their previous values.
                        tag = BUY
                    }
                } else {
                    view.apply {
                        visibility = View.VISIBLE
                        setText(if (activated) R.string.tq else R.string.sq)
                        setTextColor(Color.parseColor(if (activated) "#000000" else "#ffffff"))
                        setBackgroundResource(if (activated) R.drawable.gF else R.drawable.jF)
                        // The tag names the action a tap should take: an activated stick offers
                        // UNSET, an inactive one SET.
                        tag = if (activated) UNSET else SET
                    }
                }
            }
        }
    }
}
