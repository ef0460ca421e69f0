package com.naver.vapp.model.message

import com.naver.vapp.model.moshi.Fallback

/**
 * The Fallback annotation maps unrecognised type strings to UNKNOWN, and its ignoreCase flag lets
 * names match regardless of case.
 */
@Fallback(ignoreCase = true, value = "UNKNOWN")
enum class MessageType {
    UNKNOWN,
    Bridge,
    ScheduleDetail,
    VTalk,
    MyMembership,
    MyEventDetail,
    NewComment,
    LikeComment,
    LikePost,
    Schedule,
    ChPlusDetail,
    SpecialMsg;
}
