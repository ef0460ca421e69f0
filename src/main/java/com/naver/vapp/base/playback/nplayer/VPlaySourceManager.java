package com.naver.vapp.base.playback.nplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.model.end.EndVodPlayInfoModel;
import com.naver.vapp.model.end.EndVodPlayInfoModelKt;
import com.naver.vapp.model.end.EndVodPlayInfoStreamModel;
import com.naver.vapp.model.end.EndVodPlayInfoWrapper;
import com.naver.vapp.model.play.PlayInfoModel;
import com.naver.vapp.model.play.VodPlayInfoModel;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.StringUtility;

import java.util.List;
import java.util.logging.Logger;

/**
 * Fetches VOD play info for one video, builds the resolution map and makes a PlaybackSource for
 * the preferred entry.
 */
public class VPlaySourceManager extends PlaySourceManager {

    private static final Logger LOGGER = Logger.getLogger(VPlaySourceManager.class.getSimpleName());

    private final int channelSeq;
    private String secureParam;
    private final Context context;

    public VPlaySourceManager(Video vodVideo, int channelSeq, Context context) {
        super(vodVideo);
        this.channelSeq = channelSeq;
        this.context = context;
    }

    private void onPlayInfoLoaded(GetPlaySourceCallback callback, boolean autoPlay, EndVodPlayInfoWrapper response) throws Exception {
        // A response with no valid videos and no videos in its first stream is reported as
        // NOT_ENCODED, before any source is built.
        if(!hasPlayableVideos(response.getPlayInfo())) {
            callback.onFailed(FailReason.NOT_ENCODED);
            return;
        }
        final PlaybackSource source = prepareSource(response.getPlayInfo());
        if (source == null) {
            callback.onFailed(FailReason.OTHER);
            return;
        }
        // The source is cached, so later requestSource calls return it without a new API request.
        setCurrentSource(source);
        callback.onSourceReady(source, autoPlay);
    }

    private void onPlayInfoError(GetPlaySourceCallback callback, Throwable error) throws Exception {
        notifyFailure(error, callback);
    }

    private void notifyFailure(Throwable error, GetPlaySourceCallback callback) {
        if (error instanceof VApiException) {
            VApiException apiException = (VApiException) error;
            apiException.getCode();
            apiException.getMessage();
        }

        callback.onFailed(FailReason.OTHER);
    }

    private void collectResolutions(EndVodPlayInfoModel playInfo) {

        // The map is rebuilt on every load. The first-stream loop runs last, so its entries
        // replace entries from the valid video list for the same resolution.
        resolutionInfos.clear();

        final PlayInfoModel adaptiveUrl = new AdaptiveVodPlayInfoModel(playInfo);
        // An AUTO entry is added only when the adaptive wrapper has a non-empty play URL.
        if (StringUtility.isNotEmpty(adaptiveUrl.getPlayUrl())) {
            resolutionInfos.put(VideoResolution.AUTO, adaptiveUrl);
        }

        List<? extends PlayInfoModel> videoList = EndVodPlayInfoModelKt.getValidVideoList(playInfo);
        for (PlayInfoModel video : videoList) {
            VideoResolution resolution = VideoResolution.getByName(video.getQualityName());
            if (resolution != null && !StringUtility.isEmpty(video.getPlayUrl())) {
                resolutionInfos.put(resolution, video);
            }
        }

        // videos of the first stream
        List<EndVodPlayInfoStreamModel> playInfos = playInfo.getStreams();
        if (playInfos == null || playInfos.size() == 0) {
            return;
        }
        EndVodPlayInfoStreamModel mainStream = playInfos.get(0);
        if (mainStream == null) {
            return;
        }
        List<VodPlayInfoModel> clipVideoList = mainStream.getVideos();
        if (clipVideoList == null) {
            return;
        }
        for (PlayInfoModel video : clipVideoList) {
            VideoResolution resolution = VideoResolution.getByName(video.getQualityName());
            if (resolution != null && !StringUtility.isEmpty(video.getPlayUrl())) {
                resolutionInfos.put(resolution, video);
            }
        }
    }


    private boolean hasPlayableVideos(EndVodPlayInfoModel playInfo) {
        if (playInfo == null) {
            return false;
        }
        if (EndVodPlayInfoModelKt.getValidVideoListSize(playInfo) > 0) {
            return true;
        }
        // getStreams is used without a null check here, unlike in collectResolutions.
        if (playInfo.getStreams().size() < 1) {
            return false;
        }
        List<VodPlayInfoModel> videos = playInfo.getStreams().get(0).getVideos();
        if (videos != null && videos.size() > 0) {
            return true;
        }

        return false;
    }

    private PlaybackSource prepareSource(EndVodPlayInfoModel playInfo) {
        if (playInfo == null) {
            return null;
        }

        collectResolutions(playInfo);
        // Must be set before createSource, which appends secureParam to the URL.
        secureParam = EndVodPlayInfoModelKt.getSecureParam(playInfo);

        // The preferred entry is chosen from the resolutionInfos filled in just above.
        PlayInfoModel adaptiveUrl = getPreferredPlayInfo();
        if (adaptiveUrl != null && null != adaptiveUrl.getPlayUrl()) {
            return createSource(adaptiveUrl);
        }
        return null;
    }

    @Override
    public PlaybackSource createSource(PlayInfoModel url) {
        PlaybackSource playbackSource = new PlaybackSource(url.getPlayUrl())
                .userAgent(PlaybackUtils.INSTANCE.getAppPolicy(context));
        if (!TextUtils.isEmpty(secureParam)) {
            playbackSource.addAdditionalQuery(secureParam);
        }
        return playbackSource;
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestSource(final GetPlaySourceCallback callback, final boolean autoPlay) {
        // A cached source is handed back at once, even when the network is down.
        if (null != getCurrentSource()) {
            callback.onSourceReady(getCurrentSource(), autoPlay);
            return;
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            callback.onFailed(FailReason.NETWORK_DISCONNECTED);
            return;
        }

        String videoId = getVideo().getVideoId();
        ApiManager.from(context).getPlaybackService()
                .vodPlayInfoById(videoId, "YOUR_APP_ID")
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(
                        response -> onPlayInfoLoaded(callback, autoPlay, response),
                        (err) -> onPlayInfoError(callback, err)
                );
    }
}
