package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Tracking children sit directly under TrackingEvents (inline list); the list stays null when none
 * appear.
 */
@Root(name = "TrackingEvents", strict = false)
data class TrackingEvents(
    @field:ElementList(required = false, inline = true)
    var trackings: List<Tracking>? = null
) {
}
