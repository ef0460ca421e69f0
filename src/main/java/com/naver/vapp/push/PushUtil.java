package com.naver.vapp.push;

import android.content.Context;

import com.naver.vapp.base.push.DefaultRemoteFactory;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.PreferenceManager;

/**
 * Bookkeeping of NPushManager's register requests, kept in preferences: when the last request
 * started, and per push type (17 GCM, 16 NNI) how many requests still wait for their outcome.
 */
class PushUtil {

    private static final String KEY_REQUEST_TIME = "npush_request_time";
    private static final String KEY_PUSH_COUNT = "npush_count_";

    static void markRequestTime() {
        PreferenceManager.putLong(V.getContext(), KEY_REQUEST_TIME, System.currentTimeMillis());
    }

    /**
     * GCM while Google Play services is available, NNI otherwise; counts one waiting request for
     * the type returned.
     */
    static int getNotificationType(Context context) {
        int pushType = DefaultRemoteFactory.isGoogleServiceAvailable(context) ? 17 : 16;
        PreferenceManager.putInt(context, KEY_PUSH_COUNT + pushType, getPushCount(pushType) + 1);
        return pushType;
    }

    /** The registration failed: no request of this type is waiting any more. */
    static void resetPushCount(int pushType) {
        PreferenceManager.removeValue(V.getContext(), KEY_PUSH_COUNT + pushType);
    }

    /** One request of this type got its outcome. */
    static void rollbackPushCount(int pushType) {
        PreferenceManager.putInt(V.getContext(), KEY_PUSH_COUNT + pushType,
                Math.max(0, getPushCount(pushType) - 1));
    }

    private static int getPushCount(int pushType) {
        return PreferenceManager.getInt(V.getContext(), KEY_PUSH_COUNT + pushType, 0);
    }
}
