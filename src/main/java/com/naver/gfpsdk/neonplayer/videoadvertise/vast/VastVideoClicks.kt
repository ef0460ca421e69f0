package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false lets unknown child elements of VideoClicks be skipped instead of failing the
 * parse. A missing ClickThrough leaves an empty string; missing tracking lists stay null, so
 * callers must check for null.
 */
@Root(name = "VideoClicks", strict = false)
data class VastVideoClicks(
    @field:Element(name = "ClickThrough", data = true, required = false)
    var clickThrough: String = "",

    @field:ElementList(entry = "ClickTracking", inline = true, required = false, data = true)
    var clickTracking: List<String>? = null,

    @field:ElementList(entry = "CustomClick", inline = true, required = false, data = true)
    var customClick: List<String>? = null
)
