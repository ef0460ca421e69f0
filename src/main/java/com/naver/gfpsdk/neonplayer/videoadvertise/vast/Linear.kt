package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Unknown child elements are skipped because strict is false. Duration and MediaFiles are
 * required, so a Linear without either fails to parse. An absent skipoffset stays at -1, which
 * callers can treat as not skippable.
 */
@Root(name = "Linear", strict = false)
data class Linear constructor(
        @field:Attribute(name = "skipoffset", required = false)
        var skipoffset: Long = -1,

        @field:Element(name = "Duration")
        var duration: Long = -1,

        @field:Element(name = "AdParameters", required = false)
        var adParameters: String? = "",

        @field:Element(name = "MediaFiles")
        var mediafiles: VastMediaFiles? = null,

        @field:Element(name = "TrackingEvents", required = false)
        var trackingEvents: TrackingEvents? = null,

        @field:Element(name = "VideoClicks", required = false)
        var videoClicks: VastVideoClicks? = null,

        @field:Element(name = "Icons", required = false)
        var icons: Icons? = null
)
