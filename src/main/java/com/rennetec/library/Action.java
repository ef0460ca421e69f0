package com.rennetec.library;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an action type and name/value pairs in insertion order; duplicate names are allowed.
 */
public class Action implements Serializable {

  private int type;
  private List<NameValuePair> pairs = new ArrayList<NameValuePair>();

  public Action(int type) {
    setType(type);
  }

  public int getType() {
    return type;
  }

  /**
   * Scans every pair, so with duplicate names the last match wins; null when no name matches.
   */
  public String getValue(String name) {
    String result = null;
    for (NameValuePair pair : pairs) {
      if (pair.getName().equals(name)) {
        result = pair.getValue();
      }
    }
    return result;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void addPair(String name, String value) {
    pairs.add(new NameValuePair(name, value));
  }
}
