package com.rennetec.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app events mapped to tag triggers and cancels, read from the object store ("sw_evtmap": event
 * id to its mapped events).
 */
public class EventMapper {

  private static EventMapper instance;

  private final HashMap<String, ArrayList<MappedEvent>> map;

  private EventMapper(Context context) {
    HashMap<String, ArrayList<MappedEvent>> stored;
    try {
      stored = (HashMap<String, ArrayList<MappedEvent>>) new ObjectStore(context).read("sw_evtmap");
    } catch (Exception e) {
      stored = null;
    }
    map = stored != null ? stored : new HashMap<String, ArrayList<MappedEvent>>();
  }

  public static synchronized EventMapper getInstance(Context context) {
    if (instance == null) {
      instance = new EventMapper(context);
    }
    return instance;
  }

  /**
   * Empty when nothing is mapped to the event.
   */
  public ArrayList<MappedEvent> getEvents(Context context, String eventId) {
    ArrayList<MappedEvent> events = map.get(eventId);
    return events != null ? new ArrayList<MappedEvent>(events) : new ArrayList<MappedEvent>();
  }
}
