package tv.vlive.feature.playback.source;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.model.VideoList;

/**
 * Source to play a single video.
 */
@Keep
public class VideoSource extends VSource {
    /**
     * Keys into the source's extras bundle. Changing a value stops sources stored under the old
     * key from reading back.
     */
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_CHANNEL_SEQ = "channelSeq";
    private static final String KEY_PLAYLIST_SEQ = "playlistSeq";
    private static final String KEY_PLAY_AS_POPUP = "playAsPopup";
    private static final String KEY_RECOMMENDATION_INDEX = "recommendationIndex";
    private static final String KEY_SOURCE_VIDEO_SEQ = "sourceVideoSeq";
    private static final String KEY_REPLAY = "replay";
    /**
     * The stored key is "validated", not "verified". Renaming it would drop the flag from existing
     * bundles.
     */
    private static final String KEY_VERIFIED = "validated";
    private static final String KEY_SKIP_PRE_AD = "skipPreAd";
    private static final String KEY_SKIP_POST_AD = "skipPostAd";
    private static final String KEY_OFFLINE = "offline";
    private static final String KEY_CAN_PLAY_PREMIUM = "canPlayPremium";
    private static final String KEY_KEEP_SCREEN = "keepScreen";
    private static final String KEY_AUTOPLAY = "autoplay";
    /**
     * Returned whenever there is no next video. Both halves are null, so callers must null-check
     * the source before reading the type.
     */
    private static final Pair<VideoSource, Integer> NULL_SOURCE = Pair.create((VideoSource) null, null);
    private String videoId;
    private VideoModel video;

    public static VideoSource from(@NonNull VideoModel video) {
        return new VideoSource(video);
    }

    public static VideoSource from(@NonNull String videoId,
                                   int channelSeq) {
        return new VideoSource(videoId, channelSeq);
    }

    public static VideoSource fromStorage(@NonNull Context context, int videoSeq) {
        DownloadItemModel downloadItem = CaptionTextFormatter.findDownloadItem(context, videoSeq);
        // Returns null when the video has no download item for this seq. Callers must handle a
        // missing source.
        return downloadItem == null ? null : from(downloadItem.getVideo());
    }

    public static VideoSource getNext(VideoSource source) {
        return getNextWithType(source).first;
    }

    public static Pair<VideoSource, Integer> getNextWithType(VideoSource source) {
        // A null source passes a null video, which the overload answers with NULL_SOURCE.
        return getNextWithType(source, source == null ? null : source.getVideo());
    }

    /**
     * Reads the video model from any Source. Non-VSource sources and a null source give null.
     */
    public static VideoModel getVideo(Source source) {
        if (source == null) {
            return null;
        }
        if (source instanceof VideoSource) {
            return ((VideoSource) source).getVideo();
        } else if (source instanceof VSource) {
            return ((VSource) source).getObjectExtra(VideoModel.class);
        } else {
            return null;
        }
    }

    public static VideoSource getNext(VideoSource source, VideoModel video) {
        return getNextWithType(source, video).first;
    }

    /**
     * Only list types 1 and 3 yield a next source. Any other type, an empty list, or a null source
     * or video gives NULL_SOURCE.
     */
    public static Pair<VideoSource, Integer> getNextWithType(VideoSource source, VideoModel video) {
        if (source == null || video == null) {
            return NULL_SOURCE;
        }
        VideoList list = VideoList.from(video);
        if (list.isEmpty()) {
            return NULL_SOURCE;
        }
        // Type 1 continues from the current video. The playlist seq carries over, and the current
        // video's seq is recorded as the source seq.
        if (list.type == 1) {
            VideoModel next = list.findNext(video);
            if (next == null) {
                return NULL_SOURCE;
            }
            final VideoSource nextSource = VideoSource.from(next);
            // A missing playlist seq carries over as -1, which is the getter's default.
            nextSource.setPlaylistSeq(source.getPlaylistSeq());
            nextSource.setSourceVideoSeq(video.getVideoSeq());
            return Pair.create(nextSource, list.type);
        } else if (list.type == 3) {
            // start from the first entry of the list
            return Pair.create(VideoSource.from(list.get(0)).setSourceVideoSeq(video.getVideoSeq()), list.type);
        } else {
            return NULL_SOURCE;
        }
    }

    /**
     * Rebuilds a source from a saved bundle. Cached fields stay null until the getters lazily
     * reload them.
     */
    protected VideoSource(Bundle src) {
        super(src);
    }

    public VideoSource(@NonNull VideoModel video) {
        // The URI path is the numeric video seq. The id-based constructor uses the videoId string
        // instead.
        super(VSource.URI.buildUpon().appendPath(Integer.toString(video.getVideoSeq())).build());
        setVideo(video);
    }

    public VideoSource(@NonNull String videoId,
                       int channelSeq) {

        super(VSource.URI.buildUpon().appendPath(videoId).build());
        // The id is also cached in the field, so getVideoId avoids a bundle lookup.
        this.videoId = videoId;
        extra(KEY_VIDEO_ID, videoId);
        extra(KEY_CHANNEL_SEQ, channelSeq);
    }

