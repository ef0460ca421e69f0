package com.naver.zentemex.ui

import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.ObservableData

class UiProperty<T>(
    defaultValue: T,
    takeCurrentValue: Boolean = true
) : ObservableData<T>(defaultValue, takeCurrentValue) {

    /**
     * Called with each new subscription's handle after super.subscribe returns, which lets an
     * owner track or cancel it.
     */
    var onSubscribe: ((cancelable: Cancelable) -> Unit)? = null

    override fun subscribe(
        takeCurrentValue: Boolean,
        onChange: (value: T) -> Unit
    ): Cancelable {
        return super.subscribe(takeCurrentValue, onChange).also {
            onSubscribe?.invoke(it)
        }
    }

    companion object {
        fun <T> create(defaultValue: T, takeCurrentValue: Boolean = true): UiProperty<T> =
            UiProperty(defaultValue, takeCurrentValue)
    }
}
