package com.rennetec.library;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * The SDK's background service that the boot receiver and the geofence service start. Its
 * monitoring is not in this source: it logs each command it is sent and stops.
 */
public class ProximityService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (ProximityConfig.debug && intent != null) {
      Log.i("ProximitySDK", "ProximityService command " + intent.getAction() + " " + intent.getStringExtra("command"));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
