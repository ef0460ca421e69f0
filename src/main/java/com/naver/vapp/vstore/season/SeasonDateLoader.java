package com.naver.vapp.vstore.season;

import android.content.Context;

import com.naver.vapp.VApplication;

import java.util.Date;

import tv.vlive.application.StoreManager;

/**
 * Records the latest release time of a store the signed-in user has seen.
 */
public class SeasonDateLoader {
    private final Context context;

    public SeasonDateLoader(Context context) {
        this.context = context;
    }

    public void load(int vstoreSeq, String accessToken, Date latestReleaseTime) {
        if (latestReleaseTime == null) {
            return;
        }
        StoreManager storeManager = VApplication.getService(context, StoreManager.class);
        storeManager.visit(vstoreSeq, latestReleaseTime);
    }
}
