package com.naver.vapp.ui.globaltab.noti

import com.naver.vapp.base.scheme.host.ChPlusDetail
import com.naver.vapp.base.scheme.host.MyEventDetail
import com.naver.vapp.base.scheme.host.MyMembership
import com.naver.vapp.base.scheme.host.NewComment
import com.naver.vapp.base.scheme.host.NewPost
import com.naver.vapp.base.scheme.host.Schedule
import com.naver.vapp.base.scheme.host.ScheduleDetail
import com.naver.vapp.base.scheme.host.SpecialMsg
import com.naver.vapp.base.scheme.host.VTalk
import com.naver.vapp.model.message.Message
import com.naver.vapp.model.message.MessageType

object NotiMessageHandler {
    /**
     * Maps a notification message to a deep-link scheme string; returns "" whenever the type is
     * unhandled or a required id is null, so callers must treat "" as no destination.
     */
    fun buildScheme(message: Message): String {
        when (message.type) {
            MessageType.MyMembership -> return MyMembership.Scheme.build(message.channel.channelCode)
            MessageType.MyEventDetail -> return MyEventDetail.Scheme.build(message.channel.channelCode)
            MessageType.ScheduleDetail -> {
                // A null scheduleId yields "" rather than a scheme built without an id.
                return message.scheduleId?.let {
                    ScheduleDetail.Scheme.build(it, message.channel.channelCode)
                } ?: ""
            }
            MessageType.Schedule -> {
                // An empty channel code gives "" instead of a scheme with a blank channel.
                return if (message.channel.channelCode.isNotEmpty()) {
                    Schedule.Scheme.build(message.channel.channelCode)
                } else ""
            }
            MessageType.VTalk -> {
                return message.objectId?.let {
                    VTalk.Scheme.build(message.channel.channelCode, it)
                } ?: ""
            }
            MessageType.LikeComment, MessageType.NewComment -> {
                // Both post and comment ids are required; contentType and parentCommentIdV2 fall
                // back to "" when absent.
                return if (message.postIdV2 != null && message.commentIdV2 != null) {
                    NewComment.Scheme.build(
                        message.postIdV2!!, message.commentIdV2!!,
                        message.contentType?.name ?: "",
                        message.parentCommentIdV2 ?: "",
                        message.type == MessageType.LikeComment
                    )
                } else ""
            }
            MessageType.LikePost -> {
                return message.postIdV2?.let {
                    NewPost.Scheme.build(it)
                } ?: ""
            }
            MessageType.ChPlusDetail -> {
                return message.fanshipBundleSeq?.let {
                    ChPlusDetail.Scheme.build(it)
                } ?: ""
            }
            MessageType.SpecialMsg -> {
                return message.specialMsgId?.let {
                    SpecialMsg.Scheme.build(message.channel.channelCode, it)
                } ?: ""
            }
            // Bridge messages carry their own scheme, passed through as is; null and empty both
            // become "".
            MessageType.Bridge -> {
                return message.scheme?.let { scheme ->
                    if (scheme.isNotEmpty()) scheme
                    else ""
                } ?: ""
            }
            else -> {
                return ""
            }
        }
    }
}
