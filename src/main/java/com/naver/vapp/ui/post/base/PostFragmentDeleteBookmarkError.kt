package com.naver.vapp.ui.post.base

import io.reactivex.functions.Consumer

/**
 * Errors from deleting a bookmark are ignored, and viewerBookmarked stays unchanged.
 */
object PostFragmentDeleteBookmarkError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // do nothing
    }
}
