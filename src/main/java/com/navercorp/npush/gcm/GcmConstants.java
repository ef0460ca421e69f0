package com.navercorp.npush.gcm;

/**
 * Names shared between the registration helper and the intent service that receives its callback
 * intents.
 */
public class GcmConstants {
    public static final String TAG = "NPUSH_GCM";
    public static final String PERMISSION_GCM_INTENTS = "com.google.android.c2dm.permission.SEND";

    public static final String IID_SERVICE_NAME = "com.navercorp.npush.gcm.GcmInstanceIDService";
    public static final String RECEIVE_SERVICE_NAME = "com.navercorp.npush.gcm.GcmService";

    public static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String INTENT_FROM_GCM_IID = "com.google.android.gms.iid.InstanceID";
    public static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";

    public static final String EXTRA_BUNDLE = "gcm_bundle";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    /**
     * Boolean extra set to true on a failed register or unregister; EXTRA_FAIL_TYPE then tells
     * which one.
     */
    public static final String EXTRA_REGISTRATION_FAIL = "fail";
    public static final String EXTRA_UNREGISTERED = "unregistered";
    public static final String EXTRA_EXCEPTION_MESSAGE = "exception";
    public static final String EXTRA_FAIL_TYPE = "type";

    /**
     * Integer codes carried in EXTRA_FAIL_TYPE; DEFAULT (-1) is not set by the shown helper.
     */
    public enum FailType
    {
        DEFAULT(-1),
        REGISTER(0),
        UNREGISTER(1);

        private final int value;
        FailType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
