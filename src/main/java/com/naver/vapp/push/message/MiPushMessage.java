package com.naver.vapp.push.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.naver.vapp.utils.LogManager;

import java.lang.reflect.Type;
import java.util.HashMap;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.database.model.PushEntity;
import tv.vlive.util.gson.GsonUtil;

/**
 * Message kept as raw JSON and parsed lazily into a map on first access.
 */
public class MiPushMessage extends PushMessage {
    private String rawJson;

    private String token;

    /**
     * Volatile together with the synchronized parse means the map is built at most once and then
     * seen by every thread.
     */
    private volatile HashMap<String, Object> dataMap;

    public static final Creator<MiPushMessage> CREATOR = new Creator<MiPushMessage>() {
        @Override
        public MiPushMessage createFromParcel(Parcel parcel) {
            return new MiPushMessage(parcel);
        }

        @Override
        public MiPushMessage[] newArray(int size) {
            return new MiPushMessage[size];
        }
    };

    public MiPushMessage(PushEntity item) {
        super(item.sentAt, item.body);
        this.rawJson = item.url;
        this.token = item.category;
    }

    private synchronized void parseData() {
        // A failed parse leaves dataMap null, so every later getter tries to parse again and
        // records the exception each time.
        if (dataMap == null) {
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    Type stringObjectMap = new TypeToken<HashMap<String, Object>>() {
                    }.getType();
                    // Gson reads JSON numbers in an Object map as Double, which is why getInt
                    // handles Double first.
                    dataMap = GsonUtil.fromJson(rawJson, stringObjectMap, true);
                } catch (Exception e) {
                    LogManager.warning("MiPushMessage", e.getMessage(), e);
                    exception = e;
                }
            }
        }
    }

    MiPushMessage(Parcel in) {
        super(in);
        this.rawJson = in.readString();
        this.token = in.readString();
    }

    public MiPushMessage(String raw, String token) {
        rawJson = raw;
        this.token = token;
    }

    @Override
    public boolean getBoolean(String key) {
        parseData();
        boolean b = false;
        // A JSON null or a missing key gives false. A non-boolean, non-string value is logged and
        // also gives false.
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
                    LogManager.warning("MiPushMessage", e.getMessage(), e);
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
                // A non-numeric string throws NumberFormatException out of this method instead of
                // returning -1.
                return Integer.parseInt((String) v);
            } else if (v instanceof Double) {
                Double valueDouble = (Double) v;
                // Truncates toward zero, so 3.9 becomes 3. Values above the int range clamp to
                // Integer.MAX_VALUE.
                return valueDouble.intValue();
            } else if (v instanceof Float) {
                Float valueFloat = (Float) v;
                return valueFloat.intValue();
            } else {
                try {
                    return (Integer) v;
                } catch (ClassCastException e) {
                    LogManager.warning("MiPushMessage", e.getMessage(), e);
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
                // As in getInt, a bad string throws. A Double value is truncated toward zero.
                return Long.parseLong((String) v);
            } else if (v instanceof Double) {
                return ((Double) v).longValue();
            } else {
                try {
                    return (Long) v;
                } catch (ClassCastException e) {
                    LogManager.warning("MiPushMessage", e.getMessage(), e);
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
                // A non-string value, such as a number, is logged and gives null.
                return (String) v;
            } catch (ClassCastException e) {
                LogManager.warning("MiPushMessage", e.getMessage(), e);
            }
        }
        return null;
    }

    @Override
    public String getTypeName() {
        return PushMessage.MI_PUSH_TYPE;
    }

    @Override
    public String getToken2() {
        return token == null ? PushManager.from(V.getContext()).getToken() : token;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        // Only the raw JSON is parcelled, and the parsed map is rebuilt lazily after unparcelling.
        dest.writeString(rawJson);
        dest.writeString(token);
    }


}
