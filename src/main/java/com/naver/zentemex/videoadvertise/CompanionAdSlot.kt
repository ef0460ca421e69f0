package com.naver.zentemex.videoadvertise

import android.view.ViewGroup

/**
 * A companion ad slot for displaying ad additionally.
 */
interface CompanionAdSlot {
    /**
     * gets the container of the slot
     */
    val container: ViewGroup

    /**
     * gets the ad slot's width size
     */
    val width: Int

    /**
     * gets the ad slot's height size
     */
    val height: Int

    /**
     * checks if the ad slot is visible
     */
    val isVisible: Boolean

    /**
     * Attach to a container.
     */
    fun attachToContainer(container: ViewGroup)

    /**
     * Sets the size of ad slot
     * @param width width of the ad slot
     * @param height height of the ad slot
     */
    fun setSize(width: Int, height: Int)

    /**
     * Attach by clicking event listener handler.
     */
    fun addClickListener(clickListenaer: ClickListener)

    /**
     * Remove click listener handler
     */
    fun removeClickListener(clickListener: ClickListener)

    /**
     * Implementations registered via addClickListener are removed with the same instance.
     */
    interface ClickListener {
        /**
         * Fired when companion ad is clicked.
         */
        fun onClick()
    }
}
