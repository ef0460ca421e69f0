package com.naver.vapp.ui.playback.component.info.item

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.model.vfan.comment.Comment

data class RepresentativeCommentItemData(
    val comment: Comment
) {
    /**
     * A missing author gives empty strings instead of null for the image URL and nickname.
     */
    val profileImageUrl: String = comment.author?.profileImageUrl ?: ""
    val nickname: String = comment.author?.nickname ?: ""
    val createdAt: Long = comment.createdAt

    /**
     * trim drops the joining space when the body or the sticker text is empty.
     */
    fun getDisplayText(context: Context): String = "${comment.body} ${buildStickerText(context)}".trim()

    /**
     * Adds one copy of the same string resource for each sticker, so two stickers give it twice.
     */
    fun buildStickerText(context: Context): String = StringBuilder().run {
        repeat(comment.sticker.size) {
            append(context.getString(R.string.HO))
        }
        toString()
    }
}
