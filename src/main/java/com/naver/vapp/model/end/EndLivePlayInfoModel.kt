package com.naver.vapp.model.end

import androidx.annotation.Keep
import com.naver.vapp.model.StreamValueType
import com.naver.vapp.model.gfp.GfpAdParam
import com.naver.vapp.model.play.LivePlayInfoModel
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from removing or renaming the class and the constructor looked up by
 * reflection. Absent keys take the defaults below.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EndLivePlayInfoModel(
        val status: String = "",
        val streamValueType: StreamValueType? = null,
        val streamList: List<LivePlayInfoModel> = mutableListOf(),
        val adaptiveStreamUrl: String = "",
        val audioStreamUrl: String = "",
        val audioBitrate: Int = 0,
        val dashUrl: String = "",
        val videoAdEnabled: Boolean = false,
        val adCpId: String = "",
        val adChannelId: String = "",
        val gfpAdParam: GfpAdParam? = null,
        val thumbnail: EndLiveThumbnail? = null,
        val lipPlayback: String = ""
) : EndPlayInfoModel
