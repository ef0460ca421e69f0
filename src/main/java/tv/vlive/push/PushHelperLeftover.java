package tv.vlive.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.push.PushDeviceIdCreator;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;

/**
 * Static helpers for device ids, notification channels, builders and settings prompts; all state
 * is held in class-wide statics.
 */
public class PushHelperLeftover {

    private static Object channel1;
    private static Object channel2;
    private static final String channel1Id = "vlive_channel_1";
    private static final String channel2Id = "vlive_channel_2";

    public static String getDeviceId() {
        String deviceId = V.Preference.PUSH_DEVICE_ID.get(V.getContext());
        // "devcieID" is treated like an empty value, so a stored id equal to it is replaced with a
        // newly created one and saved.
        if (TextUtils.isEmpty(deviceId) || "devcieID".equals(deviceId)) {
            deviceId = PushDeviceIdCreator.getDeviceId();
            V.Preference.PUSH_DEVICE_ID.set(V.getContext(), deviceId);
        }
        return deviceId;
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat compat = NotificationManagerCompat.from(context.getApplicationContext());
        return compat.areNotificationsEnabled();
    }

    /**
     * Channel objects are cached in Object fields so that the class can still load on versions
     * before Oreo, where NotificationChannel is missing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void ensureChannel1() {
        if (channel1 != null) {
            return;
        }
        // A channel the system already holds is reused as is, so settings the user changed on it
        // are kept rather than recreated.
        NotificationChannel existingChannel = getNotificationChannel(channel1Id);
        if (existingChannel != null) {
            channel1 = existingChannel;
            return;
        }
        // Double-checked creation that locks on PushManager.class; any other code locking the same
        // class will contend with this.
        synchronized (PushManager.class) {
            if (channel1 != null) {
                return;
            }

            Context context = VApplication.getContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channel1Id, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.CYAN);
            notificationChannel.enableVibration(true);
            // Passing 0 is Notification.VISIBILITY_PRIVATE, so the lock screen hides the content
            // of notifications.
            notificationChannel.setLockscreenVisibility(0);

            manager.createNotificationChannel(notificationChannel);
            channel1 = notificationChannel;
        }
    }

    /**
     * Safe to call more than once, because each ensure step returns early once its channel is
     * cached.
     */
    @SuppressLint("newApi")
    public static void initNotificationChannels() {
        if (!VersionUtil.isOreoOrLater()) {
            return;
        }

        ensureChannel1();
        ensureChannel2();
    }

    /**
     * Same as ensureChannel1, except that it uses low importance and no vibration.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void ensureChannel2() {
        if (channel2 != null) {
            return;
        }
        NotificationChannel existingChannel = getNotificationChannel(channel2Id);
        if (existingChannel != null) {
            channel2 = existingChannel;
            return;
        }
        synchronized (PushManager.class) {
            if (channel2 != null) {
                return;
            }

            Context context = VApplication.getContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channel2Id, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.CYAN);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(0);

            manager.createNotificationChannel(notificationChannel);
            channel2 = notificationChannel;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getNotificationChannel(String channelId) {
        NotificationManager manager = (NotificationManager) VApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getNotificationChannel(channelId);
    }

    /**
     * 알림설정 화면으로 이동할 Intent를 생산한다.
     */
    private static Intent createNotificationSettingsIntent() {
        // Each branch targets the most specific settings screen the version supports; the last
        // branch sets no package, so it may not open this app's page.
        Intent intent = new Intent();
        if (VersionUtil.isOreoOrLater()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, VApplication.getContext().getPackageName());

        } else if (VersionUtil.isLollipopOrAbove()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // "app_package" and "app_uid" are the extras that pre-Oreo settings read, in place of
            // EXTRA_APP_PACKAGE.
            intent.putExtra("app_package", VApplication.getContext().getPackageName());
            intent.putExtra("app_uid", VApplication.getContext().getApplicationInfo().uid);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + VApplication.getContext().getPackageName()));

        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        return intent;
    }

    public static String getChannel2Id() {
        return channel2Id;
    }

    public static NotificationCompat.Builder applyNotificationStyle(NotificationCompat.Builder builder) {
        // Lollipop and later tint the small icon, so a white glyph with an accent color is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.android_push_white);
            builder.setColor(0xFF464659);
        } else {
            builder.setSmallIcon(R.drawable.android_push);
        }
        return builder;
    }

    @NonNull
    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        // The channel2 id only takes effect if initNotificationChannels has already created that
        // channel.
        return VersionUtil.isOreoOrLater() ? new NotificationCompat.Builder(context, channel2Id)
            : new NotificationCompat.Builder(context);
    }


    /**
     * The channel id is passed both to the constructor and to setChannelId, so it is set either
     * way.
     */
    public static NotificationCompat.Builder createChannel1Builder(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel1Id);
        applyNotificationStyle(builder);
        if (VersionUtil.isOreoOrLater()) {
            builder.setChannelId(channel1Id);
        }
        return builder;
    }

    /**
     * Returns at once if notifications are on; otherwise it shows a modal prompt and returns false
     * without waiting for the user.
     */
    public static boolean checkNotificationEnabled(Activity activity) {
        if (isNotificationEnabled(activity)) {
            return true;
        }
        // Noti Settings Button -> 바로가기 클릭시 알림센터로 이동
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = createNotificationSettingsIntent();
                    // Some devices have no activity for these settings actions, so a failed launch
                    // is only logged.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        LogManager.error("Push", "Launch system notification setting failed", e);

                    }
                }

            }
        };
        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setMessage(R.string.sysetm_settings_push_off);
        builder.setPositiveButton2(R.string.ok, listener);
        builder.setNegativeButton(R.string.cancel, listener);
        builder.setCancelable(false);
        builder.show();
        return false;
    }

    public static Dialog showUpdateNotificationDialog(
        Activity activity,
        Runnable onSuccess,
        Runnable onCancel
    ) {
        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setCanceledOnTouchOutside(true)
            .setMessage(R.string.upcoming_notification_vapp)
            .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The result can arrive after the dialog is gone, so onSuccess runs only while
                    // the activity is still live.
                    PushManager.OnUpdateCompleteCallback callback = resultType -> {
                        switch (resultType) {
                            case SUCCESS:
                                VSettings.setPushEnabled(true);
                                if (activity != null && !activity.isFinishing() &&
                                    onSuccess != null) {
                                    onSuccess.run();
                                }

                                break;
                            case ERROR:
                                Toast.makeText(activity, R.string.error_temporary,
                                    Toast.LENGTH_SHORT)
                                    .show();
                                break;
                            case UNKNOWN_REMOTE_ERROR:
                                Toast.makeText(activity, R.string.toast_unable_noti,
                                    Toast.LENGTH_SHORT)
                                    .show();
                                break;
                        }
                    };
                    // The result is handled in the callback above; the dialog closes without
                    // waiting for it.
                    PushManager.from(V.getContext())
                        .update(callback, true, true, true, true, true, true);

                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                    dialog.dismiss();
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                    dialog.dismiss();
                }
            });

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
