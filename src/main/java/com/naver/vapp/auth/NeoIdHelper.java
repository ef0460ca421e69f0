package com.naver.vapp.auth;

import androidx.annotation.NonNull;

import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;

import java.util.List;

class NeoIdHelper {
    private final static String modeKey = "mode";
    private final static String loginMode = "LOGIN";
    private final static String loginJoinMode = "LOGIN_JOIN";

    /**
     * Removes only the first "mode" entry and returns right away, which also avoids modifying the
     * list again while iterating it.
     */
    private static void removeModeParam(@NonNull final List<NeoIdApiRequestData> data) {
        for (NeoIdApiRequestData item : data) {
            if ("mode".equals(item.getKey())) {
                data.remove(item);
                return;
            }
        }
    }

    /**
     * Replaces any existing mode so the list holds at most one mode entry added by these helpers.
     */
    static void setLoginMode(@NonNull final List<NeoIdApiRequestData> data) {
        removeModeParam(data);
        final NeoIdApiRequestData requestData = new NeoIdApiRequestData(modeKey, loginMode, false);
        data.add(requestData);
    }

    static void setLoginJoinMode(@NonNull final List<NeoIdApiRequestData> data) {
        removeModeParam(data);
        final NeoIdApiRequestData requestData = new NeoIdApiRequestData(modeKey, loginJoinMode, false);
        data.add(requestData);
    }

    // Base timeout for the first attempt, scaled up by the backoff multiplier for retries.
    static int getTimeout(int retryCount) {
        if (retryCount == 0) {
            return ConnInfoManager.INSTANCE.getLoginTimeout();
        }
        // Rounded up to a whole number. Example: timeout 10 with multiplier 1.5 at retry 3 gives
        // ceil(45.0) = 45, so the result scales linearly with the retry count.
        return (int) Math.ceil(
            ConnInfoManager.INSTANCE.getLoginTimeout()
                * ConnInfoManager.INSTANCE.getLoginBackoffMultiplier()
                * retryCount);
    }
}
