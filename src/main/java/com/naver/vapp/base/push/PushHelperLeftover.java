package com.naver.vapp.base.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.shared.push.PushDeviceUtil;
import com.naver.vapp.shared.util.VersionUtil;

/**
 * Notification helpers: two channels (high and low importance), builders bound to them, and the
 * app's notification settings screen.
 */
public class PushHelperLeftover {

    private static final String HIGH_CHANNEL_ID = "vlive_channel_1";
    private static final String LOW_CHANNEL_ID = "vlive_channel_2";

    private static Object highChannel;
    private static Object lowChannel;

    /**
     * The result does not wait for the user. When notifications are off, a dialog is shown and
     * false is returned at once. The positive button opens the settings screen built by
     * createSettingsIntent.
     */
    public static boolean checkNotificationEnabled(final Activity activity) {
        if (PushDeviceUtil.isNotificationEnabled(activity)) {
            return true;
        }

        DialogInterface.OnClickListener cl = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = createSettingsIntent(activity);
                try {
                    // Some devices have no matching settings screen. Failure is only logged.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    LogManager.error("Push", "Launch system notification setting failed", e);
                }
            }
        };
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.IP)
                .setPositiveButton(R.string.GA, cl)
                .setNegativeButton(R.string.K6, cl)
                .setCancelOnTouchOutside(false)
                .show();
        return false;
    }

    /**
     * This posts to HIGH_CHANNEL_ID, which createChannels creates. On Android 8 and later, a
     * notification naming a channel that does not exist is not shown.
     */
    public static NotificationCompat.Builder createBuilder(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, HIGH_CHANNEL_ID);
        applyIcon(builder);
        if (VersionUtil.isOreoOrLater()) {
            builder.setChannelId(HIGH_CHANNEL_ID);
        }

        return builder;
    }

    /**
     * Each VersionUtil branch uses the action and extras that branch targets. The last branch sets
     * no package data.
     */
    private static Intent createSettingsIntent(Context context) {
        Intent intent = new Intent();
        if (VersionUtil.isOreoOrLater()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (VersionUtil.isAtLeastLollipop()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        return intent;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getNotificationChannel(Context context, String s) {
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == nm)
            return null;

        return nm.getNotificationChannel(s);
    }

    @NonNull
    public static NotificationCompat.Builder createBuilderForChannel(Context context) {
        return VersionUtil.isOreoOrLater()
                ? new NotificationCompat.Builder(context, LOW_CHANNEL_ID)
                : new NotificationCompat.Builder(context);
    }

    /**
     * The cached field is checked first, then the system. A channel created in an earlier process
     * run is reused as-is. Its settings belong to the user once created, so the values below apply
     * only on first creation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createHighChannel(Context context, @StringRes int channelName) {
        if (highChannel != null) {
            return ;
        }

        NotificationChannel channel = getNotificationChannel(context, HIGH_CHANNEL_ID);
        if (null != channel) {
            highChannel = channel;
            return ;
        }

        // The lock is on PushManager.class, shared with createLowChannel. The field is checked
        // again because another thread may have created the channel while this one waited.
        synchronized (PushManager.class) {
            if (highChannel != null) {
                return;
            }
            NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the channel object with the unique ID HIGH_CHANNEL_ID
            channel = new NotificationChannel(HIGH_CHANNEL_ID, context.getString(channelName), android.app.NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.CYAN);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            nm.createNotificationChannel(channel);

            highChannel = channel;
        }
    }

    @SuppressLint("newApi")
    public static void createChannels(Context context, @StringRes int channelName) {
        if (!VersionUtil.isOreoOrLater()) {
            return ;
        }

        createHighChannel(context, channelName);
        createLowChannel(context, channelName);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createLowChannel(Context context, @StringRes int channelName) {
        if (lowChannel != null) {
            return ;
        }

        NotificationChannel channel = getNotificationChannel(context, LOW_CHANNEL_ID);
        if (null != channel) {
            lowChannel = channel;
            return ;
        }

        synchronized (PushManager.class) {
            if (lowChannel != null) {
                return ;
            }
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            channel = new NotificationChannel(LOW_CHANNEL_ID, context.getString(channelName), android.app.NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.CYAN);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            nm.createNotificationChannel(channel);

            lowChannel = channel;
        }
    }

    public static NotificationCompat.Builder applyIcon(NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.O0);
            // The color is opaque ARGB.
            builder.setColor(0xff464659);
        }
        else {
            builder.setSmallIcon(R.drawable.N0);
        }
        return builder;
    }

    public static String getLowChannelId() {
        return LOW_CHANNEL_ID;
    }
}
