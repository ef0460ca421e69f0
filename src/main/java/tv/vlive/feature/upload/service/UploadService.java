package tv.vlive.feature.upload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.naver.vapp.R;

import com.naver.vapp.shared.V;
import tv.vlive.feature.upload.Configuration;
import tv.vlive.feature.upload.Server;
import tv.vlive.feature.upload.Uploader;

/**
 * Hosts the upload binder; the uploader and binder live as long as the service.
 */
public class UploadService extends Service {

  private Uploader uploader;
  private Configuration configuration;
  private UploadBinder binder;

  /**
   * Chooses the upload server from the build configuration: Real, then Stage, with Test as the
   * fallback.
   */
  private void configure() {
    configuration = new Configuration();
    if (V.Config.isReal()) {
      configuration.setServer(Server.Real);
    } else if (V.Config.isStage()) {
      configuration.setServer(Server.Stage);
    } else {
      configuration.setServer(Server.Test);
    }
  }

  private void createNotificationChannel() {
    NotificationManager nnlManager = (NotificationManager) getSystemService(Context
        .NOTIFICATION_SERVICE);
    // The channel is created only once; the id must match the one UploadBinder sets on its
    // notifications.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && nnlManager.getNotificationChannel("vlive_channel_upload") == null) {
      // High importance, but lights, vibration and sound are off so frequent progress updates stay
      // quiet.
      NotificationChannel nnlChannel = new NotificationChannel("vlive_channel_upload", getString(R.string.app_name),
          NotificationManager.IMPORTANCE_HIGH);

      // Configure the notification channel.
      nnlChannel.enableLights(false);
      nnlChannel.enableVibration(false);
      nnlChannel.setSound(null, null);
      // Private visibility hides the contents on a secure lock screen.
      nnlChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      nnlManager.createNotificationChannel(nnlChannel);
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
    // Configuration must exist before the Uploader is built from it.
    configure();
    createNotificationChannel();
    uploader = new Uploader(getApplicationContext(), configuration);
    binder = new UploadBinder(getApplicationContext(), uploader);
  }

  @Override
  public void onDestroy() {
    // Disposes the binder's subscriptions so no notifications are posted after destruction.
    binder.release();
    super.onDestroy();
  }

  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }
}
