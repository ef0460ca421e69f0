package com.naver.vapp.base.push.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.vapp.shared.database.model.PushEntity;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.push.PushMessage;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push payload held as a Bundle of string values plus the token it was received with; parcelled as
 * super fields, then the Bundle, then the token.
 */
public class GcmPushMessage extends PushMessage {
    public static final Parcelable.Creator<GcmPushMessage> CREATOR = new Parcelable.Creator<GcmPushMessage>() {
        @Override
        public GcmPushMessage createFromParcel(Parcel parcel) {
            return new GcmPushMessage(parcel);
        }

        @Override
        public GcmPushMessage[] newArray(int size) {
            return new GcmPushMessage[size];
        }
    };
    private Bundle data;
    private String token;

    public GcmPushMessage(PushEntity push) {
        super(push.receiveTime, push.networkType);
        Bundle bundle = null;
        try {
            // A malformed stored message leaves data null, so every getter below falls back to its
            // default instead of throwing.
            bundle = toBundle(push.message);
        } catch (JSONException e) {
            LogManager.debug("GcmPushMessage", e.getMessage());
        }
        this.data = bundle;
        this.token = push.token;
    }

    public GcmPushMessage(Bundle data, String token) {
        this.data = data;
        this.token = token;
    }

    public GcmPushMessage(Parcel parcel) {
        super(parcel);
        this.data = parcel.readBundle();
        this.token = parcel.readString();
    }

    /**
     * Every value is flattened to a string, so a JSON number 5 is stored as "5" and read back
     * through getInt.
     */
    private Bundle toBundle(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Bundle bundle = new Bundle();
        Iterator<String> i = jsonObject.keys();

        while (i.hasNext()) {
            String key = i.next();
            bundle.putString(key, jsonObject.getString(key));
        }

        return bundle;
    }

    @Override
    public String getBody() {
        return "GCM";
    }

    @Override
    public boolean hasValue(String param) {
        // String values are parsed, so "true" in any case is true and anything else false; a
        // missing key or null data gives false.
        if (data != null && data.containsKey(param)) {
            Object value = data.get(param);
            if (value instanceof String) {
                String s = (String) value;
                return Boolean.parseBoolean(s);
            }

            try {
                // A non-String, non-Boolean value throws here; it is recorded in exception and the
                // method returns false.
                return (Boolean) data.get(param);
            } catch (ClassCastException e) {
                exception = e;
            }
        }

        return false;
    }

    @Override
    public int getInt(String param) {
        // -1 is returned when the key is missing, empty or not a number, e.g. "abc" or a value
        // past the int range.
        int intValue = -1;

        try {
            intValue = Integer.parseInt(getString(param));
        } catch (Exception e) {
            exception = e;
        }

        return intValue;
    }

    @Override
    public long getLong(String param) {
        long longValue = -1;

        try {
            longValue = Long.parseLong(getString(param));
        } catch (Exception e) {
            exception = e;
        }

        return longValue;
    }

    @Override
    public String getLink() {
        return token;
    }

    @Override
    public String getString(String param) {
        if (data != null && data.containsKey(param)) {
            // Empty strings are treated the same as missing keys and come back as null.
            String value = data.getString(param);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        return null;
    }

    @Override
    public String getTitle() {
        // The title is the whole payload as JSON and is what PushWorker compares to drop
        // duplicates.
        if (data == null) {
            return "NULL";
        }

        Set<String> keySet = data.keySet();
        JSONObject jsonObject = new JSONObject();
        for (String key : keySet) {
            try {
                // Bundle iteration order decides key order here, so the same payload could
                // serialise differently if order changes.
                jsonObject.put(key, data.get(key));

            } catch (JSONException e) {
                LogManager.debug("GcmPushMessage", "JsonException:" + key + ", " + e.getMessage());
            }
        }
        return jsonObject.toString();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor: super fields, Bundle, then token.
        super.writeToParcel(parcel, i);
        parcel.writeBundle(data);
        parcel.writeString(token);
    }
}
