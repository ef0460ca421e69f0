package com.naver.zentemex.utils

/**
 * Defines a class that can be canceled.
 */
interface Cancelable {
    /**
     * Implementations are called through CompositeCancelable, which may cancel the same object
     * more than once.
     */
    fun cancel()
}
