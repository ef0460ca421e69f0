package com.naver.vapp.push;

import android.R;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.VApplication;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import tv.vlive.push.PushHelperLeftover;

/**
 * Posts push notifications. Tapping one opens SplashActivity with a data URI built from the push.
 */
public class PushNotificationBuilder {

    public static final String FROM_PUSH_PARAM = "frompush=true";

    public static void showBigTextNotification(
            PushMessage rawPush,
            int notificationId,
            String contentTitle,
            String contentText,
            String scheme,
            String extraData) {
        // contentText also serves as the ticker, and the stamp parameter is always added.
        buildAndPostNotification(rawPush, notificationId, contentTitle, contentText, contentText, scheme, extraData, true);
    }

    public static void showNotificationWithoutStyle(PushMessage rawPush,
                                      int notificationId,
                                      String contentTitle,
                                      String contentText,
                                      String tickerText,
                                      String scheme,
                                      String extraData,
                                      boolean isPushGAEnabled) {
        NotificationCompat.Builder mBuilder = PushHelperLeftover.createChannel1Builder(VApplication.getContext());
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setTicker(tickerText);
        mBuilder.setContentIntent(createContentIntent(rawPush, notificationId, scheme, extraData, isPushGAEnabled));
        mBuilder.setAutoCancel(true);
        postNotification(mBuilder.build());
    }

    public static void showNotification(PushMessage rawPush,
                                        int notificationId,
                                        String contentTitle,
                                        String contentText,
                                        String scheme,
                                        String extraData) {
        showNotificationWithoutStyle(rawPush, notificationId, contentTitle, contentText, contentText, scheme, extraData, true);
    }

    private static void buildAndPostNotification(PushMessage rawPush,
                                                 int notificationId,
                                               String contentTitle,
                                               String contentText,
                                               String tickerText,
                                               String scheme,
                                               String extraData,
                                               boolean isPushGAEnabled) {
        NotificationCompat.Builder mBuilder = PushHelperLeftover.createChannel1Builder(VApplication.getContext());
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setTicker(tickerText);
        mBuilder.setContentIntent(createContentIntent(rawPush, notificationId, scheme, extraData, isPushGAEnabled));
        mBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(contentText);
        mBuilder.setStyle(bigTextStyle);
        postNotification(mBuilder.build());
    }

    public static void postNotification(Notification notification) {
        postNotification(notification, false);
    }

    public static void postNotification(Notification notification, boolean keepRightIcon) {

        // -1 sets every default bit (sound, vibration, lights).
        notification.defaults = -1;

        // Hides the system "right_icon" view unless the caller keeps it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !keepRightIcon) {

            // R here is android.R, so this looks up the platform's own "right_icon" view id. The
            // result is 0 when the platform has no such id, and then nothing is hidden.
            int resId = VApplication.getContext().getResources().getIdentifier("right_icon", "id", R.class.getPackage().getName());
            if (resId != 0) {
                if (notification.contentView != null) {
                    notification.contentView.setViewVisibility(resId, View.INVISIBLE);
                }
                if (notification.headsUpContentView != null) {
                    notification.headsUpContentView.setViewVisibility(resId, View.INVISIBLE);
                }
                if (notification.bigContentView != null) {
                    notification.bigContentView.setViewVisibility(resId, View.INVISIBLE);
                }
            }
        }

