// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), a plain stand-in: there is no
// Xiaomi push service here, so registering sends nothing and no message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush: no push service is available");
    }

    /** Resumes push of the given category (null: all); nothing is ever paused here. */
    public static void resumePush(Context context, String category) {
        Logger.log("resumePush");
    }

    public static void unregisterPush(Context context) {
        Logger.log("unregisterPush");
    }
}
