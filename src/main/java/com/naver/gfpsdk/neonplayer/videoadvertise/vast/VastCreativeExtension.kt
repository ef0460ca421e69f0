package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Unknown child content is ignored; a missing type attribute or text fails parsing.
 */
@Root(name = "CreativeExtension", strict = false)
data class VastCreativeExtension(
    @field:Attribute(name = "name", required = false)
    var name: String = "",
    @field:Attribute(name = "type", required = true)
    var type: String = "",
    @field:Text(data = true, required = true)
    var data: String = ""
)
