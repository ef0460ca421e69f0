package com.naver.vapp.model.chart

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based use.
 */
enum class ChannelRankingType {
    WEEKLY_POPULAR, RISING, TOP_FOLLOWERS, DAILY
}
