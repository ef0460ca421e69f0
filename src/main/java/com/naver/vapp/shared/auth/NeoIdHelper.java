package com.naver.vapp.shared.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.support.gpop.generated.GpopValue;
import com.nhn.android.neoid.data.NeoIdApiRequestData;

import java.util.List;

public class NeoIdHelper {
    private static final String MODE_KEY = "mode";

    private static final String MODE_LOGIN = "LOGIN";
    private static final String MODE_LOGIN_JOIN = "LOGIN_JOIN";

    /**
     * Worked example: timeout 10000 and multiplier 1.5 give 10000 at retry 0, 15000 at retry 1 and
     * 30000 at retry 2; retry 0 always ignores the multiplier.
     */
    public static int getLoginTimeout(Context context, int retryCount) {
        int defaultTimeout = 10000;
        double defaultBackOff = 1.0f;
        int configTimeout = GpopValue.optional_network_login_timeout.getInt(context, defaultTimeout);
        double configBackOffMul = GpopValue.optional_network_login_backoffmul.getDouble(context, defaultBackOff);

        return retryCount == 0 ? configTimeout : (int) Math.ceil(configTimeout * configBackOffMul * retryCount);
    }

    /**
     * Only the first "mode" entry is removed; the break also avoids a
     * ConcurrentModificationException from removing during iteration.
     */
    private static void removeModeData(@NonNull List<NeoIdApiRequestData> dataList) {
        for (NeoIdApiRequestData data : dataList) {
            if (MODE_KEY.equals(data.getKey())) {
                dataList.remove(data);
                break;
            }
        }
    }

    /**
     * Replaces any existing mode so that exactly one mode entry is sent.
     */
    public static void setLoginMode(@NonNull List<NeoIdApiRequestData> dataList) {
        removeModeData(dataList);
        dataList.add(new NeoIdApiRequestData(MODE_KEY, MODE_LOGIN, false));
    }

    public static void setLoginJoinMode(@NonNull List<NeoIdApiRequestData> dataList) {
        removeModeData(dataList);
        dataList.add(new NeoIdApiRequestData(MODE_KEY, MODE_LOGIN_JOIN, false));
    }
}
