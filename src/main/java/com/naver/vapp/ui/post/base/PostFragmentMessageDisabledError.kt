package com.naver.vapp.ui.post.base

import io.reactivex.functions.Consumer

/**
 * The emitted value is ignored, so nothing happens here.
 */
object PostFragmentMessageDisabledError : Consumer<Unit> {
    override fun accept(unit: Unit) {
        // do nothing
    }
}
