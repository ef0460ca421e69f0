package com.naver.vapp.ui.playback

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin lambda to an RxJava Predicate by delegating test to it.
 */
class FunctionPredicate<T>(
        private val function: (T) -> Boolean
) : Predicate<T> {
    override fun test(@NonNull t: T & Any): Boolean {
        return function(t)
    }
}
