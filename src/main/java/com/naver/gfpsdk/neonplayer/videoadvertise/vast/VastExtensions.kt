package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline list of Extension elements; null, not empty, when absent.
 */
@Root(name = "Extensions", strict = false)
data class VastExtensions(
    @field:ElementList(name = "", inline = true, required = false)
    var extensionList: List<VastExtension>? = null
)
