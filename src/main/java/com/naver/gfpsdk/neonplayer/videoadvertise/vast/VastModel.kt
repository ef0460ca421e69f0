package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Models an XML-VAST document.
 *
 * [VastModel] is the entity that consists of the root node of the XML-VAST document.
 * The Root node's name is `VAST`, and it has an attribute named `version`.
 * Inside the root node, one or more `<Ad>` nodes exist, each with various information.
 *
 * Attributes:
 *     * version: The version of the VAST document. If version is not mentioned, then an empty string is assigned.
 *     * adPods: List of VastAdModel, which exists as nested elements(`<Ad>`) within the root node.
 *
 * @see VastAdModel
 */
@Root(name = "VAST", strict = false)
data class VastModel(

        /**
         * version: refers to the `VAST` node's attribute `version`.
         */
        @field:Attribute(name = "version", required = false)
        var version: String = "",

        /**
         * VastAdModel List: An entity object that stores the`<Ad>` node information of the inner elements within the root node.
         */
        @field:ElementList(inline = true, required = false)
        var adPods: List<VastAdModel>? = null
)
