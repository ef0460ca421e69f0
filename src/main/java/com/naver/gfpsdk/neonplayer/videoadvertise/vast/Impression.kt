package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Text is read as CDATA; id is optional and defaults to empty, as does the URL when no text is
 * present.
 */
@Root(name = "Impression", strict = false)
data class Impression constructor(
    @field:Attribute(name = "id", required = false)
    var id: String = "",
    @field:Text(data = true)
    var impressionUrl: String = ""
)
