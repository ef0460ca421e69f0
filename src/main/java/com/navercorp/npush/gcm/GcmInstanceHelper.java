package com.navercorp.npush.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.navercorp.npush.GcmBaseIntentService;
import com.navercorp.npush.GcmLogger;
import com.navercorp.npush.GcmSettings;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Stores sender id and token in the same preferences file as GcmSettings and reports results to
 * the configured intent service.
 */
public class GcmInstanceHelper {
    protected static final String PREF_NAME_GCM = "com.nhn.android.gcm";
    protected static final String PREF_TOKEN_GCM = "gcmRegId";
    protected static final String PREF_SENDERID_GCM = "senderId";
    protected static final String UPSTREAM = "@gcm.googleapis.com";
    /**
     * Source of upstream message ids; incremented atomically so concurrent sends get distinct ids.
     */
    protected static AtomicInteger msgId = new AtomicInteger();

    protected static String getGcmData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    protected static boolean setGcmData(Context context, String key, String value){
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
        // A null value removes the key, so a later get returns null rather than an empty string.
        if(value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, value).commit();
    }

    public static String getGcmSenderId(Context context) {
        return getGcmData(context, PREF_SENDERID_GCM);
    }

    public static String getGcmRegistrationId(Context context) {
        return getGcmData(context, PREF_TOKEN_GCM);
    }

    protected static void runIntentService(Context context, Intent intent) {
        GcmBaseIntentService.runIntentInService(context, intent, GcmSettings.getIntentServiceClassName(context));
    }

    @Deprecated
    public void upstreamMessage(final Context context, final Bundle data) {
        // Upstream message
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String msg = null;
                JSONObject json = new JSONObject();

                try {
                    String id = Integer.toString(msgId.incrementAndGet());
                    GoogleCloudMessaging.getInstance(context).send(getGcmData(context, PREF_SENDERID_GCM) + UPSTREAM, id, data);

                    for(String key : data.keySet()) {
                        // Only string values are copied for the log; non-string entries produce
                        // null values.
                        json.put(key, data.getString(key));
                    }
                    msg = json.toString();
                } catch (Exception e) {
                    msg = "Error : " + e.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                GcmLogger.i(msg);
            }
        }.execute();
    }

    /**
     * Get gcm registration id
     * async call
     *
     * @param context
     */
    public static void getGcmTokenInBackground(final Context context, final String senderId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The sender id is saved before requesting the token so a later refresh or
                    // delete can reuse it even if this request fails.
                    setGcmData(context, PREF_SENDERID_GCM, senderId);

                    InstanceID instanceID = InstanceID.getInstance(context);
                    // Blocking network call, which is why this runs in doInBackground.
                    String token = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                    GcmLogger.i("registration succeeded.\nsenderId: " + senderId + "\ntoken: " + token);

                    setGcmData(context, PREF_TOKEN_GCM, token);

                    // Success and failure are both delivered as a REGISTRATION intent to the
                    // configured service; failure carries fail=true and type REGISTER (0).
                    Intent data = new Intent(GcmConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
                    data.putExtra(GcmConstants.EXTRA_REGISTRATION_ID, token);
                    data.putExtra(GcmConstants.EXTRA_UNREGISTERED, false);
                    GcmInstanceHelper.runIntentService(context, data);
                } catch (Exception e) {
                    GcmLogger.e("registration failed.\nsenderId: " + senderId + "\nerror: " + e.getMessage());

                    Intent data = new Intent(GcmConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
                    data.putExtra(GcmConstants.EXTRA_REGISTRATION_FAIL, true);
                    data.putExtra(GcmConstants.EXTRA_EXCEPTION_MESSAGE, e.getMessage());
                    data.putExtra(GcmConstants.EXTRA_FAIL_TYPE, GcmConstants.FailType.REGISTER.getValue());
                    GcmInstanceHelper.runIntentService(context, data);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Delete gcm registration id
     * async call
     *
     * @param context
     */
    public static void deleteGcmTokeInBackground(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Read outside the try so the failure log can still report it.
                String senderId = getGcmData(context, PREF_SENDERID_GCM);

                try {
                    String token = getGcmData(context, PREF_TOKEN_GCM);
                    // The stored token is cleared to an empty string before the server delete, so
                    // it stays cleared even if deletion throws.
                    setGcmData(context, PREF_TOKEN_GCM, "");

                    InstanceID instanceID = InstanceID.getInstance(context);
                    instanceID.deleteToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
                    GcmLogger.i("delete token succeeded.\nsenderId: " + senderId);

                    Intent data = new Intent(GcmConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
                    // The success intent carries the token that was removed, with
                    // unregistered=true.
                    data.putExtra(GcmConstants.EXTRA_REGISTRATION_ID, token);
                    data.putExtra(GcmConstants.EXTRA_UNREGISTERED, true);
                    GcmInstanceHelper.runIntentService(context, data);

                } catch (Exception e) {
                    GcmLogger.e("remove token failed.\nsenderId: " + senderId + "\nerror: " + e.getMessage());

                    Intent data = new Intent(GcmConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
                    data.putExtra(GcmConstants.EXTRA_REGISTRATION_FAIL, true);
                    data.putExtra(GcmConstants.EXTRA_EXCEPTION_MESSAGE, e.getMessage());
                    data.putExtra(GcmConstants.EXTRA_FAIL_TYPE, GcmConstants.FailType.UNREGISTER.getValue());
                    GcmInstanceHelper.runIntentService(context, data);
                }
                return null;
            }
        }.execute();
    }
}
