package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline list reads repeated CompanionAd children directly; stays null when none occur.
 */
@Root(name = "CompanionAds", strict = false)
data class CompanionAds(
    @field:ElementList(inline = true, required = false)
    var companionAds: List<CompanionAd>? = null
)
