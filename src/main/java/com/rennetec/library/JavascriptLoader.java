package com.rennetec.library;

import android.content.Context;

import org.json.JSONObject;

/**
 * Script that gives a page the SDK's information: window.proximityInfo holds the application id,
 * the app's package and the tracking attributes.
 */
public class JavascriptLoader {

  private final Context context;

  public JavascriptLoader(Context context) {
    this.context = context;
  }

  public String getScript() {
    JSONObject info = new JSONObject(TrackingAttribute.getInstance(context).getAttributes());
    try {
      info.put("application_id", ProximityConfig.getInstance().getApplicationId());
      info.put("package", context.getPackageName());
    } catch (Exception e) {
      SdkLog.error(context, "ProximitySDK", "getScript: " + e.getMessage());
    }
    return "window.proximityInfo = " + info.toString() + ";";
  }
}
