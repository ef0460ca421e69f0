package com.naver.vapp.ui.common

import android.graphics.Color
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

class More(
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT
) {
    companion object {
        /**
         * Lets layouts bind "moreBackgroundColor" on a RelativeLayout; the value is a packed ARGB
         * color int, not a resource id.
         */
        @BindingAdapter("moreBackgroundColor")
        @JvmStatic
        fun setMoreBackgroundColor(relativeLayout: RelativeLayout, @ColorInt backgroundColor: Int) {
            relativeLayout.setBackgroundColor(backgroundColor)
        }
    }
}
