package com.naver.vapp.shared.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.shared.util.NetworkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base for push messages from any provider; records when it arrived and the network type, and
 * survives parceling.
 */
public abstract class PushMessage implements Parcelable {
    public static final String NNI_PUSH_TYPE = "NNI";
    public static final String GCM_PUSH_TYPE = "GCM";
    public static final String MI_PUSH_TYPE = "MI";

    private static final int DEFAULT_VERSION = 0;
    public static final int TYPE_DEFAULT = 1;

    public static final String KEY_TYPE = "com.naver.vapp.pushtype";
    public static final String KEY_PAYLOAD = "nni.key_payload";

    private long receivedTime;
    private String networkType;
    public Exception exception;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here must match the read order in the Parcel constructor.
        dest.writeLong(receivedTime);
        dest.writeString(networkType);
        dest.writeSerializable(exception);
    }

    public PushMessage(Parcel parcel) {
        receivedTime = parcel.readLong();
        networkType = parcel.readString();
        // The exception must be Serializable to cross the parcel.
        exception = (Exception) parcel.readSerializable();
    }

    /**
     * Lets a caller supply the receive time and network type instead of taking them now.
     */
    public PushMessage(long createTime, String networkType) {
        this.receivedTime = createTime;
        this.networkType = networkType;
    }

    public PushMessage() {
        // Milliseconds since the epoch do not depend on the time zone, so the zone given here does
        // not change the stored value.
        receivedTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US).getTimeInMillis();
        networkType = NetworkUtil.Companion.getInstance().getNetworkType();
    }

    public abstract String getTitle();

    public abstract String getLink();

    public abstract String getBody();

    public abstract boolean hasValue(String key);

    public abstract String getString(String key);

    public abstract int getInt(String key);

    public abstract long getLong(String key);

    /**
     * Returns the text "null" when there is no exception.
     */
    public String getExceptionMessage() {
        if (exception != null) return exception.getMessage();
        return "null";
    }

    public String getNetworkType() {
        return this.networkType;
    }

    public PushType getPushType() {
        // Missing or unknown push types resolve to PushType.UNKNOWN.
        return PushType.safeParse(getString(PushMessageConstant.KEY_PUSH_TYPE));
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getVersion() {
        // getInt returns a primitive, so version is never null and the default is never used.
        Integer version = getInt(PushMessageConstant.KEY_VERSION);
        return version != null ? version : PushMessage.DEFAULT_VERSION;
    }

    public boolean isDev() {
        // Reports only whether the dev key is present, not its value.
        Boolean dev = hasValue(PushMessageConstant.KEY_DEV);
        return dev != null ? dev : false;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushRemoteType {
    }
}
