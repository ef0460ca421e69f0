package com.rennetec.library;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Process-wide string key/value store, cached in memory and written through to the object store on
 * every change.
 */
public class Attribute implements Serializable {

  private Context context;
  protected static Attribute instance = null;

  /**
   * Lazily created singleton; the first caller's context is kept for all later reads and writes,
   * and creation is not synchronized.
   */
  public static Attribute getInstance(Context context) {
    if (instance == null) {
      instance = new Attribute(context);
    }
    return instance;
  }

  private Attribute(Context context) {
    this.context = context;
  }

  // cached copy of the stored attributes
  private HashMap<String, String> cache = null;

  /**
   * Reads the store once; any read failure, including a first run with nothing stored, starts from
   * an empty map.
   */
  private HashMap<String, String> loadAttributes() {
    if (cache == null) {
      try {
        cache = (HashMap<String, String>) new ObjectStore(context).read("sw_attdb");
      }
      catch (Exception e) {
        Log.i("ProximitySDK", "Defaulting attributes");
        cache = new HashMap<String, String>();
      }
    }
    return cache;
  }

  /**
   * Write failures are only logged, so the cache can hold values that were never persisted.
   */
  private void saveAttributes() {
    try {
      new ObjectStore(context).write("sw_attdb", cache);
    }
    catch (Exception e) {
      Log.i("ProximitySDK", "No attributes were written: " + e.getMessage());
    }
  }

  public String getAttribute(String key) {
    return loadAttributes().get(key);
  }

  /**
   * Updates the cache before saving so the write always carries the full current map.
   */
  public void setAttribute(String key, String value) {

    loadAttributes().put(key, value);
    saveAttributes();

  }
}
