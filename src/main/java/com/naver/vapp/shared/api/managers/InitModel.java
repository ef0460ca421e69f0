package com.naver.vapp.shared.api.managers;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.naver.vapp.model.gson.Exclude;
import com.naver.vapp.model.init.AdBlockPolicy;
import com.naver.vapp.model.init.LatestStickerInfo;
import com.naver.vapp.model.init.LocaleLabelModel;
import com.naver.vapp.model.init.StickerVersionModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.debug.DebugSettings;
import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class InitModel {

    @Json(name = "localeLabelList")
    private List<LocaleLabelModel> localeLabelList;

    @Json(name = "gcc")
    private String gcc;

    @Json(name = "stickerVersionList")
    private List<StickerVersionModel> stickerVersionList = null;

    @Json(name = "qualityList")
    private List<Integer> qualityList;

    @Json(name = "latestStickerInfo")
    private LatestStickerInfo latestStickerInfos = null;

    @Json(name = "adBlockPolicy")
    private AdBlockPolicy adBlockPolicy;

    @Exclude
    private Map<String, Integer> stickerMap;

    /**
     * Builds the pack-code to version map lazily, once per instance; a missing or empty
     * stickerVersionList still yields an empty map, so later lookups never hit null.
     */
    private void initStickerMap() {
        if (stickerMap != null) {
            return;
        }

        if (stickerVersionList == null || stickerVersionList.isEmpty()) {
            stickerMap = new HashMap<>();
            return;
        }

        stickerMap = new HashMap<>(stickerVersionList.size());

        for (StickerVersionModel item : stickerVersionList) {
            // A duplicate pack code keeps the last version in the list.
            stickerMap.put(item.getPackCode(), item.getPackVersion());
        }
    }

    public AdBlockPolicy getAdBlockPolicy() {
        return adBlockPolicy;
    }

    public String getGcc() {
        // Non-release builds let the debug region code override the server value, but only when it
        // is non-empty.
        if (V.Config.isNonRelease) {
            String gcc = DebugSettings.getInstance().getRegionCode();
            if (!TextUtils.isEmpty(gcc)) {
                return gcc;
            }
        }
        // Never returns null, so isKorea() is true only for "KR" and an absent gcc yields ""
        // instead.
        return TextUtils.isEmpty(gcc) ? "" : gcc;
    }

    /**
     * Raw server value without the debug override or the null-to-empty mapping.
     */
    public String getGccInternal() {
        return gcc;
    }

    /**
     * 가장 최근에 등록된 스티커 팩이 언제 갱신이 되었는지 알려줍니다.
     *
     * @return 갱신 시각, 정보가 없으면 0
     */
    public long getLatestStickerUpdateTime() {
        // A negative pack sequence is treated the same as missing info and gives 0.
        if (latestStickerInfos == null || latestStickerInfos.getPackSeq() < 0) {
            return 0;
        } else {
            return latestStickerInfos.getTime();
        }
    }

    public List<LocaleLabelModel> getLocaleLabelList() {
        return localeLabelList;
    }

    public List<Integer> getQualityList() {
        return qualityList;
    }

    public int getStickerPackVersion(String code) {
        initStickerMap();
        // Returns -1 for unknown codes and for codes mapped to a null version.
        if (stickerMap.containsKey(code) && stickerMap.get(code) != null) {
            return stickerMap.get(code);
        } else {
            return -1;
        }
    }

    public boolean isKorea() {
        return getGcc() == null || "KR".equals(getGcc());
    }

    @Override
    public String toString() {
        return MoshiUtil.toJson(this);
    }
}
