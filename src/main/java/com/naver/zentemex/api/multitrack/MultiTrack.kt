package com.naver.zentemex.api.multitrack

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * multiTrackVideo stays null when the element is absent, so callers must check it before use.
 */
@Root(name = "result", strict = false)
data class MultiTrack(
    @field:Element(name = "code", required = false)
    var code: String = "",
    @field:Element(name = "message", required = false)
    var message: String = "",
    @field:Element(name = "multiTrackVideo", required = false)
    var multiTrackVideo: MultiTrackVideo? = null
)