    public boolean canPlayPremium() {
        // Defaults to true when unset, unlike the other boolean flags.
        return getBooleanExtra(KEY_CAN_PLAY_PREMIUM, true);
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
     * Lazily restored from extras after bundle reconstruction. It stays null for id-only sources
     * until verify succeeds.
     */
    public VideoModel getVideo() {
        if (video == null) {
            video = getObjectExtra(VideoModel.class);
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
        VideoModel video = getVideo();
        return video != null && VideoModelKt.isPaidVideo(video);
    }

    public boolean isReplay() {
        return getBooleanExtra(KEY_REPLAY, false);
    }

    public boolean isVerified() {
        // Offline sources always count as verified, so verify returns them without any network
        // call.
        return getBooleanExtra(KEY_VERIFIED, false) || isOffline();
    }

    /**
     * Sets the flag only if no value is stored yet. An explicit setPlayPremium always wins,
     * whichever order the calls run in.
     */
    public VideoSource optPlayPremium(boolean canPlayPremium) {
        if (!getExtras().containsKey(KEY_CAN_PLAY_PREMIUM)) {
            setPlayPremium(canPlayPremium);
        }
        return this;
    }

    /**
     * Each ad flag is filled only when absent, so either can keep an earlier explicit value.
     */
    public VideoSource optSkipAd(boolean skipPreAd, boolean skipPostAd) {
        if (!getExtras().containsKey(KEY_SKIP_PRE_AD)) {
            setSkipPreAd(skipPreAd);
        }
        if (!getExtras().containsKey(KEY_SKIP_POST_AD)) {
            setSkipPostAd(skipPostAd);
        }
        return this;
    }

    public VideoSource setAutoPlay(boolean autoPlay) {
        extra(KEY_AUTOPLAY, autoPlay);
        return this;
    }

    public VideoSource setKeepScreen(boolean keep) {
        extra(KEY_KEEP_SCREEN, keep);
        return this;
    }

    public VideoSource setMomentPickMode() {
        // Stored under a literal key with no constant, so readers must match this exact string.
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

    public VideoSource setPlayPremium(boolean canPlayPremium) {
        extra(KEY_CAN_PLAY_PREMIUM, canPlayPremium);
        return this;
    }

    public VideoSource setPlaylistSeq(int playlistSeq) {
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

    public VideoSource setSourceVideoSeq(int sourceVideoSeq) {
        extra(KEY_SOURCE_VIDEO_SEQ, sourceVideoSeq);
        return this;
    }

    public VideoSource setVerified(boolean verified) {
        extra(KEY_VERIFIED, verified);
        return this;
    }

    /**
     * Updates both the cache and the extras, so the model survives bundle reconstruction.
     */
    public VideoSource setVideo(@NonNull VideoModel video) {
        this.video = video;
        extra(VideoModel.class, video);
        return this;
    }

    public boolean skipPostAd() {
        return getBooleanExtra(KEY_SKIP_POST_AD, false);
    }

    public boolean skipPreAd() {
        return getBooleanExtra(KEY_SKIP_PRE_AD, false);
    }

    // api
    public Observable<VideoSource> verify(@NonNull Context context) {
        return verify(context, false);
    }

    public Observable<VideoSource> verify(@NonNull Context context, boolean checkChannel) {
        return verify(new PlaybackApi(context), checkChannel);
    }

    public Observable<VideoSource> verify(@NonNull PlaybackApi api) {
        return verify(api, false);
    }

    /**
     * Resolves the full video model and marks the source verified. Every success path emits this
     * same instance after setting the flag.
     */
    public Observable<VideoSource> verify(@NonNull PlaybackApi api, boolean checkChannel) {
        if (isVerified())
            return Observable.just(this);
        VideoModel video = getVideo();
        if (video == null) {
            // no video model yet: look it up by videoId
            String videoId = getVideoId();
            // Without a model or an id there is nothing to look up, so verify fails with
            // IllegalArgumentException.
            if (videoId == null) {
                return Observable.error(new IllegalArgumentException());
            }
            return api.requestVodVideoById(videoId)
                    .doOnNext(this::setVideo)
                    .doOnNext(video1 -> setVerified(true))
                    .map(video1 -> this);
        } else if (video.isRehearsal()) {
            // do not call rehearsal api, only pass it.
            setVerified(true);
            // Emits on the main thread, matching callers that observe results there.
            return Observable.just(this).observeOn(RxSchedulers.mainThreadScheduler());
        } else {
            return Observable.just(video).flatMap(video1 -> {
                if (VideoModelKt.isLive(video1)) {
                    // A missing playlist seq is sent as -1.
                    return api.requestLiveVideo(video1.getVideoSeq(), getPlaylistSeq());
                } else {
                    return api.requestVodVideo2(video1.getVideoSeq(), getPlaylistSeq())
                            .onErrorResumeNext(throwable -> {
                                        // fall back to the downloaded copy
                                        DownloadItemModel downloadItem = CaptionTextFormatter.findDownloadItem(api.getContext(), video.getVideoSeq());
                                        if (downloadItem != null) {
                                            setOffline(true);
                                            return Observable.just(downloadItem.getVideo());
                                        } else {
                                            // With no download, the original network error is
                                            // passed on.
                                            return Observable.error(throwable);
                                        }
                                    }
                            );
                }
            }).doOnNext(vod -> {
                // Channel info from the caller's model replaces the fetched channel only when the
                // seqs differ and the caller's name and image are both non-empty.
                if (checkChannel &&
                        video.getChannelSeq() != vod.getChannelSeq() &&
                        !TextUtils.isEmpty(video.getChannelName()) &&
                        !TextUtils.isEmpty(video.getChannelProfileImg())) {
                    vod.setChannelSeq(video.getChannelSeq());
                    vod.setChannelName(video.getChannelName());
                    vod.setChannelProfileImg(video.getChannelProfileImg());
                    vod.setChannelPlusType(video.getChannelPlusType());
                }
                // The fetched or downloaded model replaces the original one in the cache and the
                // extras.
                setVideo(vod);
            }).doOnNext(vod -> setVerified(true)).map(vod -> this);
        }
    }
}
