package com.naver.vapp.model.chart

import com.naver.vapp.model.common.RankingModel
import com.squareup.moshi.JsonClass

/**
 * Both lists default to empty, so a payload lacking either key still yields a usable model.
 */
@JsonClass(generateAdapter = true)
data class ChartBaseModel<T>(val rankingList: List<RankingModel<T>> = emptyList(),
                             val risingList: List<ChannelRankingModel> = emptyList())
