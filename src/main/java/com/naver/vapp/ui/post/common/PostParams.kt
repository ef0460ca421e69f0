package com.naver.vapp.ui.post.common

/**
 * Keys shared between post screens for passing results and moves.
 */
object PostParams {
    const val REFRESH_POST_ID_KEY = "KEY_REFRESH_POST_ID"
    const val DELETED_POST_ID_KEY = "KEY_DELETED_POST_ID"

    const val POST_MOVE_KEY = "post_move"
}
