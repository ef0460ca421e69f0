package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;

/**
 * A requirement on a stored attribute: met when the attribute named holds the expected value, or
 * when it is set at all if no value is expected.
 */
public class Condition implements Serializable {

  String name;
  private String value;
  private int weight;

  public Condition(String name, String value, int weight) {
    this.name = name;
    this.value = value;
    this.weight = weight;
  }

  /**
   * The condition's weight when met, -1 when not.
   */
  int evaluate(Context ctx, String name) {
    String current = Attribute.getInstance(ctx).getAttribute(name);
    boolean met = value == null ? current != null : value.equals(current);
    return met ? Math.max(weight, 0) : -1;
  }
}
