package com.naver.vapp.ui.channeltab.writing.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.base.push.PushHelperLeftover;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.vfan.Logger;

/**
 * Posts and clears the notifications for one posting. Every notification is keyed by the posting's
 * notification id, so each new call replaces or removes the earlier one for that posting.
 */
public class PostingNotificationManager {
    private static final Logger LOG = Logger.forTag("PostingNotificationManager");

    private Context context;
    private NotificationManager notificationManager;

    /**
     * Lets the caller keep the progress builder between calls, so later updates reuse it instead
     * of rebuilding it.
     */
    public interface ProgressBuilder {
        androidx.core.app.NotificationCompat.Builder getBuilder();

        void saveBuilder(androidx.core.app.NotificationCompat.Builder builder);
    }

    public PostingNotificationManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationManager getNotificationManager() {
        return notificationManager;
    }

    private void applyPushDefaults(NotificationCompat.Builder builder) {
        PushHelperLeftover.applyIcon(builder);
    }

    public void notifyOnCancel(PostingObject posting) {
        if (posting == null) {
            return;
        }

        LOG.logDebugFormatted(":::PostingWorker : notifyOnCancel -> %s -> %s ", posting.getNotificationId(), posting.getPostingPhase());

        NotificationManager notificationManager = getNotificationManager();
        notificationManager.cancel(posting.getNotificationId());
    }

    public void notifyOnError(PostingObject posting, String reasonText) {
        if (posting == null) {
            return;
        }

        LOG.logDebugFormatted(":::PostingWorker : notifyOnError -> %s -> %s ", posting.getNotificationId(), posting.getPostingPhase());

        // A posting that has already been cancelled gets no error notification; otherwise the
        // notification would come back after the user cancelled it.
        if (posting.getPostingPhase() == PostingPhase.CANCEL) { // 이미 취소된경우 알리지 않는다.
            return;
        }

        Intent onGoingIntent = new Intent(context, PostingDialogErrorActivity.class);
        onGoingIntent.putExtra("postingData", posting);

        // The notification id is used as the request code, so each posting gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT puts the latest posting extras into it.
        PendingIntent onGoingPendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(),
                onGoingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(context);

        builder.setContentTitle(context.getString(posting.getPostingPhase().getNotiErrorResId()));
        builder.setTicker(context.getString(posting.getPostingPhase().getNotiErrorResId()));

        // With an empty reason the text is just the channel name, for example "Channel" rather
        // than "Channel : timeout".
        if (StringUtils.isNotEmpty(reasonText)) {
            builder.setContentText(posting.getChannelName() + " : " + reasonText);
        } else {
            builder.setContentText(posting.getChannelName());
        }

        applyPushDefaults(builder);
        builder.setContentIntent(onGoingPendingIntent);

        NotificationManager notificationManager = getNotificationManager();
        notificationManager.notify(posting.getNotificationId(), builder.build());
    }

    public void notifyOnGoing(PostingObject posting) {
        if (posting == null) {
            return;
        }

        LOG.logDebugFormatted(":::PostingWorker : notifyOnGoing -> %s -> %s ", posting.getNotificationId(), posting.getPostingPhase());

        if (posting.getPostingPhase() == PostingPhase.CANCEL) { // 이미 취소된경우 알리지 않는다.
            return;
        }

        Intent onGoingIntent = new Intent(context, PostingDialogOnGoingActivity.class);
        onGoingIntent.putExtra("postingData", posting);

        PendingIntent onGoingPendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(),
                                                                       onGoingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(context);

        String title = context.getString(posting.getPostingPhase().getNotiTitleResId());

        builder.setContentTitle(title);
        builder.setContentText(posting.getChannelName());
        builder.setTicker(title);

        applyPushDefaults(builder);
        builder.setContentIntent(onGoingPendingIntent);

        NotificationManager notificationManager = getNotificationManager();
        notificationManager.notify(posting.getNotificationId(), builder.build());
    }

