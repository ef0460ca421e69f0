package com.naver.vapp.push.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.navercorp.npush.NNIMessaging;

import java.lang.reflect.Type;
import java.util.HashMap;

import tv.vlive.database.model.PushEntity;
import tv.vlive.util.gson.GsonUtil;

/**
 * Message kept as raw JSON and parsed lazily into a map on first access, the same way as
 * MiPushMessage.
 */
public class NniPushMessage extends PushMessage {
    private String rawJson;

    private String token;

    /**
     * Volatile with the synchronized parse means the map is built once and visible to every
     * thread.
     */
    private volatile HashMap<String, Object> dataMap;

    public static final Creator<NniPushMessage> CREATOR = new Creator<NniPushMessage>() {
        @Override
        public NniPushMessage createFromParcel(Parcel parcel) {
            return new NniPushMessage(parcel);
        }

        @Override
        public NniPushMessage[] newArray(int size) {
            return new NniPushMessage[size];
        }
    };

    public NniPushMessage(PushEntity item) {
        super(item.sentAt, item.body);
        this.rawJson = item.url;
        this.token = item.category;
    }

    private synchronized void parseData() {
        // A parse failure leaves dataMap null, so each later getter retries and overwrites
        // exception.
        if (dataMap == null) {
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    Type stringObjectMap = new TypeToken<HashMap<String, Object>>() {
                    }.getType();
                    // Gson maps JSON numbers in an Object map to Double, so getInt converts from
                    // Double.
                    dataMap = GsonUtil.fromJson(rawJson, stringObjectMap, true);
                } catch (Exception e) {
                    LogManager.warning("NniPushMessage", e.getMessage(), e);
                    exception = e;
                }
            }
        }
    }

    NniPushMessage(Parcel in) {
        super(in);
        this.rawJson = in.readString();
        this.token = in.readString();
    }

    public NniPushMessage(String raw, String token) {
        rawJson = raw;
        this.token = token;
    }

    @Override
    public boolean getBoolean(String key) {
        parseData();
        boolean b = false;
        // A missing key or JSON null gives false. Other non-boolean types are logged and give
        // false.
        if (dataMap != null && dataMap.containsKey(key)) {
            Object v = dataMap.get(key);
            if (v == null) {
                return b;
            }
            if (v instanceof String) {
                b = Boolean.parseBoolean((String) v);
            } else {
                try {
                    b = (Boolean) v;
                } catch (ClassCastException e) {
                    LogManager.warning("NniPushMessage", e.getMessage(), e);
                    return b;
                }
            }
        }
        return b;
    }

    @Override
    public String getRawData() {
        if (rawJson == null) {
            return "NULL";
        }
        return rawJson;
    }

    @Override
    public int getInt(String key) {
        parseData();
        if (dataMap != null && dataMap.containsKey(key)) {
            Object v = dataMap.get(key);
            if (v == null) {
                return -1;
            }
            if (v instanceof String) {
                // A non-numeric string throws NumberFormatException to the caller rather than
                // returning -1.
                return Integer.parseInt((String) v);
            } else if (v instanceof Double) {
                Double valueDouble = (Double) v;
                // Fractions are truncated, so 2.7 becomes 2, and values past the int range clamp.
                return valueDouble.intValue();
            } else if (v instanceof Float) {
                Float valueFloat = (Float) v;
                return valueFloat.intValue();
            } else {
                try {
                    return (Integer) v;
                } catch (ClassCastException e) {
                    LogManager.warning("NniPushMessage", e.getMessage(), e);
                }
            }
        }
        return -1;
    }

    @Override
    public long getLong(String key) {
        parseData();
        if (dataMap != null && dataMap.containsKey(key)) {
            Object v = dataMap.get(key);
            if (v == null) {
                return -1;
            }
            if (v instanceof String) {
                // A bad string throws. A Double from Gson is converted, truncating any fraction.
                return Long.parseLong((String) v);
            } else if (v instanceof Double) {
                Double valueDouble = (Double) v;
                return valueDouble.longValue();
            } else {
                try {
                    return (Long) v;
                } catch (ClassCastException e) {
                    LogManager.warning("NniPushMessage", e.getMessage(), e);
                }
            }
        }
        return -1;
    }

    @Override
    public String getString(String key) {
        parseData();
        if (dataMap != null && dataMap.containsKey(key)) {
            Object v = dataMap.get(key);
            if (v == null) {
                return null;
            }
            try {
                // Non-string values are logged and give null. Empty strings are returned
                // unchanged, unlike in GcmPushMessage.
                return (String) v;
            } catch (ClassCastException e) {
                LogManager.warning("NniPushMessage", e.getMessage(), e);
            }
        }
        return null;
    }

    @Override
    public String getTypeName() {
        return PushMessage.NNI_PUSH_TYPE;
    }

    @Override
    public String getToken2() {
        // Without a stored token, the device id from the NNI client is used.
        return token == null ? NNIMessaging.getDeviceId(VApplication.getContext()) : token;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int describeContents() {
        // Returns 2, which is not a standard Parcelable flag. Lint is suppressed.
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        // Write order must match the Parcel constructor: super fields, raw JSON, token.
        dest.writeString(rawJson);
        dest.writeString(token);
    }

}
