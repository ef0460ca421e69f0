package com.navercorp.vtech.broadcast.stats.model;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.stats.sysinfo.NetworkInfo;

/**
 * Result of one bandwidth estimation paired with the network it ran on. The network information is
 * required at construction and cannot be replaced later.
 */
public class BwEstimationStats {
    private long estimationTime;    //대역폭 추정 소요 시간
    private long estimationBw;      //추정된 대역폭

    @NonNull
    private NetworkInfo.NetworkInformation networkInformation;

    public BwEstimationStats(@NonNull NetworkInfo.NetworkInformation networkInformation) {
        this.networkInformation = networkInformation;
    }

    public long getEstimationBw() {
        return estimationBw;
    }

    public long getEstimationTime() {
        return estimationTime;
    }

    @NonNull
    public NetworkInfo.NetworkInformation getNetworkInformation() {
        return networkInformation;
    }

    /**
     * Both values are set together so the time and the bandwidth always come from the same
     * estimation run.
     */
    public void setEstimationTime(long estimationTime, long estimationBw) {
        this.estimationTime = estimationTime;
        this.estimationBw = estimationBw;
    }

    @Override
    public String toString() {
        return "\nestimationTime:" + estimationTime
                + "\n" + "estimationBw:" + estimationBw
                + "\n" + "networkType:" + networkInformation.getNetworkType()
                + "\n" + "networkCountry:" + networkInformation.getNetworkCountry()
                + "\n" + "broadband:" + networkInformation.getBroadband()
                + "\n" + "roaming:" + networkInformation.isRoaming();
    }
}
