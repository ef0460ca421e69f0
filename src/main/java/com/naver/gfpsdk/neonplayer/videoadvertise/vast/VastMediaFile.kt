package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/** @suppress
 */
@Root(name = "MediaFile", strict = false)
data class VastMediaFile(

    @field:Attribute(name = "id", required = false)
    var id: String = "",

    @field:Attribute(name = "delivery", required = false)
    var delivery: String = "",

    @field:Attribute(name = "type", required = false)
    var type: String = "",

    @field:Attribute(name = "bitrate", required = false)
    var bitrate: Int = 0,

    @field:Attribute(name = "minBitrate", required = false)
    var minBitrate: String = "",

    @field:Attribute(name = "maxBitrate", required = false)
    var maxBitrate: String = "",

    @field:Attribute(name = "width", required = false)
    var width: Int = 0,

    @field:Attribute(name = "height", required = false)
    var height: Int = 0,

    @field:Attribute(name = "codec", required = false)
    var codec: String = "",

    @field:Attribute(name = "maintainAspectRatio", required = false)
    var maintainAspectRatio: String = "",

    @field:Text(data = true)
    var mediaFileUrl: String? = ""
)
