package com.naver.vapp.model.v.playinfo;

import android.text.TextUtils;

import com.naver.vapp.model.v.play.StreamSelector;

import java.util.List;

/**
 * Picks the entry of a video's play info to play.
 */
public class PlayInfoSelector {

    /** The entry the stream selector picks for the user's choice and network; null when none fits. */
    public static StreamPlayInfo selectPreferred(List<StreamPlayInfo> infoList) {
        return (StreamPlayInfo) StreamSelector.selectAuto(infoList);
    }

    /** The first entry that has a url. */
    public static StreamPlayInfo selectFirst(List<StreamPlayInfo> infoList) {
        if (infoList != null) {
            for (StreamPlayInfo info : infoList) {
                if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                    return info;
                }
            }
        }
        return null;
    }
}
