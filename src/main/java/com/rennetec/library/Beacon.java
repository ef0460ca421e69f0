package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Beacon region with per-type event lists, tags and timing fields; state 0 on creation, and
 * pendingState -1 until a pending state is set.
 */
public class Beacon extends ProximityObject implements Serializable, Cloneable {

  private String uuid;
  private String generatedUuid;
  private int id;
  private int major;
  private int minor;
  private long remainingTicks;
  private String name;
  private int state = 0;
  private int pendingState = -1;
  private long lastEntry;
  private long stateTime;
  private long firstSeen;
  private long exitTime;
  private boolean active = false;
  private double latitude = 0.0;
  private double longitude = 0.0;
  private String serverName;
  private String timezone;
  private float distance;
  private int beaconType;
  private int dwellTime = 1 * 60 * 1000;
  private int scanInterval = 10000;
  private boolean rssiSet;
  private boolean rssiAverageSet;
  private float rssiAverage;
  private float rssi;
  private int failures = 0;
  private long lastUpdate = 0;
  private long timestamp;
  private String label;
  private String dwellMinutes;

  private double accuracy;
  private boolean accuracySet;

  private byte[] data;

  private List<Event> enterEvents = new ArrayList<Event>();
  private List<Event> dwellEvents = new ArrayList<Event>();
  private List<Event> hoverEvents = new ArrayList<Event>();
  private List<Event> exitEvents = new ArrayList<Event>();
  private List<String> tags = new ArrayList<String>();
  private List<NameValuePair> extraParams = new ArrayList<NameValuePair>();
  private int retries;
  private double originLatitude = 0.0;
  private double originLongitude = 0.0;

  /**
   * Swaps in the event with the same id; returns false and leaves the list unchanged when none
   * matches.
   */
  private boolean replaceEvent(Event e, List<Event> list) {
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

    return found;
  }

  /**
   * Replaces the first event with the same id or appends, so ids stay unique within a list.
   */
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

  @Override
  public String getGeneratedUuid() {
    return generatedUuid;
  }

