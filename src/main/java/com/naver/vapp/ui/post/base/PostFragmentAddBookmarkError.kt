package com.naver.vapp.ui.post.base

import io.reactivex.functions.Consumer

/**
 * Errors from adding a bookmark are ignored, and viewerBookmarked stays unchanged.
 */
object PostFragmentAddBookmarkError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // do nothing
    }
}
