package com.naver.gfpsdk;

/**
 * Status entry stamped with the wall-clock time at which it is constructed.
 */
public class StatusLog {

    public static final String MEDIATION = "MEDIATION_PROCESSOR";
    public static final String ADAPTER = "ADAPTER";

    public String type;
    public long timeMillis;
    public String status;

    public StatusLog(String type, String status) {
        this.type = type;
        this.status = status;
        this.timeMillis = System.currentTimeMillis();
    }

    public String getStatus() {
        return status;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getType() {
        return type;
    }
}
