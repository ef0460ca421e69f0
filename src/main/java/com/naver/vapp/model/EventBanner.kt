package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object that omits a key still yields a usable banner
 * with empty text and zero ids.
 */
@Deprecated("deprecated")
@JsonClass(generateAdapter = true)
class EventBanner {
    var bannerSeq: Int = 0
    var badge: Badge? = null
    var videoSeq: Int = 0
    var title: String = ""
    var title1: String = ""
    var title2: String = ""
    var subtitle: String = ""
    var thumb: String = ""
    var landingUrl: String = ""
    var appNewScheme: String = ""
    var subscribed: Boolean = false
}
