package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Both fields are optional and nullable, so readers must handle null as well as empty.
 */
@Root(name = "Extension", strict = false)
data class VastExtension(
    @field:Attribute(name = "type", required = false)
    var type: String? = "",
    @field:Text(data = true, required = false)
    var data: String? = ""
)