  public String getUuid() {
    return uuid;
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  @Override
  public String getName() {
    return name;
  }

  public float getDistance() {
    return distance;
  }

  public int getScanInterval() {
    return scanInterval;
  }

  @Override
  public int getId() {
    return id;
  }

  public int getBeaconType() {
    return beaconType;
  }

  public int getState() {
    return state;
  }

  protected long getLastUpdate() {
    return lastUpdate;
  }

  protected int getFailures() {
    return failures;
  }

  protected void setFailures(int failures) {
    this.failures = failures;
  }

  protected void setLastUpdate(long lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public int getDwellTime() {
    return dwellTime;
  }


  public int getRetries() {
    return retries;
  }

  /**
   * Post-decrement compares the old count: with 2 remaining, calls return false, false, then true,
   * and the counter keeps going negative afterwards.
   */
  boolean tick() {
    return remainingTicks-- < 1;
  }

  /**
   * Due once the dwell window since the last entry has passed, unless state is 1 or 2.
   * dwellMinutes "3" gives 3 * 60 * 1000 = 180000 ms; when null the configured beacon dwell time
   * applies. A non-numeric dwellMinutes throws NumberFormatException.
   */
  boolean isDue() {
    return (System.currentTimeMillis() - getLastEntry() >= (getDwellMinutes() != null ? Long.valueOf(getDwellMinutes()) * 60 * 1000 : ProximityConfig.getInstance().getBeaconDwellTime())) && getState() != 1 && getState() != 2;
  }

  String getLabel() {
    return label;
  }

  public String getServerName() {
    return serverName;
  }

  String getTimezone() {
    return timezone;
  }

  boolean isActive() {
    return active;
  }

  byte[] getData() {
    return data;
  }

  double getLatitude() {
    return latitude;
  }

  double getLongitude() {
    return longitude;
  }

  double getOriginLatitude() {
    return originLatitude;
  }

  double getOriginLongitude() {
    return originLongitude;
  }

  int getPendingState() {
    return pendingState;
  }

  long getFirstSeen() {
    return firstSeen;
  }

  long getLastEntry() {
    return lastEntry;
  }

  long getExitTime() {
    return exitTime;
  }

  long getStateTime() {
    return stateTime;
  }

  double getAccuracy() {
    return accuracy;
  }

  float getRssi() {
    return rssi;
  }

  float getRssiAverage() {
    return rssiAverage;
  }

  boolean isAccuracySet() {
    return accuracySet;
  }

  boolean isRssiSet() {
    return rssiSet;
  }

  boolean isRssiAverageSet() {
    return rssiAverageSet;
  }

  @Override
  protected Event nextEvent(Context context, EventType eventType) {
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
      case HOVER_EVENT:
        list = hoverEvents;
        break;
    }
    if (list == null) {
      return result;
    }

    return pc.selectEvent(context, list);
  }

  /**
   * Entry, state and update times all start at construction, so isDue counts the dwell window from
   * creation.
   */
  public Beacon(String uuid, int major, int minor, String name, int beaconType) {
    this.uuid = uuid;
    this.major = major;
    this.minor = minor;
    this.name = name;
    this.beaconType = beaconType;
    this.lastEntry = System.currentTimeMillis();
    state = 0;
    this.stateTime = System.currentTimeMillis();
    this.lastUpdate = System.currentTimeMillis();
  }

  void setLabel(String label) {
    this.label = label;
  }

  void setServerName(String serverName) {
    this.serverName = serverName;
  }

  void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  void setActive(boolean active) {
    this.active = active;
  }

  void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  void setOriginLatitude(double originLatitude) {
    this.originLatitude = originLatitude;
  }

  void setOriginLongitude(double originLongitude) {
    this.originLongitude = originLongitude;
  }

  void setDistance(float distance) {
    this.distance = distance;
  }

  void setDwellTime(int dwellTime) {
    this.dwellTime = dwellTime;
  }

  void setScanInterval(int scanInterval) {
    this.scanInterval = scanInterval;
  }

  void setBeaconType(int beaconType) {
    this.beaconType = beaconType;
  }

  void setData(byte[] data) {
    this.data = data;
  }

  void setState(int state) {
    this.state = state;
  }

  void setPendingState(int pendingState) {
    this.pendingState = pendingState;
  }

  void setLastEntry(long lastEntry) {
    this.lastEntry = lastEntry;
  }

  void setFirstSeen(long firstSeen) {
    this.firstSeen = firstSeen;
  }

  void setExitTime(long exitTime) {
    this.exitTime = exitTime;
  }

  void setStateTime(long stateTime) {
    this.stateTime = stateTime;
  }

  /**
   * Marks the value as set so 0.0 can be told apart from never measured.
   */
  void setAccuracy(double accuracy) {
    this.accuracy = accuracy;
    accuracySet = true;
  }

  void setRssi(float rssi) {
    this.rssi = rssi;
    rssiSet = true;
  }

  void setRssiAverage(float rssiAverage) {
    this.rssiAverage = rssiAverage;
    rssiAverageSet = true;
  }

  void setId(int id) {
    this.id = id;
  }

  void setRetries(int retries) {
    this.retries = retries;
  }

  void setRemainingTicks(long remainingTicks) {
    this.remainingTicks = remainingTicks;
  }

  void addParam(String key, String value) {
    extraParams.add(new NameValuePair(key, value));
  }

  /**
   * Fixed fields first, then extra params in the order added; null name, timezone or server name
   * pass through as null values.
   */
  public List<NameValuePair> toParams() {

    List<NameValuePair> result = new ArrayList<NameValuePair>();

    result.add(new NameValuePair("id", String.valueOf(getId())));
    result.add(new NameValuePair("uuid", getUuid()));
    result.add(new NameValuePair("major", String.valueOf(getMajor())));
    result.add(new NameValuePair("minor", String.valueOf(getMinor())));
    result.add(new NameValuePair("name", getName()));
    result.add(new NameValuePair("timezone", getTimezone()));
    result.add(new NameValuePair("server_name", getServerName()));
    result.add(new NameValuePair("latitude", String.valueOf(getLatitude())));
    result.add(new NameValuePair("longitude", String.valueOf(getLongitude())));
    result.add(new NameValuePair("dwell_time", String.valueOf(getDwellTime())));
    result.add(new NameValuePair("state", String.valueOf(getState())));
    result.add(new NameValuePair("state_time", String.valueOf(getStateTime())));

    for (NameValuePair pair : extraParams) {
      result.add(pair);
    }

    return result;
  }

  @Override
  void generateUuid() {
    generatedUuid = UUID.randomUUID().toString();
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
      case HOVER_EVENT:
        list = hoverEvents;
        break;
    }
    if ((list == null)) {
      return;
    }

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
      case HOVER_EVENT:
        hoverEvents = new ArrayList<Event>();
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
      case HOVER_EVENT:
        list = hoverEvents;
        break;
    }
    if ((list == null)) {
      return false;
    }

    return replaceEvent(e, list);
  }

  @Override
  synchronized void addTag(String tag) {
    if (!tags.contains(tag)) {
      tags.add(tag);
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

  @Override
  String getDwellMinutes() {
    return dwellMinutes;
  }

  @Override
  protected void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  protected long getTimestamp() {
    return timestamp;
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public void setDwellMinutes(String dwellMinutes) {
    this.dwellMinutes = dwellMinutes;
  }
}
