package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Maps one VAST Tracking element; any absent attribute or text stays an empty string, and unknown
 * attributes are ignored because strict is false.
 */
@Root(name = "Tracking", strict = false)
data class Tracking(
    @field:Attribute(required = false, name = "event")
    var event: String = "",

    @field:Attribute(required = false, name = "offset")
    var offset: String = "",

    @field:Text(required = false, data = true)
    var trackingUrl: String = ""
) {
}
