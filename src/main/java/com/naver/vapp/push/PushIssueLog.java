package com.naver.vapp.push;

import androidx.annotation.Keep;

import com.google.android.gms.common.annotation.KeepName;

@Keep
public class PushIssueLog {

    @KeepName
    public PushIssueLogDevice device;

    public PushIssueLog(String type, String id) {
        device = new PushIssueLogDevice(type, id);
    }

    @Keep
    public static class PushIssueLogDevice {

        @KeepName
        public String type;

        @KeepName
        public String id;

        public PushIssueLogDevice(String type, String id) {
            this.type = type;
            this.id = id;
        }
    }

}
