package com.naver.vapp.base.playback.source;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.playback.model.VideoList;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;

@Keep
public class VideoSource extends VSource {
    private static final String KEY_CHANNEL_SEQ = "channelSeq";
    private static final String KEY_PLAYLIST_SEQ = "playlistSeq";
    private static final String KEY_RECOMMENDATION_INDEX = "recommendationIndex";
    private static final String KEY_SOURCE_VIDEO_SEQ = "sourceVideoSeq";
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_AUTOPLAY = "autoplay";
    private static final String KEY_KEEP_SCREEN = "keepScreen";
    private static final String KEY_VERIFIED = "validated";
    private static final String KEY_REPLAY = "replay";
    private static final String KEY_SKIP_PRE_AD = "skipPreAd";
    private static final String KEY_SKIP_POST_AD = "skipPostAd";
    private static final String KEY_CAN_PLAY_PREMIUM = "canPlayPremium";
    private static final String KEY_PLAY_AS_POPUP = "playAsPopup";
    private static final String KEY_OFFLINE = "offline";

    private String videoId;
    private IVideoModel video;

    public VideoSource(@NonNull IVideoModel model) {
        super(VSource.URI.buildUpon().appendPath(Long.toString(model.getVideoSeq())).build());
        setVideo(model);
    }

    public boolean canPlayPremium() {
        return getBooleanExtra(KEY_CAN_PLAY_PREMIUM, true);
    }

    /**
     * The opt* methods only fill in values that were never set, so an explicit earlier setter
     * wins.
     */
    public VideoSource optPlayPremium(boolean canPlayPremium) {
        if (!getExtras().containsKey(KEY_CAN_PLAY_PREMIUM)) {
            setPlayPremium(canPlayPremium);
        }
        return this;
    }

    public VideoSource optSkipAd(boolean skipPreAd, boolean skipPostAd) {
        if (!getExtras().containsKey(KEY_SKIP_PRE_AD)) {
            setSkipPreAd(skipPreAd);
        }
        if (!getExtras().containsKey(KEY_SKIP_POST_AD)) {
            setSkipPostAd(skipPostAd);
        }
        return this;
    }

    public int getChannelSeq() {
        return getIntExtra(KEY_CHANNEL_SEQ, -1);
    }

    public int getPlaylistSeq() {
        return getIntExtra(KEY_PLAYLIST_SEQ, -1);
    }

    public int getRecommendationIndex() {
        return getIntExtra(KEY_RECOMMENDATION_INDEX, 0);
    }

    public int getSourceVideoSeq() {
        return getIntExtra(KEY_SOURCE_VIDEO_SEQ, -1);
    }

    /**
     * Cached after the first read; setVideo keeps the cache and the stored JSON in step.
     */
    public IVideoModel getVideo() {
        if (video == null) {
            video = getObjectExtra(IVideoModel.class);
        }
        return video;
    }

    public String getVideoId() {
        if (videoId == null) {
            videoId = getStringExtra(KEY_VIDEO_ID, null);
        }
        return videoId;
    }

    public boolean isAutoPlay() {
        return getBooleanExtra(KEY_AUTOPLAY, false);
    }

    public boolean isKeepScreen() {
        return getBooleanExtra(KEY_KEEP_SCREEN, false);
    }

    public boolean isOffline() {
        return getBooleanExtra(KEY_OFFLINE, false);
    }
    public boolean isPopupPlay() {
        return getBooleanExtra(KEY_PLAY_AS_POPUP, false);
    }

    public boolean isPremium() {
        IVideoModel video = getVideo();
        return video != null && video.isPaidVideo();
    }

    public boolean isReplay() {
        return getBooleanExtra(KEY_REPLAY, false);
    }

    /**
     * Offline playback is treated as verified without a request.
     */
    public boolean isVerified() {
        return getBooleanExtra(KEY_VERIFIED, false) || isOffline();
    }

    public VideoSource onVideoLoaded(VideoModel videoModel) {
        return this;
    }

    public VideoSource onVideoVerified(VideoModel videoModel) {
        return this;
    }

    public VideoSource setAutoPlay(boolean autoPlay) {
        extra(KEY_AUTOPLAY, autoPlay);
        return this;
    }

