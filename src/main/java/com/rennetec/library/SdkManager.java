package com.rennetec.library;

import android.content.Context;

/**
 * Holds the application context the SDK was started with.
 */
public class SdkManager {

  private final Context context;

  public SdkManager(Context context) {
    this.context = context.getApplicationContext();
  }
}
