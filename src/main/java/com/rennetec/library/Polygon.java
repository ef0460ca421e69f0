package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fence's outline from GeoJSON: a Polygon object, or its bare "coordinates" array; the first
 * ring is used and points are [longitude, latitude].
 */
public class Polygon implements Serializable {

  private final double[] xs;
  private final double[] ys;

  public Polygon(Context ctx, String geometry) throws JSONException {
    String g = geometry.trim();
    JSONArray rings = g.startsWith("{") ? new JSONObject(g).getJSONArray("coordinates") : new JSONArray(g);
    JSONArray ring = rings.getJSONArray(0);
    if (ring.length() < 3) {
      throw new JSONException("polygon needs 3 points, has " + ring.length());
    }
    xs = new double[ring.length()];
    ys = new double[ring.length()];
    for (int i = 0; i < ring.length(); i++) {
      JSONArray p = ring.getJSONArray(i);
      xs[i] = p.getDouble(0);
      ys[i] = p.getDouble(1);
    }
  }

  /**
   * Ray casting: true when the point lies inside the ring.
   */
  public boolean contains(Context ctx, double longitude, double latitude) {
    boolean inside = false;
    for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
      if ((ys[i] > latitude) != (ys[j] > latitude)
          && longitude < (xs[j] - xs[i]) * (latitude - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
        inside = !inside;
      }
    }
    return inside;
  }
}
