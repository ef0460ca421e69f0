package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * <![CDATA[
 * <Icon program="program" width="width" height="height" xPosition="xPosition" yPosition="yPosition"
 * duration="duration" offset="offset" apiFramework="apiFramework">
 *   <StaticResource creativeType="creativeType">
 *     <![CDATA[creativeUrl]]>
 *   </StaticResource>
 *   <IconClicks>
 *     <IconClickThrough>
 *       <![CDATA[clickUrl]]>
 *     </IconClickThrough>
 *   </IconClicks>
 *   <IconViewTracking><![CDATA[trackUrl]]></IconViewTracking>
 * </Icon>
 * ]]>
 */
@Root(name = "Icon", strict = false)
data class VastIcon(
    @field:Attribute(name = "program", required = false)
    var program: String = "",

    @field:Attribute(name = "width", required = false)
    var width: String = "",

    @field:Attribute(name = "height", required = false)
    var height: String = "",

    @field:Attribute(name = "xPosition", required = false)
    var xPosition: String = "",

    @field:Attribute(name = "yPosition", required = false)
    var yPosition: String = "",

    @field:Attribute(name = "duration", required = false)
    var duration: Long = -1,

    @field:Attribute(name = "offset", required = false)
    var offset: Long = -1,

    @field:Attribute(name = "apiFramework", required = false)
    var apiFramework: String = "",

    @field:Element(name = "StaticResource", required = false)
    var staticResource: VastStaticResource? = null,

    @field:Element(name = "IFrameResource", required = false)
    var iFrameResource: String = "",

    @field:Element(name = "HTMLResource", required = false)
    var htmlResource: String = "",

    @field:Element(name = "IconClicks", required = false)
    var iconClicks: VastIconClicks? = null,

    @field:ElementList(data = true, entry = "IconViewTracking", inline = true, required = false)
    var iconViewTrackingList: List<String>? = null
)
