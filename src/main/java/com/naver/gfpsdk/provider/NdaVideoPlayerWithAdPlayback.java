package com.naver.gfpsdk.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges one AdVideoPlayer between ad and content playback; isAdDisplayed decides whether player
 * events go to the ad callbacks or to the content-complete listener.
 */
public class NdaVideoPlayerWithAdPlayback implements AdVideoPlayerWithAdPlayback {

    @VisibleForTesting
    public final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>(1);
    @VisibleForTesting
    public ContentProgressProvider contentProgressProvider;
    @VisibleForTesting
    public boolean isAdDisplayed;
    @VisibleForTesting
    public boolean firstAdPlay;
    @VisibleForTesting
    public VastMediaFile vastMediaFile;
    @VisibleForTesting
    public NonLinearAdInfo nonLinearAd;
    @VisibleForTesting
    public String loudnessInfo;
    @VisibleForTesting
    public VideoAdPlayer videoAdPlayer;
    @VisibleForTesting
    public OnContentCompleteListener onContentCompleteListener;

    private AdVideoPlayer adVideoPlayer;
    private AdVideoPlayer playerWithCallback;
    private ViewGroup adUiContainer;

    @Override
    @Nullable
    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    @Nullable
    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    @Override
    public boolean getIsAdDisplayed() {
        return isAdDisplayed;
    }

    @Nullable
    public String getLoudnessInfo() {
        return loudnessInfo;
    }

    @Nullable
    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAd;
    }

    @Nullable
    public VastMediaFile getVastMediaFile() {
        return vastMediaFile;
    }

    @Nullable
    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    @VisibleForTesting
    public void init() {
        isAdDisplayed = false;

        // Rebuilt on every setVideoAdUi call, so callers must fetch getVideoAdPlayer again after
        // swapping the player; callbacks added before stay in adCallbacks.
        videoAdPlayer = new VideoAdPlayer() {
            @Override
            public void addCallback(@NonNull final VideoAdPlayer.VideoAdPlayerCallback callback) {
                adCallbacks.add(callback);
            }

            @NonNull
            @Override
            public VideoProgressUpdate getAdProgress() {
                // Reports not-ready until playAd has started the ad and the player knows a
                // positive duration, so progress never shows a zero or negative total.
                if (!isAdDisplayed || adVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.Companion.getVIDEO_TIME_NOT_READY();
                }
                return new VideoProgressUpdate(adVideoPlayer.getCurrentPosition(),
                        adVideoPlayer.getBufferedTime(), adVideoPlayer.getDuration());
            }

            @Override
            public void loadAd(@NonNull final String adUri, @Nullable final String contentType,
                               @Nullable final VastMediaFile vastMediaFile, @Nullable final NonLinearAdInfo nonLinear,
                               @Nullable final String loudnessInfo) {
                // Loading only stores the media data; nothing plays until playAd. firstAdPlay
                // makes the next onPlay report onStarted instead of onPlay.
                isAdDisplayed = false;
                firstAdPlay = true;

                NdaVideoPlayerWithAdPlayback.this.vastMediaFile = vastMediaFile;
                NdaVideoPlayerWithAdPlayback.this.nonLinearAd = nonLinear;
                NdaVideoPlayerWithAdPlayback.this.loudnessInfo = loudnessInfo;
            }

            @Override
            public void pauseAd() {
                adVideoPlayer.pause();
            }

            @Override
            public void playAd() {
                // A second playAd while the ad is shown resumes instead of restarting, which is
                // why resumeAd can simply call playAd.
                if (isAdDisplayed) {
                    // resume after paused
                    adVideoPlayer.resume();
                    return;
                }

                // start playing
                if (playerWithCallback != adVideoPlayer) {
                    initPlayerCallback();
                    playerWithCallback = adVideoPlayer;
                }
                // Must be set before play so that the first onPlay event is routed to the ad
                // callbacks.
                isAdDisplayed = true;
                // Requires loadAd to have supplied a non-null VastMediaFile, otherwise this
                // throws.
                adVideoPlayer.setVideoPath(vastMediaFile.getMediaFileUrl());
                adVideoPlayer.play();
            }

            @Override
            public void removeCallback(@NonNull final VideoAdPlayer.VideoAdPlayerCallback callback) {
                adCallbacks.remove(callback);
            }

            @Override
            public void resumeAd() {
                playAd();
            }

            @Override
            public void stopAd() {
                // Cleared first so events raised while stopping are no longer forwarded as ad
                // events.
                isAdDisplayed = false;
                adVideoPlayer.stopPlayback();
            }
        };

        contentProgressProvider = () -> {
            // Content progress is reported only while no ad is shown, the mirror of getAdProgress.
            if (!isAdDisplayed && adVideoPlayer.getDuration() > 0) {
                return new VideoProgressUpdate(adVideoPlayer.getCurrentPosition(),
                        adVideoPlayer.getBufferedTime(), adVideoPlayer.getDuration());
            } else {
                return VideoProgressUpdate.Companion.getVIDEO_TIME_NOT_READY();
            }
        };
    }

    @VisibleForTesting
    public void initPlayerCallback() {
        adVideoPlayer.addPlayerCallback(new AdVideoPlayer.PlayerCallback() {
            @Override
            public void onCompleted() {
                // A completion while no ad is shown is treated as the end of content.
                if (isAdDisplayed) {
                    for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onEnded();
                    }
                } else if (onContentCompleteListener != null) {
                    onContentCompleteListener.onContentComplete();
                }
            }

            @Override
            public void onError() {
                if (isAdDisplayed) {
                    for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onPause() {
                if (isAdDisplayed) {
                    for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPause();
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isAdDisplayed) {
                    // Only the first onPlay after loadAd is reported as onStarted; later ones,
                    // e.g. after a pause, become onPlay.
                    if (firstAdPlay) {
                        firstAdPlay = false;
                        for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onStarted();
                        }
                    } else {
                        for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onPlay();
                        }
                    }
                }
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) {
                    for (final VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onResume();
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

    public void setOnContentCompleteListener(@Nullable final OnContentCompleteListener onContentCompleteListener) {
        this.onContentCompleteListener = onContentCompleteListener;
    }

    /**
     * Must be called before the VideoAdPlayer or ContentProgressProvider is used; both are null
     * until init runs.
     */
    public void setVideoAdUi(@NonNull final AdVideoPlayer adVideoPlayer,
                             @NonNull final ViewGroup adUiContainer) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;

        init();
    }

    public interface OnContentCompleteListener {
        void onContentComplete();
    }
}
