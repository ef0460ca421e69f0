package com.rennetec.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;

/**
 * SDK settings: static switches read everywhere, and one instance for the region tuning values, the
 * account set by runtime configuration and the event choice.
 */
public class ProximityConfig {

  public static boolean debug = false;
  public static boolean waitForDebugger = false;
  public static boolean decryptPayload = false;
  public static String payloadKey = null;
  /**
   * Class name of the app's activity for custom actions; empty means they are broadcast instead.
   */
  public static String customActionActivity = "";
  /**
   * Pages close the activity by loading "<urlScheme>://close".
   */
  public static String urlScheme = "proximity";
  /**
   * The SDK server; with the system property vapp.server set, the backend stand-in.
   */
  public static String baseUrl = System.getProperty("vapp.server") != null ? System.getProperty("vapp.server") : "https://proximity.example";
  /**
   * Runtime configuration values, kept by ConfigStore.
   */
  public static final HashMap<String, String> configValues = new HashMap<String, String>();

  private static boolean webDebugEnabled = false;
  private static long permissionRequestInterval = 24 * 60 * 60 * 1000L;

  private static ProximityConfig instance;

  private boolean serviceAutoStart = true;
  private long debugLevel;
  private boolean debugLog;
  private String applicationId;
  private String apiKey;
  private String apiSecret;

  private double radiusMargin = 0.1;
  private double accuracyLimit = 0.5;
  private int enterConfirmations = 2;
  private int exitConfirmations = 2;
  private int maxCheckRadius = 5000;
  private long maxLocationAge = 120;
  private double minimumRadius = 100;
  private boolean radiusMinimized = false;
  private long beaconDwellTime = 60 * 1000;
  private long fenceDwellTime = 60 * 1000;
  private long serverTagTimeout = 60 * 60 * 1000;
  private long wifiNetworkTimeout = 60 * 60 * 1000;

  public static synchronized ProximityConfig getInstance() {
    if (instance == null) {
      instance = new ProximityConfig();
    }
    return instance;
  }

  public static boolean isWebDebugEnabled() {
    return webDebugEnabled;
  }

  /**
   * Least time in ms between two location permission requests after the user denied one.
   */
  public static long getPermissionRequestInterval() {
    return permissionRequestInterval;
  }

  public boolean isServiceAutoStart() {
    return serviceAutoStart;
  }

  public void setServiceAutoStart(Boolean serviceAutoStart) {
    this.serviceAutoStart = serviceAutoStart;
  }

  public void setDebugLevel(long debugLevel) {
    this.debugLevel = debugLevel;
  }

  /**
   * Turns the SDK's debug logging on or off.
   */
  public void setDebugLog(boolean debugLog) {
    this.debugLog = debugLog;
    debug = debugLog;
  }

  public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public String getApiKey() {
    return apiKey;
  }

  public void setApiSecret(String apiSecret) {
    this.apiSecret = apiSecret;
  }

  /**
   * Share of the radius around a fence's edge that counts as neither inside nor outside.
   */
  public double getRadiusMargin() {
    return radiusMargin;
  }

  /**
   * Below 10 a factor of the fence radius, otherwise meters.
   */
  public double getAccuracyLimit() {
    return accuracyLimit;
  }

  public int getEnterConfirmations() {
    return enterConfirmations;
  }

  public int getExitConfirmations() {
    return exitConfirmations;
  }

  public int getMaxCheckRadius() {
    return maxCheckRadius;
  }

  /**
   * In seconds.
   */
  public long getMaxLocationAge() {
    return maxLocationAge;
  }

  public double getMinimumRadius() {
    return minimumRadius;
  }

  public boolean isRadiusMinimized() {
    return radiusMinimized;
  }

  public long getBeaconDwellTime() {
    return beaconDwellTime;
  }

  public long getFenceDwellTime() {
    return fenceDwellTime;
  }

  public long getServerTagTimeout() {
    return serverTagTimeout;
  }

  public long getWifiNetworkTimeout() {
    return wifiNetworkTimeout;
  }

  private SharedPreferences shownTimes(Context ctx) {
    return ctx.getSharedPreferences("proximity_event_shown", Context.MODE_PRIVATE);
  }

  /**
   * 0 when the event was never shown.
   */
  public long getLastShownTime(Context ctx, int eventId) {
    return shownTimes(ctx).getLong(String.valueOf(eventId), 0);
  }

  public void setLastShownTime(Context ctx, int eventId, long time) {
    shownTimes(ctx).edit().putLong(String.valueOf(eventId), time).apply();
  }

  /**
   * The event with the highest satisfied value; the first one wins a tie. Null when every event
   * scores below 0.
   */
  public Event selectEvent(Context ctx, List<Event> events) {
    Event best = null;
    int bestValue = -1;
    for (Event e : events) {
      int value = e.getSatisfiedValue(ctx);
      if (value > bestValue) {
        best = e;
        bestValue = value;
      }
    }
    return best;
  }
}
