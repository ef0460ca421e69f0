package com.naver.gfpsdk.provider;

/**
 * The host app's video player, lent to the video ad SDK to play linear ads in. Times are in
 * milliseconds.
 */
public interface AdVideoPlayer {

    /**
     * Playback events the player reports to the ad SDK; a listener overrides those it needs.
     */
    interface PlayerCallback {
        default void onPlay() {
        }

        default void onPause() {
        }

        default void onResume() {
        }

        default void onCompleted() {
        }

        default void onError() {
        }
    }

    void play();

    void pause();

    void resume();

    void stopPlayback();

    void seekTo(long position);

    void setVideoPath(String videoPath);

    long getCurrentPosition();

    long getDuration();

    int getBufferedTime();

    float getVolume();

    void enablePlaybackControls();

    void disablePlaybackControls();

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);
}
