package com.rennetec.library;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time windows loaded from a JSON array of {"start": ms, "end": ms} objects (epoch millis, end
 * excluded); a new schedule has none.
 */
public class Schedule implements Serializable {

  private final List<long[]> windows = new ArrayList<long[]>();

  public void load(JSONArray array) throws JSONException {
    windows.clear();
    for (int i = 0; i < array.length(); i++) {
      JSONObject o = array.getJSONObject(i);
      windows.add(new long[] { o.getLong("start"), o.getLong("end") });
    }
  }

  public boolean contains(long time) {
    for (long[] w : windows) {
      if (time >= w[0] && time < w[1]) {
        return true;
      }
    }
    return false;
  }

  /**
   * The time itself when inside a window, else the nearest later window start; -1 when none.
   */
  public long getNextTime(long time) {
    if (contains(time)) {
      return time;
    }
    long next = -1;
    for (long[] w : windows) {
      if (w[0] > time && (next < 0 || w[0] < next)) {
        next = w[0];
      }
    }
    return next;
  }
}
