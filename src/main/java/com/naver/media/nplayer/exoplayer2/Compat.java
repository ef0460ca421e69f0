package com.naver.media.nplayer.exoplayer2;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Flags are computed once when the class loads, so a decoder query runs at most once per process
 * and its result never changes afterwards.
 */
@Keep
public final class Compat {
    public static final boolean SUPPORT_ABS_TEXTURE_VIEW;
    public static final boolean SUPPORT_ADAPTIVE_STREAMING;

    static {
        boolean support = true;
        // On Android 6.0 the texture view is disabled when the AVC decoder is a Broadcom codec.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // Both a Broadcom match and a failed decoder query leave this block early; only a
            // Broadcom match clears the flag, so a query failure keeps the texture view enabled.
            OMXBroadcomLabling: {
                try {
                    MediaCodecInfo info = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H264, false, false);
                    if (info != null && info.name.contains("OMX.broadcom")) {
                        support = false;
                        break OMXBroadcomLabling;
                    }
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    break OMXBroadcomLabling;
                }

            }
        }

        // Adaptive streaming is reported as supported on every device and API level.
        SUPPORT_ADAPTIVE_STREAMING = true;

        SUPPORT_ABS_TEXTURE_VIEW = support;
    }

    public static boolean canUseTextureView() {
        return SUPPORT_ABS_TEXTURE_VIEW;
    }

    public static boolean isSupportAdaptiveStreaming() {
        return SUPPORT_ADAPTIVE_STREAMING;
    }
}
