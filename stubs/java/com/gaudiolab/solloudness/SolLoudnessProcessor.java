// Stand-in for the Gaudio Lab loudness SDK (com.gaudiolab.solloudness), a plain stand-in for
// its native engine, which is not available here: every call succeeds (0), and process passes
// the samples through unchanged, so nothing is measured and no statistics are reported.
package com.gaudiolab.solloudness;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SolLoudnessProcessor {

    private final List<SolLoudnessProcessorStatisticsEvent> listeners = new CopyOnWriteArrayList<>();

    public String get_version() {
        return "stand-in (pass-through)";
    }

    public void addListener(SolLoudnessProcessorStatisticsEvent listener) {
        listeners.add(listener);
    }

    public void removeListener(SolLoudnessProcessorStatisticsEvent listener) {
        listeners.remove(listener);
    }

    public int setup(int channelCount, int sampleRateHz, int frameSize, float targetLoudness,
                     float minLoudnessThreshold, int loudnessSourceType, int mixType, byte[] metadata) {
        return 0;
    }

    public int process(short[] input, short[] output) {
        System.arraycopy(input, 0, output, 0, Math.min(input.length, output.length));
        return 0;
    }

    public int flush() {
        return 0;
    }

    public int reset() {
        return 0;
    }

    public void destroy() {
        listeners.clear();
    }
}
