package com.naver.vapp.ui.post.base

import io.reactivex.functions.Consumer

/**
 * Errors from unpinning a post are ignored, and no state is changed.
 */
object PostFragmentUnpinPostError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // do nothing
    }
}
