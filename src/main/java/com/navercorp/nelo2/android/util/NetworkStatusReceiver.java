package com.navercorp.nelo2.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.nelo2.android.JSONLogFilesHandler;
import com.navercorp.nelo2.android.NeloLog;
import com.navercorp.nelo2.android.NeloLogInstance;

import java.util.Map;

/**
 * On a connectivity broadcast, flushes the stored logs of every initialized instance whose send
 * mode permits sending on the current network.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "[NELO2]";
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isLogVerboseEnabled = NeloLog.getDebug();
        ConnectivityManager connectivityManager  = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Other actions delivered to this receiver are ignored.
        if(intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                try {
                    LogUtil.printDebugLog(isLogVerboseEnabled, TAG, "Network " + networkInfo.getTypeName()+ " connected");

                    Map<String, NeloLogInstance> instanceList = NeloLog.getInstanceList();

                    for (Map.Entry<String, NeloLogInstance> item : instanceList.entrySet()) {
                        String instanceName = item.getKey();
                        NeloLogInstance neloLogInstance = item.getValue();

                        // Uninitialized or null instances have no usable file handler, so they are
                        // skipped.
                        if(neloLogInstance != null && neloLogInstance.isInit()) {
                            JSONLogFilesHandler fileHandler = neloLogInstance.getFileHandler();

                            if (NetworkUtil.checkNeloCanSendLog(context, neloLogInstance.getNeloSendMode())) {
                                fileHandler.sendExistingLogAsync();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.printDebugLog(isLogVerboseEnabled, TAG, "Network check error occur : " + e.toString() + " / message : " + e.getMessage());
                }
            }
        }
    }
}
