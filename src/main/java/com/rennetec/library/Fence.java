package com.rennetec.library;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.Geofence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Geofence with a circle or optional polygon, confirmation counters and its own in/out decision
 * from raw locations.
 */
public class Fence extends ProximityObject implements Serializable {

  private int id;
  private int rank;
  private String name;
  private double latitude;
  private double longitude;
  private int radius;
  private int dwell;
  private int state = 0;
  private String dwellMinutes;
  private List<Event> enterEvents = new ArrayList<Event>();
  private List<Event> dwellEvents = new ArrayList<Event>();
  private List<Event> exitEvents = new ArrayList<Event>();
  private List<String> tags = new ArrayList<String>();
  private List<NameValuePair> extraParams = new ArrayList<NameValuePair>();
  private boolean bleScan;
  private long lastEntry;
  private long createdTime;
  private int priority = 0;
  private boolean refreshOnExit;
  private int retries;
  private long timestamp;
  private String geometry;
  private Polygon polygon;

  private double innerRadius;
  private double outerRadius;
  private double accuracyThreshold;

  private String uuid;

  private int enterCount;
  private int dwellCount;

  public Fence(int id, String name, double latitude, double longitude, int radius, int dwell, int state, Boolean bleScan, Boolean refreshOnExit) {
    setId(id);
    setName(name);
    setLatitude(latitude);
    setLongitude(longitude);
    setRadius(radius);
    setDwell(dwell);
    setState(state);
    setBleScan(bleScan.booleanValue());
    createdTime = System.currentTimeMillis();
    this.refreshOnExit = refreshOnExit;
    double r = radius;
    // Band around the radius: margin 0.1 on 100 m gives inner 90 m and outer 110 m; distances in
    // between count as dwell.
    innerRadius = r - ProximityConfig.getInstance().getRadiusMargin() * r;
    outerRadius = ProximityConfig.getInstance().getRadiusMargin() * r + r;
    double limit = ProximityConfig.getInstance().getAccuracyLimit();
    // limits below 10 scale with the radius, larger ones are used as they are
    if (limit < 10.0) {
      accuracyThreshold = r * limit;
      return;
    }
    accuracyThreshold = limit;
  }

  // result reported when the location can't be used
  private boolean isDwellPending() {
    switch (getState()) {
      case 1:
      case 2:
        return dwellCount < ProximityConfig.getInstance().getExitConfirmations();
      case 4:
      case 5:
        return enterCount >= ProximityConfig.getInstance().getEnterConfirmations();
    }

    return false;
  }

  /**
   * Inside reading: resets the exit count when already in, otherwise counts toward the enter
   * confirmations.
   */
  private boolean advanceEnter() {

    switch (getState()) {
      case 1:
      case 2:
        dwellCount = 0;
        return true;

      case 4:
      case 5:
        enterCount++;
        return enterCount >= ProximityConfig.getInstance().getEnterConfirmations();
    }

    return true;
  }

  /**
   * Outside reading: when in, each reading spends one exit confirmation; when confirming entry,
   * the enter count restarts.
   */
  private boolean advanceExit() {

    switch (getState()) {
      case 1:
      case 2:
        dwellCount++;
        return dwellCount < ProximityConfig.getInstance().getExitConfirmations();

      case 4:
      case 5:
        enterCount = 0;
        return false;
    }

    return false;
  }

  /**
   * Between the radii: keeps an inside state and restarts an unconfirmed entry.
   */
  private boolean advanceDwell() {

    switch (getState()) {
      case 0:
      case 3:
        return false;

      case 1:
      case 2:
        dwellCount = 0;
        return true;

      case 4:
      case 5:
        enterCount = 0;
        return false;
    }

    return false;
  }

  /**
   * Returns at the first id match; false leaves the list unchanged.
   */
  private boolean replaceEvent(Event e, List<Event> list) {
    int iMax = list.size();
    for (int i=0; i<iMax; i++) {
      Event old = list.get(i);
      if (e.getId() == old.getId()) {
        list.set(i, e);
        return true;
      }
    }
    return false;
  }

