package com.naver.vapp.ui.post

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each entry carries a lowercase string value; UNKNOWN covers entry points that match no other
 * source.
 */
@Parcelize
enum class FromSource(val value: String) : Parcelable {
    DISCOVER("discover"),
    FEED("feed"),
    CHANNEL_HOME("channel_home"),
    CHANNEL_MY("channel_my"),
    BOARD("board"),
    PUSH("push"),
    MEDIA("media"),
    TICKET("ticket"),
    BOOKMARK("bookmark"),
    GLOBAL("global"),
    REPLY("reply"),
    UNKNOWN("unknown")
}
