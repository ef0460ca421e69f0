package com.naver.vapp.base.extension

import android.content.Context
import android.database.Cursor
import com.naver.vapp.model.comment.CboxAdminType
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.TranslationModel
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.extension.applyTranslatedModel
import com.naver.vapp.shared.extension.createFromCursor
import com.naver.vapp.shared.extension.getContents
import com.naver.vapp.shared.extension.isCeleb
import com.naver.vapp.shared.extension.toJsonString
import com.naver.vapp.shared.extension.toString
import com.naver.vapp.shared.extension.userName
import com.naver.vapp.shared.extension.hasTextComment
import com.naver.vapp.shared.extension.isTranslateAvailable
import com.naver.vapp.shared.extension.modTimeLocal
import com.naver.vapp.shared.extension.needUpdate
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

/** The author's name as shown on a chat row ("" without a comment). */
fun CommentModel?.getDisplayName(): String = this?.userName ?: ""

/** A comment written by the channel's celeb or staff (the manager flag). */
fun CommentModel?.isCelebComment(): Boolean = this?.isCeleb ?: false

/** A notice comment is one written by a manager (the "manager" JSON flag). */
fun CommentModel?.isNoticeComment(): Boolean = this?.manager ?: false

/** The comment model carries no hidden flag, so no comment is hidden. */
fun CommentModel?.isHidden(): Boolean = false

/** The text shown for the comment; "" when it has none. */
fun CommentModel?.getDisplayText(context: Context): String = this?.getContents(context) ?: ""

fun CommentModel?.getMessageText(context: Context): String = getDisplayText(context)

fun CommentModel?.getPostText(context: Context): String = getDisplayText(context)

fun CommentModel?.getTranslationText(): String = this?.translatedText ?: ""

/** The time of day the comment was written, in the device's short time format. */
fun CommentModel?.getTimeText(context: Context): String =
    this?.let { android.text.format.DateFormat.getTimeFormat(context).format(it.modTimeLocal) } ?: ""

fun CommentModel?.getTimestampText(context: Context): String = getTimeText(context)

fun CommentModel?.getChatTimestamp(context: Context): String = getTimeText(context)

/** A celeb's own comment (not a staff one) is drawn highlighted. */
fun CommentModel?.hasHighlight(): Boolean = this?.extension?.at == CboxAdminType.CELEB

/** The author's official profile badge: STAR for a celeb's comment, STAFF for a staff one. */
fun CommentModel?.getOfficialProfileType(): OfficialProfileType = when (this?.extension?.at) {
    CboxAdminType.CELEB -> OfficialProfileType.STAR
    CboxAdminType.STAFF -> OfficialProfileType.STAFF
    else -> OfficialProfileType.NONE
}

/** The comment as the raw JSON kept in the local comment table. */
fun CommentModel.toCommentRaw(): String = toJsonString()

fun Cursor?.toCommentModel(): CommentModel? = createFromCursor()

fun CommentModel.toDebugString(simple: Boolean): String = toString(simple)

/**
 * A normal ("정상") comment: its type is known, so it needs no update from the server.
 */
fun CommentModel.isUsableComment(): Boolean = !needUpdate

/**
 * The model keeps no report flag: a report drops the writer's comments from the list (the data
 * source filters reported writers), so a comment still shown has not been reported.
 */
fun CommentModel.isReported(): Boolean = false
