package com.naver.vapp.ui.post.base

import io.reactivex.functions.Consumer

/**
 * Errors from deleting a post are ignored, and no state is changed here.
 */
object PostFragmentDeletePostError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // do nothing
    }
}
