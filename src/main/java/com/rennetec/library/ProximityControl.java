package com.rennetec.library;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class ProximityControl implements Serializable {

  /**
   * Sends the permission outcome as the string "true" or "false" under the same name used for the
   * action.
   */
  public static void broadcastPermissionResult(Context context, boolean result) {
    Intent intent = new Intent("com.smartwhere.proximity.permissionRequestResult");
    intent.putExtra("com.smartwhere.proximity.permissionRequestResult", result ? "true" : "false");
    context.sendBroadcast(intent);
  }

}
