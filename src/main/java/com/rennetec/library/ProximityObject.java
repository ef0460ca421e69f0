package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of the regions that carry events and tags. Beacons and fences implement the EventType
 * methods, server tags and wifi networks the EventType2 ones; each set also answers through the
 * other for the transitions both enums name.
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

  void setTimestamp(long timestamp) {
    setLastSeenTime(timestamp);
  }

  protected long getTimestamp() {
    return getLastSeenTime();
  }

  void setLastSeenTime(long time) {
    setTimestamp(time);
  }

  long getLastSeenTime() {
    return getTimestamp();
  }

  private static EventType toEventType(EventType2 eventType) {
    try {
      return EventType.valueOf(eventType.name());
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  private static EventType2 toEventType2(EventType eventType) {
    try {
      return EventType2.valueOf(eventType.name());
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  protected Event nextEvent(Context context, EventType eventType) {
    EventType2 t = toEventType2(eventType);
    return t != null ? createEvent(context, t) : null;
  }

  protected void addEvent(EventType eventType, Event e) {
    EventType2 t = toEventType2(eventType);
    if (t != null) addEvent(t, e);
  }

  protected void clearEvents(EventType eventType) {
    EventType2 t = toEventType2(eventType);
    if (t != null) clearEvents(t);
  }

  protected boolean updateEvent(EventType eventType, Event e) {
    EventType2 t = toEventType2(eventType);
    return t != null && updateEvent(t, e);
  }

  protected Event createEvent(Context context, EventType2 eventType) {
    EventType t = toEventType(eventType);
    return t != null ? nextEvent(context, t) : null;
  }

  protected void addEvent(EventType2 eventType, Event e) {
    EventType t = toEventType(eventType);
    if (t != null) addEvent(t, e);
  }

  protected void clearEvents(EventType2 eventType) {
    EventType t = toEventType(eventType);
    if (t != null) clearEvents(t);
  }

  protected boolean updateEvent(EventType2 eventType, Event e) {
    EventType t = toEventType(eventType);
    return t != null && updateEvent(t, e);
  }
}
