package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.org.simpleframework.xml.ElementList
import com.naver.gfpsdk.org.simpleframework.xml.Root

/** @suppress
 */
@Root(name = "MediaFiles")
data class VastMediaFiles(

    @field:ElementList(inline = true)
    var mediaFileList: MutableList<VastMediaFile>? = null
)
