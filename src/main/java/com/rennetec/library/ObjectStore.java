package com.rennetec.library;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serialized objects in the app's private files, one file a key.
 */
public class ObjectStore {

  private final Context context;

  public ObjectStore(Context context) {
    this.context = context;
  }

  /**
   * Throws when nothing was stored under the key or the stored object can't be read.
   */
  public Object read(String key) throws Exception {
    try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
      return in.readObject();
    }
  }

  public void write(String key, Object value) throws Exception {
    try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
      out.writeObject(value);
    }
  }
}
