package com.naver.media.nplayer.exoplayer2.bandwidth.limit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.Random;

public class RandomBandwidthLimit extends BandwidthLimit {

    private long bitrate;
    private int distance;
    private Random random;

    @Override
    protected long computeBitrate() {
        // nextInt needs a positive bound; with distance 1 it could only return 0, so the base is
        // returned directly.
        if (distance > 1) {
            // Uniform in [bitrate, bitrate + distance - 1].
            int value = random.nextInt(distance);
            return bitrate + value;
        } else {
            return bitrate;
        }
    }

    @Override
    void writeToBundle(@NonNull Bundle bundle) {
        super.writeToBundle(bundle);

        bundle.putLong("bitrate", bitrate);
        bundle.putInt("distance", distance);
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        return simpleName
                + " { bitrate=" + formatBitrate(bitrate)
                + " ~ " + formatBitrate(bitrate + distance)
                + " }";
    }
}
