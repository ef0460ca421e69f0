@file:JvmName("FunctionsKt")

package com.naver.zentemex.utils

/**
 * Any exception thrown by block yields null instead of propagating.
 */
fun <R> runOrNull(block: () -> R): R? = runCatching(block).getOrNull()

val EMPTY_CANCELABLE = object: Cancelable {
    override fun cancel() {
    }
}
