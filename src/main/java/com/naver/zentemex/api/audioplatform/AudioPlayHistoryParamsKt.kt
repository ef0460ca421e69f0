@file:JvmName("AudioPlayHistoryParamsKt")

package com.naver.zentemex.api.audioplatform

/**
 * playHistoryId and startBySyncPosition are never written into the map.
 */
fun AudioPlayHistoryParams.toRecordBodyMap(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        put("contentsId", contentsId)
        // Booleans are sent as the literal strings "true" or "false".
        put("useRecentlyPlayedGroup", if (useRecentlyPlayedGroup) "true" else "false")
        put("platform", platform)
        // groupId is added only when non-null, so a null group omits the key entirely.
        groupId?.let { put("groupId", it) }
    }
}
