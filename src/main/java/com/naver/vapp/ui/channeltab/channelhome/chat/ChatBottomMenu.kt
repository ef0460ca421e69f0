package com.naver.vapp.ui.channeltab.channelhome.chat

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.base.extension.LanguageFilterEx
import com.naver.vapp.base.extension.chatType
import com.naver.vapp.base.extension.isWrittenBy
import com.naver.vapp.model.LanguageFilter
import com.naver.vapp.model.comment.ChatType
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentType
import com.naver.vapp.model.comment.UploadState
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.env.AuthorLanguage
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.settings.VSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ChatBottomMenu @Inject constructor(@ApplicationContext private val context: Context) {

    // The first entry is the "all" option, prepended to the manager's list.
    private val _languageFilters: List<AuthorLanguage> by lazy {
        // Built lazily on first use and then cached, so authors' languages that change later in
        // the manager are not seen by this instance.
        AuthorLanguageFilterManager.from(context).authorLanguages
            .toMutableList()
            .apply { add(0, AuthorLanguage(null, context.getString(R.string.N9))) }
    }

    /**
     * The list is built once and the same mutable instance is returned by getLanguageFilters, so
     * any change a caller makes to it persists for the life of this object.
     */
    private val _translatableLanguages: MutableList<LanguageFilter> by lazy {
        LocaleManager.from(context).languageFilters
            .toMutableList()
            .apply { add(0, LanguageFilter.create(null, context.getString(R.string.dR))) }
    }

    fun buildBlockMenu(): List<ChatBottomSheetItem> {
        return listOf(
            ChatBottomSheetItem(iconRes = R.drawable.Ai, descRes = R.string.QL)
        )
    }

    fun getCommentMenuItems(comment: CommentModel, profile: Member): List<ChatBottomSheetItem> {
        // Order matters: a celeb's own comment takes the own-comment branch, not the celeb branch.
        return when {
            comment.isWrittenBy(profile.memberId) -> {
                buildOwnCommentItems(comment, profile)
            }
            comment.manager -> {
                buildCelebCommentItems(comment, profile)
            }
            else -> {
                buildStickerCommentItems(comment)
            }
        }
    }

    private fun buildOwnCommentItems(comment: CommentModel, profile: Member): List<ChatBottomSheetItem> {
        // A comment that is still uploading or failed gets no menu at all, so the caller receives
        // an empty list.
        if (comment.uploadState != UploadState.COMPLETED) {
            return emptyList()
        }

        val result = mutableListOf<ChatBottomSheetItem>()

        // Own comments check the chat type from getChatType, while the celeb and sticker builders
        // below check commentType directly; keep the two paths consistent when adding types.
        if ((profile.isCeleb() || profile.isStaff()) && comment.manager && comment.chatType() == ChatType.TEXT) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.Wo, descRes = R.string.la))
        }

        if (comment.chatType() == ChatType.PHOTO) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.ar, descRes = R.string.zY))
        }

        if (comment.chatType() == ChatType.TEXT_STICKER || comment.chatType() == ChatType.STICKER) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.kq, descRes = R.string.EO))
        }
        // This item is always appended last, so any own comment that reaches here has at least one
        // entry.
        result.add(ChatBottomSheetItem(iconRes = R.drawable.hj, descRes = R.string.de))
        return result
    }

    private fun buildCelebCommentItems(comment: CommentModel, profile: Member): MutableList<ChatBottomSheetItem> {
        val result = mutableListOf<ChatBottomSheetItem>()
        if ((profile.isCeleb() || profile.isStaff()) && comment.commentType == CommentType.txt) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.Wo, descRes = R.string.la))
        }
        if (comment.commentType == CommentType.stk || comment.commentType == CommentType.stk_txt) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.kq, descRes = R.string.EO))
        }
        return result
    }

    private fun buildStickerCommentItems(comment: CommentModel): MutableList<ChatBottomSheetItem> {
        val result = mutableListOf<ChatBottomSheetItem>()
        if (comment.commentType == CommentType.stk || comment.commentType == CommentType.stk_txt) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.kq, descRes = R.string.EO))
        }
        if (comment.commentType == CommentType.txt || comment.commentType == CommentType.stk_txt) {
            result.add(ChatBottomSheetItem(iconRes = R.drawable.zp, descRes = R.string.zU))
        }
        return result
    }

    private fun getSelectedLanguageFilter(): LanguageFilter {
        // When that setting is off, the first entry, the prepended "all" option, is treated as
        // selected.
        if (VSettings.isLoginPushEnabled()) {
            return LanguageFilterEx.findLanguageFilter(context, VSettings.getTranslationLanguage())
        } else {
            // Index 0 always exists because an entry is prepended to the list.
            return getLanguageFilters()[0]
        }
    }

    private fun isCurrentAuthorLanguage(targetLang: AuthorLanguage): Boolean {
        val selectedLang = AuthorLanguageFilterEx.getSelectedLanguage(context)
        // Labels are compared ignoring case; two languages with labels differing only in case
        // would both show as selected.
        return targetLang.languageLabel.equals(selectedLang.languageLabel, true)
    }

    private fun isSelectedLanguageFilter(targetLang: LanguageFilter): Boolean {
        // Re-reads settings for every call, so getLanguageFilterItems does this once per list
        // entry.
        val selectedLang = getSelectedLanguageFilter()
        return targetLang.label.equals(selectedLang.label, true)
    }

    fun getAuthorLanguageItems(): MutableList<ChatBottomSheetItem> {
        return getAuthorLanguages().map {
            ChatBottomSheetItem(
                descText = it.languageLabel,
                selected = isCurrentAuthorLanguage(it)
            )
        }.toMutableList()
    }

    fun getFilterMenuItems(isCelebFilterActivated: Boolean): MutableList<ChatBottomSheetItem> {
        val curentLang = AuthorLanguageFilterEx.getSelectedLanguage(context)

        val menuItems = mutableListOf(
            ChatBottomSheetItem(iconRes = R.drawable.il, descRes = R.string.hR, subDescText = getSelectedLanguageFilter().label),
            ChatBottomSheetItem(iconRes = R.drawable.el, descRes = R.string.KS),
            ChatBottomSheetItem(iconRes = R.drawable.Pp, descRes = R.string.EM)
        )

        // The author-language entry goes at index 1, between the first and second fixed items, and
        // is shown only while the celeb filter is off.
        if (isCelebFilterActivated.not()) {
            menuItems.add(
                1,
                ChatBottomSheetItem(
                    redDot = V.Preference.reddotChatLanguageFilter.get(context),
                    iconRes = R.drawable.zi,
                    descRes = R.string.M9,
                    subDescText = curentLang.languageLabel
                )
            )
        }
        return menuItems
    }

    fun getMemberMenuItems(profile: Member): MutableList<ChatBottomSheetItem> {
        return mutableListOf<ChatBottomSheetItem>().also {
            val isCelebOrStaff = profile.isCeleb() || profile.isStaff()
            it.add(ChatBottomSheetItem(iconRes = R.drawable.Yo, descRes = if (isCelebOrStaff) R.string.vA else R.string.mD))
            it.add(ChatBottomSheetItem(iconRes = R.drawable.Zo, descRes = R.string.dA))
        }
    }

    fun getCommentTypeMenuItems(commentType: CommentType): MutableList<ChatBottomSheetItem> {
        return mutableListOf<ChatBottomSheetItem>().apply {
            add(ChatBottomSheetItem(iconRes = R.drawable.zp, descRes = R.string.zU))
            // Only a plain sticker type adds the second item; stk_txt and txt get just the first.
            if (commentType == CommentType.stk) {
                add(ChatBottomSheetItem(iconRes = R.drawable.kq, descRes = R.string.EO))
            }
        }
    }

    fun getMemberItems(profiles: List<Member>): MutableList<ChatBottomSheetItem> {
        return mutableListOf<ChatBottomSheetItem>().apply {
            profiles.forEach {
                val item = ChatBottomSheetItem(
                    profileUrl = it.profileImageUrl,
                    descText = it.nickname
                )
                add(item)
            }
        }
    }

    fun getDefaultMenuItems(): List<ChatBottomSheetItem> {
        return listOf(
            ChatBottomSheetItem(iconRes = R.drawable.wp, descRes = R.string.e00),
            ChatBottomSheetItem(iconRes = R.drawable.Ai, descRes = R.string.QL)
        )
    }

    fun getLanguageFilterItems(): MutableList<ChatBottomSheetItem> {
        return getLanguageFilters().map {
            ChatBottomSheetItem(
                descText = it.label,
                selected = isSelectedLanguageFilter(it)
            )
        }.toMutableList()
    }

    fun getAuthorLanguages(): List<AuthorLanguage> {
        return _languageFilters
    }

    fun getLanguageFilters(): MutableList<LanguageFilter> {
        return _translatableLanguages
    }
}
