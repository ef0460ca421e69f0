package com.naver.vapp.model.search

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this through its generated adapter; channelCode and channelName must be present,
 * the other four fall back to their defaults when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SearchChannelModel(
        val channelCode: String,
        val channelName: String,
        val channelProfileImage: String = "",
        val channelCoverImage: String = "",
        val openAt: Long = 0,
        val memberCount: Long = 0)
