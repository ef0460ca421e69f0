package com.rennetec.library;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records, in memory, when the app's activities were resumed and paused: one visit a resume and
 * the pause that follows it.
 */
public class ActivityEventTracker {

  private static ActivityEventTracker instance;

  private long resumeTime = -1;
  private final List<long[]> visits = new ArrayList<long[]>();

  public static synchronized ActivityEventTracker getInstance(Context context) {
    if (instance == null) {
      instance = new ActivityEventTracker();
    }
    return instance;
  }

  public synchronized void recordResume(Context context) {
    resumeTime = System.currentTimeMillis();
  }

  /**
   * Closes the visit opened by the last resume; a pause without one is not recorded.
   */
  public synchronized void recordPause(Context context, long time) {
    if (resumeTime < 0) {
      return;
    }
    visits.add(new long[] { resumeTime, time });
    resumeTime = -1;
  }

  /**
   * Removes the notification posted for the scan or tag id (posted with the id as its tag).
   */
  public void cancel(Context context, String id) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      manager.cancel(id, 0);
    }
  }
}
