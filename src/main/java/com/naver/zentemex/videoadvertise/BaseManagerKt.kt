@file:JvmName("BaseManagerKt")

package com.naver.zentemex.videoadvertise

/**
 * With swapping a [BaseDisplayContainer], this method can be used for updating container correctly.
 */
fun BaseManager.onDisplayContainerChanged(displayContainer: BaseDisplayContainer?) {
    // Clearing first means the old container is always dropped, even when the new one is null.
    clearDisplayContainer()
    displayContainer?.let {
        setDisplayContainer(it)
    }
}
