package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet

class ChatBubbleNotiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) {

    val binding: com.naver.vapp.databinding.ViewChatCelebNotiBinding

    var channelCode = ""

    init {
        binding = androidx.databinding.DataBindingUtil.inflate(
            android.view.LayoutInflater.from(
                context
            ), com.naver.vapp.R.layout.view_chat_celeb_noti, this, true
        )

        // Closing hides the bubble and records when it was closed for this channel.
        binding.closeBubble.setOnClickListener {
            visibility = android.view.View.GONE
            updateChannelHistory()
        }
    }

    private fun updateChannelHistory() {
        val pref = com.naver.vapp.shared.V.Preference.CHANNEL_CHAT_BUBBLE_CHANNEL
        val savedChannels = pref.get(context.applicationContext)

        // Stored as "channelCode:millis" entries joined by commas.
        val channels = savedChannels.split(",")
            .toMutableList()

        // update
        val currentIndex = channels.indexOfFirst {
            it.split(":")
                .first() == channelCode
        }
        val currentValue = channelCode + ":" + System.currentTimeMillis()

        // An existing entry gets a new time; otherwise one is appended, which leaves an empty
        // first entry when the saved string is empty.
        if (currentIndex >= 0) {
            channels[currentIndex] = currentValue
            pref.set(context, channels.joinToString(","))
        } else {
            pref.set(
                context.applicationContext,
                pref.get(context.applicationContext) + "," + currentValue
            )
        }
    }
}
