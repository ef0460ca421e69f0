package com.naver.vapp.ui.post.comment

import androidx.annotation.ColorRes
import com.naver.vapp.R

enum class CommentHighlight(
    @ColorRes val fromColorResId: Int,
    @ColorRes val toColorResId: Int,
    val autoUnhighlight: Boolean
) {
    /**
     * Both themes currently use the same colors and both fade out automatically; only the chosen
     * entry differs.
     */
    LIGHT_THEME(R.color.comment_highlight_from, R.color.comment_highlight_to, true),
    BLACK_THEME(R.color.comment_highlight_from, R.color.comment_highlight_to, true);

    companion object {
        /**
         * Maps the dark theme flag to BLACK_THEME and everything else to LIGHT_THEME.
         */
        fun forTheme(darkTheme: Boolean): CommentHighlight {
            return if (darkTheme) {
                BLACK_THEME
            } else {
                LIGHT_THEME
            }
        }
    }
}
