package com.naver.zentemex.player.exocompat;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.naver.zentemex.player.PlaybackParams;

public class ExoUtils {
    public static DefaultBandwidthMeter createBandwidthMeter(PlaybackParams params) {
        // Builds the meter with a null context, taking only the initial bitrate from params.
        return new DefaultBandwidthMeter.Builder(null)
                .setInitialBitrateEstimate(params.getInitialBitrate())
                .build();
    }

}
