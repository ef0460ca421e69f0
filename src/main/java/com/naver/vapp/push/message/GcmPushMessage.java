package com.naver.vapp.push.message;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.naver.vapp.utils.LogManager;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.database.model.PushEntity;

/**
 * Message backed by a Bundle of string values. When built from the database, those values are
 * parsed out of stored JSON.
 */
public class GcmPushMessage extends PushMessage {
    private Bundle data;
    private String token;

    public static final Creator<GcmPushMessage> CREATOR = new Creator<GcmPushMessage>() {
        @Override
        public GcmPushMessage createFromParcel(Parcel parcel) {
            return new GcmPushMessage(parcel);
        }

        @Override
        public GcmPushMessage[] newArray(int size) {
            return new GcmPushMessage[size];
        }
    };

    public GcmPushMessage(PushEntity item) {
        super(item.sentAt, item.body);

        Bundle bundle = null;
        try {
            // The stored payload lives in PushEntity.url. Bad JSON leaves data null, and every
            // getter then returns its default.
            bundle = parseBundle(item.url);
        } catch (JSONException e) {
            LogManager.debug("GcmPushMessage", e.getMessage());
        }

        this.data = bundle;
        this.token = item.category;
    }

    private Bundle parseBundle(final String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        Bundle bundle = new Bundle();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            final String key = it.next();
            // Every value is turned into a string, so nested objects and numbers become text and
            // are parsed again by getInt and the other getters.
            final String value = json.getString(key);
            bundle.putString(key, value);
        }

        return bundle;
    }

    GcmPushMessage(Parcel in) {
        super(in);
        data = in.readBundle();
        token = in.readString();
    }

    public GcmPushMessage(Bundle data, String token) {
        this.data = data;
        this.token = token;
    }

    @Override
    public boolean getBoolean(String key) {
        // A missing key gives false. A value that is neither a String nor a Boolean is recorded in
        // exception and also gives false.
        Boolean b = false;
        if (data != null && data.containsKey(key)) {
            Object v = data.get(key);
            if (v instanceof String) {
                b = Boolean.parseBoolean((String) v);
            } else {
                try {
                    b = (Boolean) v;
                } catch (ClassCastException e) {
                    exception = e;
                }
            }
        }
        return b;
    }

    @Override
    public String getRawData() {
        if (data == null) {
            // The literal "NULL" stands for an absent bundle, so logs always get a string.
            return "NULL";
        }
        Set<String> keys = data.keySet();
        JSONObject jsonData = new JSONObject();
        for (String key : keys) {
            try {
                Object value = data.get(key);
                jsonData.put(key, value);
            } catch (JSONException e) {
                LogManager.debug("GcmPushMessage", "JsonException:" + key + ", " + e.getMessage());
            }
        }
        return jsonData.toString();
    }

    @Override
    public int getInt(String key) {
        try {
            // A missing, empty or non-numeric value gives -1 and stores the cause in exception.
            return Integer.parseInt(getString(key));
        } catch (Exception e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (Exception e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public String getString(String key) {
        if (data != null) {
            if (data.containsKey(key)) {
                String value = data.getString(key);
                // Empty strings are treated as absent and return null.
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    @Override
    public String getTypeName() {
        return PushMessage.GCM_PUSH_TYPE;
    }

    @Override
    public String getToken2() {
        // A null token means the message was not restored from storage, so the current registered
        // token is used.
        return token == null ? PushManager.from(V.getContext()).getToken() : token;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        // Write order must match the Parcel constructor: super fields, then the bundle, then the
        // token.
        dest.writeBundle(data);
        dest.writeString(token);
    }


}
