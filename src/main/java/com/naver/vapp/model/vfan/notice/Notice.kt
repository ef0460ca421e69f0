package com.naver.vapp.model.vfan.notice

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/*
 * 공지 모델
 * */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Notice (
    var bannerAndroidLanding: String? = null,
    var bannerCommonLanding: String? = null,
    var bannerImageUrl: String? = null,
    var bannerIosLanding: String? = null,
    var bannerPCLanding: String? = null,
    var bannerTitle: String? = null,
    var bannerTypeCode: String? = null,
    var categoryName: String? = null,
    var contents: String? = null,
    var displayEndYmdt: Long = 0,
    var displayStartYmdt: Long = 0,
    var displayYN: String? = null,
    var languageCode: String? = null,
    var listImageToContentsExposeYN: String? = null,
    var listImageUrl: String? = null,
    var newNoticeYn: String? = null,
    var noticeCategoryNo: Int = 0,
    var noticeNo: Long = 0,
    var prizeWinnerContents: String? = null,
    var summary: String? = null,
    var title: String? = null,
    var topYN: Boolean = false,
    var useDefaultBannerYn: String? = null,
    var ymdtExposeYN: String? = null
) : Parcelable
