package com.rennetec.library;

/**
 * Receives the region events to report and the actions to run.
 */
public interface ProximityEventListener {
    void onProximityEvent(int tagId, String id, int state, int event);
    void processAction(String state, Object object, Action action);
}
