/*
 * Registers one hardware HEVC decoder in Robolectric's ShadowMediaCodecList and checks that a new
 * VideoCodecCapabilityUtil finds it under H265_NAME. The util must take the decoder's maximum
 * frame size from its declared profile level, not from the 1920x1080 format, whose 2073600 pixels
 * differ from the expected value.
 */
package com.naver.vapp.utils;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class VideoCodecCapabilityUtilTest {

    /** A hardware HEVC decoder at main tier level 5.1 can decode 4096x2176 (8912896 pixels). */
    @Test
    public void hevcDecoderReportsMaxFrameSizeOfItsHevcLevel() throws Exception {
        // Only main profile at main tier level 5.1 is declared, so the size limit can come from
        // that single level alone.
        CodecProfileLevel level51 = new CodecProfileLevel();
        level51.profile = CodecProfileLevel.HEVCProfileMain;
        level51.level = CodecProfileLevel.HEVCMainTierLevel51;
        // The util's capabilities are already filled right after construction, so the codec has to
        // be registered before the util is built.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("OMX.vendor.video.decoder.hevc")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(VideoCodecCapabilityUtil.HEVC_MIME, 1920, 1080))
                        .setProfileLevels(new CodecProfileLevel[]{level51})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());

        VideoCodecCapabilityUtil util = new VideoCodecCapabilityUtil();

        // Exactly one entry is expected, for the single registered decoder.
        assertEquals(1, util.capabilities.size());
        assertEquals(VideoCodecCapabilityUtil.H265_NAME, util.capabilities.get(0).codec);
        assertEquals(8912896, util.capabilities.get(0).maxFrameSize);
    }
}
