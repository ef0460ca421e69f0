package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * The "meta" part of a play-info response. Any field may be missing (Gson leaves it null).
 */
class Meta(
    @Expose val masterVideoId: String? = null,
    @Expose val contentId: String? = null,
    @Expose val serviceId: String? = null,
    @Expose val subject: String? = null,
    @Expose val provider: Provider? = null,
    @Expose val user: User? = null,
    @Expose val cover: Cover? = null,
    @Expose val relationVideo: Link? = null,
    @Expose val multitrack: Link? = null,
    @Expose val live: LiveInfo? = null,
    @Expose val advertise: Advertise? = null,
    @Expose val addon: Addon? = null,
    @Expose val apiList: List<Api>? = null,
    @Expose val trafficThrottling: Long? = null
) {
    class Provider(
        @Expose val id: String? = null,
        @Expose val name: String? = null
    )

    /** A related resource given by its source URL (the live preview, the multitrack preview). */
    class Link(
        @Expose val type: String? = null,
        @Expose val source: String? = null
    )

    /** Live: its status and when it opens and starts. */
    class LiveInfo(
        @Expose val status: String? = null,
        @Expose val openTime: String? = null,
        @Expose val startTime: String? = null,
        @Expose val timeMachine: Boolean? = null
    )
}
