package com.naver.vapp.feature.upload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.naver.vapp.R;
import com.naver.vapp.feature.upload.Uploader;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.feature.upload.VideoConfiguration;
import com.naver.vapp.shared.feature.upload.VideoServer;

import io.reactivex.annotations.Nullable;

/**
 * 업로드를 위해 관련 객체들을 생성한 후 {@link UploadBinder} 의 인스턴스를 제공한다.
 */
public class UploadService extends Service {

    private UploadBinder binder;
    private VideoConfiguration configuration;
    private Uploader uploader;

    /**
     * 서버에 관한 설정 정보를 초기화 한다.
     */
    private void initConfiguration() {
        configuration = new VideoConfiguration();
        // Real is checked before Stage, and any other build falls back to the Test server.
        if (V.Config.isReal()) {
            configuration.setServer(VideoServer.Real);
        } else if (V.Config.isStage()) {
            configuration.setServer(VideoServer.Stage);
        } else {
            configuration.setServer(VideoServer.Test);
        }
    }

    /**
     * 업로드 progress 를 보여주기 위한 noti 채널을 만든다.
     */
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API O. The check keeps a channel the user already changed from
        // being created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel("vlive_channel_upload") == null) {
            // This id must match the one set in the UploadBinder builder, or notifications are
            // posted to a channel that does not exist.
            NotificationChannel channel = new NotificationChannel("vlive_channel_upload",
                    getString(R.string.notification_channel_upload),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            // The channel is high importance yet silent; sound, vibration and lights are turned
            // off so repeated progress updates do not disturb.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configuration must exist before the Uploader is built, because it is passed in by
        // reference here.
        initConfiguration();
        createNotificationChannel();
        uploader = new Uploader(getApplicationContext(), configuration);
        binder = new UploadBinder(getApplicationContext(), uploader);
    }

    @Override
    public void onDestroy() {
        // Binding after destroy is not possible, so the subscriptions held by the binder are
        // released here.
        binder.release();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
