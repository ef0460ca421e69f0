package com.naver.vapp.downloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.naver.vapp.VApplication;
import com.naver.vapp.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.List;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.PlaybackSettings;

/**
 * vod, video info API 를 호출 하여 다운로드 하기 위한 정보를 가져오는 클래스
 */
public class DownloadInfoCollector {

    private static final int MSG_FETCH_VOD = 0;
    private static final int MSG_VOD_LOADED = 1;
    private static final int MSG_FILE_INFO_LOADED = 2;
    private static final int MSG_ERROR = 3;

    private int videoSeq = -1;
    private List<VodDownInfoVideoListModel> fileInfoList;
    private DownloadInfoCollectorListener listener;
    private Handler handler;
    private VResponseModel.VCode errorCode = VResponseModel.VCode.UNDEFINED_CODE;
    private VideoModel video;
    private boolean cancelled;
    // 0 while the vod request runs, 1 while the file info request runs
    private int stage;

    public DownloadInfoCollector(int videoSeq, DownloadInfoCollectorListener listener) {
        // A videoSeq of zero is accepted; only negative values and a null listener are rejected.
        if (videoSeq < 0 || listener == null) {
            throw new IllegalArgumentException("VideoSeq is invalid or " +
                "DownloadInfoCollectorListener is null");
        }
        this.videoSeq = videoSeq;
        this.listener = listener;
        // All messages and Rx results are handled on the main looper, so the fields are read and
        // written from one thread.
        this.handler = new CollectorHandler(Looper.getMainLooper());
    }

    public void start() {
        // Posted rather than called directly, so the vod request starts on the main thread even
        // when start() is called from another thread.
        handler.sendEmptyMessage(MSG_FETCH_VOD);
    }

    private class CollectorHandler extends Handler {
        public CollectorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Checked on every message, so cancel() only silences what has not yet been
            // dispatched; the in-flight Rx requests still run and post their result, which is then
            // dropped here.
            if (cancelled) {
                return;
            }
            switch (msg.what) {
            case MSG_FETCH_VOD:
                fetchVod();
                break;
            case MSG_VOD_LOADED:
                fetchFileInfo();
                break;
            case MSG_FILE_INFO_LOADED:
                if (listener != null) {
                    listener.onCollectFinished(DownloadInfoCollector.this, true);
                }
                break;
            case MSG_ERROR:
                if (listener != null) {
                    listener.onCollectFinished(DownloadInfoCollector.this, false);
                }
                break;
            }
            super.handleMessage(msg);
        }

        @SuppressLint("CheckResult")
        private void fetchVod() {
            // Records which request is running, so a caller can tell whether a failure came from
            // the vod call or the file info call.
            stage = 0;
            final Context context = VApplication.getAppContext();
            ApiManager.from(context).getPlaybackService()
                    .vod(videoSeq, -1, PlaybackSettings.getRequestOption(context), PlaybackSettings.getRequestVariant(context))
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(
                        response -> {
                            // Stored before the file info request starts, so getVideo() is filled
                            // on success and may also be filled when only the second request
                            // fails.
                            video = response.result;
                            handler.sendEmptyMessage(MSG_VOD_LOADED);
                        },
                        error -> {
                            // Only API errors carry a server code; network or parsing errors leave
                            // errorCode at its previous value, UNDEFINED_CODE unless the vod step
                            // already set it.
                            if (error instanceof VApiException) {
                                VApiException ale = (VApiException) error;
                                errorCode = VResponseModel.VCode.fromNumber(ale.getCode());
                            }
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    );

        }

        @SuppressLint("CheckResult")
        private void fetchFileInfo() {
            // The file info request runs only after the vod request succeeded, because
            // MSG_VOD_LOADED is sent from the vod success path alone.
            stage = 1;
            final Context context = VApplication.getAppContext();
            ApiManager.from(context).getPlaybackService()
                    .vodDownFileInfo(videoSeq, PlaybackSettings.getRequestOption(context), PlaybackSettings.getRequestVariant(context),
                                     PlaybackSettings.getDownloadOption(context), PlaybackSettings.getDownloadVariant(context))
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(
                        model -> {
                            // May be null or empty if the server body has no list; success is
                            // still reported, so callers must check the list themselves.
                            fileInfoList = model.videos.videoList;
                            handler.sendEmptyMessage(MSG_FILE_INFO_LOADED);
                        },
                        error -> {
                            if (error instanceof VApiException) {
                                VApiException ale = (VApiException) error;
                                errorCode = VResponseModel.VCode.fromNumber(ale.getCode());
                            }
                            handler.sendEmptyMessage(MSG_ERROR);
                        });
        }
    }

    public List<VodDownInfoVideoListModel> getFileInfoList() {
        return fileInfoList;
    }

    public VResponseModel.VCode getErrorCode() {
        return errorCode;
    }

    public VideoModel getVideo() {
        return video;
    }

    /**
     * Cannot be undone, and once it is set the listener is never called.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public interface DownloadInfoCollectorListener {
        void onCollectFinished(DownloadInfoCollector collector, boolean success);
    }
}
