package com.navercorp.vtech.broadcast.stats.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Holds one broadcast session's quality report. Fields stay null until their setters run, and the
 * object keeps the list and stats it is given rather than copying them.
 */
public class BroadcastQualityStats {
    public static final String CID_PREFIX_UNKNOWN = "unknown";

    private String deviceId;
    private String sid;
    private Long beginTime;
    private Long endTime;
    private String cid;
    private String sdkVer;
    private String appVer;
    private String rtmpPublisherVer;
    private String rtmpHost;
    private String rtmpStreamKey;
    private long rtmpHandShakeTime;
    private String abpPolicy;

    @Nullable
    private  List<LiveLog> liveLogs;

    @Nullable
    private BwEstimationStats bwEstimationStats;

    public String getAbpPolicy() {
        return abpPolicy;
    }

    /**
     * The field is a boxed Long, so this unboxing throws NullPointerException if setBeginTime was
     * never called or was given null.
     */
    public long getBeginTime() {
        return beginTime;
    }

    @Nullable
    public BwEstimationStats getBwEstimationStats() {
        return bwEstimationStats;
    }

    public String getCid() {
        return cid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Same unboxing rule as getBeginTime: calling this before setEndTime, or after setting null,
     * throws NullPointerException.
     */
    public long getEndTime() {
        return endTime;
    }

    @Nullable
    public List<LiveLog> getLiveLogs() {
        return liveLogs;
    }

    public long getRtmpHandShakeTime() {
        return rtmpHandShakeTime;
    }

    public String getSid() {
        return sid;
    }

    public void setAbpPolicy(String abpPolicy) {
        this.abpPolicy = abpPolicy;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBwEstimationStats(BwEstimationStats bwEstimationStats) {
        this.bwEstimationStats = bwEstimationStats;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLiveLogs(List<LiveLog> liveLogs) {
        this.liveLogs = liveLogs;
    }

    public void setRtmpHandShakeTime(long rtmpHandShakeTime) {
        this.rtmpHandShakeTime = rtmpHandShakeTime;
    }

    public void setRtmpHost(String rtmpHost) {
        this.rtmpHost = rtmpHost;
    }

    public void setRtmpPublisherVer(String rtmpPublisherVer) {
        this.rtmpPublisherVer = rtmpPublisherVer;
    }

    public void setRtmpStreamKey(String rtmpStreamKey) {
        this.rtmpStreamKey = rtmpStreamKey;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder
                .append("deviceId : ").append(deviceId).append("\n")
                .append("sid : ").append(sid).append("\n")
                .append("cid : ").append(cid).append("\n")
                .append("sdkVer : ").append(sdkVer).append("\n")
                .append("rtmpPublisherVer : ").append(rtmpPublisherVer).append("\n")
                .append("appVer : ").append(appVer).append("\n")
                .append("beginTime : ").append(beginTime).append("\n")
                .append("endTime : ").append(endTime).append("\n")
                .append("rtmpHandShakeTime : ").append(rtmpHandShakeTime);

        // Estimation stats are optional, so their block is left out entirely when absent instead
        // of printing "null".
        if(bwEstimationStats  != null)
            stringBuilder.append("\n").append("bwEstimationStats : ").append(bwEstimationStats.toString());

        // The "liveLogs : " label is always written, so a null or empty list shows up as an empty
        // value rather than a missing line.
        stringBuilder.append("\n").append("liveLogs : ");
        if(liveLogs != null ) {
            for (LiveLog liveLog : liveLogs) {
                stringBuilder.append(liveLog.toString());
            }
        }
        return stringBuilder.toString();
    }
}
