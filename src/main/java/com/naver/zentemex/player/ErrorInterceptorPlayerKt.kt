@file:JvmName("ErrorInterceptorPlayerKt")

package com.naver.zentemex.player

import com.naver.zentemex.Feature

/**
 * A null list leaves the source unchanged; otherwise every listed feature is removed and the rest
 * kept as a set.
 */
internal fun MediaStreamSource.denylist(deniedFeatures: Collection<Feature>?) =
    deniedFeatures?.let {
        copyWith(features = features.filterNot { feature -> deniedFeatures.contains(feature) }
            .toSet())
    } ?: this
