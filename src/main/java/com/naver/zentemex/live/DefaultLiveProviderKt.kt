@file:JvmName("DefaultLiveProviderKt")

package com.naver.zentemex.live

import com.naver.zentemex.Media

/**
 * The live provider for a media: live media polls the live cloud for its status, VOD gets none.
 */
fun createDefaultLiveProvider(media: Media): LiveProvider? =
    if (media.isLive) LiveCloudProvider() else null
