package com.navercorp.vtech.broadcast.util;

import android.util.Log;

public class AudioPtsCorrector {
    private long totalSamples = 0L;
    private long baseTimestamp = 0L;

    /**
     * Returns a presentation time in microseconds built from accumulated sample counts, so output
     * spacing follows the audio samples rather than the input timestamps.
     */
    public long correctPts(long bufferPts, long bufferSamplesNum, int sampleRate) {
        long bufferDurationUs = calculateDurationUs(bufferSamplesNum, sampleRate);
        // The input PTS is moved back by one buffer duration and clamped to zero. For example,
        // 1024 samples at 44100 Hz is 23219 us.
        bufferPts -= bufferDurationUs;
        bufferPts = Math.max(0L, bufferPts);

        if (totalSamples == 0) {
            baseTimestamp = bufferPts;
        }

        long correctedPts = baseTimestamp + (totalSamples * 1000000L / sampleRate);
        // Only input that runs ahead by two or more buffer durations re-bases the clock. Input
        // that lags never does.
        if (bufferPts - correctedPts >= bufferDurationUs * 2) {
            Log.e("AudioPTSJitter", "Reset : bufferPts - correctedPts : " + (bufferPts - correctedPts) + " / bufferDuration*2 : " + (bufferDurationUs * 2));
            baseTimestamp = bufferPts;
            totalSamples = 0;
            correctedPts = bufferPts;
        }

        totalSamples += bufferSamplesNum;

        return correctedPts;
    }

    public void reset() {
        Log.e("MINI", "[AudioPTSJitter] : Reset !");
        totalSamples = 0L;
        baseTimestamp = 0L;
    }

    public static long calculateDurationUs(final long bufferSamplesNum, final int sampleRate) {
        // Integer division truncates, and a sampleRate of zero throws ArithmeticException.
        return bufferSamplesNum * 1000000L / sampleRate;
    }
}
