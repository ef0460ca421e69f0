@file:JvmName("WorkaroundKt")

package com.naver.zentemex.player

import android.os.Build
import java.util.concurrent.TimeUnit

/**
 * API Level 23미만 여부
 * Support MARSHMALLOW가 안될수있습니다.
 */
internal val isApiBelow23 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

/**
 * API Level 24이상 여부
 */
internal val isApiAtLeast24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/**
 * HLS 재생 불가능한 기기리스트 (체크할 디바이스를 추가해주세요)
 */
private val cantPlayHls = lazy {
    // Evaluated once, on first access, from the build version and model.
    when {
        // Below Lollipop, models starting with these prefixes are treated as unable to play HLS.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> {
            Build.MODEL.startsWith("IM-A870") ||
                    Build.MODEL.startsWith("LG-F240") ||
                    Build.MODEL.startsWith("LG-F200") ||
                    Build.MODEL.startsWith("LG-F320") ||
                    Build.MODEL.startsWith("LG-F180")
        }
        // On Marshmallow only, this model prefix is treated as unable to play HLS.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.M -> {
            Build.MODEL.startsWith("MYA-U29")
        }
        else -> {
            false
        }
    }
}

/**
 * Reads the lazy value, so the model check runs only once per process.
 */
val isCantPlayHls by cantPlayHls

/**
 * Seek position에 따라 동기화가 busy하게 들어오는지 확인
 */
internal val busyPositionSync: (isLive: Boolean, duration: Long) -> Boolean =
        { isLive, duration -> !isLive && duration > 0 && duration <= TimeUnit.MINUTES.toMillis(1) }
