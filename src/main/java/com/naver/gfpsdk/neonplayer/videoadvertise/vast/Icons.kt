package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline list is required here, so an Icons element with no VastIcon children fails parsing.
 */
@Root(name = "Icons", strict = false)
data class Icons constructor(
    @field:ElementList(inline = true)
    var icons: List<VastIcon>? = null,
)
