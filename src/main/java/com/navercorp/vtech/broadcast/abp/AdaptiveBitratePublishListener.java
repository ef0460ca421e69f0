package com.navercorp.vtech.broadcast.abp;

/**
 * Receives ABP state changes for the publish loop.
 */
public interface AdaptiveBitratePublishListener {
    enum ABPState  {
        // startedLivestreaming 상태에서의 State 순차적으로 힌번씩 상태변경
        // 매 루프(mABPExcuteIntervalMS)마다 상태변경
        ABP_STATE_BITRATE_UP,               //Bitrate up 상태
        ABP_STATE_BITRATE_DOWN,             // bitratedown state. change once
        ABP_STATE_BITRATE_STABLE,           // rtmpSentRate is equal getActualBitrate

        ABP_STATE_INSUFFICIENT_BANDWIDTH,   // lowest bitrate < rtmpSentRate

        ABP_STATE_FPS_UP,
        ABP_STATE_FPS_DOWN
    }
    /**
     * bps is the bitrate in bits per second tied to the state change.
     */
    void onChangedABPState(ABPState state, int bps);
    /**
     * bps is reported in bits per second, like onChangedABPState.
     */
    void onFlush(int bps);
}
