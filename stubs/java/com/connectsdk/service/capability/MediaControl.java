// Stand-in for the ConnectSDK casting library (not served), plain stand-in: controls of media playing on a device.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Unlike ConnectSDK's MediaControl, declares no subscribePlayState, rewind or fastForward.
 */
public interface MediaControl {

    enum PlayStateStatus {
        Unknown,
        Idle,
        Playing,
        Paused,
        Buffering,
        Finished
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPlayState(PlayStateListener listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);
}
