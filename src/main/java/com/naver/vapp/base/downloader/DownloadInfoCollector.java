package com.naver.vapp.base.downloader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.shared.downloader.model.VodDownInfoModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.shared.rx.RxSchedulers;

import java.util.List;

/**
 * Fetches a video's metadata and then its download file list as a chain of handler messages on the
 * main looper, reporting success or failure once through the listener.
 */
public class DownloadInfoCollector {

    private Handler handler;

    // Msg id for handler.
    private static final int MSG_FETCH_VIDEO = 0;
    private static final int MSG_FETCH_DOWN_INFO = 1;
    private static final int MSG_COMPLETE = 2;
    private static final int MSG_ERROR = 3;

    private boolean cancelled;

    private long videoSeq = -1;
    private List<VodDownInfoVideoListModel> videoList;
    /**
     * Stays Integer.MAX_VALUE when a failure is not a VApiException, so callers can tell an API
     * error code from any other failure.
     */
    private int errorCode = Integer.MAX_VALUE;
    private VideoModel videoModel;
    private DownloadInfoCollectorListener listener;

    private int phase;

    public class CollectorHandler extends Handler {

        public CollectorHandler(Looper looper) {
            super(looper);
        }

        @SuppressLint("CheckResult")
        private void requestVideo() {
            // The phase records which request is running; it is only written here, using the
            // message ids as values.
            phase = MSG_FETCH_VIDEO;
            RxPlayback playback = ApiManager.from(VApplication.getContext()).getPlaybackService();
            playback.vod(
                    videoSeq,
                    -1L,
                    PlaybackUtils.INSTANCE.getUuid(),
                    PlaybackUtils.INSTANCE.getDeviceName()
            )
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .subscribe(this::onVideoLoaded, this::onVideoError);
        }

        @SuppressLint("CheckResult")
        private void requestDownloadInfo() {
            phase = MSG_FETCH_DOWN_INFO;
            RxPlayback playback = ApiManager.from(VApplication.getContext()).getPlaybackService();
            playback.vodDownFileInfo(
                    videoSeq,
                    PlaybackUtils.INSTANCE.getUuid(),
                    PlaybackUtils.INSTANCE.getDeviceName(),
                    PlaybackUtils.INSTANCE.getNetworkInfo(),
                    PlaybackUtils.INSTANCE.getDeviceInfo()
            )
                    .map(r -> r.result)
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .subscribe(this::onDownloadInfo, this::onDownloadInfoError);
        }

        private void onVideoLoaded(VApi.Response response) throws Exception {
            videoModel = (VideoModel) response.result;
            // The download info request runs only after the video loads, so a failed video lookup
            // never reaches it.
            handler.sendEmptyMessage(MSG_FETCH_DOWN_INFO);
        }

        private void onVideoError(Throwable error) throws Exception {
            if (error instanceof VApiException) {
                errorCode = ((VApiException) error).getCode();
            }
            handler.sendEmptyMessage(MSG_ERROR);
        }

        private void onDownloadInfo(VodDownInfoModel downInfo) throws Exception {
            // When getVideos() is null, videoList stays null but the result is still reported as
            // success.
            if (downInfo.getVideos() != null) {
                videoList = downInfo.getVideos().getSortedVideoList();
            }
            handler.sendEmptyMessage(MSG_COMPLETE);
        }

        private void onDownloadInfoError(Throwable error) throws Exception {
            if (error instanceof VApiException) {
                errorCode = ((VApiException) error).getCode();
            }
            handler.sendEmptyMessage(MSG_ERROR);
        }

        @Override
        public void handleMessage(Message msg) {
            // Checked on every message, so cancel() stops the chain at the next step and the
            // listener is not called; a request already in flight still completes, but its
            // follow-up message is ignored here.
            if (cancelled) {
                return;
            }
            switch (msg.what) {
                case MSG_FETCH_VIDEO:
                    requestVideo();
                    break;

                case MSG_FETCH_DOWN_INFO:
                    requestDownloadInfo();
                    break;

                case MSG_COMPLETE:
                    if (listener != null) {
                        listener.onCollectFinished(DownloadInfoCollector.this, true);
                    }
                    break;
                case MSG_ERROR:
                    if (listener != null) {
                        listener.onCollectFinished(DownloadInfoCollector.this, false);
                    }
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }

    }

    public DownloadInfoCollector(long videoSeq, DownloadInfoCollectorListener listener) {
        // A negative videoSeq is rejected, so the -1 default only applies before construction
        // finishes.
        if (videoSeq < 0 || listener == null) {
            throw new IllegalArgumentException(
                    "VideoSeq is invalid or DownloadInfoCollectorListener is null");
        }
        this.videoSeq = videoSeq;
        this.listener = listener;
        // Bound to the main looper, so all state changes and listener callbacks happen on the main
        // thread, matching the observeOn in each request.
        this.handler = new CollectorHandler(Looper.getMainLooper());
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Calling this more than once sends more than one fetch message, and each one starts its own
     * request chain.
     */
    public void start() {
        handler.sendEmptyMessage(MSG_FETCH_VIDEO);
    }

    /**
     * Returns null until a successful download info response has been received.
     */
    public List<VodDownInfoVideoListModel> getVideoList() {
        return videoList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public interface DownloadInfoCollectorListener {
        void onCollectFinished(DownloadInfoCollector collector, boolean success);
    }

}
