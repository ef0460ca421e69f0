package com.naver.vapp.media.encoder;

import com.navercorp.vtech.broadcast.encoder.EncodePreset;

/**
 * Encoder sizes and rates of the broadcast screen, taken from the broadcast library's presets of
 * the same names. videoWidth x videoHeight is the portrait frame, recordWidth x recordHeight the
 * landscape one; the picture-in-picture window is a quarter of the frame, 15 px from its
 * bottom-right corner.
 */
public class EncoderPreset {
    public static final EncoderPreset ENCODER_PRESET_500 = new EncoderPreset(EncodePreset.ENCODER_PRESET_500);
    public static final EncoderPreset ENCODER_PRESET_1200 = new EncoderPreset(EncodePreset.ENCODER_PRESET_1200);
    public static final EncoderPreset ENCODER_PRESET_2000 = new EncoderPreset(EncodePreset.ENCODER_PRESET_2000);

    private static final int PIP_MARGIN = 15;

    public final int videoWidth;
    public final int videoHeight;
    public final int recordWidth;
    public final int recordHeight;
    public final int bitrate;
    public final int frameRate;
    /** Key frame interval in milliseconds. */
    public final int keyFrameInterval;
    public final int pipWidth;
    public final int pipHeight;
    public final int pipX;
    public final int pipY;

    private EncoderPreset(EncodePreset preset) {
        this.videoWidth = preset.mOutputWidth;
        this.videoHeight = preset.mOutputHeight;
        this.recordWidth = preset.mOutputHeight;
        this.recordHeight = preset.mOutputWidth;
        this.bitrate = preset.mVideoBitrate;
        this.frameRate = preset.getFPS();
        this.keyFrameInterval = preset.mKeyFrameInterval * 1000;
        this.pipWidth = videoWidth / 4;
        this.pipHeight = videoHeight / 4;
        this.pipX = videoWidth - pipWidth - PIP_MARGIN;
        this.pipY = videoHeight - pipHeight - PIP_MARGIN;
    }

    /** Bitrate of the local recording; paid and free broadcasts record at the preset bitrate. */
    public int getRecordBitrate(boolean onlyPaidUser) {
        return bitrate;
    }
}
