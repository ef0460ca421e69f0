package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** @suppress
 */
@Root(name = "InLine", strict = false)
data class VastInlineModel(

    @field:Element(name = "AdSystem", required = false)
    var adSystem: AdSystem? = null,

    @field:Element(name = "AdTitle", required = false)
    var adTitle: String = "",

    @field:Element(name = "Description", required = false)
    var description: String = "",

    @field:Element(name = "Advertiser", required = false)
    var advertiser: String = "",

    @field:Element(name = "Pricing", required = false)
    var pricing: String = "",

    @field:Element(name = "Survey", required = false)
    var survey: String = "",

    @field:Element(name = "Error", required = false)
    var error: String = "",

    @field:ElementList(inline = true, required = false)
    var impressions: MutableList<Impression>? = mutableListOf(),

    @field:Element(name = "Creatives")
    var creatives: Creatives? = null,

    @field:Element(name = "Extensions", required = false)
    var extensions: VastExtensions? = null
)
