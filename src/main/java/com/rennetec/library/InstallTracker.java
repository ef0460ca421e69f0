/*
 * Sends form-encoded POSTs and plain GETs to the SDK server over HttpURLConnection. sendEvent and
 * trackReferrer each start from accountParams, add their own fields, encode them and post them
 * through request to a path under ProximityConfig.baseUrl. fetchAction GETs a URL and parses the
 * JSON body into an Action. request turns every failure into null, so callers see only a body or
 * null, or true and false.
 */
package com.rennetec.library;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Talks to the SDK server (ProximityConfig.baseUrl): reports events and install referrers and
 * fetches actions. Calls block, so they run off the main thread.
 */
public class InstallTracker {

  private final Context context;

  public InstallTracker(Context context) {
    this.context = context;
  }

  /**
   * Each call identifies the app by its application id, API key and package name; the list is new
   * on each call so callers can add to it.
   */
  private List<NameValuePair> accountParams() {
    ProximityConfig config = ProximityConfig.getInstance();
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new NameValuePair("application_id", config.getApplicationId()));
    params.add(new NameValuePair("api_key", config.getApiKey()));
    params.add(new NameValuePair("package", context.getPackageName()));
    return params;
  }

  static String encode(List<NameValuePair> params) throws Exception {
    StringBuilder sb = new StringBuilder();
    for (NameValuePair p : params) {
      // Pairs with a null value are left out rather than sent empty; a null id in sendEvent, for
      // example, drops the id field.
      if (p.getValue() == null) continue;
      // Example: pairs (a,"1"), (b,null) and (c,"x y") encode to "a=1&c=x+y".
      if (sb.length() > 0) sb.append('&');
      sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
    }
    return sb.toString();
  }

  /**
   * The response body, or null on any failure or a status other than 2xx.
   */
  static String request(String url, String form) {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      // A null form makes a plain GET with no body. Otherwise the body is written before the
      // response code is read, and reading the code is what sends the request.
      if (form != null) {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
      }
      int code = conn.getResponseCode();
      // Any status outside 200 to 299 gives null without reading the body.
      if (code < 200 || code > 299) {
        if (ProximityConfig.debug) Log.d("ProximitySDK", "request " + url + ": status " + code);
        return null;
      }
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      // read returns -1 at the end of the stream, and the loop stops on any result that is not
      // above zero.
      while ((n = in.read(buffer)) > 0) {
        body.write(buffer, 0, n);
      }
      in.close();
      // The bytes are gathered first and decoded as UTF-8 once, so a multi-byte character split
      // across two reads stays intact.
      return body.toString("UTF-8");
    } catch (Exception e) {
      if (ProximityConfig.debug) Log.d("ProximitySDK", "request " + url + ": " + e.getMessage());
      return null;
    } finally {
      // Disconnect runs on every path, including the early null returns.
      if (conn != null) conn.disconnect();
    }
  }

  /**
   * True when the server accepted the event.
   */
  public boolean sendEvent(int state, int zone, int extra, String id) {
    try {
      List<NameValuePair> params = accountParams();
      params.add(new NameValuePair("state", String.valueOf(state)));
      params.add(new NameValuePair("zone", String.valueOf(zone)));
      params.add(new NameValuePair("extra", String.valueOf(extra)));
      params.add(new NameValuePair("id", id));
      // Any non-null body, even an empty one, counts as accepted.
      return request(ProximityConfig.baseUrl + "/events", encode(params)) != null;
    } catch (Exception e) {
      return false;
    }
  }

  public void trackReferrer(String referrer) {
    try {
      List<NameValuePair> params = accountParams();
      params.add(new NameValuePair("referrer", referrer));
      // The outcome is only logged; a failed referrer report is neither retried nor returned.
      boolean sent = request(ProximityConfig.baseUrl + "/installs", encode(params)) != null;
      if (ProximityConfig.debug) Log.i("ProximitySDK", "InstallTracking - referrer sent: " + sent);
    } catch (Exception e) {
      if (ProximityConfig.debug) Log.i("ProximitySDK", "InstallTracking - " + e.getMessage());
    }
  }

  /**
   * Reads {"type": n, "values": {name: value, ...}} from the url; null when it can't be had.
   */
  public Action fetchAction(String url) {
    if (url == null) return null;
    String body = request(url, null);
    if (body == null) return null;
    try {
      JSONObject json = new JSONObject(body);
      // A missing or non-integer "type" throws and gives null, while "values" is optional.
      Action action = new Action(json.getInt("type"));
      JSONObject values = json.optJSONObject("values");
      if (values != null) {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          // Each entry of values becomes a pair on the action; {"type":2,"values":{"k":"v"}} gives
          // type 2 with the pair k=v.
          action.addPair(key, values.getString(key));
        }
      }
      return action;
    } catch (Exception e) {
      if (ProximityConfig.debug) Log.d("ProximitySDK", "fetchAction: " + e.getMessage());
      return null;
    }
  }
}
