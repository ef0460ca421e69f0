package com.naver.vapp.model.v

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.vlive.model.Content
import tv.vlive.model.EventBanner

/**
 * Gson fills the nullable backing fields; the public getters never return null.
 */
@Keep
class Feed {

    var vBanner: EventBanner? = null
        private set

    @SerializedName("contentList")
    private var _contentList: List<Content>? = null
    /**
     * Returns a new empty list each time the field is absent, so additions to it are lost.
     */
    val contentList: List<Content>
        get() = _contentList ?: ArrayList()

    @SerializedName("eventBannerList")
    private var _eventBannerList: List<EventBanner>? = null
    val eventBannerList: List<EventBanner>
        get() = _eventBannerList ?: ArrayList()

    @SerializedName("pageableCursor")
    private var _pageableCursor: PageableCursor? = null
    val pageableCursor: PageableCursor
        get() = _pageableCursor ?: PageableCursor()

}
