package com.naver.zentemex.api.multitrack

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false skips unknown XML children, and a missing element leaves its field at "".
 */
@Root(name = "m3u8", strict = false)
data class FileName(
    @field:Element(name = "qualityId", required = false)
    var qualityId: String = "",
    @field:Element(name = "path", required = false)
    var path: String = ""
)
