package com.rennetec.library;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A tag identified by a code. Only ENTER events are kept; every other event type is ignored by the
 * event methods.
 */
public class ServerTag extends ProximityObject implements Serializable {

    private String code;
    private long creationTime;

    private int actionType;

    // Config properties
    private List<NameValuePair> parameters;
    private List<Event> enterEvents;

    // Internal properties
    private String uuid;
    private long lastSeenTime;
    private String timeoutMinutes;
    /**
     * Tags are read and replaced under the object's lock, and getTags returns a copy.
     */
    private List<String> tags = new ArrayList<>();
    private List<ActionRule> actions = new ArrayList<>();
    private int id;

    /**
     * Builds a new {@link Action} object from the defined List of {@link ActionRule}s.
     */
    public Action buildAction() {
        Action action = new Action(getActionType());

        for (ActionRule rule : actions) {
            // Only rules whose type matches this tag's action type go into the Action; all others
            // are skipped.
            if (rule.getActionType() != getActionType())
                continue;

            action.addPair(rule.getKey(), rule.getValue());
        }

        return action;
    }

    @Override
    protected boolean updateEvent(EventType2 eventType, Event newEvent) {
        // Returns false for any non-ENTER type, and for an ENTER event whose id is not already in
        // the list.
        return eventType == EventType2.ENTER_EVENT && replaceEvent(newEvent, enterEvents);
    }

    @Override
    protected Event createEvent(Context context, EventType2 eventType) {
        if (eventType == EventType2.ENTER_EVENT) {
            return ProximityConfig.getInstance().selectEvent(context, enterEvents);
        }

        return null;
    }

    @Override
    protected void addEvent(EventType2 eventType, Event event) {
        if (eventType == EventType2.ENTER_EVENT) {
            addOrReplaceEvent(event, enterEvents);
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
        return code;
    }

    @Override
    ArrayList<String> getTags() {
        synchronized (this) {
            return new ArrayList<>(tags);
        }
    }

    @Override
    void clearTags() {
        synchronized (this) {
            tags = new ArrayList<>();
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


    /**
     * Map an asset to a tag. The asset code will be used as value of the Tag object
     *
     * @param code The asset code.
     */

    public ServerTag(String code, int actionType) {
        this.parameters = new ArrayList<>();
        this.enterEvents = new ArrayList<>();

        this.code = code;
        this.actionType = actionType;
        this.creationTime = System.currentTimeMillis();
    }

    int getActionType() {
        return actionType;
    }

    /**
     * Gets the asset code for this asset.
     */
    public String getCode() {
        return code;
    }

    void setId(int id) {
        this.id = id;
    }

    public void setTimeoutMinutes(String minutes) {
        this.timeoutMinutes = minutes;
    }

    @Override
    void setLastSeenTime(long time) {
        this.lastSeenTime = time;
    }

    @Override
    long getLastSeenTime() {
        return this.lastSeenTime;
    }

    void setActionType(int actionType) {
        this.actionType = actionType;
    }

    void addParameter(String key, String value) {

        NameValuePair pair = new NameValuePair(key, value);
        parameters.add(pair);
    }

    void addAction(ActionRule action) {
        actions.add(action);
    }

    @Override
    void generateUuid() {
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * At most one entry per event id: a matching id is replaced in place, otherwise the event is
     * appended.
     */
    void addOrReplaceEvent(Event event, List<Event> events) {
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

    @Override
    protected void clearEvents(EventType2 eventType) {
        //We only care about for enter event, the rest are ignored.
        if (eventType == EventType2.ENTER_EVENT) {
            // A new list is assigned instead of clearing the old one, so a list handed out earlier
            // keeps its contents.
            enterEvents = new ArrayList<>();
        }
    }

    boolean hasExpired(long now) {

        // timeoutMinutes is a numeric string; for example "5" gives 5*60*1000 = 300000 ms. When it
        // is null the configured server-tag default is used. A non-numeric value throws
        // NumberFormatException.
        long timeOutInMillis = getTimeoutMinutes() != null ? Long.valueOf(getTimeoutMinutes()) * 60 * 1000 : ProximityConfig.getInstance().getServerTagTimeout();
        long diffTime = now - creationTime;

        // Measured from construction time rather than last-seen time, and expiry needs strictly
        // more than the timeout.
        return diffTime > timeOutInMillis;

    }

    boolean replaceEvent(Event newEvent, List<Event> events) {

        for (int i = 0, s = events.size(); i < s; i++) {
            Event origEvent = events.get(i);
            if (newEvent.getId() == origEvent.getId()) {
                events.set(i, newEvent);
                return true;
            }
        }

        return false;
    }

    @Override
    String getTimeoutMinutes() {
        return timeoutMinutes;
    }

    public List<NameValuePair> toParameters() {

        List<NameValuePair> result = new ArrayList<>();
        // code and id always come first, followed by the added parameters in insertion order.
        result.add(new NameValuePair("code", String.valueOf(getCode())));
        result.add(new NameValuePair("id", String.valueOf(id)));

        for (NameValuePair param : parameters) {
            result.add(param);
        }

        return result;
    }
}
