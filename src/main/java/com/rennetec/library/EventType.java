package com.rennetec.library;

/**
 * Region transitions of beacons and fences.
 */
public enum EventType {
  ENTER_EVENT,
  EXIT_EVENT,
  DWELL_EVENT,
  HOVER_EVENT
}
