package com.peldatia.vfan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.naver.vapp.VApplication;

public class NetworkUtility {

    private static final Logger logger = Logger.forTag("NetworkUtility");

    /**
     * Returns true only when an active network exists and is connected, and logs the result.
     */
    public static boolean isNetworkConnected() {
        Context appContext = VApplication.getInstance();
        ConnectivityManager conn = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();

        logger.logInfo("[ Network Connection ] connected : %s", connected);

        return connected;
    }

}
