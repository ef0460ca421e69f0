package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline means repeated NonLinear children sit directly under NonLinearAds with no wrapper. The
 * list stays null when there are none.
 */
@Root(name = "NonLinearAds", strict = false)
data class NonLinearAds constructor(
    @field:ElementList(inline = true, required = false)
    var nonLinearAdList: List<NonLinear>? = null,

    @field:Element(name = "TrackingEvents", required = false)
    var trackingEvents: TrackingEvents? = null
)
