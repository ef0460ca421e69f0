package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Text

/**
 * Both fields are optional in the XML, so defaults stand in when absent.
 */
data class AdSystem(
    @field:Attribute(name = "version", required = false)
    var version: String = "",

    @field:Text(required = false)
    var data: String? = ""
)
