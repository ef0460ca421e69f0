package com.navercorp.vtech.broadcast.encoder;

import android.media.AudioFormat;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * Immutable encode settings. Audio is always 44.1 kHz, mono, 16-bit PCM; only the audio bitrate
 * comes from the constructor.
 */
public class EncodePreset {

    // H264Profile
    public static final int H264Profile_Baseline = 0x01;
    public static final int H264Profile_Main = 0x02;
    public static final int H264Profile_High = 0x08;

    // HEVCProfile
    public static final int HEVCProfile_Main = 0x01;

    // CODEC TYPE
    public static final int CODEC_AVC = 0x01;
    public static final int CODEC_HEVC = 0x02;

    // Video Bitrate Mode
    public static final int BITRATE_MODE_CQ = 0x00;
    public static final int BITRATE_MODE_VBR = 0x01;
    public static final int BITRATE_MODE_CBR = 0x02;

    // EncodePrest 500
    public static EncodePreset ENCODER_PRESET_500 = new EncodePreset(CODEC_AVC, H264Profile_High, BITRATE_MODE_CBR,
            368, 640, 500000, EncodeFPS.FPS30, 1, 128000);

    // EncodePrest 1200
    public static EncodePreset ENCODER_PRESET_1200 = new EncodePreset(CODEC_AVC, H264Profile_High, BITRATE_MODE_CBR,
            368, 640, 1200000, EncodeFPS.FPS30, 1, 128000);

    // EncodePrest 2000
    public static EncodePreset ENCODER_PRESET_2000 = new EncodePreset(CODEC_AVC, H264Profile_High, BITRATE_MODE_CBR,
            368, 640, 2000000, EncodeFPS.FPS30, 1, 128000);

    public final EncodeFPS mEncodeFPS;

    public enum EncodeFPS {
        FPS30,
        FPS24
    }

    // Encode Configure
    public final int mH264Profile;
    public final int mOutputWidth;
    public final int mOutputHeight;
    public final int mVideoBitrate;
    public final int mKeyFrameInterval;
    public final int mAudioBitrate;

    public final int mAudioSampleRate = 44100;
    public final int mAudioChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    public final int mAudioChannelFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Must agree with mAudioChannelConfig, which is mono.
     */
    public final int mAudioChannels = 1; // 1 - Mono, 2 - Stereo
    public final int mAudioSampleSize = 16;

    public final int mCodecType;
    public final int mVideoBitrateMode;

    /**
     * A null mEncodeFPS throws NullPointerException at the switch; the final return covers only
     * constants not listed.
     */
    public int getFPS() {
        switch (mEncodeFPS) {
            case FPS30:
                return 30;
            case FPS24:
                return 24;
        }
        return 30;
    }

    /**
     * Shorthand for AVC High profile at constant bitrate, the same codec settings the three
     * presets use.
     */
    public EncodePreset(int outputWidth, int outputHeight, int vBitrate, EncodeFPS fps, int keyFrameInterval,
            int aBitrate) {
        this(CODEC_AVC, H264Profile_High, BITRATE_MODE_CBR, outputWidth, outputHeight, vBitrate, fps,
                keyFrameInterval, aBitrate);
    }

    /**
     * True when any regular codec can encode HEVC. Only the MIME type is checked, not size,
     * profile or bitrate. Needs API 21 or later.
     */
    public static boolean checkHEVCEncoder() {
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
        return list.findEncoderForFormat(format) != null;
    }

    /**
     * Values are stored as given, without validation.
     */
    public EncodePreset(int codecType, int h264Profile, int bitrateMode, int outputWidth, int outputHeight, int vBitrate,
            EncodeFPS fps,
            int keyFrameInterval, int aBitrate) {
        mCodecType = codecType;
        mH264Profile = h264Profile;
        mVideoBitrateMode = bitrateMode;
        mOutputWidth = outputWidth;
        mOutputHeight = outputHeight;
        mVideoBitrate = vBitrate;
        mKeyFrameInterval = keyFrameInterval;
        mAudioBitrate = aBitrate;
        mEncodeFPS = fps;
    }
}
