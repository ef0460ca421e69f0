package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"enable": boolean,
"version": string,
"contentType": string,
"contentEncoding": string,
"data": string,
"properties": Property
}
 */
class ExternalFeature(
    @Expose val enable: Boolean,
    @Expose val version: String,
    @Expose val contentType: String,
    @Expose val contentEncoding: String,
    @Expose val data: String?,
    @Expose val properties: Property?
)
