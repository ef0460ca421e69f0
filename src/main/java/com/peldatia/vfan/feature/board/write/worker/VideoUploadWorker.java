package com.peldatia.vfan.feature.board.write.worker;

import androidx.core.app.NotificationCompat;

import com.peldatia.core.sos.library.common.FileType;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.core.UploadOptions;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.write.entity.sos.SosError;
import com.peldatia.vfan.feature.board.write.entity.sos.SosFileResultMessage;
import com.peldatia.vfan.feature.board.write.entity.sos.SosResultMessage;
import com.peldatia.vfan.feature.board.write.service.PostingNotificationManager;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingPhase;
import com.peldatia.vfan.feature.board.write.service.PostingService;
import com.peldatia.vfan.helper.MediaHelper;
import com.peldatia.vfan.helper.sos.MediaHelperSosListListener;
import com.peldatia.vfan.helper.sos.SosMultiProgressListener;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Video 업로드.
 * <p/>
 * uploadId가 있으면 기존 업로드를 먼저 시도한다.
 */
public class VideoUploadWorker extends AbstractPostingWorker implements PostingNotificationManager.ProgressBuilder {
    /**
     * Plus channels upload with 300 threads; all others use 60.
     */
    protected static final int PLUS_THREAD_COUNT = 300;
    protected static final int DEFAULT_THREAD_COUNT = 60;
    private static final Logger logger4 = Logger.getLogger("VideoUploadWorker");

    /**
     * 업로드해야 하는 영상의 수
     */
    protected int newVideoCount = 0;

    /**
     * Counts finished uploads, errors included; the next step runs only on a success that brings
     * it to newVideoCount.
     */
    protected int finishedCount = 0;

    protected MediaHelperSosListListener listListener;

    private final List<MediaHelperSosListListener> listListeners = new CopyOnWriteArrayList<>();

    protected NotificationCompat.Builder notificationBuilder;


    public VideoUploadWorker(PostingService uploadService) {
        super(uploadService, PostingPhase.VIDEO_UPLOAD);
    }

    /**
     * Returns false for null or finished postings and when the phase is CANCEL. The count is never
     * reset between calls.
     */
    @Override
    public boolean canProcess(PostingObject posting) {
        this.posting = posting;

        if (posting == null) {
            return false;
        }

        if (this.posting.postingPhase == PostingPhase.DONE) {
            return false;
        }

        Map<String, Video> videos = this.posting.getVideos();
        if (videos != null && videos.size() > 0) {
            String key = null;
            for (Iterator<String> it = videos.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                Video video = videos.get(key);

                if (this.posting.postingPhase == PostingPhase.CANCEL) {
                    return false;
                }

                // Assumes no video in the map is null.
                if (video.isNew()) {
                    newVideoCount++;
                }
            }
        }

        return (newVideoCount > 0) ? true : false;
    }

    @Override
    public void cancelProcess() {
        logger4.logInfo(":::PostingWorker : VideoUploadWorker cancelProcess -> %s, %s, %s", posting.getNotificationId(), posting.postingPhase, listListener);

        for (MediaHelperSosListListener listener : listListeners) {
            if (listener != null && listener.getTaskMap() != null) {
                listener.cancel();
                logger4.logInfo(":::PostingWorker : VideoUploadWorker cancelList : %s", listener.getTaskMap());
                SOS.cancelTasks(listener.getTaskMap());
            }
        }
    }


