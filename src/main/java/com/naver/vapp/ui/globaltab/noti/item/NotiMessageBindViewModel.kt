package com.naver.vapp.ui.globaltab.noti.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.model.message.Message
import com.naver.vapp.model.message.MessageType
import com.naver.vapp.model.message.ReceiverType
import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.util.StringUtility
import java.util.Locale

class NotiMessageBindViewModel(private val message: Message) {
    val displayName: String?
        get() {
            // For membership and event-detail messages the channel, not the actor, is shown as the
            // sender; null only when another type has no actor.
            val returnVal = if (message.type === MessageType.MyMembership || message.type === MessageType.MyEventDetail) {
                message.channel.channelName
            } else {
                message.actor?.nickname
            }

            return returnVal
        }

    val channelName: String
        get() = message.channel.channelName

    val officialType: OfficialProfileType?
        get() = message.actor?.officialType

    val boldTexts: Array<String>?
        get() = message.boldTexts

    companion object {

        @BindingAdapter("authorMark")
        @JvmStatic
        fun setAuthorMark(imageView: ImageView, authorMark: Int) {
            // A resource id of 0 means no mark, so the view is hidden instead of loading resource
            // 0.
            if (authorMark == 0) {
                imageView.visibility = View.GONE
            } else {
                imageView.setImageResource(authorMark)
                imageView.visibility = View.VISIBLE
            }
        }

        @BindingAdapter("styledText")
        @JvmStatic
        fun setStyledText(textView: TextView, model: NotiMessageBindViewModel) {
            val messageText = model.messageText
            val boldTexts = model.boldTexts
            val displayName = model.displayName
            // The display name is highlighted along with the message's own bold texts
            val boldTextsWithDisplayName = if (displayName != null) (boldTexts ?: emptyArray()) + displayName else boldTexts
            // An empty message or no bold texts at all skips span building and sets the plain
            // text.
            if (messageText.isNotEmpty() && !boldTextsWithDisplayName.isNullOrEmpty()) {
                val spannable = StringUtility.createBoldSpannable(messageText, boldTextsWithDisplayName)
                textView.text = spannable
            } else {
                textView.text = messageText
            }
        }
    }

    val imageUrl: String
        get() = when (message.type) {
            MessageType.NewComment,
            MessageType.LikeComment,
            MessageType.LikePost,
            MessageType.SpecialMsg -> {
                 message.imageUrl ?: ""
            }
            MessageType.VTalk -> {
                // Celebrity birthday VTalk messages never show a side image, even when the message
                // has one.
                if (message.scheduleType == ScheduleType.CELEB_BIRTHDAY) ""
                else message.imageUrl ?: ""
            }
            else -> ""
        }

    val messageText: String
        get() = message.message

    val createdAtText: String
        get() = AppTimeUtils.formatRelativeDate(message.createdAt) ?: ""

    val profileImageUrl: String
        get() = when (message.type) {
            MessageType.NewComment,
            MessageType.LikeComment,
            MessageType.LikePost,
            MessageType.VTalk -> {
                // An actor with a null or empty profile image falls back to the channel image; the
                // null check makes the two assertions below hold.
                if (message.actor?.profileImageUrl.isNullOrEmpty()) message.channel.channelProfileImage
                else message.actor!!.profileImageUrl!!
            }
            MessageType.SpecialMsg -> message.actor?.profileImageUrl ?: ""
            MessageType.ScheduleDetail -> {
                // A celebrity birthday schedule uses its own image as the profile picture, when
                // there is one.
                if (message.scheduleType == ScheduleType.CELEB_BIRTHDAY &&
                        message.imageUrl.isNullOrEmpty().not()) message.imageUrl!!
                else message.channel.channelProfileImage
            }
            else -> message.channel.channelProfileImage
        }

    fun groupedText(context: Context): String {
        // Only a group of two or more messages gets a count label; otherwise the text is empty.
        if (isGrouped.not()) {
            return ""
        }
        val resId = if (message.receiverType === ReceiverType.COMMENT_AUTHOR) {
            R.string.noti_grouped_count_comment_author
        } else {
            R.string.noti_grouped_count
        }
        // Locale.US keeps the count in ASCII digits whatever the device locale.
        return String.format(Locale.US, context.getString(resId), message.groupedCount)
    }

    @get:ColorRes
    val backgroundColor: Int
        get() {
            return if (isRead) R.color.noti_item_read_background else R.color.noti_item_unread_background
        }

    /**
     * Message text colour: dimmed once the message has been read.
     */
    @get:ColorRes
    val textColorRes: Int
        get() = if (isRead) R.color.black_opa40 else R.color.text_default

    /**
     * Empty means no image, since imageUrl maps null to an empty string.
     */
    val hasImageUrl: Boolean
        get() = (imageUrl.length > 0)

    val isGrouped: Boolean
        get() = message.groupedCount > 1

    val isRead: Boolean
        get() = message.read

}
