package com.naver.vapp.ui.channeltab.writing.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.helper.FileCacheHelper;
import com.naver.vapp.ui.channeltab.writing.worker.AbstractPostingWorker;
import com.naver.vapp.ui.channeltab.writing.worker.ApiCallWorker;
import com.naver.vapp.ui.channeltab.writing.worker.PhotoUploadWorker;
import com.naver.vapp.ui.channeltab.writing.worker.VideoUploadWorker;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs postings one message at a time on a HandlerThread and hands the upload and API work to a
 * pool of three threads.
 */
@AndroidEntryPoint
public class PostingService extends Hilt_PostingService {
    public static final String EXTRA_POSTING_OBJECT = "postingObject";

    public static final int ACTION_START = 0;
    public static final int ACTION_RETRY = 1;
    public static final int ACTION_CANCEL = 2;

    public class PostingMessageHandler extends Handler {
        public PostingMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // Messages without a PostingObject are ignored.
            if (!(msg.obj instanceof PostingObject))
                return;

            PostingObject posting = (PostingObject) msg.obj;

            // A finished or cancelled posting stops here, which ends the chain of enqueue and
            // advance.
            if (posting.getPostingPhase() == PostingPhase.DONE || posting.getPostingPhase() == PostingPhase.CANCEL) {
                LogManager.debug(TAG, "handleMessage return - postingPhase is " + posting.getPostingPhase().name());
                return;
            }

            // Each worker is stored under the notification id, so cancelPosting can find the
            // running worker for that posting.
            AbstractPostingWorker myworker = null;

            if (PostingPhase.PHOTO_UPLOAD == posting.getPostingPhase()) {
                myworker = new PhotoUploadWorker(PostingService.this, uploadRepository);
                workers.put(posting.getNotificationId(), myworker);
            } else if (PostingPhase.VIDEO_UPLOAD == posting.getPostingPhase()) {
                myworker = new VideoUploadWorker(PostingService.this);
                workers.put(posting.getNotificationId(), myworker);
            } else if (PostingPhase.API_CALL == posting.getPostingPhase()) {
                myworker = new ApiCallWorker(PostingService.this, writingRepository);
                workers.put(posting.getNotificationId(), myworker);
            } else {
                // A phase with no worker, such as READY, is skipped by advancing straight to the
                // next phase.
                processNextStep(posting);
            }

