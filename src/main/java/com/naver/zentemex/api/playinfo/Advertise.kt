package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"usable": boolean,
"url": string,
"info": string,
"useInline": boolean,
"inline": Inline
}
 */
class Advertise(
    @Expose val usable: Boolean?,
    @Expose val useInline: Boolean?,
    @Expose val inline: Inline?,
    @Expose val url: String?,
    @Expose val info: String?
)
