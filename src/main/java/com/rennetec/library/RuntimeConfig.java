package com.rennetec.library;

import android.content.Context;

import java.util.HashMap;

/**
 * Configuration values sent to the SDK at run time, kept in the object store across restarts.
 */
public class RuntimeConfig {

  private static final String KEY = "sw_runtimecfg";

  /**
   * Null when nothing was saved or it can't be read.
   */
  public static HashMap<String, String> load(Context context) {
    try {
      return (HashMap<String, String>) new ObjectStore(context).read(KEY);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Merges the values over those saved before.
   */
  public static void save(Context context, HashMap<String, String> values) {
    HashMap<String, String> all = load(context);
    if (all == null) all = new HashMap<String, String>();
    all.putAll(values);
    try {
      new ObjectStore(context).write(KEY, all);
    } catch (Exception e) {
      SdkLog.error(context, "ProximitySDK", "RuntimeConfig not saved: " + e.getMessage());
    }
  }

  public static void clear(Context context) {
    context.deleteFile(KEY);
  }
}
