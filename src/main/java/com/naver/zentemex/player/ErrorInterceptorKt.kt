@file:JvmName("ErrorInterceptorKt")

package com.naver.zentemex.player

import com.google.android.exoplayer2.ExoPlaybackException

/**
 * Applies [block] to this throwable and then to each of its causes,
 * returning the first non-null result.
 */
fun <R : Any> Throwable.forEachCause(block: (Throwable) -> R?): R? {
    // Recursion depth equals the chain length, so a very long cause chain uses one stack frame per
    // cause.
    return block(this) ?: cause?.forEachCause(block)
}

/**
 * Finds an [ExoPlaybackException] in the cause chain; a [type] of -1 matches any type.
 */
fun Throwable.getExoPlayerException(type: Int = -1): com.google.android.exoplayer2.ExoPlaybackException? =
    forEachCause { cause ->
        if (cause is ExoPlaybackException) {
            // Returns the outermost matching exception, not the root one.
            if (type == -1 || type == cause.type) {
                return@forEachCause cause
            }
        }
        return@forEachCause null
    }

/**
 * Walks the cause chain from this throwable outward, stopping at the first match.
 */
fun Throwable.any(predicate: (Throwable) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}

fun Throwable.firstOrNull(predicate: (Throwable) -> Boolean): Throwable? {
    var cause: Throwable? = this
    while (cause != null) {
        if (predicate(cause)) {
            return cause
        }
        cause = cause.cause
    }
    return null
}

/**
 * Order is outermost first; this throwable is always the first element.
 */
fun Throwable.toList() = mutableListOf<Throwable>().apply {
    var cause: Throwable? = this@toList
    while (cause != null) {
        add(cause)
        cause = cause.cause
    }
}

/**
 * Never returns null: a throwable without a cause is its own root.
 */
fun Throwable.rootCause(): Throwable {
    var cause = this
    while (cause.cause != null) {
        cause = cause.cause!!
    }
    return cause
}
