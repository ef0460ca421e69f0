package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps a separate event list for each of enter, exit, dwell, connect and disconnect. An event
 * type outside these five is ignored.
 */
public class WifiNetwork extends ProximityObject implements Serializable {

    private boolean active;
    private String bssid;
    private long firstSeenTime;
    private long lastSeenTime;
    /**
     * -1 means no state has been recorded yet.
     */
    private int lastState = -1;
    private boolean bleScanned;
    private long stateTime;
    private int state;

    private List<Integer> enterIds;
    private List<Integer> exitIds;
    private List<Integer> dwellIds;

    private List<Event> enterEvents;
    private List<Event> exitEvents;
    private List<Event> dwellEvents;

    private List<Event> connectEvents;
    private List<Event> disconnectEvents;

    private List<String> tags;

    private List<NameValuePair> parameters;

    // Config properties
    private int id;
    private String name;
    private String label;
    private int dwellTime;
    private int dwellTimeout;
    private int exitTimeout;
    private int priority;
    private String networkKey;
    private boolean bleScanEnabled;
    private int signalThreshold;

    private String timeoutMinutes;
    private String uuid;

    /**
     * Creates a new instance of a WifiNetwork with all the information required
     */
    public WifiNetwork(int id, String bssid, String name, String label, int dwellTime, int exitTimeout, int priority, Boolean active, String networkKey, Boolean scanBle) {

        this.enterIds = new ArrayList<Integer>();
        this.exitIds = new ArrayList<Integer>();
        this.dwellIds = new ArrayList<Integer>();

        this.enterEvents = new ArrayList<Event>();
        this.exitEvents = new ArrayList<Event>();
        this.dwellEvents = new ArrayList<Event>();

        this.connectEvents = new ArrayList<Event>();
        this.disconnectEvents = new ArrayList<Event>();

        this.tags = new ArrayList<String>();
        this.parameters = new ArrayList<NameValuePair>();

        this.id = id;
        this.name = name;
        this.label = label;
        // The constructor's dwellTime argument is stored as dwellTimeout; dwellTime stays 0 until
        // setDwellTime is called.
        this.dwellTimeout = dwellTime;
        this.exitTimeout = exitTimeout;
        this.priority = priority;
        this.networkKey = networkKey;
        this.bssid = bssid;
        // active and scanBle are unboxed here, so passing null for either throws
        // NullPointerException.
        this.active = active;
        this.bleScanEnabled = scanBle;
    }

    @Override
    protected boolean updateEvent(EventType2 eventType, Event newEvent) {
        switch (eventType) {
            case ENTER_EVENT:
                return replaceEvent(newEvent, enterEvents);
            case EXIT_EVENT:
                return replaceEvent(newEvent, exitEvents);
            case DWELL_EVENT:
                return replaceEvent(newEvent, dwellEvents);
            case CONNECT_EVENT:
                return replaceEvent(newEvent, connectEvents);
            case DISCONNECT_EVENT:
                return replaceEvent(newEvent, disconnectEvents);
        }

        return false;
    }

    @Override
    protected Event createEvent(Context context, EventType2 eventType) {
        ProximityConfig config = ProximityConfig.getInstance();
        List<Event> events = null;
        switch (eventType) {
            case ENTER_EVENT:
                events = enterEvents;
                break;
            case EXIT_EVENT:
                events = exitEvents;
                break;
            case DWELL_EVENT:
                events = dwellEvents;
                break;
            case CONNECT_EVENT:
                events = connectEvents;
                break;
            case DISCONNECT_EVENT:
                events = disconnectEvents;
                break;
        }

        // Null only for an event type not handled by the switch above.
        if (events == null)
            return null;

        return config.selectEvent(context, events);
    }

    @Override
    protected void addEvent(EventType2 eventType, Event event) {

        List<Event> events = null;
        switch (eventType) {
            case ENTER_EVENT:
                events = enterEvents;
                break;
            case EXIT_EVENT:
                events = exitEvents;
                break;
            case DWELL_EVENT:
                events = dwellEvents;
                break;
            case CONNECT_EVENT:
                events = connectEvents;
                break;
            case DISCONNECT_EVENT:
                events = disconnectEvents;
                break;
        }

        if (events == null)
            return;

        addOrReplaceEvent(event, events);
    }

