package com.naver.vapp.ui.post.common

object CommentConstants {
    /**
     * Intent extra keys for returning comment results to the caller.
     */
    const val EXTRA_NEED_REFRESH_COMMENTS = "KEY_NEED_REFRESH_COMMENTS"
    const val EXTRA_EDITED_COMMENTS = "KEY_EDITED_COMMENTS"
}
