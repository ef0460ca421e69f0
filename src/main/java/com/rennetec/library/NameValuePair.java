package com.rennetec.library;

import java.io.Serializable;

/**
 * One name/value pair of an Action; serializable so that actions can be stored with it.
 */
public class NameValuePair implements Serializable {
  private final String name;
  private final String value;

  public NameValuePair(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
