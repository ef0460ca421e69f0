package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Maps one VAST Ad; id is the only required attribute, and sequence defaults to 0 when absent,
 * which places such ads first after sorting.
 */
@Root(name = "Ad", strict = false)
data class VastAdModel(
    @field:Attribute(name = "id")
    var id: String = "",

    @field:Attribute(required = false, name = "sequence")
    var sequence: Int = 0,

    @field:Element(required = false, name = "InLine")
    var inline: VastInlineModel? = null,

    @field:Element(required = false, name = "Wrapper")
    var wrapper: VastWrapperModel? = null
)
