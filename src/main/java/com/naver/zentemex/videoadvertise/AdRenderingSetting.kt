package com.naver.zentemex.videoadvertise

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds UI state for the ad; every change is pushed to the registered listeners.
 */
class AdRenderingSetting{
    /**
     * Copy-on-write sets let listeners be added or cleared while a setter is iterating, and a
     * duplicate lambda is stored once.
     */
    private val disableUiListeners = CopyOnWriteArraySet<(Boolean) -> Unit>()
    private val uiElementsListeners = CopyOnWriteArraySet<(Array<AdUiElement>) -> Unit>()

    var isUiDisabled = false
        set(value) {
            // The field is stored before notifying, so a listener that reads the property back
            // sees the new value.
            field = value
            disableUiListeners.forEach { disableUi ->
                disableUi(value)
            }
        }

    var uiElements = emptyArray<AdUiElement>()
        set(value) {
            field = value
            uiElementsListeners.forEach { adUiElement ->
                adUiElement(value)
            }
        }

    fun clearListeners() {
        disableUiListeners.clear()
        uiElementsListeners.clear()
    }

    fun addListeners(
        disableUi: ((Boolean) -> Unit)? = null,
        adUiElement: ((Array<AdUiElement>) -> Unit)? = null
    ) {
        // A new listener gets the current value at once and does not wait for the next change.
        disableUi?.let { disableUiListeners.add(it); it(isUiDisabled) }
        adUiElement?.let { uiElementsListeners.add(it); it(uiElements) }
    }
}
