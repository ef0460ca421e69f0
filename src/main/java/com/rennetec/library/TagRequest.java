package com.rennetec.library;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks a scanned tag code up on the SDK server and runs the tag's action.
 */
public class TagRequest {

  private final Context context;
  private final InstallTracker tracker;

  public TagRequest(Context context, InstallTracker tracker) {
    this.context = context;
    this.tracker = tracker;
  }

  /**
   * Reads {"id", "action_type", "timeout_minutes"?, "actions": [{"action_type"?, "key", "value"}],
   * "parameters"?: {name: value}} from <baseUrl>/tags/<code>; null when unknown or unreachable.
   * Blocks.
   */
  public ServerTag fetchTag(String code) {
    if (code == null) return null;
    try {
      String body = InstallTracker.request(ProximityConfig.baseUrl + "/tags/" + URLEncoder.encode(code, "UTF-8"), null);
      if (body == null) return null;
      JSONObject json = new JSONObject(body);
      ServerTag tag = new ServerTag(code, json.getInt("action_type"));
      tag.setId(json.optInt("id"));
      if (json.has("timeout_minutes")) tag.setTimeoutMinutes(json.getString("timeout_minutes"));
      JSONArray actions = json.optJSONArray("actions");
      for (int i = 0; actions != null && i < actions.length(); i++) {
        JSONObject a = actions.getJSONObject(i);
        tag.addAction(new ActionRule(a.optInt("action_type", tag.getActionType()), a.getString("key"), a.getString("value")));
      }
      JSONObject params = json.optJSONObject("parameters");
      if (params != null) {
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          tag.addParameter(key, params.getString(key));
        }
      }
      tag.generateUuid();
      tag.setLastSeenTime(System.currentTimeMillis());
      return tag;
    } catch (Exception e) {
      if (ProximityConfig.debug) Log.d("ProximitySDK", "fetchTag " + code + ": " + e.getMessage());
      return null;
    }
  }

  /**
   * Runs the tag's action in the listener, with state "1" (scanned).
   */
  public void handleTag(ServerTag tag, ProximityEventListener listener, String uuid, boolean finishWhenDone) {
    if (ProximityConfig.debug) Log.d("ProximitySDK", "handleTag: " + tag.getCode() + " scan " + uuid);
    listener.processAction("1", tag, tag.buildAction());
  }
}
