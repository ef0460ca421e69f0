package com.peldatia.vfan.feature.board.write.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.write.worker.AbstractPostingWorker;
import com.peldatia.vfan.feature.board.write.worker.ApiCallWorker;
import com.peldatia.vfan.feature.board.write.worker.CelebVideoUploadWorker;
import com.peldatia.vfan.feature.board.write.worker.PhotoUploadWorker;
import com.peldatia.vfan.feature.board.write.worker.VideoUploadWorker;
import com.peldatia.vfan.helper.FileCacheHelper;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.naver.vapp.utils.LogManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Background service that drives each posting through its phases, one worker per phase, keyed by
 * the posting's notification id.
 */
public class PostingService extends Service {

    public static final String POSTING_OBJECT_EXTRA = "postingObject";
    private static final String MESSAGE_QUEUE_THREAD_NAME = "messageQueue";

    public static final int ACTION_START = 0;
    public static final int ACTION_RETRY = 1;
    public static final int ACTION_CANCEL = 2;

    private static final String TAG = PostingService.class.getSimpleName();

    private PostingMessageHandler messageHandler;
    private PostingNotificationManager notificationManager;
    /**
     * Keyed by notification id, so at most one live worker per posting; a new phase's worker
     * replaces the previous one under the same key.
     */
    private ConcurrentHashMap<Integer, AbstractPostingWorker> workers = new ConcurrentHashMap<>();
    /**
     * Workers run here, so at most three postings upload or call the API at the same time.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Null is ignored so failure paths can pass a missing posting without checking first.
     */
    private void removeWorker(PostingObject postingObject) {
        if (postingObject == null) {
            return;
        }
        workers.remove(postingObject.getNotificationId());
    }

    @Override
    public void onCreate() {
        // Messages are handled one at a time on this thread, which serialises phase dispatch while
        // the work itself runs on the executor.
        HandlerThread handlerThread = new HandlerThread(MESSAGE_QUEUE_THREAD_NAME);
        handlerThread.start();
        messageHandler = new PostingMessageHandler(handlerThread.getLooper());
        notificationManager = new PostingNotificationManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra does nothing; START_NOT_STICKY means the system will
        // not restart the service with a null intent.
        PostingObject postingObject = intent.getParcelableExtra(POSTING_OBJECT_EXTRA);
        if (postingObject != null) {
            int action = intent.getIntExtra("posting_service_action", ACTION_START);
            if (action == ACTION_CANCEL) {
                this.cancelPosting(postingObject);
            } else if (action == ACTION_RETRY) {
                // A retry needs a non-negative id to find its worker, so a new id is assigned
                // instead of reusing a bad one.
                if (postingObject.getNotificationId() < 0) {
                    LogManager.warning(TAG, "PostingWorker : retry posting but notificationId < 0");
                    // Multiplying by 10 overflows int on purpose to spread ids; abs keeps the
                    // result non-negative except for Integer.MIN_VALUE.
                    postingObject.setNotificationId(Math.abs((int) (System.currentTimeMillis() * 10)));
                }
                // An existing worker means this posting is still in progress, so a duplicate retry
                // is dropped.
                if (workers.get(postingObject.getNotificationId()) == null) {
                    enqueueJob(postingObject);
                }
            } else {
                // Each fresh start gets a new id, so two postings started in the same millisecond
                // share an id and a notification.
                postingObject.setNotificationId(Math.abs((int) (System.currentTimeMillis() * 10)));
                enqueueJob(postingObject);
            }
        }
        return START_NOT_STICKY;
    }


    /**
     * Moves the posting to its next phase and queues it again; a null phase after advancing ends
     * the chain without a message.
     */
    public void proceedToNextStep(PostingObject postingObject) {
        if (postingObject == null) {
            // A null posting is routed to the error path, which must accept null.
            failPosting(postingObject, null);
            return;
        }

        LogManager.debug(TAG, ":::PostingWorker : getNextStep -> " + postingObject.getNotificationId() + " -> " + postingObject.postingPhase);
        postingObject.advancePhase();
        if (postingObject.postingPhase != null) {
            enqueueJob(postingObject);
        }
    }