    public void notifyOnProgress(ProgressBuilder pb, PostingObject posting, String prefix, int progress, int cursor, int total) {
        // The builder is read before the null check; on the first call it is null and is built
        // below.
        NotificationCompat.Builder builder = pb.getBuilder();
        if (posting == null) {
            return;
        }

        LOG.logDebugFormatted(":::PostingWorker : notifyOnProgress -> %s -> %s (%d/%d/%d)",
                              posting.getNotificationId(), posting.getPostingPhase(),
                              progress, cursor, total);

        if (posting.getPostingPhase() == PostingPhase.CANCEL) {
            // 이미 취소된경우 알리지 않는다.
            return;
        }

        if (builder == null) {
            // first call: build the common parts of the notification
            Intent progressIntent = new Intent(context, PostingDialogOnGoingActivity.class);
            progressIntent.putExtra("postingData", posting);

            PendingIntent onGoingPendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(),
                    progressIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder = PushHelperLeftover.createBuilderForChannel(context);
            applyPushDefaults(builder);
            builder.setContentIntent(onGoingPendingIntent);
        }

        builder.setContentText(posting.getChannelName());
        builder.setOngoing(true);
        builder.setContentTitle(prefix);

        // The count is shown only when both values are usable. For example, cursor 2 and total 5
        // give "Channel : 2/5", while total 0 keeps the channel name alone.
        if (cursor >= 0 && total > 0) {
            builder.setContentText(posting.getChannelName() + " : " + (cursor + "/" + total));
        }

        // A negative progress means the percentage is unknown; otherwise the value is read as a
        // percentage out of 100.
        if (progress < 0) {
            // this will show as an "indeterminate" progress bar
            builder.setProgress(0, 0, true);
        } else {
            builder.setProgress(100, progress, false);
        }

        NotificationManager notificationManager = getNotificationManager();
        notificationManager.notify(posting.getNotificationId(), builder.build());

        // this could be a first time here, so save the builder to be given back the next time
        pb.saveBuilder(builder);
    }

    public void notifyOnSuccess(PostingObject posting, Post post) {
        if (posting == null) {
            return;
        }

        LOG.logDebugFormatted(":::PostingWorker : notifyOnSuccess -> %s -> %s ", posting.getNotificationId(), posting.getPostingPhase());

        if (posting.getPostingPhase() == PostingPhase.CANCEL) { // 이미 취소된경우 알리지 않는다.
            return;
        }

        NotificationManager notificationManager = getNotificationManager();
        // The ongoing notification is removed first. If there is no post, nothing else is shown
        // and no broadcast is sent.
        notificationManager.cancel(posting.getNotificationId());

        if (post == null) {
            return;
        }

        Intent intent = new Intent(context, PostingDialogSuccessActivity.class);
        intent.putExtra("post_obj", post);
        intent.putExtra("postingData", posting);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, posting.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(context);
        builder.setContentTitle(context.getString(posting.getPostingPhase().getNotiDescResId()));
        // The ticker is set only for the API_CALL phase.
        if (posting.getPostingPhase() == PostingPhase.API_CALL) {
            builder.setTicker(context.getString(posting.getPostingPhase().getNotiDescResId()));
        }

        applyPushDefaults(builder);
        builder.setContentIntent(pendingIntent);

        builder.setContentText(posting.getChannelName());
        notificationManager.notify(posting.getNotificationId(), builder.build());

        sendCompletedBroadcast(posting, post);
    }

    /**
     * Sends an app-wide broadcast with the completed-posting action, carrying the posting and the
     * post under the same keys the dialogs use.
     */
    public void sendCompletedBroadcast(final PostingObject posting, Post post) {
        LOG.logDebugFormatted(":::PostingWorker : sendBroadcast -> %s -> %s ", posting.getNotificationId(), posting.getPostingPhase());
        Intent intent = new Intent();
        intent.setAction("com.naver.vapp.channel.posting.COMPLETED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("postingData", posting);
        intent.putExtra("post_obj", post);
        context.sendBroadcast(intent);
    }
}
