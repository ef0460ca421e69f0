package com.naver.vapp.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.naver.vapp.push.PushType;
import com.naver.vapp.utils.NetworkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import tv.vlive.util.gson.GsonUtil;

/**
 * Base for push payloads from each transport. Subclasses supply typed key lookups and must parcel
 * the base fields first.
 */
public abstract class PushMessage implements Parcelable {
    public static final String KEY_PAYLOAD = "nni.key_payload";
    public static final String KEY_TYPE = "com.naver.vapp.pushtype";
    public static final String GCM_PUSH_TYPE = "GCM";
    public static final String NNI_PUSH_TYPE = "NNI";
    public static final String MI_PUSH_TYPE = "MI";

    private static final int DEFAULT_LEVEL = 0;
    static final int LEVEL_ONE = 1;
    static final int LEVEL_TWO = 2;
    static final int LEVEL_THREE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushRemoteType {
    }

    Exception exception;
    private String networkInfo;
    private long timestamp;

    public String getExceptionMessage() {
        if (exception != null) {
            return exception.getMessage();
        }
        return "null";
    }

    public PushMessage() {
        // The timestamp is creation time in epoch millis. The GMT+9 zone has no effect on
        // getTimeInMillis.
        this.timestamp = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US).getTimeInMillis();
        networkInfo = NetworkUtil.getNetworkTypeName();
    }

    protected PushMessage(Parcel in) {
        timestamp = in.readLong();
        this.networkInfo = in.readString();
        // The exception travels through the parcel by Java serialization and must be written last
        // in the base fields, matching writeToParcel.
        exception = (Exception) in.readSerializable();
    }

    public PushMessage(long timestamp, String networkInfo) {
        this.timestamp = timestamp;
        this.networkInfo = networkInfo;
    }

    public String getNetworkInfo() {
        return networkInfo;
    }

    public PushType getPushType() {
        return PushType.parse(getString(PushMessageConstant.PUSH_TYPE_KEY));
    }

    public abstract boolean getBoolean(String key);

    public abstract int getInt(String key);

    public abstract long getLong(String key);

    public abstract String getString(String key);

    public abstract String getRawData();

    public long getTimestamp() {
        return timestamp;
    }

    public abstract String getTypeName();

    public int getVersion() {
        // getInt returns a primitive, so the null check never triggers. A missing version
        // therefore gives -1, not 0.
        Integer version = getInt(PushMessageConstant.VERSION_KEY);

        return version != null ? version : 0;
    }

    public boolean isDev() {
        boolean dev = false;
        // The autoboxed result is never null, so dev is simply getBoolean's value.
        Boolean value = getBoolean(PushMessageConstant.DEV_KEY);
        if (value != null) {
            dev = value;
        }
        return dev;
    }

    @Nullable
    public static PushMessage createMessage(@PushRemoteType String type, String payload) {
        PushMessage message = null;
        if (GCM_PUSH_TYPE.equals(type)) {
            message = GsonUtil.fromJson(payload, GcmPushMessage.class);
        } else if (NNI_PUSH_TYPE.equals(type)) {
            message = GsonUtil.fromJson(payload, NniPushMessage.class);
        } else if (MI_PUSH_TYPE.equals(type)) {
            message = GsonUtil.fromJson(payload, MiPushMessage.class);
        }

        return message;
    }

    public abstract String getToken2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Subclasses append their own fields after these three, in the same order their Parcel
        // constructors read them.
        parcel.writeLong(timestamp);
        parcel.writeString(networkInfo);
        parcel.writeSerializable(exception);
    }
}
