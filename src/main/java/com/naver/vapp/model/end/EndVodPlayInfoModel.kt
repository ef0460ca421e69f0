package com.naver.vapp.model.end

import com.naver.vapp.model.gfp.GfpAdParam
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON missing any key still parses; videoPostAdEnabled alone
 * defaults to true. The two ad flags are var and can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoModel(
      val tid: String = "",
      val transactionCreatedTime: Long = 0L,

      val meta: EndVodPlayInfoMetaModel? = null,

      val videos: EndVodPlayInfoVideosModel? = null,

      val streams: List<EndVodPlayInfoStreamModel> = listOf(),

      val thumbnails: EndVodPlayInfoThumbnailModel? = null,

      val adChannelId: String = "",

      val gfpAdParam: GfpAdParam? = null,
      val adCpId: String = "",
      var videoAdEnabled: Boolean = false,
      var videoPostAdEnabled: Boolean = true,

      val captions: EndVodPlayInfoCaptionsModel? = null
) : EndPlayInfoModel
