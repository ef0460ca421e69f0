package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * <![CDATA[
 * <IconClicks>
 *   <IconClickThrough>
 *     <![CDATA[clickUrl]]>
 *   </IconClickThrough>
 *   <IconClickTracking><![CDATA[clickTrackUrl]]></IconClickTracking>
 * </IconClicks>
 * ]]>
 */
@Root(name = "Icon", strict = false)
data class VastIconClicks(
    @field:Element(name = "IconClickThrough", required = false)
    var iconClickThrough: String = "",

    @field:ElementList(data = true, entry = "IconClickTracking", inline = true, required = false)
    var iconClickTracking: List<String>? = null
)
