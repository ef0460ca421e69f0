package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** @suppress
 */
@Root(name = "MediaFiles")
data class VastMediaFiles(

    @field:ElementList(inline = true)
    var mediaFileList: MutableList<VastMediaFile>? = null
)
