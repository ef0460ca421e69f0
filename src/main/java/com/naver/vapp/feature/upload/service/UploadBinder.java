package com.naver.vapp.feature.upload.service;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.feature.upload.UploadWorker;
import com.naver.vapp.feature.upload.Uploader;
import com.naver.vapp.feature.upload.Uploader.Step;
import com.naver.vapp.shared.util.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

/**
 * 업로드가 진행되는 동안 {@link UploadWorker} 를 유지하고 진행 상황을 전달하는 객체
 */
public class UploadBinder extends Binder {

    public final PublishSubject<Event> events = PublishSubject.create();

    private Context context;
    private Uploader uploader;
    private CompositeDisposable disposables;
    private UploadWorker uploadWorker;
    private int currentNotificationId;

    public UploadBinder(Context context, Uploader uploader) {
        this.context = context;
        this.uploader = uploader;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Pausing cancels the worker, and a Cancel step then clears the field, so resuming after a
     * pause may find no worker and do nothing.
     */
    public void pauseUpload() {
        if (uploadWorker == null) {
            return;
        }
        uploadWorker.cancel();
    }

    /**
     * 객체를 해제한다.
     */
    public void release() {
        // An unfinished upload is cancelled and its notification removed before the stream
        // subscriptions are disposed.
        if (uploadWorker != null
                && uploadWorker.getCurrentStep() != Step.Complete
                && uploadWorker.getCurrentStep() != Step.Exception) {
            uploadWorker.cancel();
            cancelNotification(currentNotificationId);
        }
        disposables.dispose();
    }

    /**
     * 업로드를 재개한다.
     */
    public void resumeUpload() {
        if (uploadWorker == null) {
            return;
        }
        uploadWorker.start();
    }

    /**
     * 업로드를 시작한다.
     */
    public void startUpload(String filePath, String title, String imageUrl, Set<Integer> channelSeqs,
                            int representChannelSeq, boolean channelPlusPublic, Set<Integer> fanshipBundleSeqs) {
        // The notification id is derived from path and title, so a restart of the same file and
        // title reuses one notification. Different uploads can collide if their hash codes match.
        int notificationId = (filePath + title).hashCode();
        currentNotificationId = notificationId;

        // This replaces any previous worker reference, and the earlier subscriptions are cleared
        // from the composite.
        disposables.clear();
        uploadWorker = uploader.createUploadWorker(filePath, title, imageUrl, channelSeqs, representChannelSeq, channelPlusPublic, fanshipBundleSeqs);

        // uploadWorker 가 null 이 아닌 경우에 한해 업로드 진행 상태를 보고한다.
        disposables.add(uploadWorker.stepState
                .observeOn(AndroidSchedulers.mainThread())
                .filter(i -> isWorkerAvailable(i))
                .doOnNext(step -> emitEvent(step))
                .subscribe(step -> handleStep(notificationId, title, step)));

        // uploadWorker 가 null 이 아니면 업로드 진행률을 보고한다.
        disposables.add(uploadWorker.progress
                .observeOn(AndroidSchedulers.mainThread())
                .filter(i -> isWorkerPresent(i))
                .subscribe(i -> updateProgress(notificationId, title, i)));

        // Subscriptions are attached before execute, so steps emitted at once are not missed by
        // this subject.
        uploadWorker.execute();
    }

    public UploadWorker getUploadWorker() {
        return uploadWorker;
    }

    /**
     * 현재 업로드 진행 단계를 나타내는 객체
     */
    public static class Event {
        public final UploadWorker worker;

        public Event(UploadWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * 업로드 진행 정도를 나타내는 {@link android.app.Notification} 을 생성한다.
     *
     * @param title {@link android.app.Notification} 에 사용되는 타이틀
     * @return {@link android.app.Notification} 을 생성하기 위한 {@link NotificationCompat.Builder}
     */
    private NotificationCompat.Builder buildNotification(String title) {
        NotificationCompat.Builder builder;
        // Older platforms get the builder without a channel; on API 26 and later the channel id is
        // replaced below with the one the service creates.
        if (VersionUtil.supportsNotificationChannels()) {
            builder = new NotificationCompat.Builder(context, "channel_id");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setContentTitle(title)
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification_small : R.drawable.ic_notification_small_legacy)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notification_large))
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("vlive_channel_upload");
        }
        return builder;
    }

