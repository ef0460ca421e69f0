package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline list of CreativeExtension elements; null when there are none.
 */
@Root(name = "CreativeExtensions", strict = false)
data class VastCreativeExtensions(
    @field:ElementList(name = "", inline = true, required = false)
    var extensions: List<VastCreativeExtension>? = null
)
