package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Text

/**
 * The [VastStaticResource] object stores information related to `StaticResource` in the Ad Creative.
 *
 * Attributes:
 *     * creativeType: The creativeType property of `StaticResource`.
 *     * extraInfo: The VAST Tag data. In this case, data refers to the URL of a static ad Creative.
 *
 * @see VastAdModel
 */
@Element
data class VastStaticResource(

        /**
         * creativeType: This is the value of the creativeType property of `StaticResource`.
         * The default value of it in this app is an empty string.
         */
        @field:Attribute(name = "creativeType")
        var creativeType: String = "",

        /**
         * extraInfo: This holds the VAST Tag data. In this case, data refers to the URL of a static ad Creative.
         * @Text annotation stores simple xml Text values.
         * data = true treats the value as CDATA, which allows it to include HTML markup.
         */
        @field:Text(data = true)
        var extraInfo: String = ""
)
