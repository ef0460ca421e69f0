package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.model.type.VastApiFrameworkType

data class IconDisplayInfo @JvmOverloads constructor(
    var offset: Long = -1L,
    var duration: Long = -1L,
    var clickThrough: String? = null,
    var clickTrackingList: List<String>? = null,
    var viewTrackingList: List<String>? = null,
    var apiFrameworkType: VastApiFrameworkType? = null,
    var resource: IconResource? = null,
)
