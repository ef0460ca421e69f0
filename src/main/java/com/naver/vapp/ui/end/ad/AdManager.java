package com.naver.vapp.ui.end.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.gfpsdk.GfpVideoAd;
import com.naver.gfpsdk.GfpVideoAdManager;
import com.naver.gfpsdk.VideoAdListener;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

import java.util.concurrent.CopyOnWriteArraySet;

import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.gfp.GfpAdParam;

/**
 * Runs the video ad of a watch screen through the ad SDK. The SDK picks the ad for the play info's ad settings and
 * hands its media url to the screen (AdCallback.onPlayAd), which plays it in its own player and reports the
 * player's progress, first frame and errors back here; when the ad is over (or there is none, or it fails) the
 * screen is told to go on with the video (onAdComplete). The SDK draws its overlay (skip, click-through) in the
 * screen's ad container.
 */
public class AdManager {

    public enum AdPosition {
        PRE
    }

    public enum RollType {
        PRE
    }

    public interface AdCallback {
        /** Play the ad media at url in the screen's player. */
        void onPlayAd(String url);

        /** Pause the screen's player. */
        void onAdPause();

        /** The ad is over: go on with the video. */
        void onAdComplete();

        /** The screen's player finished the ad media. */
        default void onAdFinished() {
            onAdComplete();
        }

        /** The ad could not be played. */
        default void onAdFailed() {
            onAdComplete();
        }
    }

    /** One ad request: the SDK's manager and the player it drives. */
    public class AdSession extends VideoAdListener implements AdVideoPlayer {
        private final GfpVideoAdManager manager;
        private final CopyOnWriteArraySet<PlayerCallback> playerCallbacks = new CopyOnWriteArraySet<>();
        private boolean started;
        private boolean pendingStart;
        private boolean finished;
        private long position;
        private long duration;

        AdSession(String channelId, String cpId, boolean live, boolean preRoll, GfpAdParam adParam) {
            manager = new GfpVideoAdManager(activity, AdHelper.createVideoAdParam(channelId, cpId, 0, live, "", "",
                    preRoll, GfpAdParam.toMap(adParam)), this, uiContainer);
            manager.setAdListener(this);
        }

        void load() {
            manager.loadAd();
        }

        void finish() {
            if (!finished) {
                finished = true;
                callback.onAdComplete();
            }
        }

        void destroy() {
            finished = true;
            manager.destroy();
        }

        /** The ad is ready: it starts at once when asked to play automatically, else on resume(). */
        @Override
        public void onAdStartReady(GfpVideoAd ad) {
            if (autoPlay) {
                manager.start(true);
            } else {
                pendingStart = true;
            }
        }

        @Override
        public void onAdCompleted(GfpVideoAd ad) {
            finish();
        }

        @Override
        public void onError(GfpVideoAd ad, GfpError error) {
            finish();
        }

        @Override
        public void setVideoPath(String videoPath) {
            position = 0;
            duration = 0;
            callback.onPlayAd(videoPath);
        }

        @Override
        public void play() {
        }

        @Override
        public void pause() {
            callback.onAdPause();
        }

        @Override
        public void resume() {
        }

        @Override
        public void stopPlayback() {
            callback.onAdPause();
        }

        @Override
        public void seekTo(long timeMillis) {
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public int getBufferedTime() {
            return 0;
        }

        @Override
        public float getVolume() {
            return 1f;
        }

        @Override
        public void enablePlaybackControls() {
        }

        @Override
        public void disablePlaybackControls() {
        }

        @Override
        public void addPlayerCallback(PlayerCallback playerCallback) {
            playerCallbacks.add(playerCallback);
        }

        @Override
        public void removePlayerCallback(PlayerCallback playerCallback) {
            playerCallbacks.remove(playerCallback);
        }

        void onFirstFrame() {
            if (!started) {
                started = true;
                for (PlayerCallback playerCallback : playerCallbacks) {
                    playerCallback.onPlay();
                }
            }
        }

        void onPlayerError() {
            for (PlayerCallback playerCallback : playerCallbacks) {
                playerCallback.onError();
            }
        }

        void onProgress(int progress, long currentPosition) {
            position = currentPosition;
            if (progress > 0) {
                duration = currentPosition * 100 / progress;
            }
        }
    }

