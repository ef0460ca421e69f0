package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup

/**
 * A slot for a companion ad; isFilled reports whether content was placed into its container.
 */
interface CompanionAdSlot {

    fun getWidth(): Int

    fun getHeight(): Int

    fun setSize(width: Int, height: Int)

    fun setContainer(container: ViewGroup)

    fun getContainer(): ViewGroup

    fun isFilled(): Boolean

    fun addClickListener(clickListener: ClickListener)

    fun removeClickListener(clickListenaer: ClickListener)

    interface ClickListener {

        fun onCompanionAdClick()
    }
}
