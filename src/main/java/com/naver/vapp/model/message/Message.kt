package com.naver.vapp.model.message

import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.model.vfan.post.ContentType
import com.squareup.moshi.JsonClass

/**
 * Fields with defaults keep them when the JSON omits the key.
 */
@JsonClass(generateAdapter = true)
class Message {
    var activityId: String = ""
    var actor: Actor? = null
    var channel: SimpleChannel = SimpleChannel()
    var contentType: ContentType? = null
    var message: String = ""
    var type: MessageType = MessageType.UNKNOWN
    var scheme: String? = null
    var imageUrl: String? = null
    var commentIdV2: String? = null
    var parentCommentIdV2: String? = null
    var boldTexts: Array<String>? = null
    var scheduleId: String? = null
    var scheduleType: ScheduleType? = null
    var fanshipBundleSeq: Long? = null
    var specialMsgId: Long? = null
    var groupedCount: Int = 0
    var membershipName: String? = null
    /**
     * Defaults to POST_AUTHOR instead of null, so an omitted receiverType still yields a value.
     */
    var receiverType: ReceiverType? = ReceiverType.POST_AUTHOR
    var read: Boolean = false
    var objectId: String? = null
    var postIdV2: String? = null
    var createdAt: Long = 0
}
