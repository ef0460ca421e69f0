package com.naver.gfpsdk.neonplayer.videoadvertise.util

import android.net.Uri

/**
 * uri 쿼리스트링에서 key에 해당하는 value 값을 newValue로 대체하여 생성한 uri를 return 한다
 * 만약 key를 query에서 찾을수 없을경우 key, newValue로 새로운 값을 추가한다.
 */
internal fun Uri.overrideQueryParameter(key: String, newValue: String): Uri {
    val keySet = queryParameterNames
    // Rebuilding the query keeps the original parameter order and puts the overridden value in
    // place.
    val uriBuilder = buildUpon().clearQuery()
    var isExistKey = false
    keySet.forEach { it ->
        uriBuilder.appendQueryParameter(it, if (it == key) newValue.also { isExistKey = true } else getQueryParameter(it))
    }
    if (isExistKey.not()) {
        uriBuilder.appendQueryParameter(key, newValue)
    }
    return uriBuilder.build()
}
