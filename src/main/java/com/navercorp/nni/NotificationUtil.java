/*
 * On API 26 and above, keeps a Service in the foreground by posting an ongoing notification built
 * from push info that NNISettings supplies. That info is copied once into static fields, and
 * initOverOreo records that the copy happened so later builds reuse it. checkOnGoingNotification
 * first looks for an active notification with id 2048 and reuses it, and builds a new one only if
 * none is shown. Below API 26 both of these methods return without doing anything.
 */
package com.navercorp.nni;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.navercorp.npush.NNISettings;

public class NotificationUtil {
    /**
     * These static fields are filled together by setPushInfoOverOreo and stay unset until init
     * succeeds.
     */
    private static String PUSH_CHANNEL_ID;
    private static int PUSH_ONGOING_ICON;
    private static int PUSH_ONGOING_BG_COLOR;
    private static String PUSH_ONGOING_TITLE;
    private static String PUSH_ONGOING_DESC;
    private static String PUSH_ONGOING_SCHEME;
    private static boolean initOverOreo = false;

    /**
     * Used as the notification id for startForeground and to find the active notification again;
     * it is not a channel id.
     */
    private final static int NNI_NOTIFICATION_CHANNEL_ID = 2048;

    public static boolean isInitOverOreo() {
        return initOverOreo;
    }

    /**
     * If init finds no push info, the builder is null and startForeground is not called.
     */
    public static void notifyOngoingNotification(Service service) {

        if (!isAboveOreo()) {
            return;
        }

        NotificationCompat.Builder builder = getNotificationBuilder(service);

        if (builder != null) {
            service.startForeground(NNI_NOTIFICATION_CHANNEL_ID, builder.build());
        }

    }

    /**
     * Reusing the shown notification keeps the same id and content instead of rebuilding it from
     * the stored fields.
     */
    public static void checkOnGoingNotification(Service service) {
        if (!isAboveOreo()) {
            return;
        }

        // reuse the ongoing notification if it is already shown
        Notification prevNotication = getNniNotification(service);

        if (prevNotication != null) {
            service.startForeground(NNI_NOTIFICATION_CHANNEL_ID, prevNotication);
        }else{
            notifyOngoingNotification(service);
        }
    }

    public static void cancelOngoingNotification(Service service) {
        // Passing true also removes the ongoing notification, not just the foreground state.
        service.stopForeground(true);
    }

    // Build the ongoing notification, initializing the push info if needed.
    private static NotificationCompat.Builder getNotificationBuilder(Context context) {
        // init runs only until it first succeeds; after that the cached fields are used even if
        // NNISettings later returns different info.
        boolean isInit = initOverOreo ? true : init(context);

        if (!isInit) {
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PUSH_ONGOING_SCHEME));
        // Request code 0 and FLAG_IMMUTABLE, so the receiving app cannot change the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
        builder.setSmallIcon(PUSH_ONGOING_ICON);
        builder.setColor(PUSH_ONGOING_BG_COLOR);
        builder.setContentTitle(PUSH_ONGOING_TITLE);
        builder.setContentText(PUSH_ONGOING_DESC);
        builder.setContentIntent(pendingIntent);
        // Ongoing, so the user cannot swipe it away while the service is in the foreground.
        builder.setOngoing(true);

        return builder;
    }


    /**
     * Returns false when NNISettings has no push info; in that case the fields and the flag stay
     * as they were.
     */
    public static boolean init(Context context) {
        NNISettings.NNIPushInfo info = NNISettings.getPushInfo(context);

        if (info == null)
            return false;

        setPushInfoOverOreo(info.channelId, info.iconResId, info.bgColor, info.title, info.desc, info.scheme);

        return true;
    }

    /* Api O(26) or over */
    private static void setPushInfoOverOreo(String PUSH_CHANNEL_ID, int PUSH_ONGOING_ICON, int PUSH_ONGOING_BG_COLOR, String PUSH_ONGOING_TITLE, String PUSH_ONGOING_DESC, String PUSH_ONGOING_SCHEME) {
        NotificationUtil.PUSH_CHANNEL_ID = PUSH_CHANNEL_ID;
        NotificationUtil.PUSH_ONGOING_ICON = PUSH_ONGOING_ICON;
        NotificationUtil.PUSH_ONGOING_BG_COLOR = PUSH_ONGOING_BG_COLOR;
        NotificationUtil.PUSH_ONGOING_TITLE = PUSH_ONGOING_TITLE;
        NotificationUtil.PUSH_ONGOING_DESC = PUSH_ONGOING_DESC;
        NotificationUtil.PUSH_ONGOING_SCHEME = PUSH_ONGOING_SCHEME;

        // The flag is set only after all six fields are assigned.
        initOverOreo = true;
    }

    // determine it is over oreo or not
    public static boolean isAboveOreo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        } else {
            return false;
        }
    }

    // find nni notification
    @TargetApi(Build.VERSION_CODES.O)
    private static Notification getNniNotification(Context context) {
        // getActiveNotifications lists only this app's currently shown notifications.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] nots = manager.getActiveNotifications();
        for (StatusBarNotification tmp : nots) {
            // Matches by id alone; the notification's tag is not checked.
            if (tmp.getId() == NNI_NOTIFICATION_CHANNEL_ID) {
                return tmp.getNotification();
            }
        }

        return null;
    }

}
