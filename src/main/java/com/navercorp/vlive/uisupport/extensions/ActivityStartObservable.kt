package com.navercorp.vlive.uisupport.extensions

import com.navercorp.vlive.uisupport.base.RxActivity
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Completes with the first enter animation event, or empty if the stream ends first.
 */
internal object ActivityStartObservable: Function<RxActivity, Maybe<Any>> {
    override fun apply(it: RxActivity): Maybe<Any> {
        return it.enterAnimationEvents().firstElement()
    }
}
