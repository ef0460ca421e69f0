package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"type": string,
"source": string,
"certificationUrl": string,
"licenseUrl": string,
"sourceFrom": string
}
 */
class Drm(
    @Expose val type: String?,
    @Expose val certificationUrl: String?,
    @Expose val licenseUrl: String,
    @Expose val source: String,
    @Expose val sourceFrom: String?
)
