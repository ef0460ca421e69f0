package com.naver.vapp.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.naver.vapp.model.ModelManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the hardware H.264 and H.265 decoders on the device with their profile and level pairs and
 * serializes them to JSON.
 */
public class VideoCodecCapabilityUtil {
    private static final String TAG = "VideoCodecCapabilityUtil";
    final public static String H264_NAME = "H.264";
    final public static String H265_NAME = "H.265";
    final public static String AVC_MIME= "video/avc";
    final public static String HEVC_MIME= "video/hevc";

    /**
     * Inner, non-static classes, so instances need an enclosing VideoCodecCapabilityUtil.
     */
    public class VideoCodecCapability
    {
        public String codec;
        public String omxName;
        public int maxFrameSize;
        public ArrayList<ProfileLevel> profileLevels;

        VideoCodecCapability(String codec,String omxName) {
            this.maxFrameSize = 0;
            this.profileLevels = new ArrayList<ProfileLevel>();
            this.codec = codec;
            this.omxName = omxName;
        }

        public void addProfileLevel(ProfileLevel profileLevel)
        {
            profileLevels.add(profileLevel);
        }
    }

    public class ProfileLevel
    {
        public int profile;
        public int level;

        public ProfileLevel(int profile, int level) {
            this.profile = profile;
            this.level = level;
        }
    }

    public final ArrayList<VideoCodecCapability> capabilities = new ArrayList<VideoCodecCapability>();

    private final String KEY_DEVICE = "device";
    private final String KEY_OS = "os";
    private final String KEY_OS_VERSION = "osv";
    private final String KEY_COUNTRY_CODE= "cc";
    private final String KEY_CODECS = "codecs";
    private final String KEY_CODEC = "codec";
    private final String KEY_OMX_NAME = "OMXName";
    private final String KEY_MAX_FRAME_SIZE = "maxDecodableFrameSize";
    private final String KEY_PROFILE_LEVELS = "profileLevels";
    private final String KEY_PROFILE = "profile";
    private final String KEY_LEVEL = "level";

    public VideoCodecCapabilityUtil() throws Exception
    {
        int count = MediaCodecList.getCodecCount();
        final ArrayList<MediaCodecInfo> mediaCodecs = new ArrayList<MediaCodecInfo>();
        final ArrayList<MediaCodecInfo> hevcCodecs = new ArrayList<MediaCodecInfo>();

        MediaCodecInfo codecInfo = null;
        for(int i=0;i < count;i++)
        {
            codecInfo = MediaCodecList.getCodecInfoAt(i);
            if(codecInfo.isEncoder())
                continue;

            String[] types = codecInfo.getSupportedTypes();
            boolean found = false;

            // Each decoder is listed once, under the first of AVC or HEVC found in its supported
            // types; one that supports both is kept only as AVC if AVC comes first.
            for(int j = 0;j < types.length && !found;j++)
            {
                if (types[j].equals(AVC_MIME))
                {
                    mediaCodecs.add(codecInfo);
                    found = true;
                } else if(types[j].equals(HEVC_MIME)) {
                    hevcCodecs.add(codecInfo);
                    found = true;
                }
            }
        }

        MediaCodecInfo info = null;
        for(int i=0;i< mediaCodecs.size();i++)
        {
            info = mediaCodecs.get(i);
            String omxName = info.getName();

            // Decoders whose name starts with "OMX.google" are software ones and are left out.
            if(omxName.startsWith("OMX.google"))
                continue;

            //get caps
            MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(AVC_MIME);

            VideoCodecCapability codecCaps = new VideoCodecCapability(H264_NAME,omxName);
            for (int j = 0; j < caps.profileLevels.length; j++)
            {
                int cProfile = caps.profileLevels[j].profile;
                int cLevel = caps.profileLevels[j].level;

                // Keeps the largest frame size over all levels; unknown levels give -1 and so
                // never raise it above 0.
                codecCaps.maxFrameSize = Math.max(codecCaps.maxFrameSize, getMaxFrameSizeForLevel(cLevel));
                codecCaps.addProfileLevel(new ProfileLevel(cProfile, cLevel));
            }

            capabilities.add(codecCaps);
        }

        for(int i=0;i< hevcCodecs.size();i++)
        {
            info = hevcCodecs.get(i);
            String omxName = info.getName();

            if(omxName.startsWith("OMX.google"))
                continue;

            //get caps
            MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(HEVC_MIME);

            VideoCodecCapability codecCaps = new VideoCodecCapability(H265_NAME,omxName);
            for (int j = 0; j < caps.profileLevels.length; j++)
            {
                int cProfile = caps.profileLevels[j].profile;
                int cLevel = caps.profileLevels[j].level;

                // HEVC levels have their own constants, so they are looked up in the HEVC table.
                codecCaps.maxFrameSize = Math.max(codecCaps.maxFrameSize, getMaxFrameSizeForHevcLevel(cLevel));
                codecCaps.addProfileLevel(new ProfileLevel(cProfile, cLevel));
            }

            capabilities.add(codecCaps);
        }
    }

