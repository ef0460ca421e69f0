/*
 * Stores push-client settings in two SharedPreferences files: "nni_preferences" holds the
 * registration flag, client type, three last-sent timestamps and a restart delay, while
 * "npush_config" holds only the backoff interval. Every setter writes with commit(), which blocks
 * until the write finishes. setRegistered is the exception: it does its write on a new background
 * thread. Each getter returns a default when its key is absent: false, REAL, 0, 30000 ms or
 * 1800000 ms. Most setters and getters log the value, and the timestamp setters read the value
 * back for the log.
 */
package com.navercorp.nni;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.navercorp.nni.NNIConstants.ClientType;

public class NNIPreferences {
    /**
     * File name shared by every key in this class except the backoff value.
     */
    static final String PREF_NAME_NNI = "nni_preferences";
    static final String PREF_LOCAL_CLIENT_TYPE = "Local Client Type";
    static final String PREF_RESTART_TIME_AFTER_DESTORY = "restart_time";

    /* Push Register done(User)*/
    static final String PREF_IS_REGISTERED = "Is Registered";
    /**
     * 등록정보 저장
     */
    static final String PREF_REGISTER_INFO = "Register Info";

    static final String PREF_LAST_SENT_NELO_NETWORK = "last_Sent_Nelo_Network";
    static final String PREF_LAST_SENT_NELO_DECRYPT = "last_Sent_Nelo_Decrypt";
    static final String PREF_LAST_SENT_NELO_SERVICE = "last_Sent_Nelo_Service";

    /**
     * The backoff uses its own file, so clearing "nni_preferences" leaves it untouched.
     */
    private static final String PREF_NPUSH_KEY = "npush_config";
    private static final String PREF_BACKOFF_MS = "npush_backoff_ms";

    /**
     * 30000 ms, 30 seconds; returned when no backoff is stored and written back by resetBackoff.
     */
    private static final int DEFAULT_BACKOFF_MS = 30000;

    /**
     * Returns at once, and the commit runs on a new thread, so an isRegistered call made right
     * after this may still see the previous value.
     */
    static public void setRegistered(final Context context, final boolean registered) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_NNI, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(PREF_IS_REGISTERED, registered);
                editor.commit();

                // Read back after the commit on the same thread, so the log shows what was
                // actually stored.
                NNILogger.debug("NniPreferences: save registered=" + isRegistered(context));
            }
        }).start();
    }

    /**
     * Returns false until a true value has been committed.
     */
    static public boolean isRegistered(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        boolean registered = prefs.getBoolean(NNIPreferences.PREF_IS_REGISTERED, false);

        NNILogger.debug("NniPreferences: is registered=" + registered);

        return registered;
    }

    /**
     * Stores the enum's toString() form; a null clientType throws NullPointerException before
     * anything is written.
     */
    public static void setLocalClientType(Context context, ClientType clientType) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_LOCAL_CLIENT_TYPE, clientType.toString());
        editor.commit();
    }

    /**
     * Maps the stored string back to an enum. The default when the key is absent is REAL, and any
     * string that is not the ALPHA, BETA or REAL_DEBUG form also falls through to REAL.
     */
    public static ClientType loadLocalClientType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        String clientType = prefs.getString(PREF_LOCAL_CLIENT_TYPE, ClientType.REAL.toString());

        if (ClientType.ALPHA.toString().equals(clientType))
            return ClientType.ALPHA;
        else if (ClientType.BETA.toString().equals(clientType))
            return ClientType.BETA;
        else if (ClientType.REAL_DEBUG.toString().equals(clientType))
            return ClientType.REAL_DEBUG;
        else
            return ClientType.REAL;
    }

    /**
     * commit() returns whether the write reached storage, and that result is logged next to the
     * read-back value. The service and decrypt pairs below follow the same pattern with their own
     * keys.
     */
    public static void setLastSentNetwork(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putLong(PREF_LAST_SENT_NELO_NETWORK, time);
        boolean bCommit = editor.commit();
        NNILogger.d("NniPreferences network nelo : save send time = "+getLastSentNetwork(context) +" / Result = " + bCommit);
    }

    public static long getLastSentNetwork(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        // 0L when no time has been stored for this key.
        long isSend = prefs.getLong(PREF_LAST_SENT_NELO_NETWORK, 0L);
        NNILogger.d("NniPreferences network nelo : is send = "+isSend);

        return isSend;
    }

    public static void setLastSentService(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putLong(PREF_LAST_SENT_NELO_SERVICE, time);
        boolean bCommit = editor.commit();
        NNILogger.d("NniPreferences service nelo : save send time = "+getLastSentService(context) +" / Result = " + bCommit);
    }

    public static long getLastSentService(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        long isSend = prefs.getLong(PREF_LAST_SENT_NELO_SERVICE, 0L);
        NNILogger.d("NniPreferences service nelo : is send = "+isSend);

        return isSend;
    }

    public static void setLastSentDecrypt(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putLong(PREF_LAST_SENT_NELO_DECRYPT, time);
        boolean bCommit = editor.commit();
        NNILogger.d("NniPreferences decrypt nelo : save send time = "+getLastSentDecrypt(context) +" / Result = " + bCommit);
    }

    public static long getLastSentDecrypt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        long isSend = prefs.getLong(PREF_LAST_SENT_NELO_DECRYPT, 0L);
        NNILogger.d("NniPreferences decrypt nelo : is send = "+isSend);

        return isSend;
    }

    /**
     * Reads from the separate "npush_config" file and returns 30000 when the key is absent.
     */
    public static int getBackoff(Context context) {
        return context.getSharedPreferences(PREF_NPUSH_KEY, Context.MODE_PRIVATE).getInt(PREF_BACKOFF_MS,
                DEFAULT_BACKOFF_MS);
    }

    /**
     * Writes the default explicitly instead of removing the key; getBackoff returns 30000 either
     * way.
     */
    public static void resetBackoff(Context context) {
        NNILogger.d("NPushUserData resetBackOff : " + DEFAULT_BACKOFF_MS);
        setBackoff(context, DEFAULT_BACKOFF_MS);
    }

    public static void setBackoff(Context context, int backoff) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NPUSH_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_BACKOFF_MS, backoff);
        editor.commit();
        NNILogger.d("NPushUserData setBackOff : " + backoff);
    }

    public static long getRestartTimeAfterDestory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        // Defaults to 1800000 ms, 30 minutes, when no value has been saved.
        long time = prefs.getLong(PREF_RESTART_TIME_AFTER_DESTORY, 1800000L);
        NNILogger.d("NniPreferences getRestartTimeAfterDestory time : "+time);

        return time;
    }

    /**
     * Commits synchronously, so the next getRestartTimeAfterDestory sees the new value.
     */
    public static void setRestartTimeAfterDestory(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(NNIPreferences.PREF_NAME_NNI, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putLong(PREF_RESTART_TIME_AFTER_DESTORY, time);
        editor.commit();
        NNILogger.d("NniPreferences setRestartTimeAfterDestory time : "+time);
    }
}
