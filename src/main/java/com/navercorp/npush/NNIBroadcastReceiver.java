package com.navercorp.npush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.navercorp.nni.NNILogger;

/**
 * Registered by the app for system events after which the push connection may be gone (network
 * up, power connected or removed, app replaced): it asks the NNI service again for the
 * subscription of the service id stored at registration. Before any registration it does
 * nothing.
 */
public class NNIBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String serviceName = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME);
        if (serviceName == null) {
            return;
        }
        NNILogger.debug(NNIBroadcastReceiver.class.getSimpleName() + ".onReceive() " + (intent != null ? intent.getAction() : null));
        NNIMessaging.Messaging.requestSubscribe(context, serviceName);
    }
}
