package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every attribute and child is optional, and strict is off, so unknown content is skipped. Absent
 * attributes keep an empty string while absent children stay null, so callers must check for both.
 */
@Root(name = "Creative", strict = false)
data class Creative (
    @field:Attribute(name = "id", required = false)
    var id: String = "",

    @field:Attribute(name = "sequence", required = false)
    var sequence: String = "",

    @field:Attribute(name = "adId", required = false)
    var adId: String = "",

    @field:Attribute(name = "apiFramework", required = false)
    var apiFramework: String = "",

    @field:Element(name = "CreativeExtensions", required = false)
    var creativeExtensions: VastCreativeExtensions? = null,

    @field:Element(name = "Linear", required = false)
    var linear: Linear? = null,

    @field:Element(name = "CompanionAds", required = false)
    var companionAds: CompanionAds? = null,

    @field:Element(name = "NonLinearAds", required = false)
    var nonLinearAds: NonLinearAds? = null
)
