// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen): the media player on a TV.
// The stand-in's search finds no TV, so a VideoPlayer is only made for a Service given directly;
// it plays nothing and answers every call with an error.
package com.samsung.multiscreen;

import android.net.Uri;
import java.util.concurrent.TimeUnit;

public class VideoPlayer {

    public interface OnVideoPlayerListener {
        void onBufferingStart();
        void onBufferingComplete();
        void onBufferingProgress(int progress);
        void onCurrentPlayTime(int progress);
        void onStreamingStarted(int duration);
        void onStreamCompleted();
        void onPlay();
        void onPause();
        void onStop();
        void onError(Error error);
    }

    private final Service service;
    private final String appName;
    private OnVideoPlayerListener listener;

    VideoPlayer(Service service, String appName) {
        this.service = service;
        this.appName = appName;
    }

    public void addOnMessageListener(OnVideoPlayerListener listener) {
        this.listener = listener;
    }

    public void playContent(Uri uri, String title, Uri thumbnailUri, Result<Boolean> result) {
        if (result != null) {
            result.onError(new Error("No Smart View TV is connected"));
        }
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void seekTo(int time, TimeUnit unit) {
    }

    public void disconnect(boolean stopOnDisconnect, Result<Client> result) {
        listener = null;
        if (result != null) {
            result.onSuccess(null);
        }
    }
}
