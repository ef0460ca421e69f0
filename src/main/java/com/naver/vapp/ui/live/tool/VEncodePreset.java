package com.naver.vapp.ui.live.tool;

import androidx.annotation.Keep;

import com.navercorp.vtech.broadcast.encoder.EncodePreset;

/**
 * <pre>
 * 방송 Encoding 관련 preset 관리
 *
 * </pre>
 *
 */
@Keep
public enum  VEncodePreset {

    /**
     * Positional arguments follow the constructor order: codec type, profile, bitrate mode, width,
     * height, video bitrate, key-frame interval, audio bitrate, the two watermark files, two
     * margins, then the subcam rectangle.
     */
    ENCODER_PRESET_500(
            1,
            8,
            2,
            368,
            640,
            500000,
            1,
            64 * 1000,
            "vlive_watermark_360p.png",
            "membership_watermark_360p.png",
            10,
            12,
            219,
            394,
            133,
            230
    ),
    /**
     * 150 * 8000 = 1,200,000 bps, matching the 1200 in the name.
     */
    ENCODER_PRESET_1200(
            1,
            8,
            2,
            368,
            640,
            150 * 8000,
            1,
            64 * 1000,
            "vlive_watermark_360p.png",
            "membership_watermark_360p.png",
            10,
            12,
            219,
            394,
            133,
            230
    ),
    /**
     * 250 * 8000 = 2,000,000 bps at 720x1280 with 96 kbps audio.
     */
    ENCODER_PRESET_2000(
            1,
            8,
            2,
            720,
            1280,
            250 * 8000,
            1,
            96 * 1000,
            "vlive_watermark_720p.png",
            "membership_watermark_720p.png",
            20,
            24,
            429,
            789,
            260,
            460
    ),
    /**
     * 500 * 8000 = 4,000,000 bps at 1080x1920.
     */
    ENCODER_PRESET_4000(
            1,
            8,
            2,
            1080,
            1920,
            500 * 8000,
            1,
            96 * 1000,
            "vlive_watermark_1080p.png",
            "membership_watermark_1080p.png",
            20,
            24,
            429,
            1184,
            463,
            690
    ),
    /**
     * Same size and bitrate as ENCODER_PRESET_4000 but with codec type 2 and profile 1; only
     * subcamLeft differs.
     */
    ENCODER_PRESET_1080_HEVC_HIGH(
            2,
            1,
            2,
            1080,
            1920,
            500 * 8000,
            1,
            96 * 1000,
            "vlive_watermark_1080p.png",
            "membership_watermark_1080p.png",
            20,
            24,
            763,
            1184,
            463,
            690
    ),
    ENCODER_PRESET_720_HEVC_HIGH(
            2,
            1,
            2,
            720,
            1280,
            250 * 8000,
            1,
            96 * 1000,
            "vlive_watermark_720p.png",
            "membership_watermark_720p.png",
            20,
            24,
            429,
            789,
            260,
            460
    ),
    /**
     * Same 368x640 output and bitrate as ENCODER_PRESET_1200, with codec type 2.
     */
    ENCODER_PRESET_HEVC_NORMAL(
            2,
            1,
            2,
            368,
            640,
            150 * 8000,
            1,
            64 * 1000,
            "vlive_watermark_360p.png",
            "membership_watermark_360p.png",
            10,
            12,
            219,
            394,
            133,
            230
    );

    public final int mCodecType;
    public final int mProfile;
    /**
     * Width is the smaller value in every preset, giving portrait sizes such as 368x640.
     */
    public final int mOutputWidth;
    public final int mOutputHeight;
    public final int mVideoBitrate;
    public final int mKeyFrameInterval;
    public final int mAudioBitrate;
    /**
     * Built once per constant with a fixed 30 fps; changing the public fields does not change it.
     */
    public final EncodePreset mEncodePreset;
    private final String mNormalWatermarkFileName;
    private final String mChplusWatermarkFileName;


    public final int mBottomMargin;
    public final int mRightMargin;

    public final int mSubcamLeft;
    public final int mSubcamTop;
    public final int mSubcamWidth;
    public final int mSubcamHeight;

    VEncodePreset(int codecType, int profile, int videoBitrateMode, int outputWidth, int outputHeight,
                  int videoBitrate, int keyFrameInterval, int audioBitrate, String normalWatermarFilekName, String chplusWatermarFilekName
                    , int topMargin, int rightMargin, int subcamLeft, int subcamTop, int subcamWidth, int subcamHeight) {
        this.mCodecType = codecType;
        this.mProfile = profile;
        this.mOutputWidth = outputWidth;
        this.mOutputHeight = outputHeight;
        this.mVideoBitrate = videoBitrate;
        this.mKeyFrameInterval = keyFrameInterval;
        this.mAudioBitrate = audioBitrate;

        this.mEncodePreset = new EncodePreset(codecType, profile, videoBitrateMode, outputWidth, outputHeight,
                videoBitrate, EncodePreset.EncodeFPS.FPS30, keyFrameInterval, audioBitrate);

        this.mNormalWatermarkFileName = normalWatermarFilekName;
        this.mChplusWatermarkFileName = chplusWatermarFilekName;

        // The eleventh constructor argument, named topMargin, is stored as the bottom margin.
        this.mBottomMargin = topMargin;
        this.mRightMargin = rightMargin;

        this.mSubcamLeft = subcamLeft;
        this.mSubcamTop = subcamTop;
        this.mSubcamWidth = subcamWidth;
        this.mSubcamHeight = subcamHeight;
    }

    /**
     * Chooses the membership watermark when isChplus is true and the normal one otherwise.
     */
    public String getWatermarkFileName(boolean isChplus) {
        return isChplus ? this.mChplusWatermarkFileName : this.mNormalWatermarkFileName;
    }
}
