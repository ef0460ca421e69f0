@file:JvmName("TimeMachineLiveProviderKt")

package com.naver.zentemex.live

/**
 * Splits an extra into pending status and metadata; a plain extra comes back as null status and
 * the extra unchanged.
 */
fun destructureLiveExtra(extra: Any?): Pair<LiveStatus?, Any?> {
    if (extra is TimeMachineLiveProvider.Extra) {
        return extra.pendingStatus to extra.metadata
    }
    return null to extra
}
