package com.naver.media.nplayer;

import android.os.Build;

import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.Source;

import java.lang.reflect.Method;

@SuppressWarnings("WeakerAccess")
public final class Compat {
    /**
     * True if adaptive streaming is supported.
     */
    public static final boolean adaptiveStreaming;

    /**
     * True if texture view can be used for adaptive streaming.
     */
    public static final boolean textureView;

    static {
        // Both flags start true and can only be turned off below, either by a device check or by
        // the optional reflective lookup.
        boolean supportAdaptiveStreaming = true;
        boolean canUseTextureView = true;

        // On KitKat, these boards lose texture view support but keep adaptive streaming.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            for (String blackListedBoardType : new String[]{"APQ8064", "MSM8960", "MSM8930"}) {
                if (Build.BOARD.equals(blackListedBoardType)) {
                    canUseTextureView = false;
                    break;
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.MODEL.startsWith("IM-A870") || Build.MODEL.startsWith("LG-F240") || Build.MODEL.startsWith("LG-F200")) {
                supportAdaptiveStreaming = false;
                canUseTextureView = false;
            }
        }
        // This model on Marshmallow keeps texture view support but loses adaptive streaming.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Build.MODEL.startsWith("MYA-U29")) {
            supportAdaptiveStreaming = false;
        }

        // The helper class is looked up by name, so this code works without it. If it is absent or
        // a call throws, the exception is swallowed and the flags keep their device-check values.
        try {
            Class<?> clazz = Class.forName("com.naver.media.nplayer.exoplayer2.Compat");

            // The helper is only asked while the flag is still true, so its answer can turn a flag
            // off but never back on.
            if (supportAdaptiveStreaming) {
                Method isSupportAdaptiveStreaming = clazz.getMethod("isSupportAdaptiveStreaming");
                supportAdaptiveStreaming = (boolean) isSupportAdaptiveStreaming.invoke(null);
            }
            if (canUseTextureView) {
                Method canUseTextureViewMethod = clazz.getMethod("canUseTextureView");
                canUseTextureView = (boolean) canUseTextureViewMethod.invoke(null);
            }
        } catch (Exception ignore) {
        }

        adaptiveStreaming = supportAdaptiveStreaming;
        textureView = canUseTextureView;
    }

    private Compat() {
    }

    /**
     * Returns whether the {@code source} is supported.
     *
     * @see #isProtocolSupported(boolean)
     */
    public static boolean isSourceSupported(@Nullable Source source) {
        // A null source counts as non-adaptive, so it is reported as supported on API 14 and
        // later.
        return isProtocolSupported(source != null && source.getProtocol().isAdaptive());
    }

    /**
     * Returns false below API level 14; otherwise true if {@code isAdaptive} is false or {@link #textureView} is true.
     */
    public static boolean isProtocolSupported(boolean isAdaptive) {
        if (!C.SUPPORTS_ICE_CREAM_SANDWICH) return false;
        if (isAdaptive) {
            // Adaptive sources depend on textureView here, not on adaptiveStreaming.
            return textureView;
        }
        return true;
    }

    /**
     * Returns true if the device runs API level 14 or later.
     */
    public static boolean isIceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Returns true if adaptive streaming is supported.
     */
    public static boolean isAdaptiveStreamingEnabled() {
        return adaptiveStreaming;
    }
}
