package com.naver.vapp.model.gpop;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Publishing-quality tuning values filled by name from JSON; a field that is absent stays at 0.
 */
@Keep
public class PublishQualityPolicy {
    public int videoBitrateStep;
    public int videoFPSStep;
    public int audioBufferDropThresholdMS;
    public int excuteABPThresholdMS;
    public int abpExcuteIntervalMS;
    public int bitrateUpDurationThresholdMS;
    /**
     * Float multiplier, unlike the integer thresholds around it.
     */
    public float bitrateUpThresholdMultiplier;
    public int bitrateUpContinueThresholdMS;
    public int maxBitrateUpThreshold;
    public int minBitrateUpThreshold;
    public int lossDurationMS;
    public int stopDurationMS;
    public int maxVideoBitrate;
    public int minVideoBitrateNormal;
    public int minVideoBitratePremium;
    public int minFPS;
    public int defaultFPS;
    public int initialAudioBitrate;

    /**
     * Ordered list of steps; each step keeps its own defaults for any field missing from the JSON.
     */
    public List<AbpStep> abpStep;
    public int bwStableThresholdMS;
    public int tuningBitrateStepRange;
    public float tuningThresholdWeight;
    public float targetBitrateWeight;
}
