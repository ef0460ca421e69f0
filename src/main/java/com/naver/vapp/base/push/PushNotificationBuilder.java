package com.naver.vapp.base.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.debug.DebugSettings;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Builds system notifications for pushes. A tap opens HomeActivity with the push scheme as data.
 */
public class PushNotificationBuilder {

    private static final String TAG = PushNotificationBuilder.class.getSimpleName();
    public static final String FROM_PUSH_PARAM = "frompush=true";

    /**
     * customScheme must not be null. The StringBuilder constructor throws on null.
     */
    private static PendingIntent createContentIntent(PushMessage pushMessage, int notificationId, String customScheme) {
        Intent intent = new Intent(VApplication.getAppContext(), HomeActivity.class);
        intent.putExtra("NOTIFICATION_ID", notificationId);

        StringBuilder uriStringBuilder = new StringBuilder(customScheme);
        if (!customScheme.contains("?")) {
            uriStringBuilder.append("?");
            uriStringBuilder.append(FROM_PUSH_PARAM);
        }
        else {
            uriStringBuilder.append("&");
            uriStringBuilder.append(FROM_PUSH_PARAM);
        }
        // stamp makes each Uri unique even if the same scheme arrives again.
        uriStringBuilder.append("&stamp=").append(SystemClock.uptimeMillis());

        Uri uri = Uri.parse(uriStringBuilder.toString());
        intent.setData(uri);

        // The request code is always 0 and the only flag is FLAG_IMMUTABLE. Intent matching
        // compares the data Uri, so the stamp keeps an earlier pending intent from being reused
        // for a new push.
        return PendingIntent.getActivity(VApplication.getAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private static void showNotification(Notification notification) {
        notifyWithIcon(notification, false);
    }

    private static void notifyWithIcon(Notification notification, boolean isSmallIcon) {
        // Only text notifications hide right_icon. Image notifications pass true and keep the
        // large bitmap visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isSmallIcon) {
            // 5.0이상에서 big icon이 오른쪽에 추가된거 visible false 처리함.
            int rightId = VApplication.getAppContext().getResources().getIdentifier("right_icon", "id", VApplication.getAppContext().getString(R.string.o2));
            // getIdentifier returns 0 when no such id exists in that package. The layout is then
            // left unchanged.
            if (rightId != 0) {
                if (notification.contentView != null) {
                    notification.contentView.setViewVisibility(rightId, View.INVISIBLE);
                }
                if (notification.headsUpContentView != null) {
                    notification.headsUpContentView.setViewVisibility(rightId, View.INVISIBLE);
                }
                if (notification.bigContentView != null) {
                    notification.bigContentView.setViewVisibility(rightId, View.INVISIBLE);
                }
            }
        }

        if (DebugSettings.getInstance().isUsePushCompat()) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(VApplication.getAppContext());
            // The id is uptime modulo 1000; 123456 ms gives 456. A notification posted with an id
            // still showing replaces it.
            int uniqueId = (int) SystemClock.uptimeMillis() % 1000;
            notificationManagerCompat.notify(uniqueId, notification);
        } else {
            NotificationManager notificationManager = (NotificationManager) VApplication.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            int uniqueId = (int) SystemClock.uptimeMillis() % 1000;
            notificationManager.notify(uniqueId, notification);
        }
    }

    public static void showTextNotification(final PushMessage pushMessage,
                                            final int notificationId,
                                            final String title,
                                            final String text,
                                            final String customScheme,
                                            boolean isSilent) {
        NotificationCompat.Builder notificationBuilder = PushHelperLeftover.createBuilder(VApplication.getAppContext());
        // An empty or null title falls back to an app string resource.
        notificationBuilder.setContentTitle(TextUtils.isEmpty(title) ? VApplication.getAppContext().getString(R.string.o2) : title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setTicker(text);
        notificationBuilder.setContentIntent(createContentIntent(pushMessage, notificationId, customScheme));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        // A silent push skips sound, vibration and lights. Otherwise all defaults apply.
        if (isSilent)
            notificationBuilder.setNotificationSilent();
        else
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        showNotification(notificationBuilder.build());
    }

    @SuppressLint("CheckResult")
    public static void showImageNotification(final PushMessage pushMessage,
                                             final int notificationId,
                                             final String title,
                                             final String text,
                                             final String url,
                                             final String customScheme,
                                             boolean isSilent) {
        ImageUtil.ImageType imageType;
        // HDPI screens load the medium image; every other density loads the large one.
        switch (DeviceInfoUtil.getDisplayDensity(V.getContext())) {
            case HDPI:
                imageType = ImageUtil.ImageType.MEDIUM_SQUARE;
                break;
            default:
                imageType = ImageUtil.ImageType.LARGE_SQUARE;
                break;
        }
        // The download runs on the computation scheduler. The notification is built on the main
        // scheduler.
        ImageUtil.downloadBitmapForType(V.getContext(), url, imageType)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .subscribe(largeBitmap -> {
                    LogManager.debug(TAG, "showImageNotification - onLoadBitmap");
                    // notification에 사용할 big icon image
                    NotificationCompat.Builder notificationBuilder = PushHelperLeftover.createBuilder(VApplication.getAppContext());
                    String title2 = title;
                    if (TextUtils.isEmpty(title2)) {
                        title2 = VApplication.getAppContext().getString(R.string.o2);
                    }
                    notificationBuilder.setContentTitle(title2);
                    notificationBuilder.setContentText(text);
                    notificationBuilder.setContentIntent(createContentIntent(pushMessage, notificationId, customScheme));
                    notificationBuilder.setAutoCancel(true);
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(title2);
                    notificationBuilder.setStyle(bigTextStyle);
                    notificationBuilder.setLargeIcon(largeBitmap);
                    if (isSilent)
                        notificationBuilder.setNotificationSilent();
                    else
                        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

                    // true keeps right_icon visible, so the downloaded large icon shows.
                    notifyWithIcon(notificationBuilder.build(), true);
                }, e -> {
                    // A failed download still shows the push, as text only, with the same
                    // arguments.
                    LogManager.debug(TAG, "showImageNotification failed", e);
                    // 이미지 다운로드 실패, 텍스트 푸시로 발송한다.
                    showTextNotification(pushMessage, notificationId, title, text, customScheme, isSilent);
                });
    }
}