    public VideoSource setKeepScreen(boolean keepScreen) {
        extra(KEY_KEEP_SCREEN, keepScreen);
        return this;
    }

    public VideoSource setMomentPickMode() {
        extra("LAUNCH_MOMENT", true);
        return this;
    }

    public VideoSource setOffline(boolean offline) {
        extra(KEY_OFFLINE, offline);
        return this;
    }

    public VideoSource setPlayAsPopup(boolean playAsPopup) {
        extra(KEY_PLAY_AS_POPUP, playAsPopup);
        return this;
    }

    public VideoSource setPlayPremium(boolean playPremium) {
        extra(KEY_CAN_PLAY_PREMIUM, playPremium);
        return this;
    }

    /**
     * Written as a long but read back with getIntExtra.
     */
    public VideoSource setPlaylistSeq(long playlistSeq) {
        extra(KEY_PLAYLIST_SEQ, playlistSeq);
        return this;
    }

    public VideoSource setRecommendationIndex(int recommendationIndex) {
        extra(KEY_RECOMMENDATION_INDEX, recommendationIndex);
        return this;
    }

    public VideoSource setReplay(boolean replay) {
        extra(KEY_REPLAY, replay);
        return this;
    }

    public VideoSource setSkipPostAd(boolean skipPostAd) {
        extra(KEY_SKIP_POST_AD, skipPostAd);
        return this;
    }

    public VideoSource setSkipPreAd(boolean skipPreAd) {
        extra(KEY_SKIP_PRE_AD, skipPreAd);
        return this;
    }

    public VideoSource setSourceVideoSeq(long sourceVideoSeq) {
        extra(KEY_SOURCE_VIDEO_SEQ, sourceVideoSeq);
        return this;
    }

    public VideoSource setVerified(boolean verified) {
        extra(KEY_VERIFIED, verified);
        return this;
    }

    public VideoSource setVideo(@NonNull IVideoModel video) {
        this.video = video;
        extra(IVideoModel.class, video);
        return this;
    }

    public boolean skipPostAd() {
        return getBooleanExtra(KEY_SKIP_POST_AD, false);
    }

    public boolean skipPreAd() {
        return getBooleanExtra(KEY_SKIP_PRE_AD, false);
    }

    /**
     * Shared sentinel with both members null; callers must check first rather than the pair
     * itself.
     */
    private static final Pair<VideoSource, Integer> NULL_SOURCE = Pair.create(null, null);

    @NonNull
    public static VideoSource from(@NonNull IVideoModel model) {
        return new VideoSource(model);
    }

    @NonNull
    public static VideoSource from(@NonNull String videoId, int channelSeq) {
        return new VideoSource(videoId, channelSeq);
    }

    /**
     * Discards the list type; null when there is no next video.
     */
    public static VideoSource getNext(VideoSource source) {
        return getNextWithType(source).first;
    }

    public static VideoSource getNext(VideoSource source, IVideoModel video) {
        return getNextWithType(source, video).first;
    }

    public static Pair<VideoSource, Integer> getNextWithType(VideoSource source) {
        return getNextWithType(source, source == null ? null : source.getVideo());
    }

    /**
     * Returns the next source together with the type of the video list,
     * or NULL_SOURCE when there is no next video.
     */
    @Keep
    public static Pair<VideoSource, Integer> getNextWithType(VideoSource source, IVideoModel<?> currentVideo) {
        if (source == null || currentVideo == null) {
            return NULL_SOURCE;
        }
        VideoList list = VideoList.Companion.fromVideo(currentVideo);
        if (list.isEmpty()) {
            return NULL_SOURCE;
        }
        // Type 1 advances to the item after the current one and keeps the playlist; type 3 always
        // restarts from item 0. Any other type has no next source.
        if (list.getType() == 1) {
            IVideoModel next = list.getNext(currentVideo);
            if (next == null) {
                return NULL_SOURCE;
            }
            VideoSource nextVideoSource = VideoSource.from(next);
            nextVideoSource.setPlaylistSeq(source.getPlaylistSeq());
            // Records which video led here so the next source can be traced back to it.
            nextVideoSource.setSourceVideoSeq(currentVideo.getVideoSeq());
            return Pair.create(nextVideoSource, list.getType());
        }
        if (list.getType() == 3) {
            return Pair.create(
                    VideoSource.from(list.get(0))
                            .setSourceVideoSeq(currentVideo.getVideoSeq()),
                    list.getType());
        }
        return NULL_SOURCE;
    }