    /**
     * 현재 업로드 작업을 담은 {@link UploadBinder.Event} 를 발생시킨다.
     */
    private void emitEvent(Step step) throws Exception {
        // The event carries the worker as it is at emission time, which may be null only if this
        // is reached after a Cancel cleared it.
        this.events.onNext(new Event(uploadWorker));
    }

    private void handleStep(int notificationId, String title, Step step) throws Exception {
        Log.i("UploadBinder", step.name());
        if (step == Step.RequestToken) {
            showProgressNotification(notificationId, title, 0);
        } else if (step == Step.WaitEncoding) {
            // 인코딩 대기 중에는 알림을 갱신하지 않는다.
        } else if (step == Step.Complete) {
            // The completed video sequence is read here, before any later step can change the
            // worker.
            showCompleteNotification(notificationId, title, uploadWorker.getVideoSeq());
        } else if (step == Step.Cancel) {
            // 업로드 취소
            cancelNotification(notificationId);
            // Clearing the worker makes both filters drop later emissions and makes pause and
            // resume no-ops.
            uploadWorker = null;
        } else {
            showStepNotification(notificationId, title, step);
        }
    }

    /**
     * 업로드 worker 가 null 이 아닌 경우에만 진행률을 처리하도록
     */
    private boolean isWorkerPresent(Integer step) throws Exception {
        return uploadWorker != null;
    }

    /**
     * 업로드 worker 가 null이 아닌 경우에만 notification 처리를 하도록
     */
    private boolean isWorkerAvailable(Step step) throws Exception {
        return uploadWorker != null;
    }

    /**
     * 경우에 따라 notification의 업로드 진행 정도를 표시한다.
     */
    private void updateProgress(int notificationId, String title, Integer progress) throws Exception {
        // Progress can still arrive after a terminal step, and it must not overwrite the final
        // notification with an ongoing bar.
        if (uploadWorker.getCurrentStep() != Step.Cancel
                && uploadWorker.getCurrentStep() != Step.Exception
                && uploadWorker.getCurrentStep() != Step.Complete) {
            showProgressNotification(notificationId, title, progress);
        }
    }

    /**
     * 업로드가 중단되었을 때 사라지도록 한다.
     */
    private void cancelNotification(int notificationID) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationID);
    }

    /**
     * 업로드 완료 문구로 알림 빌더를 구성한다.
     */
    private void showCompleteNotification(int notificationId, String title, int videoSeq) {
        NotificationCompat.Builder builder = buildNotification(title)
                .setOngoing(false)
                .setContentText(context.getString(R.string.upload_complete));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 업로드 단계를 표시한다.
     */
    private void showStepNotification(int notificationId, String title, Step step) {
        String content;
        if (step == Step.Complete) {
            content = context.getString(R.string.upload_complete);
        } else if (step == Step.Exception) {
            content = context.getString(R.string.upload_failed);
        } else {
            content = context.getString(R.string.uploading);
        }
        NotificationCompat.Builder builder = buildNotification(title)
                .setOngoing(false)
                .setContentText(content);
        // These steps come after the transfer, so the bar is shown full at 100 of 100.
        if (step == Step.Post || step == Step.ExtractVideoInfo) {
            builder.setProgress(100, 100, false);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 경우에 따라 notification 의 업로드 진행 정도를 표시한다.
     */
    private void showProgressNotification(int notificationId, String title, int progress) {
        // Ongoing keeps the notification from being swiped away while the transfer runs; progress
        // is expected in the range 0 to 100.
        NotificationCompat.Builder builder = buildNotification(title)
                .setOngoing(true)
                .setProgress(100, progress, false)
                .setContentText(context.getString(R.string.uploading));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

}
