@file:JvmName("CommentModelExKt")

package com.naver.vapp.shared.extension

import android.content.Context
import android.database.Cursor
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentType
import com.naver.vapp.model.comment.TranslationContent
import com.naver.vapp.model.comment.TranslationModel
import com.naver.vapp.model.comment.decodeXSSFilter
import com.naver.vapp.model.comment.toJsonString
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.store.main.objectId
import com.naver.vapp.model.store.main.toJsonString
import com.naver.vapp.shared.VR
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.shared.util.StringUtils
import java.util.Date
import kotlin.jvm.JvmOverloads
import org.json.JSONException
import org.json.JSONObject

val CommentModel.userName: String
    get() = if (_userName.isEmpty()) "noname" else _userName

val CommentModel.commentStickerId: String
    get() = sticker?.objectId ?: ""

val CommentModel.translatedText: String?
    get() = translation?.contents?.let { StringUtility.unescapeHtml(it) }

val CommentModel.isCeleb: Boolean
    get() = manager

val CommentModel.mine: Boolean
    get() {
        // True only when an extension exists and its no matches the logged-in user's seq.
        return if (extension == null || extension?.no != LoginManager.getUserSeq()) {
            false
        } else {
            true
        }
    }

val CommentModel.isTranslated: Boolean
    get() = translation != null

val CommentModel.badgeText: String?
    get() = extension?.bdg

val CommentModel.hasAttachment: Boolean
    get() = !(extension?.att?.i.isNullOrEmpty())

val CommentModel.hasTextComment: Boolean
    get() = CommentType.txt == commentType || CommentType.stk_txt == commentType

/**
 * A null or unknown type always needs an update. Otherwise only celeb comments that carry an
 * attachment do.
 */
val CommentModel.needUpdate: Boolean
    get() = when {
        commentType == null || CommentType.unknown == commentType -> true
        !isCeleb -> false
        else -> hasAttachment
    }

val CommentModel.modTimeLocal: Date
    get() = TimeConverter.Companion.parseCommentTime(modTimeGmt)

fun CommentModel.applyTranslatedModel(translationModel: TranslationModel?) {
    translationModel?.run {
        // An existing TranslationContent is reused, and one is created only when absent. A null
        // model leaves the comment untouched, including translating.
        this@applyTranslatedModel.translation ?: run {
            this@applyTranslatedModel.translation = TranslationContent()
        }
        this@applyTranslatedModel.translation?.run {
            lang = targetLanguage
            contents = resultData.decodeXSSFilter()
        }
        this@applyTranslatedModel.isTranslating = false
    }
}

/**
 * A failed translation still sets translation, so isTranslated becomes true, with empty contents
 * in the current translation language.
 */
fun CommentModel.applyTranslatedImpossible() {
    (this.translation ?: TranslationContent().also {
        this.translation = it
    }).apply {
        lang = VSettings.getTranslationLanguageCode()
        contents = ""
    }
    isTranslating = false
}

/**
 * A JSONException skips the remaining puts, and the partial object is still returned. Keys put
 * with a null value are left out.
 */
fun CommentModel.toJsonString() = JSONObject().run {
    try {
        put("commentNo", commentNo)
        commentType?.let { put("commentType", it.commentApiType) }
        sticker?.let { put("sticker", sticker?.toJsonString()) }
        put("contents", rawContents)
        put("userName", _userName)
        put("userProfileImage", userProfileImage)
        put("modTimeGmt", modTimeGmt)
        extension?.let { put("extension", extension?.toJsonString()) }
        put("manager", manager)
        put("lang", lang)
        translation?.let { put("translation", translation?.toJsonString()) }
    } catch (ignored: JSONException) {
    }
    toString()
}

fun CommentModel.toString(simple: Boolean): String {
    return if (!simple) toString() else "#" + commentNo + ":" + StringUtils.ellipsizeWith(
        _userName,
        5,
        "+"
    ) + " " + rawContents
}

@JvmOverloads
fun CommentModel.isTranslateAvailable(context: Context, includeEqualCase: Boolean = false): Boolean {
    if (!hasTextComment) return false
    if (!VSettings.isTranslationEnabled()) return false
    if (!lang.isNotEmpty()) return false
    val displayLang = VSettings.getTranslationLanguageCode()
    // With includeEqualCase, a comment already in the display language counts as translatable even
    // if LocaleManager would refuse.
    return (includeEqualCase && lang == displayLang) || LocaleManager.isTranslatable(
        context,
        lang,
        displayLang
    )
}

fun CommentModel.getContents(context: Context): String? {
    return when {
        // needUpdate is checked before hasTextComment, so such comments show this check-marked
        // placeholder even without text.
        needUpdate -> "\u2714 " + context.getString(VR.string.commentUpdate)
        !hasTextComment -> null
        else -> StringUtility.unescapeHtml(rawContents)
    }
}

fun Cursor?.createFromCursor(): CommentModel? {
    this ?: return null
    val index = getColumnIndex("comment_raw")
    // A missing column or empty raw value yields null. Parse failures are logged and also yield
    // null.
    if (index < 0) return null
    val rawValue = getString(index)
    return try {
        return if (rawValue.isNotEmpty()) MoshiUtil.fromJson(
            rawValue,
            CommentModel::class.java,
            MoshiUtil.COMMENT_PARSER
        ) else null
    } catch (e: Exception) {
        LogManager.error("CommentModelEx", "createFromCursor", e)
        null
    }
}

/*
 * The same facts under the names the Java chat screens call them by.
 */

fun CommentModel.applyTranslation(translationModel: TranslationModel?) = applyTranslatedModel(translationModel)

fun CommentModel.setTranslationNotSupported() = applyTranslatedImpossible()

fun CommentModel.isCelebComment(): Boolean = isCeleb

fun CommentModel.isMine(): Boolean = mine

fun CommentModel.hasText(): Boolean = hasTextComment

fun CommentModel.getModTime(): Date = modTimeLocal

fun CommentModel.getDisplayName(): String = userName

fun CommentModel.getDisplayText(context: Context): String? = getContents(context)

fun CommentModel.getBodyText(context: Context): String? = getContents(context)

fun CommentModel.getTranslationText(): String? = translatedText

@JvmOverloads
fun CommentModel.isTranslatable(context: Context, includeEqualCase: Boolean = false): Boolean =
    isTranslateAvailable(context, includeEqualCase)

fun CommentModel.canTranslate(context: Context): Boolean = isTranslateAvailable(context)
