package com.naver.vapp.ui.chat

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.ui.globaltab.more.store.sticker.getUrl

/**
 * Wraps one chat item for data binding and reports clicks through the shared listener. Derived
 * values are computed on each read, so they follow changes to the model.
 */
class ChatItemViewModel(
        val model: LiveChatModel,
        val listener: SingleLiveEvent<ChatItemEvent>
) {

    @get:DrawableRes
    val badgeIconRes: Int
        get() = if (model.badgeType == BadgeType.PREMIUM) {
            R.drawable.ic_badge_premium
        } else {
            R.drawable.ic_badge_default
        }

    val imageUrl: String?
        get() = model.imageUrl

    val profileImageUrl: String?
        get() = model.profileImageUrl

    val displayText: String?
        get() = if (showPosition) {
            "[$position-${model.comment.commentNo}]${model.text}"
        } else {
            model.text
        }

    val senderName: String?
        get() = model.name

    val linkUrl: String?
        get() = model.linkUrl

    fun hasText(): Boolean =
        showPosition || !model.text.isNullOrEmpty()

    fun hasSticker(): Boolean =
        model.sticker != null

    fun hasLink(): Boolean =
        !model.isHidden && !TextUtils.isEmpty(model.linkUrl)

    val isAnimatedSticker: Boolean
        get() = hasSticker() && model.sticker.animation

    val isMine: Boolean
        get() = model.isMine

    /**
     * State value 3 marks a failed send; taps on the chat or sticker then retry instead of
     * opening.
     */
    val isFailed: Boolean
        get() = model.state.value == 3

    val isHidden: Boolean
        get() = model.isHidden

    // Items in state 1 or 2 are drawn half transparent
    val alphaForStatus: Float
        get() = if (model.state.value == 1 || model.state.value == 2) {
            0.5f
        } else {
            1.0f
        }

    val userId: String?
        get() = model.userId

    /** Send time of the message, as the comment list shows it. */
    val messageTime: String?
        get() = model.timeText

    val isBadgeVisible: Boolean
        get() = model.hasBadge()

    val badgeText: String?
        get() = model.badgeText

    /** The translation row shows once the message carries a translation. */
    val isTranslationVisible: Boolean
        get() = !model.translationText.isNullOrEmpty()

    val translatedText: String?
        get() = model.translationText

    private var showPosition = false
    private var position = 0

    fun onRetryClick(view: View) {
        listener.postValue(ChatItemEvent.RetryClickEvent(model))
    }

    fun onChatClick(view: View) {
        // Failed items go to retry first so the normal chat event is never posted for an unsent
        // message.
        if (isFailed) {
            listener.postValue(ChatItemEvent.RetryClickEvent(model))
            return
        }
        listener.postValue(ChatItemEvent.ChatClickEvent(model))
    }

    fun onStickerClick(view: View) {
        if (isFailed) {
            listener.postValue(ChatItemEvent.RetryClickEvent(model))
            return
        }
        listener.postValue(ChatItemEvent.StickerClickEvent(model))
    }

    /**
     * Only stores the value; it appears in displayText only while showPosition is on.
     */
    fun setPosition(pos: Int) {
        position = pos
    }

    fun getStickerText(context: Context): String? {
        return if (hasSticker()) {
            model.sticker.getUrl(context)
        } else {
            null
        }
    }
}
