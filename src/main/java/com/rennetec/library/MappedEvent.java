package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What an app event maps to: type 1 triggers a tag, type 2 cancels one; values such as "tag_id".
 */
public class MappedEvent implements Serializable {

  private final int type;
  private final HashMap<String, String> values;

  public MappedEvent(int type, HashMap<String, String> values) {
    this.type = type;
    this.values = values;
  }

  public int getType() {
    return type;
  }

  public String getValue(Context context, String key) {
    return values.get(key);
  }
}