    /**
     * Returns the maximum frame size in pixels for an AVC level, as macroblocks times 16 by 16;
     * e.g. level 3.1 gives 3600 * 256 = 921600.
     */
    private static int getMaxFrameSizeForLevel(int level) {

        // return max frame size for level
        switch (level) {

            case MediaCodecInfo.CodecProfileLevel.AVCLevel1:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel1b:
                return 99 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel12:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel13:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel2:
                return 396 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel21:
                return 792 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel22:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel3:
                return 1620 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel31:
                return 3600 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel32:
                return 5120 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel4:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel41:
                return 8192 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel42:
                return 8704 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel5:
                return 22080 * 16 * 16;

            case MediaCodecInfo.CodecProfileLevel.AVCLevel51:
                return 36864 * 16 * 16;

        }
        // Unknown levels give -1.
        return -1;    // unknown
    }

    /**
     * Returns the maximum frame size in pixels for an HEVC level, the level's maximum luma picture
     * size; main and high tier share it, e.g. level 4.1 gives 2228224.
     */
    private static int getMaxFrameSizeForHevcLevel(int level) {

        // return max frame size for level
        switch (level) {

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel1:
                return 36864;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel2:
                return 122880;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel21:
                return 245760;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel3:
                return 552960;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31:
                return 983040;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4:
            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41:
                return 2228224;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5:
            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51:
            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52:
                return 8912896;

            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6:
            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61:
            case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62:
            case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62:
                return 35651584;

        }
        // Unknown levels give -1.
        return -1;    // unknown
    }

    public String toJson()
    {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(KEY_DEVICE, Build.MODEL);
            json.put(KEY_OS,"android");
            json.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            // Any exception here, such as a missing init model, is caught below and makes the
            // method return an empty string.
            String cc = ModelManager.INSTANCE.getInitModel().getGcc();
            // A missing country code is sent as a single space, not as an empty value.
            json.put(KEY_COUNTRY_CODE, (cc == null)? " " : cc);

            JSONArray oCodecs = new JSONArray();
            for(int i=0;i < capabilities.size();i++) {
                JSONObject oCap = new JSONObject();
                VideoCodecCapability cap = capabilities.get(i);
                oCap.put(KEY_CODEC, cap.codec);
                oCap.put(KEY_OMX_NAME, cap.omxName);
                oCap.put(KEY_MAX_FRAME_SIZE, cap.maxFrameSize);

                JSONArray oProfileLevels = new JSONArray();
                for(int j=0;j < cap.profileLevels.size(); j++) {
                    JSONObject oItem = new JSONObject();
                    ProfileLevel pl = cap.profileLevels.get(j);
                    oItem.put(KEY_PROFILE,pl.profile);
                    oItem.put(KEY_LEVEL,pl.level);
                    oProfileLevels.put(oItem);
                }
                oCap.put(KEY_PROFILE_LEVELS,oProfileLevels);
                oCodecs.put(oCap);
            }
            json.put(KEY_CODECS,oCodecs);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            LogManager.error(TAG, e.getMessage(), e);
        }
        return "";
    }

}
