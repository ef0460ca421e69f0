package com.naver.vapp.ui.channeltab.channelhome.chat

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.R
import tv.vlive.ui.share.ShareInterface
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentType
import com.naver.vapp.model.comment.UploadState
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V as VappShared
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.base.widget.share.ShareItemUtil
import dagger.hilt.android.qualifiers.ApplicationContext

@SuppressLint("StaticFieldLeak")
class ChatBottomSheetViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val chatBottomMenu: ChatBottomMenu
) : DisposableViewModel() {

    /**
     * Read from the saved state once, on first access. Later changes to the bundle are not seen,
     * and the value is null when the key is absent.
     */
    val chatInfo: ChatInfo? by lazy {
        bundle.get<ChatInfo>(KEY_CHAT_INFO)
    }

    /**
     * An empty string when no channel code was passed, so share links are still built with it.
     */
    val channelCode: String by lazy {
        bundle.get<String>(KEY_CHANNEL_CODE) ?: ""
    }

    // Falls back to the object id of the chat info when none was passed
    val objectId: String by lazy {
        bundle.get<String>(KEY_OBJECT_ID) ?: chatInfo?.objectId.orEmpty()
    }

    /**
     * Returns null when there is no chat info, and callers treat that as nothing to share.
     */
    fun createShareInterface(chatInfo: ChatInfo?): ShareInterface? {
        return if (chatInfo != null) ShareInterfaceUtil.createChatShare(channelCode, chatInfo) else null
    }

    /**
     * With no chat info, nothing is copied and no toast is shown.
     */
    fun copyShareLink(chatInfo: ChatInfo?) {
        val share = createShareInterface(chatInfo)
        if (share != null) {
            ShareItemUtil.copyToClipboard(context, share.url)
            Toast.makeText(context, R.string.td, Toast.LENGTH_SHORT).show()
        }
    }

    fun profileMenuItems(profile: Member): List<ChatBottomSheetItem> {
        return chatBottomMenu.getMemberMenuItems(profile)
    }

    fun celebMenuItems(celebList: List<Member>): List<ChatBottomSheetItem> {
        return chatBottomMenu.getMemberItems(celebList)
    }

    fun commentMenuItems(comment: CommentModel, profile: Member): List<ChatBottomSheetItem> {
        // This when has no else branch, so a new UploadState value will not compile until it is
        // handled here.
        return when (comment.uploadState) {
            UploadState.COMPLETED -> chatBottomMenu.getCommentMenuItems(comment, profile)
            UploadState.FAILED -> chatBottomMenu.getDefaultMenuItems()
            UploadState.UPLOADING -> chatBottomMenu.buildBlockMenu()
        }
    }

    fun defaultMenuItems(): List<ChatBottomSheetItem> {
        return chatBottomMenu.getAuthorLanguageItems()
    }

    fun failedUploadItems(): List<ChatBottomSheetItem> {
        return chatBottomMenu.getDefaultMenuItems()
    }

    fun celebFilterItems(isCelebFilterActivated: Boolean): List<ChatBottomSheetItem> {
        return chatBottomMenu.getFilterMenuItems(isCelebFilterActivated)
    }

    fun commentTypeMenuItems(commentType: CommentType): List<ChatBottomSheetItem> {
        return chatBottomMenu.getCommentTypeMenuItems(commentType)
    }

    /**
     * Position indexes authorLanguages directly, and a value outside its range throws. The stored
     * filter is the converted code, not the raw languageCode.
     */
    fun applyLanguage(position: Int) {
        val authorLanguage = chatBottomMenu.getAuthorLanguages()[position]
        VappShared.Preference.languageFilter.set(
            context,
            LocaleManager.convertLanguageCodeForLanguageFilterAndService(
                authorLanguage.languageCode
            )
        )
    }

    fun languageSettingItems(): List<ChatBottomSheetItem> {
        return chatBottomMenu.getLanguageFilterItems()
    }

    /**
     * Position 0 only turns push off and leaves the translation language as it was. Any other
     * position turns push on and reads languageFilters at that same index, so the list shown must
     * line up with languageFilters, index 0 included.
     */
    fun applyLanguageFilter(position: Int) {
        if (position == 0) {
            VSettings.setLoginPushEnabled(false)
        } else {
            VSettings.setLoginPushEnabled(true)
            VSettings.setTranslationLanguage(chatBottomMenu.getLanguageFilters()[position].code)
        }
    }

    companion object {
        private const val KEY_CHAT_INFO = "chatInfo"
        private const val KEY_CHANNEL_CODE = "channelCode"
        private const val KEY_OBJECT_ID = "objectId"
    }
}
