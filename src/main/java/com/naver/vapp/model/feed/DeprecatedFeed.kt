package com.naver.vapp.model.feed

import androidx.annotation.Keep
import com.naver.vapp.model.EventBanner
import com.naver.vapp.model.common.PageableCursor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class DeprecatedFeed {
    /**
     * Nullable, unlike the other fields, which always hold a value after construction.
     */
    var vBanner: EventBanner? = null
    var eventBannerList: List<EventBanner> = arrayListOf()
    var contentList: List<Content> = arrayListOf()
    /**
     * A missing cursor in JSON leaves this default instance in place.
     */
    var pageableCursor: PageableCursor = PageableCursor()
}
