package com.rennetec.library;

import java.io.Serializable;

/**
 * One name/value of an action, for the action type it applies to.
 */
public class ActionRule implements Serializable {

  private final int actionType;
  private final String key;
  private final String value;

  public ActionRule(int actionType, String key, String value) {
    this.actionType = actionType;
    this.key = key;
    this.value = value;
  }

  public int getActionType() {
    return actionType;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
