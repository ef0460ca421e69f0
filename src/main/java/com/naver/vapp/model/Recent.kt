package com.naver.vapp.model

import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonClass

/**
 * Every list defaults to empty, so a missing key yields an empty list rather than null.
 */
@JsonClass(generateAdapter = true)
data class Recent(
  val videoList: List<VideoModel> = ArrayList(),
  val hotLiveList: List<VideoModel> = ArrayList(),
  val pickedVideoList: List<VideoModel> = ArrayList(),
  val eventBannerList: List<EventBanner> = ArrayList(),
  val videoRankingList: List<RankingModel<VideoModel>> = ArrayList(),
  val channelRankingList: List<RankingModel<ChannelModel>> = ArrayList()
)
