package com.navercorp.vtech.broadcast.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.stats.collector.CompositeLiveLogCollector;
import com.navercorp.vtech.broadcast.stats.collector.LiveLogCollector;
import com.navercorp.vtech.broadcast.stats.model.BroadcastQualityStats;
import com.navercorp.vtech.broadcast.stats.model.BwEstimationStats;
import com.navercorp.vtech.broadcast.stats.model.LiveLog;

import java.util.ArrayList;

/**
 * Records the streaming-quality facts of one broadcast (ids, RTMP server and versions, begin and
 * end times, bandwidth estimate) and the live logs since the last report; {@link #finish()} turns
 * them into one {@link BroadcastQualityStats} and starts a new batch of logs.
 */
class BroadcastQualityRecorder {
    private LiveLogCollector liveLogs = CompositeLiveLogCollector.create();

    private String deviceId;
    private String serviceId;
    private String rtmpHost;
    private String rtmpStreamKey;
    private String appVersion;
    private String sdkVersion;
    private String rtmpVersion;
    private String contentId;
    private String abpPolicy;
    private Long beginTime;
    private Long endTime;
    @Nullable
    private BwEstimationStats bwEstimationStats;

    void start() {
        liveLogs.clear();
    }

    void stop() {
        liveLogs.clear();
        beginTime = null;
        endTime = null;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    void setRtmpHost(String rtmpHost) {
        this.rtmpHost = rtmpHost;
    }

    void setRtmpStreamKey(String rtmpStreamKey) {
        this.rtmpStreamKey = rtmpStreamKey;
    }

    void setVersions(String appVersion, String sdkVersion, String rtmpVersion) {
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.rtmpVersion = rtmpVersion;
    }

    /**
     * A new broadcast: its content id, ABP policy and start time; the end time is cleared.
     */
    void begin(String contentId, String abpPolicy, long elapsed) {
        this.contentId = contentId;
        this.abpPolicy = abpPolicy;
        this.beginTime = elapsed;
        this.endTime = null;
    }

    void end(long elapsed) {
        this.endTime = elapsed;
    }

    void setBwEstimationStats(@Nullable BwEstimationStats bwEstimationStats) {
        this.bwEstimationStats = bwEstimationStats;
    }

    boolean addLiveLog(@NonNull LiveLog log) {
        return liveLogs.add(log);
    }

    /**
     * The stats so far, with the logs recorded since the previous call; those logs are then
     * dropped from the recorder.
     */
    BroadcastQualityStats finish() {
        BroadcastQualityStats stats = new BroadcastQualityStats();
        stats.setDeviceId(deviceId);
        stats.setSid(serviceId);
        stats.setCid(contentId);
        stats.setAbpPolicy(abpPolicy);
        stats.setBeginTime(beginTime);
        stats.setEndTime(endTime);
        stats.setAppVer(appVersion);
        stats.setSdkVer(sdkVersion);
        stats.setRtmpPublisherVer(rtmpVersion);
        stats.setRtmpHost(rtmpHost);
        stats.setRtmpStreamKey(rtmpStreamKey);
        stats.setBwEstimationStats(bwEstimationStats);
        stats.setLiveLogs(new ArrayList<>(liveLogs.getLogs()));
        liveLogs.clear();
        return stats;
    }
}