    public static IVideoModel getVideo(Source source) {
        if (source == null) {
            return null;
        }
        if (source instanceof VideoSource) {
            return ((VideoSource)source).getVideo();
        }
        if (source instanceof VSource) {
            return ((VSource)source).getObjectExtra(IVideoModel.class);
        }
        return null;
    }

    /**
     * Without a model the video must be fetched by id in verify.
     */
    public VideoSource(@NonNull String videoId, int channelSeq) {
        super(VSource.URI.buildUpon().appendPath(videoId).build());
        this.videoId = videoId;
        extra(KEY_VIDEO_ID, videoId);
        extra(KEY_CHANNEL_SEQ, channelSeq);
    }

    @NonNull
    public Observable<VideoSource> verify(@NonNull Context context) {
        return verify(context, false);
    }

    @NonNull
    public Observable<VideoSource> verify(@NonNull Context context, boolean keepChannelInfo) {
        return verify(new PlaybackApi(context), keepChannelInfo);
    }

    @NonNull
    public Observable<VideoSource> verify(@NonNull PlaybackApi api) {
        return verify(api, false);
    }

    @NonNull
    public Observable<VideoSource> verify(@NonNull PlaybackApi api, boolean keepChannelInfo) {
        // Already-verified sources skip the network entirely and emit themselves synchronously.
        if (isVerified()) {
            return Observable.just(this);
        }
        IVideoModel video = getVideo();
        // With no model, the id is the only way to load it; neither present is an argument error.
        if (video == null) {
            String videoId = getVideoId();
            if (videoId == null) {
                return Observable.error(new IllegalArgumentException());
            }
            return api.requestVodVideoById(videoId)
                    .doOnNext(newVideo -> setVideo(VideoModelExKt.toVideo(newVideo)))
                    .doOnNext(newVideo -> setVerified(true))
                    .map(this::onVideoLoaded);
        }
        // Rehearsals need no server check and are marked verified locally.
        if (video.isRehearsal()) {
            setVerified(true);
            return Observable.just(this).observeOn(RxSchedulers.getMainScheduler());
        }
        Observable<VideoModel> requestVideo = Observable.just(video).flatMap(current -> {
            if (current.isLive()) {
                return api.requestLiveVideo(current.getVideoSeq(), getPlaylistSeq());
            }
            // Falls back to a completed download when the VOD request fails
            return api.requestVodVideo(current.getVideoSeq(), getPlaylistSeq())
                    .onErrorResumeNext(throwable -> {
                        DownloadItemModel downloadItemModel = PlaybackUtils.INSTANCE.getCompletedDownload(video.getVideoSeq());
                        if (downloadItemModel != null) {
                            // Marking offline also makes isVerified true from now on, even before
                            // this chain finishes.
                            setOffline(true);
                            return Observable.just(downloadItemModel.getVideo());
                        }
                        return Observable.error(throwable);
                    });
        });
        return requestVideo.doOnNext(it -> {
            // Channel details from the original model override the server's only when requested,
            // the channel differs, and the name and image are both present.
            if (!keepChannelInfo
                    || video.getChannelSeq() == it.getChannelSeq()
                    || TextUtils.isEmpty(video.getChannelName())
                    || TextUtils.isEmpty(video.getChannelProfileImg())) {
                // no op
            } else {
                it.setChannelSeq(video.getChannelSeq());
                it.setChannelName(video.getChannelName());
                it.setChannelProfileImg(video.getChannelProfileImg());
                it.setChannelPlusType(video.getChannelPlusType());
            }
            // Stored before setVerified so a verified source never carries the old model.
            setVideo(VideoModelExKt.toVideo(it));
        }).doOnNext(it -> setVerified(true))
                .map(this::onVideoVerified);
    }

    public VideoSource(Bundle b) {
        super(b);
    }
}
