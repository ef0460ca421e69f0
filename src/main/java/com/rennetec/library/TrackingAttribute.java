package com.rennetec.library;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A process-wide singleton. Attributes are read lazily from the object store under "sw_trkattrib".
 */
public class TrackingAttribute implements Serializable {

    private Context context;
    protected static TrackingAttribute instance;
    private HashMap<String, String> attributes;

    private TrackingAttribute(Context context) {

        this.context = context;
    }

    private HashMap<String, String> loadAttributes() {

        if (attributes == null) {
            try {
                ObjectStore store = new ObjectStore(this.context);
                // If this read throws, an empty map is used. A read that returns null leaves
                // attributes null, so the next call tries the read again.
                HashMap<String, String> map = (HashMap<String, String>) store.read("sw_trkattrib");
                attributes = map;
            } catch (Exception ignored) {
                Log.i("ProximitySDK", "Defaulting tracking attributes");
                attributes = new HashMap<>();
            }
        }
        return attributes;
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored. The null check is not
     * synchronized.
     */
    public static TrackingAttribute getInstance(Context ctx) {
        if (instance == null) {
            instance = new TrackingAttribute(ctx);
        }

        return instance;
    }

    public String getAttribute(String key) {

        HashMap<String, String> map = loadAttributes();
        return map.get(key);
    }

    public HashMap<String, String> getAttributes() {

        HashMap<String, String> map = loadAttributes();
        // Returns the cached map itself, so changes made by callers show up in later reads.
        return map;
    }
}
