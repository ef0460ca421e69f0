package com.peldatia.vfan.feature.board.write.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;

import tv.vlive.push.PushHelperLeftover;

/**
 * Posts and updates one notification per posting, keyed by its notification id.
 */
public class PostingNotificationManager {

    private static final Logger LOGGER = Logger.forTag(PostingNotificationManager.class.getSimpleName());

    private PostApis postApis;
    private Context context;
    private NotificationManager notificationManager;

    public PostingNotificationManager(Context context) {
        this.context = context;
        this.postApis = ApiCaller.getInstance().createApi(PostApis.class);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    private NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public void showOnGoingNotification(PostingObject posting) {
        if (posting == null) {
            return;
        }
        // The phase is logged before the CANCEL check, so cancelled postings still leave a log
        // line.
        LOGGER.logInfo(":::PostingWorker : notifyOnGoing -> %s -> %s ", posting.getNotificationId(), posting.postingPhase);
        // A cancelled posting gets no new notification, which stops a late update from bringing it
        // back.
        if (posting.postingPhase == PostingPhase.CANCEL) {
            return;
        }
        Intent intent = new Intent(context, PostingDialogOnGoingActivity.class);
        intent.putExtra("postingData", posting);

        // The notification id is also the request code. With FLAG_UPDATE_CURRENT, each posting
        // keeps its own PendingIntent, and its extras are replaced on every update.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = PushHelperLeftover.createNotificationBuilder(context);

        // getOngoingTitleRes is -1 for READY and CANCEL, so this must only run in an upload or API
        // phase.
        String title = context.getString(posting.postingPhase.getOngoingTitleRes());
        builder.setContentTitle(title);
        builder.setContentText(posting.getChannelName());
        builder.setTicker(title);
        setupBuilder(builder);
        builder.setContentIntent(pendingIntent);

        getNotificationManager().notify(posting.getNotificationId(), builder.build());
    }

    public void cancelNotification(PostingObject posting) {
        if (posting == null) {
            return;
        }
        LOGGER.logInfo(":::PostingWorker : notifyOnCancel -> %s -> %s ", posting.getNotificationId(), posting.postingPhase);
        getNotificationManager().cancel(posting.getNotificationId());
    }

    public void showSuccessNotification(PostingObject posting, Post post) {
        if (posting == null) {
            return;
        }
        LOGGER.logInfo(":::PostingWorker : notifyOnSuccess -> %s -> %s ", posting.getNotificationId(), posting.postingPhase);
        if (posting.postingPhase == PostingPhase.CANCEL) {
            return;
        }
        // The ongoing notification is cancelled first, so the success one replaces it under the
        // same id.
        getNotificationManager().cancel(posting.getNotificationId());
        Intent intent = new Intent(context, PostingDialogSuccessActivity.class);
        intent.putExtra("post_obj", post);
        intent.putExtra("postingData", posting);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = PushHelperLeftover.createNotificationBuilder(context);
        // DONE and API_CALL have real success titles. VIDEO_UPLOAD has -1, which getString cannot
        // resolve.
        builder.setContentTitle(context.getString(posting.postingPhase.getSuccessTitleRes()));
        if (posting.postingPhase == PostingPhase.API_CALL) {
            builder.setTicker(context.getString(posting.postingPhase.getSuccessTitleRes()));
        }
        setupBuilder(builder);
        builder.setContentIntent(pendingIntent);
        builder.setContentText(posting.getChannelName());
        getNotificationManager().notify(posting.getNotificationId(), builder.build());

        // The completed broadcast is sent only when a success notification was shown. Null or
        // cancelled postings return before this point.
        sendCompletedBroadcast(posting, post);

    }

    /**
     * Broadcasts posting completion with the posting and the created post. posting must not be
     * null here.
     */
    public void sendCompletedBroadcast(PostingObject posting, Post post) {
        LOGGER.logInfo(":::PostingWorker : sendBroadcast -> %s -> %s ", posting.getNotificationId(), posting.postingPhase);
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("com.naver.vapp.channel.posting.COMPLETED");
        intentBroadcast.setPackage(context.getPackageName());
        intentBroadcast.putExtra("postingData", posting);
        intentBroadcast.putExtra("post_obj", post);
        context.sendBroadcast(intentBroadcast);
    }

    public void showErrorNotification(PostingObject posting, String message) {
        if (posting == null) {
            return;
        }
        LOGGER.logInfo(":::PostingWorker : notifyOnError -> %s -> %s ", posting.getNotificationId(), posting.postingPhase);
        if (posting.postingPhase == PostingPhase.CANCEL) {
            return;
        }
        Intent intent = new Intent(context, PostingDialogErrorActivity.class);
        intent.putExtra("postingData", posting);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = PushHelperLeftover.createNotificationBuilder(context);

        builder.setContentTitle(context.getString(posting.postingPhase.getErrorTitleRes()));
        builder.setTicker(context.getString(posting.postingPhase.getErrorTitleRes()));
        // A non-empty message is appended after the channel name, for example "Channel : timeout".
        if (StringUtility.isNotEmpty(message)) {
            builder.setContentText(posting.getChannelName() + " : " + message);
        } else {
            builder.setContentText(posting.getChannelName());
        }
        setupBuilder(builder);

        builder.setContentIntent(pendingIntent);

        getNotificationManager().notify(posting.getNotificationId(), builder.build());
    }

    /**
     * Reuses the caller-held builder so repeated progress updates change one notification. A new
     * builder is made only on the first call.
     */
    public void showProgressNotification(ProgressBuilder notificationBuilder, PostingObject posting, String message, int progress, int current, int total) {

        NotificationCompat.Builder builder = notificationBuilder.getBuilder();

        // The builder is fetched before the null check, but it is only used after it.
        if (posting == null) {
            return;
        }

        LOGGER.logInfo(":::PostingWorker : notifyOnProgress -> %s -> %s (%d/%d/%d)", posting.getNotificationId(), posting.postingPhase, progress, current, total);
        if (posting.postingPhase == PostingPhase.CANCEL) {
            return;
        }
        if (builder == null) {
            Intent intent = new Intent(context, PostingDialogOnGoingActivity.class);
            intent.putExtra("postingData", posting);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder = PushHelperLeftover.createNotificationBuilder(context);
            setupBuilder(builder);
            builder.setContentIntent(pendingIntent);
        }
        builder.setContentText(posting.getChannelName());
        builder.setOngoing(true);

        builder.setContentTitle(message);
        // The count is shown only when total is positive and current is not negative, for example
        // "Channel : 2/5".
        if (current >= 0 && total > 0) {
            builder.setContentText(posting.getChannelName() + " : " + current + "/" + total);
        }


        // A negative progress shows an indeterminate bar. Otherwise progress is read as a
        // percentage out of 100.
        if (progress < 0) {
            builder.setProgress(0, 0, true);
        } else {
            builder.setProgress(100, progress, false);
        }
        getNotificationManager().notify(posting.getNotificationId(), builder.build());

        // The builder is handed back so the next update can reuse it.
        notificationBuilder.setBuilder(builder);
    }

    /**
     * Holds the builder between progress updates for one posting.
     */
    public interface ProgressBuilder {
        NotificationCompat.Builder getBuilder();

        void setBuilder(NotificationCompat.Builder builder);
    }


    private void setupBuilder(NotificationCompat.Builder builder) {
        PushHelperLeftover.applyNotificationStyle(builder);
    }
}
