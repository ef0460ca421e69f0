package com.naver.support.util

import com.naver.vapp.utils.LogManager
import com.naver.vapp.shared.V

const val TAG = "Preconditions"

/**
 * Fails loudly only in debug builds; release builds log the failure and keep running, so callers
 * must still handle the bad state.
 */
fun check( value: Boolean) {
    if (!value) {
        if (V.Config.isDebug()) {
            throw IllegalStateException("Check failed.")
        } else {
            LogManager.error(TAG, "Check failed.", IllegalStateException("Check failed."))
        }
    }
}


/**
 * The message lambda runs only when the check fails, so building it costs nothing on success.
 */
fun checkLazy( value: Boolean, lazyMessage: () -> Any) {
    if (!value) {
        val message = lazyMessage()
        if (V.Config.isDebug()) {
            throw IllegalStateException(message.toString())
        } else {
            LogManager.error(TAG, message.toString(), IllegalStateException(message.toString()))
        }
    }
}

fun checkMessage( value: Boolean, message: String) {
    if (!value) {
        if (V.Config.isDebug()) {
            throw IllegalStateException(message)
        } else {
            LogManager.error(TAG, message, IllegalStateException(message))
        }
    }
}

/**
 * The exception text always shows "value: false", since it is built only when the value is false.
 */
fun require( value: Boolean, message: String = "") {
    if (!value) {
        if (V.Config.isDebug()) {
            throw IllegalArgumentException("value: $value, message: $message")
        } else {
            LogManager.error(
                TAG,
                message,
                IllegalArgumentException("value: $value, message: $message")
            )
        }
    }
}
