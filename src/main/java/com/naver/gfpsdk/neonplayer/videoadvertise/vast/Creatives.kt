package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Non-strict root skips unknown children; inline list collects repeated Creative elements, and
 * absence is allowed.
 */
@Root(name = "Creatives", strict = false)
data class Creatives constructor(
    @field:ElementList(inline = true, required = false)
    var creativeList: MutableList<Creative>? = mutableListOf()
)
