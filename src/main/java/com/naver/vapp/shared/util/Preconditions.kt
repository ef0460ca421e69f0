package com.naver.vapp.shared.util

import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager

const val TAG = "Preconditions"

/**
 * asserts logic
 * it will throw exception if condition returns false on debug mode
 * otherwise send error log
 * @param condition condition to check
 */
fun check(condition: Boolean) {
    // Only dev builds throw; elsewhere the failure is logged and execution continues, so callers
    // must cope with running past a failed condition.
    if (!condition) {
        if (V.Config.isDev()) {
            throw IllegalStateException("Check failed.")
        } else {
            LogManager.e(TAG, "Check failed.", IllegalStateException("Check failed."))
        }
    }
}

/**
 *
 * @param condition  condition to check
 */
fun checkWithMessage(condition: Boolean, message: String) {
    if (!condition) {
        // The same message goes into both the thrown and the logged exception.
        if (V.Config.isDev()) {
            throw IllegalStateException(message)
        } else {
            LogManager.e(TAG, message, IllegalStateException(message))
        }
    }
}

/**
 * asserts logic
 * it will throw exception if condition returns false on debug mode
 * otherwise send error log
 * @param condition condition to check
 * @param lazyMessage message to print
 */
fun checkLazy(condition: Boolean, lazyMessage: () -> Any) {
    if (!condition) {
        // The message lambda runs only when the condition fails, and only once.
        lazyMessage().run {
            if (V.Config.isDev()) {
                throw IllegalStateException(toString())
            } else {
                LogManager.e(
                    TAG,
                    toString(),
                    IllegalStateException(toString())
                )
            }
        }
    }
}

fun checkArgument(expression: Boolean, errorMessage: String = "") {
    if (!expression) {
        if (V.Config.isDev()) {
            // Because this runs only on failure, the text always begins "value: false".
            throw IllegalArgumentException("value: $expression, message: $errorMessage")
        } else {
            LogManager.e(
                TAG,
                errorMessage,
                IllegalArgumentException("value: $expression, message: $errorMessage")
            )
        }
    }
}
