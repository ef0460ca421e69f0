package com.naver.vapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.naver.vapp.utils.LogManager;

/**
 * Passes the install referrer broadcast on to the Google Analytics campaign receiver.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = InstallReferrerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogManager.debug(TAG, "onReceive:" + intent);
        try {
            new CampaignTrackingReceiver().onReceive(context, intent);
        } catch (Exception ex) {
            LogManager.error(TAG, "GA error:" + ex.getMessage() + ex);
        }
    }
}
