package com.naver.vapp.ui.live

import android.content.Context
import android.content.Intent

object LiveHelper {

    /**
     * These extra keys and the Long type of boardId must match what LiveActivity reads from its
     * intent.
     */
    fun startLiveActivity(context: Context, memberId: String, channelCode: String, channelName: String, boardId: Long) {
        context.startActivity(Intent(context, LiveActivity::class.java).apply {
            putExtra("memberId", memberId)
            putExtra("channelCode", channelCode)
            putExtra("channelName", channelName)
            putExtra("boardId", boardId)
        })
    }
}
