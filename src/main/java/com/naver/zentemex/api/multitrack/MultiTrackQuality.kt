package com.naver.zentemex.api.multitrack

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each absent element keeps its "" default instead of failing the parse.
 */
@Root(name = "quality", strict = false)
data class MultiTrackQuality(
    @field:Element(name = "id", required = false)
    var id: String = "",
    @field:Element(name = "name", required = false)
    var name: String = "",
    @field:Element(name = "path", required = false)
    var path: String = ""
)
