package com.naver.vapp.shared.util

/**
 * Wraps a value that should be acted on once, such as a one-off message delivered through
 * LiveData.
 */
open class Event<out T>(private val content: T) {

    var consumed = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (consumed) {
            null
        } else {
            // Marked before returning, so a second caller gets null even for the same instance.
            consumed = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
