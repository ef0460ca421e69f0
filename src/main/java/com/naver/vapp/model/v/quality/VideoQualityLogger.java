package com.naver.vapp.model.v.quality;

import com.naver.vapp.shared.V;

/**
 * Records a quality as the last one chosen, which VideoQualityPolicyHelper.getLastSelectedQuality
 * reads back.
 */
public class VideoQualityLogger {

    /**
     * edge is the shorter side of the video in pixels, bitrate its bitrate.
     */
    public static void log(int edge, int bitrate) {
        V.Preference.VIDEO_QUALITY_HEIGHT.set(V.getContext(), edge);
        V.Preference.VIDEO_QUALITY_BITRATE.set(V.getContext(), bitrate);
    }
}
