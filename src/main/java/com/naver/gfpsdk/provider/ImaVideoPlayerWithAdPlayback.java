package com.naver.gfpsdk.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bridges the IMA VideoAdPlayer interface onto one AdVideoPlayer that plays both content and ads;
 * isAdDisplayed decides which of the two every player event is routed to.
 */
public class ImaVideoPlayerWithAdPlayback implements AdVideoPlayerWithAdPlayback {
    /**
     * Progress is first reported 250 ms after playAd, then every 250 ms, so roughly four updates
     * per second while tracking.
     */
    private static final int INITIAL_DELAY_MS = 250;
    private static final int POLLING_TIME_MS = 250;
    private AdMediaInfo adMediaInfo;
    private ViewGroup adUiContainer;
    private AdVideoPlayer adVideoPlayer;
    @VisibleForTesting
    public ContentProgressProvider contentProgressProvider;
    @VisibleForTesting
    public boolean isAdDisplayed;
    @VisibleForTesting
    public OnContentCompleteListener onContentCompleteListener;
    @VisibleForTesting
    public int savedAdPosition;
    private Timer timer;
    private AdVideoPlayer callbackPlayer;
    @VisibleForTesting
    public VideoAdPlayer videoAdPlayer;
    /**
     * Callbacks registered by IMA through addCallback; every ad event and progress tick is fanned
     * out to each entry.
     */
    @VisibleForTesting
    public final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>(1);

    public ImaVideoPlayerWithAdPlayback() {
    }

    @Override
    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    @Override
    public boolean getIsAdDisplayed() {
        return isAdDisplayed;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    /**
     * Must run after adVideoPlayer is set, because every returned provider reads it on each call;
     * setVideoAdUi guarantees that order.
     */
    public void init() {
        isAdDisplayed = false;
        savedAdPosition = 0;
        videoAdPlayer = new VideoAdPlayer() {

            @Override
            public void release() {
            }

            @Override
            public void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // A duration of zero or less means the media is not prepared yet, so IMA gets the
                // not-ready marker instead of a bogus position.
                if (!isAdDisplayed || adVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(
                        adVideoPlayer.getCurrentPosition(),
                        adVideoPlayer.getDuration());
            }

            @Override
            public int getVolume() {
                return (int) adVideoPlayer.getVolume();
            }

            @Override
            public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
                ImaVideoPlayerWithAdPlayback.this.adMediaInfo = adMediaInfo;
                // Cleared so the next playAd takes the first-play branch and loads the new URL
                // instead of resuming the previous ad.
                isAdDisplayed = false;
            }

            @Override
            public void pauseAd(AdMediaInfo adMediaInfo) {
                // Tracking stops before pausing so no progress updates reach IMA while the ad is
                // paused.
                stopTracking();
                adVideoPlayer.pause();
            }

            @Override
            public void playAd(AdMediaInfo adMediaInfo) {
                // startTracking returns early if a timer already exists, so resuming after a pause
                // never stacks a second timer.
                startTracking();
                if (isAdDisplayed) {
                    adVideoPlayer.resume();
                } else {
                    // The player callback is added once per adVideoPlayer, on the first play of
                    // an ad with that player.
                    if (callbackPlayer != adVideoPlayer) {
                        initPlayerCallback();
                        callbackPlayer = adVideoPlayer;
                    }
                    // Set before play() so events fired by the start of playback are already
                    // routed to the ad callbacks.
                    isAdDisplayed = true;
                    adVideoPlayer.setVideoPath(adMediaInfo.getUrl());
                    adVideoPlayer.play();
                }
                adUiContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public void stopAd(AdMediaInfo adMediaInfo) {
                stopTracking();
                adVideoPlayer.stopPlayback();
            }
        };

        // Reports content progress only while no ad is showing, so IMA schedules ad breaks against
        // the content position.
        contentProgressProvider = () -> {
            if (!isAdDisplayed && adVideoPlayer.getDuration() > 0) {
                return new VideoProgressUpdate(
                        adVideoPlayer.getCurrentPosition(),
                        adVideoPlayer.getDuration());
            }
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        };
    }

    public void initPlayerCallback() {
        adVideoPlayer.addPlayerCallback(new AdVideoPlayer.PlayerCallback() {
            @Override
            public void onCompleted() {
                // The same completion event means either the ad ended or the content ended,
                // depending on which one is currently playing.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onEnded(adMediaInfo);
                    }
                } else {
                    if (onContentCompleteListener != null) {
                        onContentCompleteListener.onContentComplete();
                    }
                }
            }

            @Override
            public void onError() {
                // Errors during content playback are not forwarded; only ad errors reach IMA.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onError(adMediaInfo);
                    }
                }
            }

            @Override
            public void onPause() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPause(adMediaInfo);
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPlay(adMediaInfo);
                    }
                }
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onResume(adMediaInfo);
                    }
                }
            }
        });
    }

    public void pause() {
        adVideoPlayer.pause();
    }

    public void play() {
        adVideoPlayer.play();
    }

    public void setOnContentCompleteListener(OnContentCompleteListener onContentCompleteListener) {
        this.onContentCompleteListener = onContentCompleteListener;
    }

    /**
     * Entry point that wires the player and ad container; calling it again resets the ad state and
     * replaces both providers.
     */
    public void setVideoAdUi(AdVideoPlayer adVideoPlayer, ViewGroup container) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = container;
        init();
    }

    /**
     * Progress runs on the Timer's background thread, not the UI thread, so getAdProgress and the
     * callbacks are called off the main thread.
     */
    @VisibleForTesting
    public void startTracking() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onAdProgress(adMediaInfo, videoAdPlayer.getAdProgress());
                }
            }
        };
        // Fixed-delay schedule: if one run is slow, later runs are pushed back instead of bunching
        // up.
        timer.schedule(timerTask, INITIAL_DELAY_MS, POLLING_TIME_MS);
    }

    @VisibleForTesting
    public void stopTracking() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so it is dropped and startTracking creates
            // a new one.
            timer.cancel();
            timer = null;
        }
    }

    public interface OnContentCompleteListener {
        void onContentComplete();
    }
}
