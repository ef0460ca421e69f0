// Stand-in for the Gaudio Lab loudness SDK (com.gaudiolab.solloudness), a plain stand-in for
// a native library: what the processor reports while it measures loudness.
package com.gaudiolab.solloudness;

public interface SolLoudnessProcessorStatisticsEvent {

    void onSolLoudnessMeasured(float targetLoudness, float outputIntegratedLoudness, float adaptiveGain);

    void onSolStatisticsNCPLStarted(float adaptiveGain, float timePosition);

    void onSolStatisticsNCPLEnded(float adaptiveGain, float timePosition);
}