    private final Activity activity;
    private final AdCallback callback;
    private final FrameLayout uiContainer;
    private AdSession session;
    private boolean autoPlay;
    private boolean minimized;

    public AdManager(Activity activity, ViewGroup adContainer, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.uiContainer = new FrameLayout(activity);
        adContainer.addView(uiContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Asks the SDK for the ad of the play info (a VOD's or a live's); without ad settings the screen goes on at once.
     */
    public void requestAd(VResponseModel playInfo, AdPosition position, boolean autoPlay) {
        reset();
        this.autoPlay = autoPlay;
        String channelId = null;
        String cpId = null;
        GfpAdParam adParam = null;
        boolean enabled = false;
        boolean live = false;
        if (playInfo instanceof EndVodPlayInfoModel) {
            EndVodPlayInfoModel vod = (EndVodPlayInfoModel) playInfo;
            enabled = vod.videoAdEnabled;
            channelId = vod.adChannelId;
            cpId = vod.adCpId;
            adParam = vod.gfpAdParam;
        } else if (playInfo instanceof EndLivePlayInfoModel) {
            EndLivePlayInfoModel liveInfo = (EndLivePlayInfoModel) playInfo;
            enabled = liveInfo.videoAdEnabled;
            channelId = liveInfo.adChannelId;
            cpId = liveInfo.adCpId;
            adParam = liveInfo.gfpAdParam;
            live = true;
        }
        if (!enabled || TextUtils.isEmpty(cpId)) {
            callback.onAdComplete();
            return;
        }
        session = new AdSession(channelId, cpId, live, position == AdPosition.PRE, adParam);
        session.load();
    }

    public void show(VResponseModel playInfo, AdPosition position, boolean autoPlay) {
        requestAd(playInfo, position, autoPlay);
    }

    public void play(VResponseModel playInfo, AdPosition position, boolean autoPlay) {
        requestAd(playInfo, position, autoPlay);
    }

    public void playAd(VResponseModel playInfo, RollType rollType, boolean autoPlay) {
        requestAd(playInfo, AdPosition.PRE, autoPlay);
    }

    /** A touch on the playing ad brings up the SDK's overlay; the touch is not consumed. */
    public boolean handleTouch(MotionEvent event) {
        if (session != null && session.started && !minimized && event.getAction() == MotionEvent.ACTION_DOWN) {
            session.manager.showOverlayUi();
        }
        return false;
    }

    public void onFirstFrameRendered() {
        if (session != null) {
            session.onFirstFrame();
        }
    }

    public void onPlayerError() {
        if (session != null) {
            session.onPlayerError();
        }
    }

    public void onProgressUpdate(int progress, long currentPosition, VideoModel.VideoType videoType) {
        if (session != null) {
            session.onProgress(progress, currentPosition);
        }
    }

    public void pause() {
        if (session != null) {
            session.manager.pause();
        }
    }

    public void resume() {
        if (session == null) {
            return;
        }
        if (session.pendingStart) {
            session.pendingStart = false;
            session.manager.start(true);
        } else {
            session.manager.resume();
        }
    }

    /** Back to the full screen: the overlay shows again. */
    public void restore() {
        setMinimized(false);
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
        if (session != null) {
            if (minimized) {
                session.manager.hideOverlayUi();
            } else {
                session.manager.showOverlayUi();
            }
        }
    }

    /** Ends the ad without telling the screen (it has given up on the ad itself). */
    public void stopAd() {
        reset();
    }

    public void reset() {
        if (session != null) {
            session.destroy();
            session = null;
        }
    }
}
