package com.naver.vapp.model.feed

import androidx.annotation.Keep
import com.naver.vapp.model.common.PageableCursor
import com.squareup.moshi.JsonClass

/**
 * A missing list or cursor in the JSON falls back to its default here, while attention has no
 * default and stays null when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FeedModel(
    val attention: AttentionModel?,
    val homeBannerList: List<HomeBannerModel> = emptyList(),
    val birthdayStarProfiles: List<BirthdayStarProfileModel> = emptyList(),
    val contentList: List<ContentModel> = emptyList(),
    val pageableCursor: PageableCursor = PageableCursor()
)