    @Override
    protected PostingObject doInBackground(PostingObject... objects) {
        logger4.logInfo(":::PostingWorker : VideoUploadWorker start -> %s (phase:%s)", posting.getNotificationId(), posting.postingPhase.name());
        Map<String, Video> videos = this.posting.getVideos();

        SosMultiProgressListener sosProgressListener = new SosMultiProgressListener() {
            private long lastUpdateTime = 0;
            // Notifications are sent at most once per second, and only for file index 0.
            private int interval = 1000;
            private int percent = 0;

            @Override
            public void onProgress(int fileIndex, long current, long total) {
                if (fileIndex > 0) {
                    return;
                }
                int currentPercent = (int) (current * 100 / total);
                percent = currentPercent;

                long publishTime = System.currentTimeMillis();
                if (publishTime - lastUpdateTime > interval) {
                    String contentTitle = service.getString(R.string.vfan_posting_notification_video_title_progress, String.valueOf(percent));
                    service.updateProgress(VideoUploadWorker.this, posting, contentTitle, currentPercent, -1, -1);
                    lastUpdateTime = publishTime;
                }

            }
        };

        int threadCount = DEFAULT_THREAD_COUNT;
        if(posting.getChannel() != null && posting.getChannel().isPlusChannel()) {
            threadCount = PLUS_THREAD_COUNT;
        }
        UploadOptions options = new UploadOptions.Builder().setThreadCount(threadCount).build();

        // A new listener is made for every video; each uploading one is kept in listListeners so
        // cancelProcess reaches them all.
        for (Iterator<String> it = videos.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            final Video video = videos.get(key);

            listListener = new MediaHelperSosListListener(null, sosProgressListener, newVideoCount) {
                @Override
                public void onError(SosError error) {
                    finishedCount++;
                    // 9000 / 9001 오류인 경우 uploadId가 존재하면 보관해준다.
                    if (error.getErrorCode() == 9000 || error.getErrorCode() == 9001) {
                        String uploadId = getFilePath(0);
                        if (StringUtility.isNotEmpty((CharSequence) uploadId)) {
                            video.setUploadId(uploadId);
                        }
                        handleError(posting, new Exception());
                    }
                    String eMessage = String.format("VideoUploadFailed statusCode:%d result:%s", error.getErrorCode(), error.getMessage());
                    logger4.logError(eMessage, new Throwable(eMessage));
                }

                @Override
                public void onResults(Map<Integer, SosResultMessage> map) {
                    // 결과가 null 일수 있음
                    if (map == null) {
                        handleError(posting, null);
                        return;
                    }

                    finishedCount++;
                    // Each listener holds one file, so its result is read at key 0.
                    SosFileResultMessage resultMessage = (SosFileResultMessage) map.get(0);
                    if (resultMessage != null) {
                        video.setUploadId(resultMessage.getId());
                        video.setUrl(resultMessage.getUrl());
                        video.setWidth(resultMessage.getWidth());
                        video.setHeight(resultMessage.getHeight());
                        if (finishedCount == newVideoCount) {
                            service.proceedToNextStep(posting);
                        }
                    } else {
                        // Without a result the upload id is still kept, so a later retry can
                        // resume it.
                        String uploadId = getFilePath(0);
                        if (StringUtility.isNotEmpty((CharSequence) uploadId)) {
                            video.setUploadId(uploadId);
                        }
                        handleError(posting, null);
                    }
                }
            };

            // Resumes a known upload id first; if sending metadata fails, it uploads again, using
            // the encoded file when one exists and the original path otherwise.
            if (video.isNew()) {
                listListeners.add(listListener);
                // case 1. 기존의 업로드 했던게 살아 있다면
                if (StringUtility.isNotEmpty((CharSequence) video.getUploadId())) {
                    if (!MediaHelper.sendMetaData(video.getUploadId(), listListener)) {
                        // case 2. 기존의 업로드 했던것도 끊긴 케이스
                        if (StringUtility.isNotEmpty((CharSequence) video.getEncodedPath())) {
                            MediaHelper.uploadMediaWithOptions(video.getEncodedPath(), FileType.VIDEO, options, listListener);
                        } else {
                            MediaHelper.uploadMediaWithOptions(video.getPath(), FileType.VIDEO, options, listListener);
                        }
                    }
                } else {
                    // case 3. 그냥 새로 업로드 하는 케이스
                    if (StringUtility.isNotEmpty((CharSequence) video.getEncodedPath())) {
                        MediaHelper.uploadMediaWithOptions(video.getEncodedPath(), FileType.VIDEO, options, listListener);
                    } else {
                        MediaHelper.uploadMediaWithOptions(video.getPath(), FileType.VIDEO, options, listListener);
                    }
                }
            }
        }

        logger4.logInfo(":::PostingWorker : VideoUploadWorker thread run -> %s", posting.getNotificationId());

        return posting;
    }

    @Override
    public NotificationCompat.Builder getBuilder() {
        return notificationBuilder;
    }

    @Override
    public void setBuilder(NotificationCompat.Builder builder) {
        this.notificationBuilder = builder;
    }

}