    @Override
    protected void clearEvents(EventType2 eventType) {
        switch (eventType) {
            case ENTER_EVENT:
                // Each list is replaced rather than cleared, so references handed out earlier are
                // not affected.
                enterEvents = new ArrayList<>();
                break;
            case EXIT_EVENT:
                exitEvents = new ArrayList<>();
                break;
            case DWELL_EVENT:
                dwellEvents = new ArrayList<>();
                break;
            case CONNECT_EVENT:
                connectEvents = new ArrayList<>();
                break;
            case DISCONNECT_EVENT:
                disconnectEvents = new ArrayList<>();
                break;
        }
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    ArrayList<String> getTags() {
        synchronized (this) {
            return new ArrayList<String>(tags);
        }
    }

    @Override
    void clearTags() {
        synchronized (this) {
            tags = new ArrayList<String>();
        }
    }

    @Override
    void addTag(String tag) {
        synchronized (this) {
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
    }

    String getBssid() {
        return bssid;
    }

    void setBssid(String bssid) {
        this.bssid = bssid;
    }

    void setNetworkKey(String networkKey) {
        this.networkKey = networkKey;
    }

    void setLastState(int state) {
        this.lastState = state;
    }

    int getLastState() {
        return this.lastState;
    }

    void setFirstSeenTime(long time) {
        this.firstSeenTime = time;
    }

    long getFirstSeenTime() {
        return this.firstSeenTime;
    }

    @Override
    void setLastSeenTime(long time) {
        this.lastSeenTime = time;
    }

    @Override
    long getLastSeenTime() {
        return this.lastSeenTime;
    }

    String getNetworkKey() {
        return networkKey;
    }

    /**
     * Replaces the first event with the same id and reports whether one was found; it never adds a
     * new entry.
     */
    private boolean replaceEvent(Event newEvent, List<Event> events) {

        for (int i = 0, s = events.size(); i < s; i++) {
            Event origEvent = events.get(i);
            if (newEvent.getId() == origEvent.getId()) {
                events.set(i, newEvent);
                return true;
            }
        }

        return false;
    }

    void setPriority(int priority) {
        this.priority = priority;
    }

    protected void setSignalThreshold(int signalThreshold) {
        this.signalThreshold = signalThreshold;
    }

    int getExitTimeout() {
        return this.exitTimeout;
    }

    void setExitTimeout(int exitTimeout) {
        this.exitTimeout = exitTimeout;
    }

    void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    void setBleScanned(boolean scanned) {
        this.bleScanned = scanned;
    }

    boolean isBleScanned() {
        return this.bleScanned;
    }

    protected boolean isBleScanEnabled() {
        return bleScanEnabled;
    }

    protected int getSignalThreshold() {
        return this.signalThreshold;
    }

    protected int getState() {
        return this.state;
    }

    /**
     * Returns the dwell time value
     */
    public int getDwellTime() {
        return this.dwellTime;
    }

    void setState(int state) {
        this.state = state;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    void setEnterIds(List<Integer> enterIds) {
        this.enterIds = enterIds;
    }

    List<Integer> getEnterIds() {
        return this.enterIds;
    }

    void setExitIds(List<Integer> exitIds) {
        this.exitIds = exitIds;
    }

    List<Integer> getExitIds() {
        return this.exitIds;
    }

    void setDwellIds(List<Integer> dwellIds) {
        this.dwellIds = dwellIds;
    }

    List<Integer> getDwellIds() {
        return this.dwellIds;
    }

    void setStateTime(long stateTime) {
        this.stateTime = stateTime;
    }

    long getStateTime() {
        return this.stateTime;
    }

    int getDwellTimeout() {
        return this.dwellTimeout;
    }

    void setDwellTimeout(int dwellTimeout) {
        this.dwellTimeout = dwellTimeout;
    }

    public void setTimeoutMinutes(String minutes) {
        this.timeoutMinutes = minutes;
    }

    void addParameter(String key, String value) {

        this.parameters.add(new NameValuePair(key, value));
    }

    public List<NameValuePair> toParameters() {

        List<NameValuePair> result = new ArrayList<NameValuePair>();

        // The fixed fields come first, in this order, followed by the added parameters.
        result.add(new NameValuePair("id", String.valueOf(getId())));
        result.add(new NameValuePair("name", getName()));
        result.add(new NameValuePair("dwell_time", String.valueOf(getDwellTime())));
        result.add(new NameValuePair("state", String.valueOf(getState())));
        result.add(new NameValuePair("state_time", String.valueOf(getStateTime())));
        result.add(new NameValuePair("blescan", String.valueOf(isBleScanEnabled())));

        for (NameValuePair param : parameters) {
            result.add(param);
        }

        return result;
    }

    boolean hasExpired() {

        // For example, timeoutMinutes "10" gives 600000 ms. When it is null the configured
        // wifi-network default applies.
        long timeOutInMillis = getTimeoutMinutes() != null ? Long.valueOf(getTimeoutMinutes()) * 60 * 1000 : ProximityConfig.getInstance().getWifiNetworkTimeout();

        // A network with no first-seen time (0 or less) never expires here.
        if (getFirstSeenTime() > 0) {
            long timeEnteredGeofence = System.currentTimeMillis() - getFirstSeenTime();

            if (timeEnteredGeofence >= timeOutInMillis){
                // states 1 and 2 keep the network from expiring
                if (getState() != 1 && getState() != 2) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    void generateUuid() {
        this.uuid = UUID.randomUUID().toString();
    }

    @Override
    String getTimeoutMinutes() {
        return this.timeoutMinutes;
    }

    /**
     * Keeps ids unique within each list by replacing a match in place or appending.
     */
    private void addOrReplaceEvent(Event event, List<Event> events) {
        boolean replaced = false;
        for (int i = 0, s = events.size(); i < s; i++) {
            Event o = events.get(i);
            if (event.getId() == o.getId()) {
                replaced = true;
                events.set(i, event);
                break;
            }
        }

        if (!replaced) {
            events.add(event);
        }
    }
}
