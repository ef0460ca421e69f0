package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of the regions that carry events and tags. Beacons and fences implement the EventType
 * methods, server tags and wifi networks the EventType2 ones.
 */
public abstract class ProximityObject implements Serializable {

  public abstract int getId();

  public abstract String getName();

  abstract void generateUuid();

  abstract void addTag(String tag);

  abstract ArrayList<String> getTags();

  abstract void clearTags();

  /**
   * Null where the object has no uuid of its own.
   */
  public String getUuid() {
    return null;
  }

  public String getGeneratedUuid() {
    return getUuid();
  }

  /**
   * Null: the configured dwell time applies.
   */
  String getDwellMinutes() {
    return null;
  }

  /**
   * Null: the configured timeout applies.
   */
  String getTimeoutMinutes() {
    return null;
  }

  private long lastSeenTime;

  void setTimestamp(long timestamp) {
    lastSeenTime = timestamp;
  }

  protected long getTimestamp() {
    return lastSeenTime;
  }

  void setLastSeenTime(long time) {
    setTimestamp(time);
  }

  long getLastSeenTime() {
    return getTimestamp();
  }

  /*
   * The defaults hold no events.
   */
  protected Event nextEvent(Context context, EventType eventType) {
    return null;
  }

  protected void addEvent(EventType eventType, Event e) {
  }

  protected void clearEvents(EventType eventType) {
  }

  protected boolean updateEvent(EventType eventType, Event e) {
    return false;
  }

  protected Event createEvent(Context context, EventType2 eventType) {
    return null;
  }

  protected void addEvent(EventType2 eventType, Event e) {
  }

  protected void clearEvents(EventType2 eventType) {
  }

  protected boolean updateEvent(EventType2 eventType, Event e) {
    return false;
  }
}