    public void enqueueJob(PostingObject inputObject) {
        LogManager.debug(TAG, ":::PostingWorker : throwJob %s");
        Message message = new Message();
        message.obj = inputObject;

        messageHandler.sendMessage(message);
    }

    public void failPosting(PostingObject postingObject, String message) {
        removeWorker(postingObject);
        notificationManager.showErrorNotification(postingObject, message);
    }

    /**
     * Always returns true, including for null input.
     */
    public boolean cancelPosting(PostingObject postingObject) {
        if (postingObject == null) {
            return true;
        }
        // With a live worker the worker handles cancellation; otherwise only the system
        // notification with that id is cleared.
        AbstractPostingWorker worker = workers.get(postingObject.getNotificationId());
        if (worker != null) {
            worker.cancelPosting();
        } else {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(postingObject.getNotificationId());
        }

        removeWorker(postingObject);
        notificationManager.cancelNotification(postingObject);
        return true;
    }

    /**
     * The success notification is shown on every call, but cleanup and analytics run only once the
     * phase is DONE.
     */
    public void onPostingFinished(PostingObject postingObject, Post post) {
        if (postingObject == null) {
            return;
        }
        notificationManager.showSuccessNotification(postingObject, post);
        if (postingObject.postingPhase != PostingPhase.DONE) {
            return;
        }
        // Drops the cached unsent text once the post has been delivered.
        FileCacheHelper.delete(CacheStorageType.UNSENT_TEXT, postingObject.getDescription());
        removeWorker(postingObject);
        // Analytics
        if (post.getAuthor().getRole().isAboveCeleb()) {
            AnalyticsLogger.getInstance().logCelebPost(postingObject.getChannel().isPlusChannel(), postingObject.getChannelName());
        } else {
            AnalyticsLogger.getInstance().logFanPost(postingObject.getChannelName(), postingObject.getChannel().isPlusChannel());
        }
    }

    public void updateProgress(PostingNotificationManager.ProgressBuilder builder, PostingObject postingObject, String title, int progressNow,
            int progressMax, int postingStep) {
        notificationManager.showProgressNotification(builder, postingObject, title, progressNow, progressMax, postingStep);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the message-queue thread and turns each queued posting into a worker for its current
     * phase.
     */
    class PostingMessageHandler extends Handler {

        PostingMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message message) {
            Object inputObject = message.obj;
            if (!(inputObject instanceof PostingObject)) {
                return;
            }
            final PostingObject newObject = (PostingObject) inputObject;
            PostingPhase postingPhase = newObject.postingPhase;
            // DONE and CANCEL end the chain, so no worker is created for them.
            if (postingPhase == PostingPhase.DONE || postingPhase == PostingPhase.CANCEL) {
                LogManager.debug(TAG, "handleMessage return - postingPhase is " + newObject.postingPhase.name());
                return;
            }
            AbstractPostingWorker worker = null;
            if (PostingPhase.PHOTO_UPLOAD == postingPhase) {
                worker = new PhotoUploadWorker(PostingService.this);
                workers.put(newObject.getNotificationId(), worker);
            } else if (PostingPhase.VIDEO_UPLOAD == postingPhase) {
                worker = newObject.getRole() == Role.MEMBER ? new VideoUploadWorker(PostingService.this)
                        : new CelebVideoUploadWorker(PostingService.this);
                workers.put(newObject.getNotificationId(), worker);
            } else if (PostingPhase.API_CALL == postingPhase) {
                worker = new ApiCallWorker(PostingService.this);
                workers.put(newObject.getNotificationId(), worker);
            } else {
                proceedToNextStep(newObject);
            }
            if (worker != null) {
                // A worker that cannot process this posting, such as one with nothing to upload,
                // is skipped and the next phase is queued instead.
                if (worker.canProcess(newObject)) {
                    notificationManager.showOnGoingNotification(newObject);
                    worker.executeOnExecutor(executor, newObject);
                } else {
                    proceedToNextStep(newObject);
                }
            }
        }
    }

}
