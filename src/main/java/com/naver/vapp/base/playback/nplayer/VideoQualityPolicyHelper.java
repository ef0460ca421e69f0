package com.naver.vapp.base.playback.nplayer;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.play.VideoQualityInfo;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.util.NetworkUtil;

import java.util.List;

/**
 * Picks one entry from a list of VideoQualityInfo by target height, falling back to the first
 * entry when nothing at or below the target exists.
 */
public class VideoQualityPolicyHelper {

    public static <T extends VideoQualityInfo> T getQualityForNetwork(List<T> qualities) {
        int quality;

        if (NetworkUtil.getInstance().isWifiConnected()) {
            quality = ConnInfoManager.getInstance().getPlayQualityWifi();
        } else {
            quality = ConnInfoManager.getInstance().getPlayQualityMobile();
        }

        // Bitrate -1 means any bitrate at the matched height is accepted, so the first
        // exact-height entry wins.
        return findClosestQuality(qualities, quality, -1);
    }

    public static <T extends VideoQualityInfo> T getSavedQuality(List<T> qualities) {

        // -1 is the "never saved" marker; saveQuality(null) writes it back, which clears the saved
        // choice.
        int lastResolution = V.Preference.settingResolution.getInt(V.getContext(), -1);
        int lastBitrate = V.Preference.settingResolutionBitrate.getInt(V.getContext(), -1);

        // Bitrate is not checked here; a saved height with a -1 bitrate is matched on height
        // alone.
        if (lastResolution == -1 || qualities == null || qualities.size() == 0) {
            // NOT saved or
            // not available
            return null;
        }

        return findClosestQuality(qualities, lastResolution, lastBitrate);
    }

    public static <T extends VideoQualityInfo> T getDefaultQuality(List<T> qualities) {
        if (qualities == null || qualities.size() == 0) {
            return null;
        }

        // 180 is used only when the remote value is absent.
        int gpopDefaultResolution = GpopValue.optional_player_quality_and_live_casual_auto_play.getInt(VApplication.getContext(), 180);
        return findClosestQuality(qualities, gpopDefaultResolution, -1);
    }

    public static <T extends VideoQualityInfo> void saveQuality(T infoModel) {
        int resolution = -1;
        int bitrate = -1;

        if (infoModel != null) {
            resolution = infoModel.getQualityHeight();
            bitrate = infoModel.getQualityBitrate();
        }

        V.Preference.settingResolution.putInt(V.getContext(), resolution);
        V.Preference.settingResolutionBitrate.putInt(V.getContext(), bitrate);
    }

    // Exact height match (respecting the bitrate when given), else the highest lower height, else the first entry.
    private static <T extends VideoQualityInfo> T findClosestQuality(List<T> qualities, int qualityHeight, int bitRate) {
        T desired = null;

        // gap tracks the tallest height seen so far at or below the target; starting at 0 means any
        // positive lower height replaces it.
        int gap = 0;
        for (T q : qualities) {
            int h = q.getQualityHeight();
            if (h == qualityHeight) {
                if (bitRate == -1) {
                    return q;
                } else if (bitRate > q.getQualityBitrate()) {
                    desired = q;
                    gap = h;
                } else {
                    return q;
                }
            } else if (h < qualityHeight) {
                // Among equal lower heights, the one whose bitrate is nearest the requested value
                // is kept. With bitRate -1 this compares distance from -1, so the lowest bitrate
                // wins.
                if (h == gap) {
                    if (desired != null && Math.abs(q.getQualityBitrate() - bitRate) < Math.abs(desired.getQualityBitrate() - bitRate)) {
                        desired = q;
                    }
                } else if (h > gap) {
                    gap = h;
                    desired = q;
                }
            }
        }

        if (desired != null) {
            return desired;
        } else {
            // Throws if the list is empty; getQualityForNetwork does not check for that before
            // calling.
            return qualities.get(0);
        }
    }
}