        NotificationManager notificationManager = (NotificationManager) VApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast binds before %, so the id is (int) uptime % 1000. For example, uptime 123456789
        // gives 789. Once uptime exceeds the int range, the result can be negative (-999..999).
        // The notificationId argument only goes into the intent extras, so two posts with the same
        // remainder replace each other.
        notificationManager.notify((int) SystemClock.uptimeMillis() % 1000, notification);
    }

    @SuppressLint("CheckResult")
    public static void showLargeIconNotification(
            PushMessage rawPush,
            int notificationId,
            String contentTitle,
            String contentText,
            String imageUrl,
            String scheme,
            String extraData) {

        // The bitmap loads on a background thread, and the notification is built on the main
        // thread. keepRightIcon is true here. If loading fails, the fallback is a big-text
        // notification without the image.
        ImageUtil.loadBitmap(imageUrl, ImageUtil.ImageType.LARGE_SQUARE)
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .subscribe(bitmap -> {
                NotificationCompat.Builder mBuilder = PushHelperLeftover.createChannel1Builder(VApplication.getContext());
                mBuilder.setContentTitle(contentTitle);
                mBuilder.setContentText(contentText);
                mBuilder.setContentIntent(createContentIntent(rawPush, notificationId, scheme, extraData, true));
                mBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(contentTitle);
                mBuilder.setStyle(bigTextStyle);
                mBuilder.setLargeIcon(bitmap);
                postNotification(mBuilder.build(), true);
            }, throwable -> {
                showBigTextNotification(rawPush, notificationId, contentTitle, contentText, scheme, extraData);
            });
    }

    private static PendingIntent createContentIntent(PushMessage rawPush,
                                                     int notificationId,
                                                     String scheme,
                                                     String extraData,
                                                     boolean isPushGAEnabled) {
        Intent notificationIntent = new Intent(VApplication.getContext(), SplashActivity.class);
        notificationIntent.putExtra("NOTIFICATION_ID", notificationId);

        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append("globalv://").append(scheme);
        uriBuilder.append("?").append(FROM_PUSH_PARAM);
        if (extraData != null) {
            uriBuilder.append("&").append(extraData);
        }

        if (isPushGAEnabled) {
            // PendingIntents with the same request code and only FLAG_IMMUTABLE are matched on
            // the intent data, not the extras. The stamp makes the URI unique, so each
            // notification keeps its own "raw" and NOTIFICATION_ID extras. Without it, an
            // identical URI would reuse an earlier PendingIntent and its old extras.
            uriBuilder.append("&stamp=").append(SystemClock.uptimeMillis());
        }

        notificationIntent.setData(Uri.parse(uriBuilder.toString()));
        // rawPush must not be null, because getTypeName is called on it.
        notificationIntent.putExtra("raw", rawPush);
        notificationIntent.putExtra("pushType", rawPush.getTypeName());

        return PendingIntent.getActivity(VApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static void showMessageNotification(PushMessage rawPush, int notificationId, String body, String url) {
        NotificationCompat.Builder mBuilder = PushHelperLeftover.createChannel1Builder(VApplication.getContext());
        // Fully qualified because the R import in this file is android.R.
        mBuilder.setContentTitle(VApplication.getContext().getResources().getString(com.naver.vapp.R.string.message));
        mBuilder.setContentText(body);
        mBuilder.setTicker(body);
        mBuilder.setContentIntent(createUrlContentIntent(rawPush, notificationId, url));
        mBuilder.setAutoCancel(true);
        postNotification(mBuilder.build());
    }

    private static PendingIntent createUrlContentIntent(PushMessage rawPush, int notificationId, String url) {
        Intent notificationIntent = new Intent(VApplication.getContext(), SplashActivity.class);
        notificationIntent.putExtra("NOTIFICATION_ID", notificationId);

        // url must not be null. The flag joins any existing query, so "page?x=1" becomes
        // "page?x=1&frompush=true".
        StringBuilder uriBuilder = new StringBuilder(url);
        if (url.contains("?")) {
            uriBuilder.append("&");
        } else {
            uriBuilder.append("?");
        }

        uriBuilder.append(FROM_PUSH_PARAM);

        notificationIntent.setData(Uri.parse(uriBuilder.toString()));
        notificationIntent.putExtra("raw", rawPush);
        notificationIntent.putExtra("pushType", rawPush.getTypeName());

        return PendingIntent.getActivity(VApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    }
}
