package tv.vlive.model.gpop;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Kept from shrinking so JSON field names still match after minification.
 */
@Keep
public class PublishQualityPolicy {
    public int videoBitrateStep;
    public int tuningBitrateStepRange;
    public int maxVideoBitrate;
    public int minVideoBitrateNormal;
    public int minVideoBitratePremium;
    public float targetBitrateWeight;
    public int excuteABPThresholdMS;
    /**
     * Milliseconds between adaptive bitrate policy runs.
     */
    public int abpExcuteIntervalMS; //adaptive bitrate policy execute interval
    public float tuningThresholdWeight;
    public int bitrateUpDurationThresholdMS;
    public int bitrateUpContinueThresholdMS;
    public int minBitrateUpThreshold;
    public int maxBitrateUpThreshold;
    public float bitrateUpThresholdMultiplier;
    public int bwStableThresholdMS;
    public int lossDurationMS;

    public int stopDurationMS;
    public int defaultFPS;
    public int videoFPSStep;
    public int minFPS;

    public int audioBufferDropThresholdMS;
    public int initialAudioBitrate;

    /**
     * Per-step bitrate and fps presets; each AbpStep carries its own defaults for missing fields.
     */
    public List<AbpStep> abpStep;
}
