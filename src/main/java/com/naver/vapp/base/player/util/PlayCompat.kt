package com.naver.vapp.base.player.util

import android.os.Build
import com.naver.media.nplayer.C
import com.naver.media.nplayer.source.Source

/**
 * Flags are computed once when the object first loads; later reads see the same values unless code
 * assigns the vars.
 */
object PlayCompat {

    var adaptiveStreamingSupported = false

    var textureViewUsable = true

    init {
        var canUseAdaptiveStreaming = true
        val sdkInt = Build.VERSION.SDK_INT
        // 안드로이드 4.4 에서 아래 보드는 TextureView 를 사용하지 않음
        if (sdkInt == Build.VERSION_CODES.KITKAT) {
            textureViewUsable = !arrayOf("APQ8064", "MSM8960", "MSM8930").contains(Build.BOARD)
        }

        // Listed models below Lollipop lose both TextureView and adaptive streaming.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.MODEL.startsWith("IM-A870")
                || Build.MODEL.startsWith("LG-F240")
                || Build.MODEL.startsWith("LG-F200")) {
                textureViewUsable = false
                canUseAdaptiveStreaming = false
            }
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) { // Marshmallow
            if (Build.MODEL.startsWith("MYA-U29")) {
                canUseAdaptiveStreaming = false
            }
        }

        // Reflection lets this work when the exoplayer2 Compat class is absent; any failure keeps
        // the flags decided above.
        try {
            val klass = Class.forName("com.naver.media.nplayer.exoplayer2.Compat")
            // Reflection can only turn a flag off, never re-enable one already disabled by a
            // device rule.
            if (canUseAdaptiveStreaming) {
                canUseAdaptiveStreaming = klass.getMethod("isSupportAdaptiveStreaming").invoke(null) as Boolean
            }
            if (textureViewUsable) {
                textureViewUsable = klass.getMethod("canUseTextureView").invoke(null) as Boolean
            }
        } catch (e: Exception) {
            // ignore
        }

        // Assigned last so readers never see the flag before the reflection check finishes.
        this.adaptiveStreamingSupported = canUseAdaptiveStreaming
    }

    /**
     * SDK 14(ICS) 이상인지 확인한다.
     */
    fun isSdkAtLeast14(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
    }

    /**
     * 해당 소스를 이 플랫폼에서 사용해도 되는지 여부를 확인하다
     */
    fun canUseSource(source: Source?) =
        canUseStreaming(if (source != null) source.protocol.isAdaptive() else false)

    /**
     * Adaptive streaming is allowed only when TextureView is usable; non-adaptive sources only
     * need C.a.
     */
    fun canUseStreaming(isAdaptiveStreaming: Boolean) = when {
        !C.SUPPORTS_ICE_CREAM_SANDWICH -> false
        isAdaptiveStreaming -> textureViewUsable
        else -> true
    }
}
