package com.peldatia.vfan.feature.board.write.worker;

import android.annotation.SuppressLint;

import androidx.core.app.NotificationCompat;

import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.feature.board.write.entity.sos.SosError;
import com.peldatia.vfan.feature.board.write.entity.sos.SosImageResultMessage;
import com.peldatia.vfan.feature.board.write.entity.sos.SosResultMessage;
import com.peldatia.vfan.feature.board.write.service.PostingNotificationManager;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingPhase;
import com.peldatia.vfan.feature.board.write.service.PostingService;
import com.peldatia.vfan.helper.MediaHelper;
import com.peldatia.vfan.helper.sos.MediaHelperSosListListener;
import com.peldatia.vfan.helper.sos.SosMultiProgressListener;
import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * 사진 업로드 객체
 * <p>
 * 모든 사진의 업로드 성공시 -> 다음 단계
 * 사진의 업로드 실패시 -> Error 처리
 */
public class PhotoUploadWorker extends AbstractPostingWorker implements PostingNotificationManager.ProgressBuilder {
    /**
     * Each upload worker has its own logger tag.
     */
    private static final Logger logger3 = Logger.getLogger("PhotoUploadWorker");

    /**
     * 업로드 완료해야 하는 사진의 수
     */
    private int newPhotoCount = 0;

    /**
     * Passed to the photo upload as the largest side in pixels.
     */
    private final int maxDimension = 1920;

    private MediaHelperSosListListener listListener;

    private NotificationCompat.Builder notificationBuilder;

    public PhotoUploadWorker(PostingService uploadService) {
        super(uploadService, PostingPhase.PHOTO_UPLOAD);
    }

    /**
     * Stops the listener first, then cancels its pending uploads if it has a cancel list.
     */
    @Override
    public void cancelProcess() {
        if (listListener != null) {
            listListener.cancel();
        }
        if (listListener != null && listListener.getTaskMap() != null) {
            SOS.cancelTasks(listListener.getTaskMap());
        }
    }

    /**
     * Changes the posting while checking it: new photos whose file is missing or empty are removed
     * from the map. newPhotoCount is never reset, so calling this twice on one worker counts the
     * photos twice.
     */
    @Override
    public boolean canProcess(PostingObject posting) {
        this.posting = posting;
        if (posting == null) {
            return false;
        }

        Map<String, Photo> photos = this.posting.getPhotos();
        if (photos == null || photos.size() < 1) {
            return false;
        }

        // Checked only after the empty-map check, so an empty map returns false first.
        if (this.posting.postingPhase == PostingPhase.CANCEL) {
            return false;
        }

        if (photos != null) {
            String key = null;
            for (Iterator<String> it = photos.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                Photo photo = photos.get(key);
                // Only new photos are counted; photos that already exist stay in the map
                // untouched.
                if (photo != null && photo.isNew()) {
                    // empty file check
                    File file = new File(photo.getUrl());
                    if (file.exists()) {
                        if (file.length() <= 0) {
                            String eMessage = String.format("PhotoUploadWorker::FileSize = 0, %s", photo.getUrl());
                            logger3.logError(eMessage, new Throwable(eMessage));
                            it.remove();
                        } else {
                            newPhotoCount++;
                        }
                    } else {
                        it.remove();
                    }
                }
            }
        }

        // True only if at least one new photo has a file with data.
        return (newPhotoCount >= 1) ? true : false;
    }


    @Override
    protected PostingObject doInBackground(PostingObject... objects) {
        logger3.logInfo(":::PostingWorker : PhotoUploadWorker start -> %s (phase:%s)", posting.getNotificationId(), posting.postingPhase.name());

        SosMultiProgressListener sosProgressListener = new SosMultiProgressListener() {
            // Notifications are sent at most once every 100 ms; updates in between are dropped.
            private long lastUpdateTime = 0;
            private int interval = 100;
            private int percent = 0;

            @Override
            public void onProgress(int fileIndex, long current, long total) {
                // Percent of the current file, for example 512 of 2048 bytes gives 25.
                int currentPercent = (int) (current * 100 / total);
                percent = currentPercent;

                long publishTime = System.currentTimeMillis();
                if (publishTime - lastUpdateTime > interval) {
                    String contentTitle = service.getString(R.string.vfan_posting_notification_video_title_progress, String.valueOf(percent));
                    service.updateProgress(PhotoUploadWorker.this, posting, contentTitle, currentPercent, -1, -1);
                    lastUpdateTime = publishTime;
                }

            }
        };

        // Waits for newPhotoCount results; any error fails the whole posting and cancels the
        // uploads still running.
        listListener = new MediaHelperSosListListener(null, sosProgressListener, newPhotoCount) {
            @Override
            public void onError(SosError error) {
                // 업로드 실패 -> 실패 처리
                handleError(posting, null);

                String eMessage = String.format("PhotoUploadFailed statusCode:%d result:%s", error.getErrorCode(), error.toString());
                logger3.logError(eMessage, new Throwable(eMessage));

                // 남은 업로드를 중단한다
                cancel();
            }

            @Override
            @SuppressLint("UseSparseArrays")
            public void onResults(Map<Integer, SosResultMessage> resultMap) {
                // 결과가 null 일수 있음
                if (resultMap == null) {
                    handleError(posting, null);
                    return;
                }

                // 결과의 key 로 사진을 찾아 url, 크기를 세팅
                if (resultMap != null && !resultMap.isEmpty()) {
                    Integer key = null;
                    for (Iterator<Integer> it = resultMap.keySet().iterator(); it.hasNext(); ) {
                        key = it.next();
                        SosImageResultMessage resultMessage = (SosImageResultMessage) resultMap.get(key);
                        Photo photo = posting.getPhotos().get(String.valueOf(resultMessage.getKey()));
                        if (photo != null) {
                            photo.setUrl(resultMessage.getUrl());
                            photo.setWidth(resultMessage.getWidth());
                            photo.setHeight(resultMessage.getHeight());
                        }
                    }

                    //
                    // 업로드 성공한 결과의 갯수가 업로드 해야할 컨텐츠의 개수와 같지 않은 경우 -> 업로드 실패
                    //
                    if (newPhotoCount == resultMap.size()) {
                        service.proceedToNextStep(posting);
                    } else {
                        handleError(posting, null);
                    }
                } else {
                    // size가 0인 경우
                    handleError(posting, null);
                }
            }
        };

        // The whole map is uploaded, old photos included, with the flag set to true and the
        // posting quality.
        MediaHelper.uploadPhotoMap(this.posting.getPhotos(), true, listListener, maxDimension, this.posting.getQuality());

        logger3.logInfo(":::PostingWorker : PhotoUploadWorker thread start -> %s", posting.getNotificationId());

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
