package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Non-strict root lets unknown child elements be ignored while parsing.
 */
@Root(name = "CompanionAd", strict = false)
data class CompanionAd (
    @field:Element(name = "StaticResource", required = false)
    var staticResource: String = ""
)
