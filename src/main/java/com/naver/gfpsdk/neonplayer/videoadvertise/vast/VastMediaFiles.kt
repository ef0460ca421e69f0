package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** @suppress
 */
@Root(name = "MediaFiles", strict = false)
data class VastMediaFiles(

    @field:ElementList(inline = true, required = false)
    var mediaFileList: MutableList<VastMediaFile>? = null
)
