package com.naver.vapp.ui.post.comment

/**
 * Kept separate from CommentMenuType; this enum has TRANSLATE, which the menu has no item for.
 */
enum class CommentMoreActions {
    MODIFY, REPLY, TRANSLATE, REPORT, DELETE
}
