// Stand-in for the InMobi SDK 9.x (not served; the registry has 7.2.7 only): delivers no ad.
// Initialization always succeeds, answered on the main looper; targeting is ignored.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {

    public enum LogLevel {
        DEBUG
    }

    public enum Gender {
        MALE, FEMALE
    }

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent,
                            SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }

    public static void setLogLevel(LogLevel logLevel) {
    }

    public static void setYearOfBirth(int yearOfBirth) {
    }

    public static void setGender(Gender gender) {
    }
}