  private void upsertEvent(Event e, List<Event> list) {

    boolean found = false;
    int iMax = list.size();
    for (int i=0; i<iMax; i++) {
      Event old = list.get(i);
      if (e.getId() == old.getId()) {
        list.set(i, e);
        found = true;
        break;
      }
    }

    if (!found) {
      list.add(e);
    }
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public int getRadius() {
    return radius;
  }

  protected int getState() {
    return state;
  }

  public int getDwell() {
    return dwell;
  }

  public int getPriority() {
    return priority;
  }

  long getCreatedTime() {
    return createdTime;
  }

  boolean isRefreshOnExit() {
    return refreshOnExit;
  }

  protected int getRetries() {
    return retries;
  }

  void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  void setRadius(int radius) {
    this.radius = radius;
  }

  void setState(int state) {
    this.state = state;
  }

  /**
   * Maps Play Services transitions to states: enter 1, dwell 2, exit 3, anything else 0.
   */
  protected void setStateFromCode(int eventCode) {

    switch (eventCode) {
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        setState(1);
        break;
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        setState(3);
        break;
      case Geofence.GEOFENCE_TRANSITION_DWELL:
        setState(2);
        break;
      default:
        setState(0);
    }
  }

  void setEnterCount(int enterCount) {
    this.enterCount = enterCount;
  }

  /**
   * A geometry that fails to parse keeps any earlier polygon and only logs.
   */
  public void setGeometry(Context context, String geometry) {
    this.geometry = geometry;
    createPolygon(context, geometry);
  }

  void setLastEntry(long lastEntry) {
    this.lastEntry = lastEntry;
  }

  private void createPolygon(Context ctx, String geometry) {
    if (geometry != null) {
      try {
        this.polygon = new Polygon(ctx, geometry);
      }
      catch (Exception e) {
        if (ctx != null) SdkLog.log(ctx, "ProximitySDK", "setGeometry: can't create polygon " + e.getMessage());
      }
    }
  }

  public Polygon getPolygon() {
    return polygon;
  }

  public List<NameValuePair> toParams() {

    List<NameValuePair> result = new ArrayList<NameValuePair>();

    result.add(new NameValuePair("id", String.valueOf(getId())));
    result.add(new NameValuePair("name", getName()));
    result.add(new NameValuePair("latitude", String.valueOf(getLatitude())));
    result.add(new NameValuePair("longitude", String.valueOf(getLongitude())));
    result.add(new NameValuePair("dwell_time", String.valueOf(getDwell())));
    result.add(new NameValuePair("state", String.valueOf(getState())));
    result.add(new NameValuePair("state_time", String.valueOf(getCreatedTime())));
    result.add(new NameValuePair("blescan", String.valueOf(isBleScan())));
    result.add(new NameValuePair("refresh_on_exit", String.valueOf(isRefreshOnExit())));

    for (NameValuePair pair : extraParams) {
      result.add(pair);
    }

    return result;
  }

  boolean hasDwelled(long now) {
    // dwellMinutes "2" needs 120000 ms since the last entry; when null the configured fence dwell
    // time applies.
    long dt = getDwellMinutes() != null ? Long.valueOf(getDwellMinutes()) * 60 * 1000 : ProximityConfig.getInstance().getFenceDwellTime();
    return now - lastEntry >= dt;
  }

  int getRank() {
    return rank;
  }

  double getInnerRadius() {
    return innerRadius;
  }

  double getOuterRadius() {
    return outerRadius;
  }

  /**
   * Dwell seconds become milliseconds for the loitering delay; the request id is the fence id as a
   * string.
   */
  Geofence buildGeofence() {

    return new Geofence.Builder()
      .setRequestId(String.valueOf(getId()))
      .setLoiteringDelay(getDwell() * 1000)
      .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
      .setNotificationResponsiveness(5000)
      .setCircularRegion(getLatitude(), getLongitude(), getAdjustedRadius())
      .setExpirationDuration(Geofence.NEVER_EXPIRE)
      .build();
  }

  double getAccuracyThreshold() {
    return accuracyThreshold;
  }

  /**
   * State 4 with a zero count means entry must be confirmed again from scratch.
   */
  protected void reset() {

    setState(4);
    setEnterCount(0);
  }

  /**
   * Large circles without a polygon aren't checked locally; checkLocation reports them as inside.
   */
  protected boolean isUsable() {
    return radius < ProximityConfig.getInstance().getMaxCheckRadius() || polygon != null;
  }

  /**
   * Radius is raised to the minimum only when minimizing is enabled.
   */
  protected float getAdjustedRadius() {
    int minimizedRadius = (int) ProximityConfig.getInstance().getMinimumRadius();
    return (ProximityConfig.getInstance().isRadiusMinimized() && radius < minimizedRadius) ? minimizedRadius : radius;
  }

  protected boolean checkLocation(Context ctx, Location location) {

    // Null, inaccurate or stale locations give no new evidence, so the pending result is reported
    // unchanged.
    if (location == null) {
      if (!isDwellPending()) {
        return false;
      }
      return true;
    }

    if (!isUsable()) {
      return true;
    }

    if (!location.hasAccuracy() || location.getAccuracy() > getAccuracyThreshold()) {
      if (!isDwellPending()) {
        return false;
      }
      return true;
    }

    // skip locations older than the configured maximum age (seconds)
    long ta = System.currentTimeMillis() - location.getTime();

    // Age is cut to whole seconds before comparing with the maximum.
    if (ta / 1000 > ProximityConfig.getInstance().getMaxLocationAge()) {
      if (!isDwellPending()) {
        return false;
      }
      return true;
    }

    if (getPolygon() != null) {

      // The polygon takes longitude first, then latitude.
      if (getPolygon().contains(ctx, location.getLongitude(), location.getLatitude())) {
        return advanceEnter();
      }

      return advanceExit();
    }

    // without a polygon, use the distance to the center
    float[] results = new float[1];
    Location.distanceBetween(getLatitude(), getLongitude(), location.getLatitude(), location.getLongitude(), results);

    double distance = results[0];

    // inside the inner radius
    if (distance <= getInnerRadius()) {
      return advanceEnter();
    }

    // outside the outer radius
    if (distance >= getOuterRadius()) {
      return advanceExit();
    }

    return advanceDwell();
  }

  protected boolean isBleScan() {
    return bleScan;
  }

  void setBleScan(boolean bleScan) {
    this.bleScan = bleScan;
  }

  void addParam(String key, String value) {
    extraParams.add(new NameValuePair(key, value));
  }

  void setDwell(int dwell) {
    this.dwell = dwell;
  }

  @Override
  protected void addEvent(EventType eventType, Event e) {
    List<Event> list = null;
    switch (eventType) {
      case ENTER_EVENT:
        list = enterEvents;
        break;
      case EXIT_EVENT:
        list = exitEvents;
        break;
      case DWELL_EVENT:
        list = dwellEvents;
        break;
    }
    if (list == null) return;

    upsertEvent(e, list);
  }

  @Override
  protected void clearEvents(EventType eventType) {
    switch (eventType) {
      case ENTER_EVENT:
        enterEvents = new ArrayList<Event>();
        break;
      case EXIT_EVENT:
        exitEvents = new ArrayList<Event>();
        break;
      case DWELL_EVENT:
        dwellEvents = new ArrayList<Event>();
        break;
    }
  }

  @Override
  protected boolean updateEvent(EventType eventType, Event e) {
    List<Event> list = null;
    switch (eventType) {
      case ENTER_EVENT:
        list = enterEvents;
        break;
      case EXIT_EVENT:
        list = exitEvents;
        break;
      case DWELL_EVENT:
        list = dwellEvents;
        break;
    }
    if (list == null) return false;

    return replaceEvent(e, list);
  }

  @Override
  protected Event nextEvent(Context ctx, EventType eventType) {
    ProximityConfig pc = ProximityConfig.getInstance();
    Event result = null;
    List<Event> list = null;

    switch (eventType) {
      case ENTER_EVENT:
        list = enterEvents;
        break;
      case EXIT_EVENT:
        list = exitEvents;
        break;
      case DWELL_EVENT:
        list = dwellEvents;
        break;
    }
    if (list == null) return result;

    return pc.selectEvent(ctx, list);
  }

  @Override
  void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  protected long getTimestamp() {
    return timestamp;
  }

  @Override
  public int getId() {
    return id;
  }

  void setId(int id) {
    this.id = id;
  }

  void setRetries(int retries) {
    this.retries = retries;
  }

  void setRank(int rank) {
    this.rank = rank;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setDwellMinutes(String dwellMinutes) {
    this.dwellMinutes = dwellMinutes;
  }

  @Override
  public String getName() {
    return name;
  }

  void setName(String name) {
    this.name = name;
  }

  @Override
  void generateUuid() {
    uuid = UUID.randomUUID().toString();
  }

  @Override
  public String getGeneratedUuid() {
    return uuid;
  }

  @Override
  String getDwellMinutes() {
    return dwellMinutes;
  }

  @Override
  void addTag(String tag) {
    synchronized (this) {
      if (!tags.contains(tag)) {
        tags.add(tag);
      }
    }
  }

  @Override
  synchronized ArrayList<String> getTags() {
    return new ArrayList<String>(tags);
  }

  @Override
  synchronized void clearTags() {
    tags = new ArrayList<String>();
  }
}