            if (myworker != null) {
                // When the worker has nothing to do for this posting, the phase is skipped instead
                // of being run.
                if (myworker.canProcess(posting)) {
                    notificationManager.notifyOnGoing(posting);
                    myworker.executeOnExecutor(executor, posting);
                } else {
                    processNextStep(posting);
                }
            }
        }
    }

    private ConcurrentHashMap<Integer, AbstractPostingWorker> workers = new ConcurrentHashMap<>();

    private static final String TAG = PostingService.class.getSimpleName();

    private static final String MESSAGE_QUEUE_THREAD_NAME = "messageQueue";
    private PostingMessageHandler messageHandler;
    private PostingNotificationManager notificationManager;

    private UploadRepository uploadRepository = new UploadRepository(
            ApiManager.from(this).getUploadService(),
            ApiManager.from(this).getFanshipApi()
    );
    private WritingRepository writingRepository = new WritingRepository(
            ApiManager.from(this).getPostApi(),
            ApiManager.from(this).getFanshipApi()
    );

    /**
     * At most three workers run at the same time; the rest wait in the executor's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void removeWorker(PostingObject posting) {
        if (posting == null) {
            return;
        }

        workers.remove(posting.getNotificationId());
    }

    /**
     * This always returns true. With no running worker, the notification is cancelled directly.
     */
    public boolean cancelPosting(PostingObject posting) {
        if (posting == null) {
            return true;
        }

        AbstractPostingWorker myWorker = workers.get(posting.getNotificationId());
        if (myWorker != null) {
            myWorker.cancelPosting();
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(posting.getNotificationId());
        }

        removeWorker(posting);

        notificationManager.notifyOnCancel(posting);
        return true;
    }

    public void processNextStep(PostingObject posting) {
        if (posting == null) {
            // Passing null leads to an error notification call, which returns early because the
            // posting is null.
            onPostingFailed(posting, null);
        } else {
            LogManager.debug(TAG, ":::PostingWorker : getNextStep -> " + posting.getNotificationId() + " -> " + posting.getPostingPhase());

            posting.advancePhase();
            posting.getPostingPhase();

            enqueueJob(posting);
        }
    }

    public void onPostingDone(PostingObject posting, Post post) {
        if (posting == null) {
            return;
        }

        notificationManager.notifyOnSuccess(posting, post);

        // The cache and the worker entry are cleared only once the posting has reached DONE.
        if (posting.getPostingPhase() != PostingPhase.DONE) {
            return;
        }
        // cahceKey 파일 삭제
        FileCacheHelper.deleteCache(CacheStorageType.UNSENT_TEXT, posting.getFileCacheKey());
        removeWorker(posting);

        if (post != null && post.getAuthor() == null) {
            // do nothing
        }
    }

    public void onPostingFailed(PostingObject posting, String reasonText) {
        removeWorker(posting);

        notificationManager.notifyOnError(posting, reasonText);
    }

    public void enqueueJob(PostingObject posting) {
        LogManager.debug(TAG, ":::PostingWorker : throwJob %s");

        Message msg = new Message();
        msg.obj = posting;

        messageHandler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        HandlerThread workThread = new HandlerThread(MESSAGE_QUEUE_THREAD_NAME);
        workThread.start();

        messageHandler = new PostingMessageHandler(workThread.getLooper());

        notificationManager = new PostingNotificationManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PostingObject posting = intent.getParcelableExtra(EXTRA_POSTING_OBJECT);
        if (posting != null) {
            int action = intent.getIntExtra("posting_service_action", ACTION_START);

            if (action == ACTION_CANCEL) {
                cancelPosting(posting);
            } else if (action == ACTION_RETRY) {
                // A retry needs a non-negative id, because the id is the notification key and the
                // worker map key; a negative one is replaced with a time-based value.
                if (posting.getNotificationId() < 0) {
                    LogManager.error(TAG, "PostingWorker : retry posting but notificationId < 0");
                    posting.setNotificationId(Math.abs((int) (System.currentTimeMillis() * 10)));
                }

                // 혹시라도 retry되었는데, 해당 postingObject에 대한 worker가 남아 있으면 말이 안되니
                // 그렇지 않은 경우만(혹시 있을까?) Job을 넣도록 한다.
                AbstractPostingWorker myworker = workers.get(posting.getNotificationId());
                // The job is queued only if no worker is still registered for this id, so the same
                // posting is never run twice.
                if (myworker == null) {
                    enqueueJob(posting);
                }
            } else {
                // A new start always gets a new time-based id. The millisecond value times 10 is
                // cut to an int and then made positive.
                posting.setNotificationId(Math.abs((int) (System.currentTimeMillis() * 10)));
                enqueueJob(posting);
            }
        }
        // START_NOT_STICKY: the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    public void notifyProgress(PostingNotificationManager.ProgressBuilder pb, PostingObject posting, String prefix, int progress, int cursor, int maxcount) {
        notificationManager.notifyOnProgress(pb, posting, prefix, progress, cursor, maxcount);
    }

    public static String getTag() {
        return TAG;
    }

    public static UploadRepository getUploadRepository(PostingService service) {
        return service.uploadRepository;
    }

    public static WritingRepository getWritingRepository(PostingService service) {
        return service.writingRepository;
    }

    public static ConcurrentHashMap getWorkers(PostingService service) {
        return service.workers;
    }

    public static PostingNotificationManager getNotificationManager(PostingService service) {
        return service.notificationManager;
    }

    public static ExecutorService getExecutor(PostingService service) {
        return service.executor;
    }
}
