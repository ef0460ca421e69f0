package com.navercorp.vtech.broadcast.publisher;

/**
 * Mutable holder of retry and socket timeouts; the no-arg defaults equal the p_ defaults in
 * RTMPPublisher.RTMPOptions.
 */
public class RTMPTimeoutPolicy {
    public int mRetryTimeoutMs;
    public int mRetryIntervalMs;
    public int mSendTimeoutMs;
    public int mRecvTimeoutMs;

    /**
     * Values are stored as given, with no range checks.
     */
    public RTMPTimeoutPolicy(int retryTimeoutMs, int retryIntervalMs, int sendTimeoutMs, int recvTimeoutMs) {
        this.mRetryTimeoutMs = retryTimeoutMs;
        this.mRetryIntervalMs = retryIntervalMs;
        this.mSendTimeoutMs = sendTimeoutMs;
        this.mRecvTimeoutMs = recvTimeoutMs;
    }

    public RTMPTimeoutPolicy() {
        mRetryTimeoutMs     = 60000;
        mRetryIntervalMs    = 3000;
        mSendTimeoutMs      = 5000;
        mRecvTimeoutMs      = 5000;
    }

}
