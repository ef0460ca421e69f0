package com.naver.logrider.android.ba;

import com.naver.logrider.android.core.Event;
import com.naver.logrider.android.core.LibraryExceptionManager;

import org.json.JSONObject;

/**
 * One BA log: the scene it happened in, the action, what was acted on and extra fields. Setters
 * return the log so a call chain can end in send() or saveAndSend().
 */
public class BALog {
    static final String KEY_SCENE_ID = "scene_id";
    static final String KEY_ACTION = "action_type";
    static final String KEY_CLASSIFIER = "classifier";
    static final String KEY_EXTRA = "extra";
    static final String KEY_EVENT_TIME = "event_time";

    private String sceneId;
    private BAAction action;
    private String classifier;
    private final JSONObject extra = new JSONObject();

    public BALog setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public BALog setAction(BAAction action) {
        this.action = action;
        return this;
    }

    public BALog setClassifier(String classifier) {
        this.classifier = classifier;
        return this;
    }

    /**
     * A null value removes the key.
     */
    public BALog putExtra(String key, Object value) {
        try {
            extra.put(key, value == null ? null : JSONObject.wrap(value));
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        }
        return this;
    }

    /**
     * Builds the event; the time is taken now.
     */
    Event toEvent() {
        Event event = new Event();
        try {
            event.putOpt(KEY_SCENE_ID, sceneId);
            event.putOpt(KEY_ACTION, action == null ? null : action.getValue());
            event.putOpt(KEY_CLASSIFIER, classifier);
            if (extra.length() > 0) {
                event.put(KEY_EXTRA, new JSONObject(extra.toString()));
            }
            event.put(KEY_EVENT_TIME, System.currentTimeMillis());
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        }
        return event;
    }

    /**
     * Sends at once; lost when the send fails.
     */
    public void send() {
        BALogRiderAgent.getInstance().sendEvent(toEvent());
    }

    /**
     * Stores the log first, so it is sent later when this send fails.
     */
    public void saveAndSend() {
        BALogRiderAgent.getInstance().saveAndSendEvent(toEvent());
    }
}
