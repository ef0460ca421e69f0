package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"offset": double,
"name": string,
"source": string,
"callbackData": {
string : string
}
}
 */
class Api(
    @Expose val name: String,
    @Expose val source: String,
    @Expose val offset: Double = 0.0,
    @Expose val callbackData: Map<String, String>?
)
