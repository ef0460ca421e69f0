package com.rennetec.library;

/**
 * Transitions of server tags and wifi networks.
 */
public enum EventType2 {
  ENTER_EVENT,
  EXIT_EVENT,
  DWELL_EVENT,
  CONNECT_EVENT,
  DISCONNECT_EVENT
}
