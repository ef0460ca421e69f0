package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.util.ArrayList

/**
 * AdSystem, VASTAdTagURI and Creatives are required, so a Wrapper lacking any of them fails to
 * parse. Error and Impression are optional, and unknown elements are ignored.
 */
@Root(name = "Wrapper", strict = false)
data class VastWrapperModel(
    @field:Element(name = "AdSystem")
    var adSystem: AdSystem? = null,

    @field:Element(name = "VASTAdTagURI")
    var vastAdTagUri: String = "",

    @field:Element(name = "Error", required = false)
    var error: String = "",

    @field:ElementList(inline = true, required = false)
    var impressions: List<Impression>? = ArrayList(),

    @field:Element(name = "Creatives")
    var creatives: Creatives? = null
)
