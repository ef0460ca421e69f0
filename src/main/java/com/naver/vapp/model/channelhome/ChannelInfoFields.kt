package com.naver.vapp.model.channelhome

/**
 * Each constant carries the JSON key of one channel field, so lists of constants can be joined
 * into a comma-separated field selection.
 */
enum class ChannelInfoFields(val field: String) {
    CHANNEL_CODE("channelCode"),
    CHANNEL_NAME("channelName"),
    REPRESENTATIVE_COLOR("representativeColor"),
    BACKGROUND_COLOR("backgroundColor"),
    CHANNEL_PROFILE_IMAGE("channelProfileImage"),
    CHANNEL_COVER_IMAGE("channelCoverImage"),
    CHANNEL_DESCRIPTION("channelDescription"),
    PROHIBITED_WORD_LIKE("prohibitedWordLike"),
    PROHIBITED_WORD_EXACT("prohibitedWordExact"),
    PROHIBITED_WORD_LIKE_LIST("prohibitedWordLikeList"),
    PROHIBITED_WORD_EXACT_LIST("prohibitedWordExactList"),
    SNS_SHARE_IMG("snsShareImg"),
    QR_CODE("qrcode"),
    OPEN_AT("openAt"),
    SHOW_UPCOMING("showUpcoming"),
    MEMBER_COUNT("memberCount"),
    TODAY_VISIT_COUNT("todayVisitCount"),
    POST_COUNT_OF_STAR("postCountOfStar"),
    VIDEO_COUNT_OF_STAR("videoCountOfStar"),
    VIDEO_PLAY_COUNT_OF_STAR("videoPlayCountOfStar"),
    VIDEO_LIKE_COUNT_OF_STAR("videoLikeCountOfStar"),
    VIDEO_COMMENT_COUNT_OF_STAR("videoCommentCountOfStar"),
    V_HEARTBEAT_VOTE("vHeartbeatVote"),
    AD_CONFIG("adConfig"),
    USE_SPECIAL_MESSAGE("useSpecialMessage");

    companion object {
        @JvmStatic
        fun makeFieldsString(fields: List<ChannelInfoFields>): String {
            // Empty input gives an empty string, and no comma is written before the first name or
            // after the last. Two fields give "channelCode,channelName". Duplicates are kept as
            // they are.
            var result = ""
            fields.forEachIndexed { i, f ->
                if (i != 0) result += ","
                result += f.field
            }
            return result
        }
    }
}
