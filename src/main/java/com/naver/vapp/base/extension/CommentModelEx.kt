package com.naver.vapp.base.extension

import android.content.Context
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.TranslationModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.shared.extension.applyTranslatedModel
import com.naver.vapp.shared.extension.hasTextComment
import com.naver.vapp.shared.extension.isTranslateAvailable
import com.naver.vapp.shared.extension.modTimeLocal
import com.naver.vapp.shared.extension.translatedText
import java.text.DateFormat

/**
 * Chat type of a comment: an attachment's cbox type ("p", "a") wins over the comment type.
 */
fun CommentModel.chatType(): ChatType =
    ChatType.parseCboxCommentType(extension?.att?.t?.takeIf { it.isNotEmpty() } ?: commentType?.name)

fun CommentModel.applyTranslation(translationModel: TranslationModel?) = applyTranslatedModel(translationModel)

/**
 * Only text comments with a known language can be translated.
 */
fun CommentModel.isTranslatable(): Boolean = hasTextComment && lang.isNotEmpty()

fun CommentModel.isTranslatable(context: Context): Boolean = isTranslateAvailable(context)

fun CommentModel.needsTranslation(context: Context): Boolean = isTranslateAvailable(context)

fun CommentModel.translatedContent(): String = translatedText ?: ""

fun CommentModel.isWrittenBy(memberKey: String?): Boolean =
    !memberKey.isNullOrEmpty() && memberKey == profileUserId

/**
 * The language of the comment, or null when it is unknown.
 */
fun CommentModel.getLanguage(context: Context): String? = lang.takeIf { it.isNotEmpty() }

fun applyAttachment(comment: CommentModel, attachment: ChatAttachment) {
    comment.attachment = attachment
}

fun formatChatDate(comment: CommentModel): String =
    DateFormat.getDateInstance(DateFormat.LONG).format(comment.modTimeLocal)
