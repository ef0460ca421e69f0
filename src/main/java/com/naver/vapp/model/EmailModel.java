package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.vapp.model.moshi.Fallback;

public class EmailModel implements Parcelable{
    public String address;
    public Status status;

    @Fallback(value = "WAITING", ignoreCase = true)
    public enum Status {
        WAITING,
        DONE,
        ERROR,
        ;

        /**
         * Case-insensitive; null or unknown input gives WAITING.
         */
        public static Status safeParse(String string) {
            return safeParse(string, WAITING);
        }

        public static Status safeParse(String string, Status other) {
            try {
                // A null string throws inside the try, so it also returns the fallback.
                return valueOf(string.toUpperCase());
            } catch (Exception e) {
                return other;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        // A null status is written as an empty string and read back as null.
        dest.writeString(status != null ? status.name() : "");
    }

    public EmailModel() {
    }

    /**
     * Copies the fields; a null source leaves both fields null.
     */
    public EmailModel(EmailModel other){
        super();

        if(other != null)
        {
            address = other.address;
            status = other.status;
        }
    }

    public EmailModel(Parcel in){
        address = in.readString();
        // Reads in the same order as writeToParcel; valueOf throws on an unknown name.
        String statusName = in.readString();
        status = TextUtils.isEmpty(statusName) ? null : Status.valueOf(statusName);
    }

    public static final Creator<EmailModel> CREATOR = new Creator<EmailModel>() {
        @Override
        public EmailModel createFromParcel(Parcel in) {
            return new EmailModel(in);
        }

        @Override
        public EmailModel[] newArray(int size) {
            return new EmailModel[size];
        }
    };

    @Override
    public String toString() {
        return address + " (" + status + ")";
    }
}
